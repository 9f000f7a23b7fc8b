/*
 * Holds the AdMob application id and banner unit id as string constants.
 */
package com.velsavik.unitymob.bubblemonster;

public class AdConstants {
    public static final String ADMOB_APPLICATION_ID = "YOUR_ADMOB_APPLICATION_ID";

    public static final String ADMOB_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
}
