/*
 * Defines the string event names, parameter keys and parameter values that the analytics code
 * passes to Firebase. AnalyticsImpl uses some as event names, such as game_clear, ad and
 * buy_success, and others as bundle keys, such as level, score and ad_id. Whatever string a
 * constant holds is what Firebase records, so changing a value renames that event or key in
 * reports while the constant name stays the same. Constant names and values do not always match,
 * as with EVENT_CLEAR_PV holding gameclear_pv, so search by value when tracing a reported event
 * back to code.
 */
package com.velsavik.unitymob.bubblemonster.analytics;

/**
 * Holds only static constants; there is no state or behavior to set up.
 */
public class EventConst {
    // 生命周期
    public static final String APP_START = "app_start";

    /**
     * Declared under the lifecycle heading but its value, help_ad_b_show, is what gets reported.
     */
    public static final String EVENT_HELP_B_AD_SHOW = "help_ad_b_show";

    // help页面
    public static final String EVENT_HELP_B_AD_PV = "help_ad_b_pv";

    // 通用
    public static final String EVENT_AD = "ad";

    /**
     * Bundle keys for the ad event: reportAdEvent puts the ad id, channel, placement string and
     * event string under these four keys, in that order.
     */
    public static final String PARAM_AD_ID = "ad_id";
    public static final String PARAM_AD_CHANNEL = "ad_channel";
    /**
     * ad_type holds the posId argument of reportAdEvent, not a separate type field.
     */
    public static final String PARAM_AD_TYPE = "ad_type";
    public static final String PARAM_AD_EVENT = "ad_event";

    /**
     * Any of these can be passed as the adEvent argument of reportAdEvent, where it is stored
     * under ad_event; this class does not restrict that argument to them.
     */
    public static final String VALUE_AD_SHOW = "ad_show";
    public static final String VALUE_AD_CLICK = "ad_click";
    public static final String VALUE_AD_REWARD = "ad_reward";
    public static final String VALUE_AD_LOAD = "ad_load";
    /**
     * The value is ad_success, without the load part of the constant name.
     */
    public static final String VALUE_AD_LOAD_SUCCESS = "ad_success";
    /**
     * Open, close and failed share the VALUE_AD_LOAD prefix, but their values are plain ad_open,
     * ad_close and ad_failed.
     */
    public static final String VALUE_AD_LOAD_OPEN = "ad_open";
    public static final String VALUE_AD_LOAD_CLOSE = "ad_close";
    public static final String VALUE_AD_LOAD_FAILED = "ad_failed";
    /**
     * The adtype_ values can be passed as the posId argument of reportAdEvent, which stores them
     * under the ad_type key.
     */
    public static final String VALUE_AD_TYPE_HELP = "adtype_help";
    public static final String VALUE_AD_TYPE_REWARD_CONTINUE = "adtype_reward_continue";
    public static final String VALUE_AD_TYPE_REWARD_DIAMOND = "adtype_reward_diamond";
    public static final String VALUE_AD_TYPE_INTER = "adtype_inter";



