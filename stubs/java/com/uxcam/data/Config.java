/*
 * Stand-in for the session-recording SDK's settings as RecordingStarter writes them from the
 * server's answer (missing from src/main/java). Same settings as com.uxcam.core.Config, which it
 * extends; nothing in the stand-in fetches or uses these values.
 */
package com.uxcam.data;

import java.util.ArrayList;

public class Config extends com.uxcam.core.Config {

    public static String appId;
    public static String ccMessage;
    public static String domain;
    public static String deviceUrl;
    public static String sessionUrl;
    public static String misc;
    public static boolean appNameIcon;

    public static String s3Url;
    public static String s3Acl;
    public static String s3SuccessActionStatus;
    public static String s3Policy;
    public static String s3Algorithm;
    public static String s3Credential;
    public static String s3Date;
    public static String s3Expires;
    public static String s3Signature;

    public static String url;
    public static int recordingWidth;
    public static int frameTime;
    public static boolean cameraRecordEnabled;
    public static boolean screenRecordEnabled;
    public static boolean gStatus;
    public static String cameraQuality;

    public static ArrayList<String> screenFilter;
    public static ArrayList<String> tagFilter;
    public static boolean uploadCrashedSessionOnly;
    public static boolean uploadCrashedSession;
    public static int maxSessionLength;
    public static int minSessionLength;
}
