package com.game.framework.facebook;

/**
 * Stand-in for the game framework's Facebook wrapper (a sign-in service, not rebuilt here): the
 * events that the wrapper reports to the game.
 */
public interface FacebookHelperCustomHandler {
    void setUser(String userId, String userName, String userImgUrl, String userToken);

    void setToken(String token);

    void setFriends(String[] userId, String[] userName, String[] userImgUrl);

    void onInvite(boolean success);

    void onShare(int errorCode);

    void onLogout(boolean success);

    void onLogin(boolean success);

    void onGameRequestPost(int total);

    void onGameRequestFetched(String requestInfos);

    void onRequestDeleted(String requestId, boolean success);
}
