/*
 * Builds analytics events from game, purchase, retry, home and ad callbacks and sends them through
 * FireBaseReporter. Most report methods fill a HashMap with EventConst keys and pass it to
 * sendEvent(String, Map), which logs it and hands it on for conversion into a Bundle. The click
 * reporters instead send a bare event name with no parameters and swallow any error. initAppsFlyer
 * calls FireBaseReporter.initFirebase, and until that has run FireBaseReporter drops every event
 * silently.
 */
package com.velsavik.unitymob.bubblemonster.analytics;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;
import com.velsavik.unitymob.bubblemonster.base.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsImpl {
    private static final String TAG = AnalyticsImpl.class.getSimpleName();

    public static void initAppsFlyer(final Application application) {
        // 转化监听器只被创建，未注册
        new AppsFlyerConversionListener() {


            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        // Sets the shared FirebaseAnalytics instance and its user id, which every send path in
        // this class depends on.
        FireBaseReporter.initFirebase(application);
    }

    /**
     * Wraps one value in a map keyed by the event id itself, so sendEvent("x", "y") logs event x
     * with parameter x = "y".
     */
    public static void sendEvent(final String eventId, final String value) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(eventId, value);
        sendEvent(eventId, eventValue);
    }

    /**
     * Returns a new map of four device fields under the keys "lang", "local", "device" and
     * "dverison", spelled as written.
     */
    private static HashMap getBaseParams() {
        HashMap params = new HashMap<String, String>();
        params.put("lang", SystemUtils.getCurrentSysLanguage());
        params.put("local", SystemUtils.getCurrentLocale());
        params.put("device", SystemUtils.getDeviceName());
        params.put("dverison", SystemUtils.getDeviceVersion());
        return params;
    }

    /**
     * Logs the map at warning level, then delegates; there Long and Integer values become long
     * bundle entries and anything else becomes its string form.
     */
    public static void sendEvent(final String eventId, final Map<String, Object> params) {
        CommonLog.w(TAG, eventId + " params = " + params);

        FireBaseReporter.sendEvent(eventId, params);
    }



    /**
     * Sends actionType itself as the event name with an empty bundle; any Throwable from logging
     * or sending is caught and discarded, so the caller never sees a failure.
     */
    public static void reportADClickAction(Context context, String actionType) {

        try {
            CommonLog.w("wtest" , "click event:" + actionType);
            FireBaseReporter.sendEvent(actionType);
        } catch (Throwable t) {}

    }

    /**
     * Same behavior as reportADClickAction, without a Context parameter.
     */
    public static void reportClickAction(String actionType) {

        try {
            CommonLog.w("wtest" , "click event:" + actionType);
            FireBaseReporter.sendEvent(actionType);

        } catch (Throwable t) {}

    }


    /**
     * Only writes a log line; no event reaches Firebase.
     */
    public static void reportAppLaunch(Context context) {

        CommonLog.w(TAG, "app launch***");
    }

    /**
     * BC 游戏数据
     *
     * @param isSucceed
     * @param score
     * @param level
     * @param delta
     * @param best
     * @param bombUsed
     * @param paintUsed
     * @param refreshUsed
     * @param diamondRemain
     * @param bombRemain
     * @param paintRemain
     * @param refreshRemain
     */
    public static void reportGameData(boolean isSucceed, long score, long level, long delta, long best, long bombUsed, long paintUsed, long refreshUsed, long diamondRemain,
                                      long bombRemain, long paintRemain, long refreshRemain) {

        // A level of 0 returns before any map is built, so no clear or over event is sent for it.
        if (level == 0) {
            return;
        }
        // The long arguments are autoboxed to Long, which FireBaseReporter stores with putLong;
        // note that delta goes under the target key.
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.PARAM_SCORE, score);
        eventValue.put(EventConst.PARAM_LEVEL, level);
        eventValue.put(EventConst.PARAM_TARGET, delta);
        eventValue.put(EventConst.PARAM_BEST, best);
        eventValue.put(EventConst.BOMB_USE, bombUsed);
        eventValue.put(EventConst.PAINT_USE, paintUsed);
        eventValue.put(EventConst.REFRESH_USE, refreshUsed);
        eventValue.put(EventConst.DIMOND_REMAIN, diamondRemain);
        eventValue.put(EventConst.BOMB_REMAIN, bombRemain);
        eventValue.put(EventConst.PAINT_REMAIN, paintRemain);
        eventValue.put(EventConst.REFRESH_REMAIN, refreshRemain);

        // Same eleven parameters either way; only the event name differs, game_clear when
        // isSucceed is true and game_over otherwise.
        if (isSucceed) {
            sendEvent(EventConst.EVENT_GAME_CLEAR, eventValue);
        } else {
            sendEvent(EventConst.EVENT_GAME_OVER, eventValue);
        }
    }

    /**
     * BC
     *
     * @param bombNum    bomb数量
     * @param paintNum   paint数量
     * @param refreshNum refresh数量
     */
    public static void reportPropBuySuccessData(long bombNum, long paintNum, long refreshNum) {
        // Sends buy_success with the three counts as given; zero counts are still sent.
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.BOMB_NUM, bombNum);
        eventValue.put(EventConst.PAINT_NUM, paintNum);
        eventValue.put(EventConst.REFRESH_NUM, refreshNum);
        sendEvent(EventConst.EVENT_BUY_SUCCESS, eventValue);
    }

    /**
     * BC 游戏满血复活自定义数据
     *
     * @param remainTime
     */
    public static void reportRetryData(long remainTime) {

        // remainTime is sent as passed, with no range check, as the only parameter of
        // gameover_continue.
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.REMAIN_TIME, remainTime);
        sendEvent(EventConst.EVENT_GAMEOVER_CONTINUE, eventValue);
    }

    public static void reportGameStart(long level) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.PARAM_LEVEL, level);
        sendEvent(EventConst.GAME_START, eventValue);
    }

    /**
     * posId becomes the Firebase event name directly, so the caller chooses the event; only the
     * level is attached.
     */
    public static void reportLevelFailed(String posId, long level) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.PARAM_LEVEL, level);
        sendEvent(posId, eventValue);
    }

    /**
     * old_level goes under the best key and score under the star key; prop1 through prop4 map to
     * item1_use through item4_use in order.
     */
    public static void reportLevelSucceed(String posId, long level, long old_level, long score
            , long prop1, long prop2, long prop3, long prop4) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.PARAM_LEVEL, level);
        eventValue.put(EventConst.PARAM_BEST, old_level);
        eventValue.put(EventConst.PARAM_STAR, score);
        eventValue.put(EventConst.PARAM_ITEM1_USE, prop1);
        eventValue.put(EventConst.PARAM_ITEM2_USE, prop2);
        eventValue.put(EventConst.PARAM_ITEM3_USE, prop3);
        eventValue.put(EventConst.PARAM_ITEM4_USE, prop4);
        sendEvent(posId, eventValue);
    }

    /**
     * Fixes the channel to "admob" and delegates.
     */
    public static void reportAdEvent(String adId, String posId, String adEvent) {
        reportAdEvent(adId, "admob", posId, adEvent);
    }

    /**
     * Every ad report uses the single event name ad, with posId stored under the ad_type key; for
     * example reportAdEvent("id1", "inter", "ad_click") sends ad with ad_id = id1, ad_channel =
     * admob, ad_type = inter and ad_event = ad_click.
     */
    public static void reportAdEvent(String adId, String channel, String posId, String adEvent) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.PARAM_AD_ID, adId);
        eventValue.put(EventConst.PARAM_AD_CHANNEL, channel);
        eventValue.put(EventConst.PARAM_AD_TYPE, posId);
        eventValue.put(EventConst.PARAM_AD_EVENT, adEvent);
        sendEvent(EventConst.EVENT_AD, eventValue);
    }

    /**
     * time is stored under the time_total key, a constant declared among the event names, and sent
     * as home_quit.
     */
    public static void reportHomeQuit(long time) {
        Map eventValue = new HashMap<String, Object>();
        eventValue.put(EventConst.EVENT_PLAY_TIME_TOTAL, time);
        sendEvent(EventConst.EVENT_HOME_QUIT, eventValue);
    }
}
