/*
 * Holds the platform code "AN" as a mutable static string.
 */
package com.uxcam.util;

public final class PlatformConstants extends ConstantsBase {

  public static String platformCode = "AN";
}
