/*
 * Keeps the activity and three Lua handler ids in static fields, set by init and the setters. Each
 * cloud bean is turned into JSON and passed, on the GL thread, to the handler for its kind, or
 * dropped when that handler is unset.
 */
package com.velsavik.unitymob.bubblemonster;

import com.zlong.cloudsdk.operation.bean.LevelFileBean;
import com.zlong.cloudsdk.operation.bean.RecommendBean;
import com.zlong.cloudsdk.operation.bean.VersionBean;
import com.zlong.cloudsdk.utils.JsonUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Hands the cloud configs to Lua as JSON text. Handler ints are Lua function ids, and a value of 0
 * or less means none is registered.
 */
public class UtilsLuaHelper {
    /**
     * Null until init. A config with a registered handler then makes onLuaConfig throw
     * NullPointerException, which its catch swallows, so that config is lost.
     */
    public static Cocos2dxActivity _activity = null;
    public static int _onCloudVersionHandler = 0;
    public static int _onCloudLevelHandler = 0;
    public static int _onCloudRecommendHandler = 0;

    public static void init(Cocos2dxActivity activity) {
        UtilsLuaHelper._activity = activity;
    }

    public static void setOnCloudVersionHandler(int handler) {
        UtilsLuaHelper._onCloudVersionHandler = handler;
    }

    public static void setOnCloudLevelHandler(int handler) {
        UtilsLuaHelper._onCloudLevelHandler = handler;
    }

    public static void setOnCloudRecommendHandler(int handler) {
        UtilsLuaHelper._onCloudRecommendHandler = handler;
    }

    public static void setCloudVersion(VersionBean bean) {
        onLuaConfig(_onCloudVersionHandler, JsonUtils.requestObjectBean(bean));
    }

    public static void setCloudLevelBean(LevelFileBean bean) {
        onLuaConfig(_onCloudLevelHandler, JsonUtils.requestObjectBean(bean));
    }

    public static void setCloudRecommendBean(RecommendBean bean) {
        onLuaConfig(_onCloudRecommendHandler, JsonUtils.requestObjectBean(bean));
    }

    /**
     * Lua may only be called on the GL thread, so the call is posted there.
     */
    private static void onLuaConfig(final int handler, final String config) {
        if (handler <= 0) {
            return;
        }
        try {
            // Handler and config are captured as final values, so resetting a handler afterwards
            // doesn't redirect a call already posted.
            UtilsLuaHelper._activity.runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, config);
                }
            });
        } catch (Exception e) {}
    }
}
