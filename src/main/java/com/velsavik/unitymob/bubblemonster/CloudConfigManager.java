/*
 * Requests three cloud configs from CCManager by numeric type: version 1, recommend 4 and level 6.
 * Each listener pushes its result into UtilsLuaHelper. The level result is kept in a static field.
 * The version and recommend results are saved through SPManager, and the recommend result is also
 * kept in a static field. The recommend update reads the saved copy first and, if its small image
 * is an image URL, downloads that image on a background thread into recommendFile. isNeedRecommend
 * and updateRecommendTimes share recommendTimes. releaseConfigCache clears it along with the other
 * static fields.
 */
package com.velsavik.unitymob.bubblemonster;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;
import com.velsavik.unitymob.bubblemonster.base.Utils;
import com.zlong.cloudsdk.CCManager;
import com.zlong.cloudsdk.data.RecommendTimes;
import com.zlong.cloudsdk.data.sp.SPManager;
import com.zlong.cloudsdk.http.base.OperResponse;
import com.zlong.cloudsdk.http.base.RequestListener;
import com.zlong.cloudsdk.http.exception.ApiException;
import com.zlong.cloudsdk.operation.bean.LevelFileBean;
import com.zlong.cloudsdk.operation.bean.RecommendBean;
import com.zlong.cloudsdk.operation.bean.VersionBean;
import com.zlong.cloudsdk.utils.JsonUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CloudConfigManager {

    /**
     * Set only by a successful level fetch; null before that and after releaseConfigCache.
     */
    public static LevelFileBean levelFileBean;
    public static RecommendTimes recommendTimes;
    /**
     * Holds the saved recommend config first, and a fetched one replaces it on success.
     */
    public static RecommendBean recommendBean;
    /**
     * volatile because the download thread writes it while other threads may read it.
     */
    public static volatile File recommendFile;

    /**
     * Fetches the version and level configs from the cloud.
     *
     * @param context
     */
    public static void updateCloudConfig(final Context context) {
        updateCloudConfigForVersion(context);
        updateCloudConfigForLevel(context);
    }

    /**
     * Loads the cached recommend config, then fetches a fresh one (config type 4) and caches it.
     *
     * @param mContext
     */

    public static void updateCloudConfigForRecommend(final Context mContext) {
        // The saved copy is loaded before the request is made, so the image download below starts
        // from the last saved config.
        recommendBean = SPManager.getRecommendConfig(mContext);

        if (recommendBean != null) {
            String url = recommendBean.recommendSamll;
            // Only URLs that Utils.isImageUrlPath accepts are downloaded; otherwise recommendFile
            // keeps its current value.
            if (Utils.isImageUrlPath(url)) {
                downloadRecommendRes(mContext, recommendBean);
            }
        }

        try {
            CCManager.getInstance().getCloudConfig(mContext, 4, new RequestListener<RecommendBean>() {
                @Override
                public void onSuccess(RecommendBean bean) {
                    // A fetched bean replaces the field and the saved copy but starts no image
                    // download. Its image is fetched on the next call, from the saved copy.
                    recommendBean = bean;

                    UtilsLuaHelper.setCloudRecommendBean(recommendBean);

                    CommonLog.d("recommendBean:" + JsonUtils.requestObjectBean(recommendBean));
                    SPManager.setRecommendConfig(mContext, recommendBean);


                }

                // Failures and errors are only logged; fields and saved configs keep their
                // previous values.
                @Override
                public void onFailure(OperResponse response) {
                    CommonLog.d(JsonUtils.requestObjectBean(response));
                }

                @Override
                public void onError(Throwable e) {
                    CommonLog.d(JsonUtils.requestObjectBean(e));
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }


    private static void downloadRecommendRes(final Context mContext, final RecommendBean recommendBean) {
        new Thread() { // blocking download, so it runs off the caller's thread
            public void run() {

                // downloadOnly fetches the image as a file through Glide, and target.get() blocks
                // this thread until it is ready or fails.
                FutureTarget<File> target = Glide.with(mContext)
                        .load(recommendBean.recommendSamll)
                        .downloadOnly(100, 100);
                try {
                    // On interruption or a failed download the stack trace is printed and
                    // recommendFile is left unchanged.
                    recommendFile = target.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Fetches the version config (config type 1).
     */
    public static void updateCloudConfigForVersion(final Context mContext) {
        try {
            CCManager.getInstance().getCloudConfig(mContext, 1, new RequestListener<VersionBean>() {
                @Override
                public void onSuccess(VersionBean bean) {
                    CommonLog.d("versionBean:" + JsonUtils.requestObjectBean(bean));
                    // The version bean is saved and passed to UtilsLuaHelper but is not kept in a
                    // static field here.
                    SPManager.setVersionConfig(mContext, bean);
                    CommonLog.d("versionCode:" + bean.versionCode);
                    UtilsLuaHelper.setCloudVersion(bean);
                }

                @Override
                public void onFailure(OperResponse response) {
                    CommonLog.d(JsonUtils.requestObjectBean(response));
                }

                @Override
                public void onError(Throwable e) {
                    CommonLog.d(JsonUtils.requestObjectBean(e));
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only in-memory state. Configs saved through SPManager remain, and the next recommend
     * update or check reloads them.
     */
    public static void releaseConfigCache() {
        levelFileBean = null;
        recommendTimes = null;
        recommendBean = null;
        recommendFile = null;
    }

    /**
     * Fetches the level file config (config type 6).
     */
    public static void updateCloudConfigForLevel(final Context context) {
        try {
            CCManager.getInstance().getCloudConfig(context, 6, new RequestListener<LevelFileBean>() {

                @Override
                public void onSuccess(LevelFileBean bean) {
                    CommonLog.i("wtest:", "levelConfigBean = " + JsonUtils.requestObjectBean(bean));
                    // Replaced on each success, so the field always holds the latest level config
                    // received.
                    levelFileBean = bean;

                    UtilsLuaHelper.setCloudLevelBean(levelFileBean);
                }

                @Override
                public void onFailure(OperResponse response) {
                    CommonLog.d("wtest", "onFailure" + JsonUtils.requestObjectBean(response));
                }

                @Override
                public void onError(Throwable e) {
                    CommonLog.d("wtest", "onError" + JsonUtils.requestObjectBean(e));
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the cached recommend config, or null if there is none.
     *
     * @param context
     * @return
     */
    public static RecommendBean getRecommendConfig(Context context) {
        // Returns null for a null context or an empty cache.
        if (context == null) return null;

        return SPManager.getRecommendConfig(context);
    }


    /**
     * Returns true only when a saved recommend config exists and isRecommedDayTimeOver reports
     * false. It also reloads recommendTimes from preferences on each call.
     */
    public static boolean isNeedRecommend(Context context) {
        RecommendBean recommendBean = getRecommendConfig(context);
        if (recommendBean == null)
            return false;

        recommendTimes = SPManager.getRecommendTimes(context);


        CommonLog.d(JsonUtils.requestObjectBean("isRecommendConfigExist===recommendTimes:" + JsonUtils.requestObjectBean(recommendTimes)));

        if (recommendTimes.isRecommedDayTimeOver(context))
            return false;

        return true;
    }

    /**
     * Reuses the recommendTimes that isNeedRecommend loaded, so both work on one object. Otherwise
     * it loads recommendTimes from preferences first.
     */
    public static void updateRecommendTimes(Context context)
    {
        if(recommendTimes == null)
            recommendTimes = SPManager.getRecommendTimes(context);

        recommendTimes.updateTimes(context);
    }

}
