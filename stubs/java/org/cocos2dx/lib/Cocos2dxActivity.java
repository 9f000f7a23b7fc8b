package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's activity: no renderer and no GL thread. It loads the game's
 * native library (the JNI stand-in in stubs/jni) and runs GL-thread work on the main looper.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is fixed here; cocos2d-x reads it from the manifest's android.app.lib_name
        // meta-data.
        System.loadLibrary("bubblemonster");
        Cocos2dxHelper.init(this);
    }

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
