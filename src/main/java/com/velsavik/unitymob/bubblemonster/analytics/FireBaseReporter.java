/*
 * Holds one shared FirebaseAnalytics instance and turns event names plus optional parameters into
 * logEvent calls. initFirebase must run first: it sets the instance and makes the device
 * ANDROID_ID, or an empty string, the user id. Every sendEvent overload silently drops events
 * while the instance is null.
 */
package com.velsavik.unitymob.bubblemonster.analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;

import java.util.Map;

public class FireBaseReporter {

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void initFirebase(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(FireBaseReporter.getAndroidId(context));
    }

    /**
     * Settings.Secure can return null for ANDROID_ID; that case becomes an empty string so
     * setUserId gets a non-null value.
     */
    private static String getAndroidId(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId == null) {
            return "";
        }

        return androidId;
    }

    public static void sendEvent(final String eventId, final Map<String, Object> params) {
        CommonLog.w(eventId + " params = " + params);

        if (mFirebaseAnalytics != null) {

            Bundle bundle = new Bundle();
            if (params != null) {
                for (String key: params.keySet()) {
                    Object obj = params.get(key);
                    // Long and Integer values both become long entries, so 3L and 3 both send 3;
                    // any other object is sent as its toString text.
                    if (obj instanceof Long) {
                        bundle.putLong(key, (Long) obj);
                    } else if (obj instanceof Integer) {
                        bundle.putLong(key, (Integer)obj);
                    } else {
                        bundle.putString(key, params.get(key).toString());
                    }
                }
            }

            mFirebaseAnalytics.logEvent(eventId, bundle);
        }
    }

    /**
     * An empty bundle is sent, so the event carries no parameters.
     */
    public static void sendEvent(final String eventId) {
        CommonLog.w("eventId=" + eventId);

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(eventId, bundle);
        }
    }

    /**
     * Unlike the other overloads, this one returns on a null eventId before anything is sent.
     */
    public static void sendEvent(String eventId, String key, Integer status) {
        if (eventId == null) {
            return;
        }

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(key, status);
            mFirebaseAnalytics.logEvent(eventId, bundle);
        }
    }
}
