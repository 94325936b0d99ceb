/*
 * Static helpers that write to the Android log, prefixing every message with META_DATA. Most of
 * them derive the log tag from the calling code's class, method and line through getTAG. d also
 * copies the message into the Crashlytics log. info(tag, message) uses the caller's own tag at
 * info level.
 */
package teldevik.com.tap.commons;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class MyLogger {

    public static final String META_DATA = "v3.3.1 com.example.android";
    /**
     * Takes stack frame 4, which is the code that called a MyLogger method, so the result looks
     * like "LogEvent.submit():188". That position holds only when getTAG is called directly from
     * one of the logging methods here; another caller shifts the frame. The stack is walked three
     * times on each call.
     */
    public static String getTAG() {
        String fullClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        String methodName = Thread.currentThread().getStackTrace()[4].getMethodName();
        int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();

        return className + "." + methodName + "():" + lineNumber;
    }

    public static void d(String s, String log) {
        Log.d(getTAG(), META_DATA+" "+s + " " + log);

        // Only this helper also records the message in the Crashlytics log, with s and log
        // separated by " : ".
        CrashlyticsCore.getInstance().log(s + " : " + log);
    }

    public static void e(String s, String log) {
        Log.d(getTAG(), META_DATA+" "+s + " " + log);
    }

    public static void debug(String message) {

        Log.d(getTAG(), META_DATA+" " + message);
    }
    public static void info(String message) {

        Log.d(getTAG(), META_DATA +" "+ message);
    }

    public static void info(String tag,String message) {

        Log.i(tag, META_DATA+" " + message);
    }

    public static void error(String localizedMessage) {
        Log.e(getTAG(), META_DATA +" "+localizedMessage);
    }
}
