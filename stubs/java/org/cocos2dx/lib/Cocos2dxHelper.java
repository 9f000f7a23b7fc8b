package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's helper: it only knows the running activity's package name.
 */
public class Cocos2dxHelper {
    private static String sPackageName = null;

    static void init(Activity activity) {
        sPackageName = activity.getPackageName();
    }

    public static String getCocos2dxPackageName() {
        return sPackageName;
    }
}
