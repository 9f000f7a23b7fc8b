/*
 * Reads device and locale facts: the default locale's language code, its full form such as en_US,
 * the device model and the Android release string.
 */
package com.velsavik.unitymob.bubblemonster.base;

import android.os.Build;

import java.util.Locale;

public class SystemUtils {

    public static String getCurrentSysLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }
}
