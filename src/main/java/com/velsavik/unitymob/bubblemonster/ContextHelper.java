/*
 * Holds one static Context set by init and returned by getContext; it is null until init runs.
 */
package com.velsavik.unitymob.bubblemonster;

import android.content.Context;

public class ContextHelper {
    private static Context CONTEXT_INSTANCE = null;

    public static void init(Context context)
    {
        ContextHelper.CONTEXT_INSTANCE = context;
    }

    public static Context getContext()
    {
        return ContextHelper.CONTEXT_INSTANCE;
    }
}
