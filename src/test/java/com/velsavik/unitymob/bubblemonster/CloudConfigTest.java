/*
 * Runs the cloud config fetch against a local server named by cloudsdk.url and checks where each
 * config goes. A config goes to its Lua handler and to the saved prefs, and the recommend image
 * goes to a file that CloudConfigManager keeps until release. It also checks the recommend day
 * limit and which URLs count as images. Handlers 11, 14 and 16 are registered first, so a delivery
 * shows in the bridge log as the id, a space and the JSON.
 */
package com.velsavik.unitymob.bubblemonster;

import static com.velsavik.unitymob.bubblemonster.TestSupport.logs;
import static com.velsavik.unitymob.bubblemonster.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velsavik.unitymob.bubblemonster.base.Utils;
import com.zlong.cloudsdk.data.sp.SPManager;
import com.zlong.cloudsdk.operation.bean.RecommendBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {
    private TestSupport.Server server;
    private Context context;

    @Before
    public void serve() throws Exception {
        server = new TestSupport.Server("cloudsdk.url", "");
        context = MonsterApplication.getApp();
        UtilsLuaHelper.setOnCloudVersionHandler(11);
        UtilsLuaHelper.setOnCloudRecommendHandler(14);
        UtilsLuaHelper.setOnCloudLevelHandler(16);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RecommendBean recommend(String image, int dayTimes) {
        RecommendBean bean = new RecommendBean();
        bean.recommendSamll = image;
        bean.dayTimes = dayTimes;
        return bean;
    }

    @Test
    public void versionAndLevelConfigsReachLuaAndTheVersionIsSaved() throws Exception {
        // Only version and level are answered, so the recommend file gets 404 and handler 14 gets
        // nothing.
        server.answer("/1.json", 200, "{\"versionCode\":7}");
        server.answer("/6.json", 200, "{\"levelFile\":\"levels_2.json\",\"levels\":\"40\"}");
        Robolectric.buildActivity(AppActivity.class).setup();

        waitFor(() -> logs("Cocos2dxLuaJavaBridge").size() == 2);
        List<String> lua = logs("Cocos2dxLuaJavaBridge");
        assertTrue(lua.contains("11 {\"versionCode\":7}"));
        assertTrue(lua.contains("16 {\"levelFile\":\"levels_2.json\",\"levels\":\"40\"}"));
        assertEquals("{\"versionCode\":7}",
                context.getSharedPreferences(SPManager.FILE_NAME, Context.MODE_PRIVATE).getString(SPManager.KEY_VERSION_CONFIG, null));
    }

    @Test
    public void configsAnswered404ReachNothing() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();

        waitFor(() -> {
            List<String> failures = new ArrayList<>(logs("bubblemonster"));
            failures.addAll(logs("wtest"));
            // Nothing is answered, so three fetches fail with 404, and their messages may appear
            // under either tag. Once all three have appeared, no Lua handler may have been called.
            return failures.stream().filter(message -> message.contains("\"code\":404")).count() == 3;
        });
        assertEquals(new ArrayList<String>(), logs("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void savedRecommendImageIsDownloadedAndTheFreshConfigSavedUntilRelease() throws Exception {
        // A recommend config saved before start names an image on the local server. The test
        // expects that image to be downloaded while /4.json replaces the saved config.
        SPManager.setRecommendConfig(context, recommend(server.url("/recommend.png"), 2));
        server.answer("/recommend.png", 200, new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        server.answer("/4.json", 200, "{\"recommendSamll\":\"http://127.0.0.1/fresh.png\",\"dayTimes\":3}");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        waitFor(() -> CloudConfigManager.recommendFile != null
                && "http://127.0.0.1/fresh.png".equals(SPManager.getRecommendConfig(context).recommendSamll));
        assertTrue(CloudConfigManager.recommendFile.length() > 0);
        assertEquals(3, CloudConfigManager.recommendBean.dayTimes);
        assertTrue(logs("Cocos2dxLuaJavaBridge").contains("14 {\"recommendSamll\":\"http://127.0.0.1/fresh.png\",\"dayTimes\":3}"));

        // Destroying the activity runs releaseConfigCache through onDestroy, which must null all
        // four cached fields.
        controller.pause().stop().destroy();
        assertNull(CloudConfigManager.recommendBean);
        assertNull(CloudConfigManager.recommendFile);
        assertNull(CloudConfigManager.recommendTimes);
        assertNull(CloudConfigManager.levelFileBean);
    }

    @Test
    public void recommendIsNeededOnlyWithASavedConfigAndUntilTheDayLimit() {
        // With no saved config there is no recommend. With dayTimes 2, the count goes 0, 1, 2: it
        // is needed at 0 and 1 and stops at 2.
        assertFalse(CloudConfigManager.isNeedRecommend(context));
        SPManager.setRecommendConfig(context, recommend("https://127.0.0.1/r.png", 2));
        assertTrue(CloudConfigManager.isNeedRecommend(context));
        CloudConfigManager.updateRecommendTimes(context);
        assertTrue(CloudConfigManager.isNeedRecommend(context));
        CloudConfigManager.updateRecommendTimes(context);
        assertFalse(CloudConfigManager.isNeedRecommend(context));
    }

    @Test
    public void onlyHttpUrlsOfImagesCountAsRecommendImages() {
        assertTrue(Utils.isImageUrlPath("https://cdn.example/a/b.JPEG?v=2"));
        assertFalse(Utils.isImageUrlPath(null));
        assertFalse(Utils.isImageUrlPath(""));
        assertFalse(Utils.isImageUrlPath("ftp://cdn.example/b.png"));
        assertFalse(Utils.isImageUrlPath("http://cdn.example/b.png.html"));
    }
}
