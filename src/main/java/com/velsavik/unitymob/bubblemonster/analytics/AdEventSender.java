/*
 * Forwards an ad event string to the analytics click reporter, but only once the application
 * object exists and a network connection is reported.
 */
package com.velsavik.unitymob.bubblemonster.analytics;

import android.content.Context;

import com.velsavik.unitymob.bubblemonster.MonsterApplication;
import com.velsavik.unitymob.bubblemonster.net.NetworkUtils;

public class AdEventSender {
    public AdEventSender() {
    }

    public static void postAdEvent(String adEventValue) {
        if (MonsterApplication.getApp() == null) {
            return;
        }

        Context context = MonsterApplication.getApp();
        // With no connection the event is dropped, not queued.
        if (NetworkUtils.isNetworkConnected(context)) {
            AnalyticsImpl.reportADClickAction(MonsterApplication.getApp(), adEventValue);
        }
    }
}
