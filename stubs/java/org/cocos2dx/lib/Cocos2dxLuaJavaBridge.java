package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x Lua bridge. There is no Lua VM here: each call is written to the log
 * under the tag Cocos2dxLuaJavaBridge, which is how a run or a test sees what reached Lua.
 */
public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, luaFunctionId + " " + value);
        // Always 0 here; cocos2d-x returns what the Lua function returned.
        return 0;
    }
}
