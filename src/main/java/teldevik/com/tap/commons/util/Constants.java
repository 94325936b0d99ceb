/*
 * Shared request codes for settings, location and SMS requests, plus one minute in milliseconds
 * (60 × 1000 = 60000) and a minutes label.
 */
package teldevik.com.tap.commons.util;

public class Constants {
    public static final int REQUEST_CHECK_SETTINGS = 0x65;
    public static final int REQUEST_LOCATION = 0x67;
    public static final int REQUEST_SMS = 0x68;
    public static final long ONE_MINUTE = 60 * 1000;
    public static final String MINUTES_SUFFIX = "minutes";
}
