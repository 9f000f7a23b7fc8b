package com.zlong.cloudsdk.data;

import android.content.Context;

import com.zlong.cloudsdk.data.sp.SPManager;
import com.zlong.cloudsdk.operation.bean.RecommendBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * How many times the recommend was shown today, against the saved config's daily limit.
 */
public class RecommendTimes {
    public String day;
    public int times;

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public boolean isRecommedDayTimeOver(Context context) {
        RecommendBean config = SPManager.getRecommendConfig(context);
        int todayTimes = today().equals(day) ? times : 0;
        return todayTimes >= (config == null ? 0 : config.dayTimes);
    }

    public void updateTimes(Context context) {
        String today = today();
        if (!today.equals(day)) {
            day = today;
            times = 0;
        }
        times++;
        SPManager.setRecommendTimes(context, this);
    }
}
