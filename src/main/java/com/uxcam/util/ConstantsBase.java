/*
 * Empty base type that PlatformConstants extends; it declares no members.
 */
package com.uxcam.util;

public class ConstantsBase {
}
