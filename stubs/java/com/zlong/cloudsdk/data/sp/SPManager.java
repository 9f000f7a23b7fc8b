package com.zlong.cloudsdk.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zlong.cloudsdk.data.RecommendTimes;
import com.zlong.cloudsdk.operation.bean.RecommendBean;
import com.zlong.cloudsdk.operation.bean.VersionBean;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * The saved configs, kept in SharedPreferences as JSON.
 */
public class SPManager {
    public static final String FILE_NAME = "cloud_sdk";
    public static final String KEY_RECOMMEND_CONFIG = "recommend_config";
    public static final String KEY_VERSION_CONFIG = "version_config";
    public static final String KEY_RECOMMEND_TIMES = "recommend_times";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static void write(Context context, String key, Object bean) {
        prefs(context).edit().putString(key, GSON.toJson(bean)).commit();
    }

    public static RecommendBean getRecommendConfig(Context context) {
        return read(context, KEY_RECOMMEND_CONFIG, RecommendBean.class);
    }

    public static void setRecommendConfig(Context context, RecommendBean bean) {
        write(context, KEY_RECOMMEND_CONFIG, bean);
    }

    public static void setVersionConfig(Context context, VersionBean bean) {
        write(context, KEY_VERSION_CONFIG, bean);
    }

    public static RecommendTimes getRecommendTimes(Context context) {
        RecommendTimes times = read(context, KEY_RECOMMEND_TIMES, RecommendTimes.class);
        return times == null ? new RecommendTimes() : times;
    }

    public static void setRecommendTimes(Context context, RecommendTimes times) {
        write(context, KEY_RECOMMEND_TIMES, times);
    }
}
