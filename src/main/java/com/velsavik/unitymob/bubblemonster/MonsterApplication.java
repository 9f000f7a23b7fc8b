/*
 * Process-wide application. On create it records itself as the static instance, gives
 * ContextHelper its context and starts analytics. It holds the last pay-check result, which
 * AppActivity reads when it delivers a purchase.
 */
package com.velsavik.unitymob.bubblemonster;

import android.app.Application;

import com.velsavik.unitymob.bubblemonster.analytics.AnalyticsImpl;

public class MonsterApplication extends Application {
    private static MonsterApplication _app = null;

    /**
     * What the pay-check server returned for the last purchase, handed on to the game.
     */
    private String _verifyData = null;

    /**
     * Null until onCreate has run.
     */
    public static MonsterApplication getApp() {
        return _app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _app = this;
        ContextHelper.init(this);
        AnalyticsImpl.initAppsFlyer(this);
        AnalyticsImpl.reportAppLaunch(this);
    }

    public void setVerifyData(String verifyData) {
        _verifyData = verifyData;
    }

    public String getVerifyData() {
        return _verifyData;
    }
}
