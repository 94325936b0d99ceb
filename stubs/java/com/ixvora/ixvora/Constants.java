/*
 * Stand-in for the referral SDK's Constants, which is not among the sources: the flag that lets
 * SharingDataClass log a missing user-stats entry once per callback.
 */
package com.ixvora.ixvora;

public class Constants {

    public static boolean ir_showUserStatsLog = true;
}