    // home页面
    public static final String EVENT_HOME_QUIT = "home_quit";
    /**
     * Each value here is a full Firebase event name, which Firebase limits to 40 characters of
     * letters, digits and underscores starting with a letter; all of these fit.
     */
    public static final String EVENT_HOME_START = "home_start";
    public static final String EVENT_HOME_START_PV = "home_start_pv";
    public static final String EVENT_HOME_START_PV_SUCCESS = "home_start_pv_success";
    /**
     * The value home_start_click omits the ad part of the constant name.
     */
    public static final String EVENT_HOME_START_CLICK_AD = "home_start_click";
    public static final String EVENT_HOME_START_AD_LOAD = "home_start_ad_load";
    public static final String EVENT_HOME_START_AD_LOAD_SUCCESS = "home_start_ad_load_success";
    public static final String EVENT_HOME_B_AD_PV = "home_ad_b_pv";
    public static final String EVENT_HOME_B_AD_SHOW = "home_ad_b_show";
    public static final String EVENT_HOME_B_AD_FB_PV = "home_ad_b_fb_pv";
    public static final String EVENT_HOME_B_AD_FB_SHOW = "home_ad_b_fb_show";
    /**
     * This and sign_get, sign_double and sign_double_reward sit with the home constants, but their
     * values carry the sign prefix instead of home.
     */
    public static final String EVENT_HOME_SIGN_DOUBLE_CLICK = "sign_double_click";
    public static final String EVENT_HOME_HELP = "home_help";
    public static final String EVENT_HOME_GIFT = "home_gift";
    /**
     * Among the XMASGIFT constants only this value keeps the home prefix; the others start with
     * xmasgift.
     */
    public static final String EVENT_HOME_XMASGIFT = "home_xmasgift";
    public static final String EVENT_HOME_XMASGIFT_GET = "xmasgift_get";
    public static final String EVENT_HOME_XMASGIFT_GET_3 = "xmasgift_get_3";
    public static final String EVENT_HOME_XMASGIFT_GET_3_CLICK = "xmasgift_get_3_click";
    public static final String EVENT_HOME_XMASGIFT_GET_3_REWARD = "xmasgift_get_3_reward";
    public static final String EVENT_HOME_SIGN_GET = "sign_get";
    public static final String EVENT_HOME_SIGN_DOUBLE = "sign_double";
    public static final String EVENT_HOME_SIGN_DOUBLE_REWARD = "sign_double_reward";
    public static final String EVENT_XMASGIFT_PV = "xmasgift_pv";

    /**
     * Sign screen names; EVENT_REWARD_SIGN reverses the word order into sign_reward.
     */
    public static final String EVENT_SIGN_PV = "sign_pv";
    public static final String EVENT_SIGN_DOUBLE_PV = "sign_double_pv";
    public static final String EVENT_SIGN_DOUBLE_PV_SUCCESS = "sign_double_pv_success";
    public static final String EVENT_REWARD_SIGN = "sign_reward";

    /**
     * These values extend xmasgift_get_3 with _pv and _pv_success, so they sort next to the
     * EVENT_HOME_XMASGIFT_GET_3 values when reports are ordered by name.
     */
    public static final String EVENT_XMAS_GET_PV = "xmasgift_get_3_pv";
    public static final String EVENT_XMAS_GET_PV_SUCCESS = "xmasgift_get_3_pv_success";

    // 通知
    public static final String EVENT_NOTICE_PUSH_TIMES = "notice_push_times";
    /**
     * Notification events; no parameter keys are defined for them here.
     */
    public static final String EVENT_NOTICE_WAKEUP_NUM = "notice_wakeup_num";

    // main game页面
    public static final String EVENT_GAME_ARROW = "game_arrow";
    /**
     * Game screen events, each sent as its own Firebase event name.
     */
    public static final String EVENT_GAME_PAUSE = "game_pause";
    public static final String EVENT_GAME_BOMB = "game_bomb";
    public static final String EVENT_GAME_DIAMOND = "game_diamond";
    public static final String EVENT_GAME_PAINT = "game_paint";
    /**
     * reportGameData sends this when isSucceed is true and EVENT_GAME_OVER otherwise, with the
     * same eleven parameters.
     */
    public static final String EVENT_GAME_CLEAR = "game_clear";
    public static final String EVENT_GAME_OVER = "game_over";
    // pause页面
    public static final String EVENT_PAUSE_CONTINUE = "pause_continue";
    public static final String EVENT_PAUSE_RESTART = "pause_restart";
    public static final String EVENT_PAUSE_HOME = "pause_home";
    /**
     * Despite the EVENT_ prefix, reportHomeQuit uses time_total as a parameter key under
     * home_quit, holding its time argument.
     */
    public static final String EVENT_PLAY_TIME_TOTAL = "time_total";

    // pause 广告加载
    public static final String EVENT_PAUSE_AD_LOAD = "pause_ad_load";
    public static final String EVENT_PAUSE_AD_LOAD_SUCCESS = "pause_ad_load_success";
    public static final String EVENT_PAUSE_AD_SHOW = "pause_ad_show";

