/*
 * Turns each level callback into one generic event and forwards it to AnalyticsImpl.sendEvent. The
 * level name is the id as text and the data is a fixed verb. start and stop do nothing.
 */
package com.velsavik.unitymob.api.tracker;

import android.app.Activity;

import com.velsavik.unitymob.bubblemonster.analytics.AnalyticsImpl;

import java.util.HashMap;
import java.util.Map;

public class StandardEventTracker implements EventTracker {

    /**
     * The activity is accepted but not stored.
     */
    StandardEventTracker(Activity activity) {
    }

    @Override
    public void logLevelEnter(Long levelId) {
        // For enter and retry the value is the level id itself: level 12 sends levelName "12" and
        // value 12. A null id becomes the text "null".
        logEvent("level_enter", String.valueOf(levelId), "enter", levelId);
    }

    @Override
    public void logLevelRetry(Long levelId) {
        logEvent("level_retry", String.valueOf(levelId), "retry", levelId);
    }

    @Override
    public void logLevelPass(Long levelId, Long score) {
        // Pass, fail and skip send the score or star count as the value instead of the id.
        logEvent("level_pass", String.valueOf(levelId), "pass", score);
    }

    @Override
    public void logLevelFailed(Long levelId, Long score) {
        logEvent("level_failed", String.valueOf(levelId), "failed", score);
    }

    @Override
    public void logLevelSkip(Long levelId, Long star) {
        logEvent("level_skip", String.valueOf(levelId), "skip", star);
    }

    @Override
    public void logEvent(String eventName, String levelName, String data, Long value) {
        // A new map is built per event, so calls share no parameter state.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("levelName", levelName);
        params.put("data", data);
        // FireBaseReporter calls toString on every value, so a null value is left out.
        if (value != null) {
            params.put("value", value);
        }
        AnalyticsImpl.sendEvent(eventName, params);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
