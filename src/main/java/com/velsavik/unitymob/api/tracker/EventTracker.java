/*
 * Declares level enter, retry, pass, fail and skip logging plus a generic event call, with start
 * and stop hooks around them.
 */
package com.velsavik.unitymob.api.tracker;

public interface EventTracker {
    void start();

    void stop();

    void logLevelEnter(Long levelId);

    void logLevelRetry(Long levelId);

    void logLevelPass(Long levelId, Long score);

    void logLevelFailed(Long levelId, Long score);

    void logLevelSkip(Long levelId, Long star);

    void logEvent(String eventName, String levelName, String data, Long value);
}