    /**
     * Pause screen names: a base name such as pause_continue is extended with _click, _pv and
     * _pv_success, and each variant is a separate Firebase event.
     */
    public static final String EVENT_PAUSE_PV = "pause_pv";
    public static final String EVENT_PAUSE_AD_PV = "pause_ad_pv";
    public static final String EVENT_PAUSE_CONTINUE_CLICK = "pause_continue_click";
    public static final String EVENT_PAUSE_CONTINUE_PV = "pause_continue_pv";
    public static final String EVENT_PAUSE_CONTINUE_PV_SUCCESS = "pause_continue_pv_success";
    public static final String EVENT_PAUSE_HOME_CLICK = "pause_home_click";
    public static final String EVENT_PAUSE_HOME_PV = "pause_home_pv";
    public static final String EVENT_PAUSE_HOME_PV_SUCCESS = "pause_home_pv_success";





    // gameclear UI界面
    public static final String EVENT_CLEAR_PV = "gameclear_pv";
    /**
     * These share the gameclear_ prefix of EVENT_CLEAR_PV above and extend next and double with
     * _click, _pv, _pv_success or _reward further down.
     */
    public static final String EVENT_GAMECLEAR_NEXT_CLICK = "gameclear_next_click";
    public static final String EVENT_GAMECLEAR_DOUBLE_CLICK = "gameclear_double_click";
    public static final String EVENT_GAMECLEAR_NEXT = "gameclear_next";
    public static final String EVENT_GAMECLEAR_DOUBLE = "gameclear_double";

    public static final String EVENT_GAMECLEAR_NEXT_PV = "gameclear_next_pv";
    public static final String EVENT_GAMECLEAR_NEXT_PV_SUCCESS = "gameclear_next_pv_success";
    public static final String EVENT_GAMECLEAR_DOUBLE_PV = "gameclear_double_pv";
    public static final String EVENT_GAMECLEAR_DOUBLE_PV_SUCCESS = "gameclear_double_pv_success";
    public static final String EVENT_GAMECLEAR_DOUBLE_REWARD = "gameclear_double_reward";


    // pause广告界面
    public static final String EVENT_GAMEPAUSE_ADPV = "gamepause_adpv";
    /**
     * These values use the gamepause_ prefix, distinct from the pause_ values above, so they
     * report as separate events.
     */
    public static final String EVENT_GAMEPAUSE_ADSHOW = "gamepause_adshow";
    public static final String EVENT_GAMEPAUSE_ADSHOW_ADMOB = "gamepause_adshow_admob";
    public static final String EVENT_GAMEPAUSE_ADSHOW_FB = "gamepause_adshow_fb";


    //关卡app_event
    public static final String EVENT_GAMESTART_PV = "gamestart_pv";
    /**
     * reportGameStart sends game_start with the level under PARAM_LEVEL.
     */
    public static final String GAME_START = "game_start";
    /**
     * level is the most shared key: reportGameStart, reportGameData, reportLevelFailed and
     * reportLevelSucceed all attach it.
     */
    public static final String PARAM_LEVEL = "level";

    /**
     * reportLevelFailed and reportLevelSucceed take the event name as posId, so these values reach
     * Firebase only when a caller passes them.
     */
    public static final String GAME_FAILED = "game_failed";


    public static final String GAME_SUCCEED = "game_succeed";
    /**
     * best holds the best argument in reportGameData but old_level in reportLevelSucceed, so its
     * meaning depends on the event.
     */
    public static final String PARAM_BEST = "best";
    /**
     * star holds the score argument of reportLevelSucceed.
     */
    public static final String PARAM_STAR = "star";
    /**
     * item1_use through item4_use receive prop1 through prop4 of reportLevelSucceed, in that
     * order.
     */
    public static final String PARAM_ITEM1_USE = "item1_use";
    public static final String PARAM_ITEM2_USE = "item2_use";
    public static final String PARAM_ITEM3_USE = "item3_use";
    public static final String PARAM_ITEM4_USE = "item4_use";




