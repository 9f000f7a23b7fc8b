/*
 * Checks what AnalyticsImpl, AdEventSender, EventTracker and EventTrackerPrefs leave in the
 * analytics log. It covers the game-data, ad and level events with their parameters, that
 * AdEventSender sends only while a network is connected, and the referrer default. Each test reads
 * the lines logged under the FirebaseAnalytics tag, and the expected parameter maps list keys
 * alphabetically.
 */
package com.velsavik.unitymob.bubblemonster;

import static com.velsavik.unitymob.bubblemonster.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.velsavik.unitymob.api.tracker.EventTracker;
import com.velsavik.unitymob.api.tracker.EventTrackerGenerator;
import com.velsavik.unitymob.api.tracker.EventTrackerPrefs;
import com.velsavik.unitymob.bubblemonster.analytics.AdEventSender;
import com.velsavik.unitymob.bubblemonster.analytics.AnalyticsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Reports reach the Firebase replacement, which logs each event with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static List<String> events() {
        List<String> events = new ArrayList<>(logs("FirebaseAnalytics"));
        // setUserId lines are dropped, so each test compares events only.
        events.removeIf(message -> message.startsWith("setUserId"));
        return events;
    }

    @Test
    public void gameDataIsSentWithItsElevenNumbersAndNothingForLevelZero() {
        AnalyticsImpl.reportGameData(true, 100, 3, 5, 200, 1, 2, 3, 4, 5, 6, 7);
        // The second call has level 0 and must send nothing. The first maps its eleven numbers as
        // score=100, level=3, target=5, best=200, then bomb, paint and refresh use 1, 2, 3,
        // diamond remain 4, and bomb, paint and refresh remain 5, 6, 7.
        AnalyticsImpl.reportGameData(false, 100, 0, 5, 200, 1, 2, 3, 4, 5, 6, 7);

        assertEquals(Collections.singletonList("game_clear {best=200, bomb_remain=5, bomb_use=1, diamond_remain=4, level=3,"
                + " paint_remain=6, paint_use=2, refresh_remain=7, refresh_use=3, score=100, target=5}"), events());
    }

    @Test
    public void adEventWithoutChannelGoesAsAdmob() {
        // No channel argument is given, yet the event carries ad_channel=admob.
        AnalyticsImpl.reportAdEvent("banner1", "home", "ad_show");

        assertEquals(Collections.singletonList("ad {ad_channel=admob, ad_event=ad_show, ad_id=banner1, ad_type=home}"), events());
    }

    @Test
    public void adClickIsSentOnlyWithTheNetworkUp() {
        AdEventSender.postAdEvent("banner_ad_click");
        ConnectivityManager manager = (ConnectivityManager) MonsterApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network set to null, the second post sees no connection, so only the
        // first event is logged.
        shadowOf(manager).setActiveNetworkInfo(null);
        AdEventSender.postAdEvent("gift_get_click");

        assertEquals(Collections.singletonList("banner_ad_click {}"), events());
    }

    @Test
    public void levelPassReportsTheScoreAndLeavesOutANullOne() {
        EventTracker tracker = EventTrackerGenerator.get(Robolectric.buildActivity(Activity.class).get());
        tracker.logLevelPass(7L, 1500L);
        // A null score leaves value out of the event entirely.
        tracker.logLevelPass(8L, null);

        assertEquals(Arrays.asList("level_pass {data=pass, levelName=7, value=1500}", "level_pass {data=pass, levelName=8}"), events());
    }

    @Test
    public void referrerIsDirectUntilOneIsSaved() {
        Context context = MonsterApplication.getApp();
        assertEquals("direct", EventTrackerPrefs.getReferrerString(context));
        EventTrackerPrefs.saveReferrerString(context, "utm_source=store");
        assertEquals("utm_source=store", EventTrackerPrefs.getReferrerString(context));
    }
}
