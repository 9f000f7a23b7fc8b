/*
 * Starts AppActivity and checks three things. It must run inside MonsterApplication, that
 * application must be the context ContextHelper holds, and the native call must be reachable and
 * log both its arguments.
 */
package com.velsavik.unitymob.bubblemonster;

import static com.velsavik.unitymob.bubblemonster.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appActivityStartsInMonsterApplicationWithItsNativeLibrary() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity.getApplication(), MonsterApplication.getApp());
        // DataProvider opens its prefs through this context.
        assertSame(MonsterApplication.getApp(), ContextHelper.getContext());
        // Throws UnsatisfiedLinkError unless Cocos2dxActivity loaded the native library.
        AppJniHelper.nativeBuyItemFinished("sku", "data");
        assertEquals(Collections.singletonList("nativeBuyItemFinished sku data"), logs("AppJniHelper"));
    }
}
