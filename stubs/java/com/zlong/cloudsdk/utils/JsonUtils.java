package com.zlong.cloudsdk.utils;

import com.google.gson.Gson;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String requestObjectBean(Object object) {
        // Gson cannot reflect into JDK classes such as a Throwable on Java 17: it goes as its text.
        if (object instanceof Throwable) {
            return GSON.toJson(object.toString());
        }
        return GSON.toJson(object);
    }
}
