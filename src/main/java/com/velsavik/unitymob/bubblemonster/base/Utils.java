/*
 * Holds a URL check that tells whether a string names an image reachable over http or https.
 */
package com.velsavik.unitymob.bubblemonster.base;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class Utils {

    /**
     * True for an http or https URL whose path ends in an image extension.
     */
    public static boolean isImageUrlPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (path == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        // matches must cover the whole path, so b.png.html fails. The path excludes the query, so
        // a.JPEG?v=2 passes after lower-casing.
        return path.toLowerCase(Locale.US).matches(".*\\.(png|jpe?g|gif|webp)");
    }
}
