/*
 * Logging shortcuts: d and w come in both tagged and default-tag forms, i only with a tag.
 */
package com.velsavik.unitymob.bubblemonster.base;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the forms without a tag log under TAG.
 */
public class CommonLog {
    private static final String TAG = "bubblemonster";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