    // 本次游戏得分
    public static final String PARAM_SCORE = "score";
    /**
     * target holds the delta argument of reportGameData.
     */
    public static final String PARAM_TARGET = "target";

    // 道具使用与剩余数量
    public static final String BOMB_USE = "bomb_use";
    /**
     * reportGameData fills all seven use and remain keys as longs; diamonds have a remain key here
     * but no use key.
     */
    public static final String PAINT_USE = "paint_use";
    public static final String REFRESH_USE = "refresh_use";
    public static final String DIMOND_REMAIN = "diamond_remain";
    public static final String BOMB_REMAIN = "bomb_remain";
    public static final String PAINT_REMAIN = "paint_remain";
    public static final String REFRESH_REMAIN = "refresh_remain";

    // 购买道具（以下bc）
    public static final String EVENT_PAINT_BUY = "paint_buy";
    /**
     * Per-item purchase names with no parameter keys defined for them.
     */
    public static final String EVENT_REFRESH_BUY = "refresh_buy";
    public static final String EVENT_BOMB_BUY = "bomb_buy";


    /**
     * reportPropBuySuccessData sends buy_success with bomb_num, paint_num and refresh_num holding
     * its three counts.
     */
    public static final String EVENT_BUY_SUCCESS = "buy_success";
    public static final String BOMB_NUM = "bomb_num";
    public static final String PAINT_NUM = "paint_num";
    public static final String REFRESH_NUM = "refresh_num";

    /**
     * Game over panel names; the values, not the constant names, are what Firebase receives.
     */
    public static final String EVENT_GAMEOVER_CONTINUE_PV = "gameover_continue_pv";
    public static final String EVENT_GAMEOVER_RESTART_PV = "gameover_restart_pv";
    public static final String EVENT_GAMEOVER_RESTART_PANEL_PV = "gameover_restart_panel_pv";
    public static final String EVENT_GAMEOVER_RESTAR_CLICK = "gameover_restart_click";
    public static final String EVENT_GAMEOVER_RESTAR_PV_SUCCESS = "gameover_restart_pv_success";
    public static final String EVENT_GAMEOVER_CLOSE = "gameover_close";




    /**
     * remain_time is the only parameter of gameover_continue, filled by reportRetryData.
     */
    public static final String REMAIN_TIME = "remain_time";

    /**
     * gameover_continue is the event name reportRetryData sends.
     */
    public static final String EVENT_GAMEOVER_CONTINUE = "gameover_continue";
    public static final String EVENT_GAMEOVER_RESTART = "gameover_restart";


    /**
     * banner_ad_click is its own event name, so it counts separately from any ad event that
     * carries ad_click under ad_event.
     */
    public static final String EVENT_BANNER_AD_SHOW = "banner_ad_show";
    public static final String EVENT_BANNER_AD_PV = "banner_ad_pv";
    public static final String EVENT_BANNER_AD_PV_SUCCESS = "banner_ad_pv_success";
    public static final String EVENT_BANNER_AD_CLICK = "banner_ad_click";

    /**
     * These two values use mixed case; Firebase event names are case-sensitive, so
     * rewardedVideo_ad_pv and rewardedvideo_ad_pv would count as different events.
     */
    public static final String EVENT_REWARDVIDEO_AD_PV = "rewardedVideo_ad_pv";
    public static final String EVENT_REWARDVIDEO_AD_PV_SUCCESS = "rewardedVideo_ad_pv_success";

    public static final String EVENT_EXTRA_PV = "extra_pv";

    /**
     * The extra_get values follow the same _pv, _pv_success and _reward pattern as the other
     * screens.
     */
    public static final String EVENT_EXTRA_GET_PV = "extra_get_pv";
    public static final String EVENT_EXTRA_GET_PV_SUCCESS = "extra_get_pv_success";
    public static final String EVENT_EXTRA_GET_REWARD = "extra_get_reward";

    public static final String EVENT_EXTRA_GET = "extra_get";
    public static final String EVENT_EXTRA_CLOSE = "extra_close";

