/*
 * Stores one referrer string in a private SharedPreferences file, which is opened on first use and
 * kept in a static field.
 */
package com.velsavik.unitymob.api.tracker;

import android.content.Context;
import android.content.SharedPreferences;

public class EventTrackerPrefs {

    protected final static String DATA_FILE_NAME = "et_data";
    protected final static String DATA_REFERRER_STRING_KEY = "ref";

    /**
     * Bound to the context of the first call; later contexts are ignored once this is set.
     */
    private static SharedPreferences _eventTrackerPrefs = null;

    private static void ensureInit(Context context) {
        if (_eventTrackerPrefs == null) {
            _eventTrackerPrefs = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static synchronized String getReferrerString(Context context) {
        ensureInit(context);
        // Returns "direct" until a referrer has been saved.
        return _eventTrackerPrefs.getString(DATA_REFERRER_STRING_KEY, "direct");
    }

    public static synchronized void saveReferrerString(Context context, String referrer) {
        ensureInit(context);
        SharedPreferences.Editor editor = _eventTrackerPrefs.edit();
        editor.putString(DATA_REFERRER_STRING_KEY, referrer);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
}
