/*
 * Stand-in for the CleverTap SDK's missing-metadata exception (old API, which no registry serves).
 * CleverTapAPI.getInstance(Context) declares it, so the app's catch block compiles; the stand-in
 * never throws it.
 */
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends Exception {
}
