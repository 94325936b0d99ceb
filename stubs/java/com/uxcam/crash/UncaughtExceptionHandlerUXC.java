/*
 * Stand-in for the session-recording SDK's crash handler (missing from src/main/java), as
 * ActivityData installs it: it hands every uncaught exception on to the handler it replaced and
 * reports nothing.
 */
package com.uxcam.crash;

public final class UncaughtExceptionHandlerUXC implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptionHandlerUXC(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
