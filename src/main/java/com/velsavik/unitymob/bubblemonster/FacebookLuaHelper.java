/*
 * Bridges Facebook helper callbacks to Lua. init registers a handler that packs each callback's
 * data as JSON or text and passes it to a relay method. The relay calls a Lua function id that Lua
 * code set through the setters. Each relay posts a task to the Cocos2dx GL thread and reads the
 * handler id only when that task runs. An id of zero or less means no Lua listener, and the event
 * is dropped. Invite results are ignored, and token arrivals and posted game request counts are
 * only logged.
 */
package com.velsavik.unitymob.bubblemonster;

import android.util.Log;

import com.game.framework.facebook.FacebookHelper;
import com.game.framework.facebook.FacebookHelperCustomHandler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLuaHelper {
    /**
     * The Cocos2dx activity whose runOnGLThread every relay uses to reach the GL thread.
     */
    public static Cocos2dxActivity _activity = null;
    /**
     * Lua function ids, one per event type; 0 means unregistered, and the relay skips the Lua call
     * for any id that is not positive.
     */
    public static int _onLoginHandler = 0;
    public static int _onShareSuccessHandler = 0;
    public static int _onLogoutHandler = 0;
    public static int _onSetUserHandler = 0;
    public static int _onSetFriendsHandler = 0;
    public static int _onGameRequestFetchedHandler = 0;
    public static int _onRequestDeletedHandler = 0;

    /**
     * Must run before any Facebook callback fires. Every relay posts to _activity, and when it
     * is null the resulting exception is swallowed and the event is lost.
     */
    public static void init(Cocos2dxActivity activity) {
        FacebookLuaHelper._activity = activity;

        FacebookHelper.getInstance().setFacebookHelperCustomHandler(new FacebookHelperCustomHandler() {

            @Override
            public void setUser(String userId, String userName, String userImgUrl, String userToken) {
                // Sent with the keys userId, userName, userPicUrl and tokenForBusiness. Because
                // the relay call sits inside the try, a JSONException drops the whole user event.
                JSONObject userInfo = new JSONObject();
                try {
                    userInfo.put("userId", userId);
                    userInfo.put("userName", userName);
                    userInfo.put("userPicUrl", userImgUrl);
                    userInfo.put("tokenForBusiness", userToken);
                    Log.v("userInfo", userInfo.toString());
                    onLuaSetUser(userInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setToken(String token) {
                // Only logs that a token arrived; the token is neither logged nor sent to Lua.
                Log.v("token", "received");
            }

            @Override
            public void setFriends(String[] userId, String[] userName, String[] userImgUrl)
            {
                // Friends are keyed by index, so two friends give
                // {"friendInfo0":{...},"friendInfo1":{...}}. An entry that throws is skipped and
                // the rest are still sent.
                JSONObject friendInfo = new JSONObject();
                // userName and userImgUrl must be at least as long as userId, or indexing throws
                // before anything is relayed.
                for (int i = 0; i < userId.length; i++) {
                    JSONObject temp = new JSONObject();
                    try {
                        temp.put("friendId", userId[i]);
                        temp.put("friendName", userName[i]);
                        temp.put("friendPicUrl", userImgUrl[i]);
                        friendInfo.put("friendInfo" + i, temp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                onLuaSetFriends(friendInfo.toString());
            }

            @Override
            public void onInvite(boolean success) {

            }

            @Override
            public void onShare(int errorCode) {
                // errorCode is passed through unchanged and reaches Lua as its decimal string.
                onLuaShareSuccess(errorCode);
            }

            @Override
            public void onLogout(boolean success) {
                onLuaLogout(success);
            }

            @Override
            public void onLogin(boolean success) {
                onLuaLogin(success);
            }

            @Override
            public void onGameRequestPost(int total) {
                Log.v("onGameRequestPost", Integer.toString(total));
            }

            @Override
            public void onGameRequestFetched(String requestInfos)
            {
                Log.v("onGameRequestFetched", requestInfos);
                onLuaGameRequestFetched(requestInfos);
            }

            @Override
            public void onRequestDeleted(String requestId, boolean success) {
                // Sent as {"requestId":..., "success":true|false}. The log line below runs even if
                // building the JSON failed.
                JSONObject requestInfo = new JSONObject();
                try {
                    requestInfo.put("requestId", requestId);
                    requestInfo.put("success", success);
                    onLuaRequestDeleted(requestInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.v("requestId", requestId + " " + success);
            }
        });
    }

    // Init all the lua handler in one method
    public static void initFacebookLuaHandler(int onLoginHandler, int onLogoutHandler, int onSetUserHandler, int onSetFriendsHandler, int onShareSuccessHandler) {
        // Sets five ids at once. The game-request-fetched and request-deleted ids are set only
        // through their own setters.
        FacebookLuaHelper._onLoginHandler = onLoginHandler;
        FacebookLuaHelper._onLogoutHandler = onLogoutHandler;
        FacebookLuaHelper._onSetUserHandler = onSetUserHandler;
        FacebookLuaHelper._onSetFriendsHandler = onSetFriendsHandler;
        FacebookLuaHelper._onShareSuccessHandler = onShareSuccessHandler;
    }

    public static void setOnFacebookLoginHandler(int handler)
    {
        FacebookLuaHelper._onLoginHandler = handler;
    }

    public static void setOnFacebookShareHandler(int handler)
    {
        FacebookLuaHelper._onShareSuccessHandler = handler;
    }

    public static void setOnFacebookLogoutHandler(int handler)
    {
        FacebookLuaHelper._onLogoutHandler = handler;
    }

    public static void setOnFacebookSetUserHandler(int handler)
    {
        FacebookLuaHelper._onSetUserHandler = handler;
    }

    public static void setOnFacebookSetFriendsHandler(int handler)
    {
        FacebookLuaHelper._onSetFriendsHandler = handler;
    }

    public static void setOnGameRequestFetchedHandler(int handler)
    {
        FacebookLuaHelper._onGameRequestFetchedHandler = handler;
    }

    public static void setOnRequestDeletedHandler(int handler)
    {
        FacebookLuaHelper._onRequestDeletedHandler = handler;
    }


    /**
     * Relays the login result to Lua as the string "true" or "false". The try covers only the
     * post, such as a null _activity. Errors inside run happen later, on the GL thread.
     */
    public static void onLuaLogin(final boolean success)
    {
        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    // Checked inside run, so the id current when the task runs is the one used,
                    // even if it changed after posting.
                    if(FacebookLuaHelper._onLoginHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onLoginHandler, Boolean.toString(success));

                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Same post-then-check pattern as onLuaLogin, for the logout result.
     */
    public static void onLuaLogout(final boolean success)
    {
        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onLogoutHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onLogoutHandler, Boolean.toString(success));
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Forwards the user JSON string built in setUser unchanged.
     */
    public static void onLuaSetUser(final String userInfo)
    {
        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onSetUserHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onSetUserHandler, userInfo);
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Forwards the friend JSON object built in setFriends; with no friends Lua receives "{}".
     */
    public static void onLuaSetFriends(final String friendInfos)
    {
        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onSetFriendsHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onSetFriendsHandler, friendInfos);
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Called for every share result, not only successes; Lua decides from the error code text.
     */
    public static void onLuaShareSuccess(final int errorCode)
    {
        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onShareSuccessHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onShareSuccessHandler, Integer.toString(errorCode));
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Forwards the request info string from onGameRequestFetched unchanged.
     */
    public static void onLuaGameRequestFetched(final String data)
    {

        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onGameRequestFetchedHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onGameRequestFetchedHandler, data);
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }

    /**
     * Forwards the requestId and success JSON built in onRequestDeleted.
     */
    public static void onLuaRequestDeleted(final String data)
    {

        try
        {
            FacebookLuaHelper._activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    if(FacebookLuaHelper._onRequestDeletedHandler <= 0){
                        return;
                    }

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(FacebookLuaHelper._onRequestDeletedHandler, data);
                    return;
                }//end of run
            });
        }catch(Exception e){}
    }
}
