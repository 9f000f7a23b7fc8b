/*
 * Keeps one tracker for the whole process: get and init are synchronized, build a
 * StandardEventTracker on the first call, and return that same instance afterwards.
 */
package com.velsavik.unitymob.api.tracker;

import android.app.Activity;

public class EventTrackerGenerator {
    private static EventTracker _instance = null;

    public static synchronized EventTracker get(Activity activity) {
        if (_instance == null) {
            init(activity);
        }
        return _instance;
    }

    public static synchronized EventTracker init(Activity activity) {
        if (_instance == null) {
            _instance = new StandardEventTracker(activity);
        }
        return _instance;
    }
}
