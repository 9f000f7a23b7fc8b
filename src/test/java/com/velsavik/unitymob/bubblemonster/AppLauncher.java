/*
 * Not a check: it runs AppActivity through its lifecycle and keeps idling the main looper for five
 * seconds so that posted work can run. Every log line is echoed to standard output.
 */
package com.velsavik.unitymob.bubblemonster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, the Android host here, and prints its log:
 * mvn test -Dtest=AppLauncher. The plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // What the application logged while it was created, then the rest as it comes.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling runs what background threads posted to the main looper, and the 50 ms sleep
            // gives them time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
