/*
 * Drives the Facebook callbacks after AppActivity has started and Lua handlers 21 and 22 are set,
 * then checks the bridge log. Login sends its flag, and friends arrive as one JSON object keyed
 * friendInfo0, friendInfo1 and so on. The game-request callback, with no handler set, sends
 * nothing, and the token appears in no log line.
 */
package com.velsavik.unitymob.bubblemonster;

import static com.velsavik.unitymob.bubblemonster.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.framework.facebook.FacebookHelper;
import com.game.framework.facebook.FacebookHelperCustomHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Test
    public void eventsReachTheirLuaHandlersAndUnsetOnesNothing() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FacebookLuaHelper.setOnFacebookLoginHandler(21);
        FacebookLuaHelper.setOnFacebookSetFriendsHandler(22);

        FacebookHelperCustomHandler sdk = FacebookHelper.getInstance().getFacebookHelperCustomHandler();
        sdk.onLogin(true);
        sdk.setFriends(new String[] {"1", "2"}, new String[] {"Ann", "Bo"}, new String[] {"a.png", "b.png"});
        sdk.onGameRequestFetched("[{\"requestId\":\"9\"}]");
        sdk.setToken("EAAtoken123");
        // Runs work posted to the main looper before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("21 true", "22 {\"friendInfo0\":{\"friendId\":\"1\",\"friendName\":\"Ann\",\"friendPicUrl\":\"a.png\"},"
                + "\"friendInfo1\":{\"friendId\":\"2\",\"friendName\":\"Bo\",\"friendPicUrl\":\"b.png\"}}"), logs("Cocos2dxLuaJavaBridge"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("EAAtoken123"));
        }
    }
}
