package com.game.framework.facebook;

/**
 * Stand-in for the game framework's Facebook wrapper (a sign-in service, not rebuilt here). It has
 * no login of its own: it keeps the game's handler, and whoever plays the SDK's part (a run or a
 * test) fires events through getFacebookHelperCustomHandler().
 */
public class FacebookHelper {
    private static final FacebookHelper sInstance = new FacebookHelper();
    private FacebookHelperCustomHandler mHandler = null;

    public static FacebookHelper getInstance() {
        return sInstance;
    }

    public void setFacebookHelperCustomHandler(FacebookHelperCustomHandler handler) {
        mHandler = handler;
    }

    public FacebookHelperCustomHandler getFacebookHelperCustomHandler() {
        return mHandler;
    }
}