    // 钻石
    public static final String EVENT_DIAMOND_PV = "diamond_pv";
    /**
     * Diamond screen names; the getdiamond_ values below use a separate prefix.
     */
    public static final String EVENT_DIAMOND_GET = "diamond_get";
    public static final String EVENT_DIAMOND_CLOSE = "diamond_close";

    public static final String EVENT_GETDIAMOND_AD_PV = "getdiamond_ad_pv";
    public static final String EVENT_GETDIAMOND_AD_CLICK = "getdiamond_ad_click";
    public static final String EVENT_GETDIAMOND_AD_REWARD = "getdiamond_ad_reward";
    public static final String EVENT_GETDIAMOND_AD_PV_SUCCESS = "getdiamond_ad_pv_success";


    // 大礼包奖励界面 pv点，点击，奖励
    public static final String EVENT_GIFT_GET_PV = "gift_get_pv";
    /**
     * The gift_get values extend one base name with _pv, _pv_success, _click and _reward.
     */
    public static final String EVENT_GIFT_GET_PV_SUCCESS = "gift_get_pv_success";
    public static final String EVENT_GIFT_GET_CLICK = "gift_get_click";
    public static final String EVENT_GIFT_GET_REWARD = "gift_get_reward";
    public static final String EVENT_GIFT_GET = "gift_get";
    public static final String EVENT_GIFT_CLOSE = "gift_close";

    /**
     * EVENT_NEWGIFT_PV sends plain gift_pv, with no new part in the value.
     */
    public static final String EVENT_NEWGIFT_PV = "gift_pv";


    // gameover 广告
    public static final String EVENT_GAMEOVER_AD_PV = "gameover_ad_pv";
    /**
     * The gameover_ad_ prefix keeps these apart from gameover_continue and gameover_restart.
     */
    public static final String EVENT_GAMEOVER_AD_PV_SUCCESS = "gameover_ad_pv_success";
    public static final String EVENT_GAMEOVER_AD_CLICK = "gameover_ad_click";
    public static final String EVENT_GAMEOVER_AD_REWARD = "gameover_ad_reward";

    /**
     * The value home_continue_ad drops the show part of the constant name.
     */
    public static final String EVENT_HOME_CONTINUE_AD_SHOW = "home_continue_ad";


    // 联动
    public static final String EVENT_NEW_GAME_PV = "newGame_pv";
    /**
     * These values mix prefixes: some start with newGame_ in mixed case, while the last three put
     * newGame after a screen name.
     */
    public static final String EVENT_NEW_GAME_DOWNLOAD = "newGame_download";
    public static final String EVENT_NEW_GAME_MAINUI = "game_newGame";
    public static final String EVENT_NEW_GAME_GAMECLEAR = "gameclear_newGame";
    public static final String EVENT_NEW_GAME_GAMEOVER = "gameover_newGame";


    // 在线礼包双倍领取
    public static final String EVENT_ONLINEGIFT_GET = "onlinegift_get";
    /**
     * The value onlinegift_double drops the get part of the constant name.
     */
    public static final String EVENT_ONLINEGIFT_GET_DOUBLE = "onlinegift_double";
    public static final String EVENT_ONLINEGIFT_PV = "onlinegift_pv";
    public static final String EVENT_ONLINEGIFT_DOUBLE_PV = "onlinegift_double_pv";
    public static final String EVENT_ONLINEGIFT_DOUBLE_PV_SUCCESS = "onlinegift_double_pv_success";
    public static final String EVENT_ONLINEGIFT_GET_DOUBLE_CLICK = "onlinegift_double_click";
    public static final String EVENT_ONLINEGIFT_GET_DOUBLE_REWARD = "onlinegift_double_reward";

    // 内购
    public static final String EVENT_PURCHASE = "purchase";
    /**
     * sku and order_id are bundle keys; a caller can put them in a map for sendEvent, where values
     * that are not Long or Integer are sent as strings.
     */
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_ORDER_ID = "order_id";
}
