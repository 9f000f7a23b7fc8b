package com.zlong.cloudsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zlong.cloudsdk.http.base.OperResponse;
import com.zlong.cloudsdk.http.base.RequestListener;
import com.zlong.cloudsdk.http.exception.ApiException;
import com.zlong.cloudsdk.operation.bean.LevelFileBean;
import com.zlong.cloudsdk.operation.bean.RecommendBean;
import com.zlong.cloudsdk.operation.bean.VersionBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * A config of type TYPE is fetched with an HTTP GET of BASE/TYPE.json, BASE being the system
 * property cloudsdk.url, on a background thread; the answer reaches the listener on the main thread.
 */
public class CCManager {
    private static final int HTTP_TIMEOUT = 10000;
    private static final CCManager sInstance = new CCManager();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static CCManager getInstance() {
        return sInstance;
    }

    private static Class<?> beanClass(int type) {
        switch (type) {
            case 1: return VersionBean.class;
            case 4: return RecommendBean.class;
            case 6: return LevelFileBean.class;
            default: return null;
        }
    }

    public <T> void getCloudConfig(Context context, int type, final RequestListener<T> listener) throws ApiException {
        String base = System.getProperty("cloudsdk.url");
        if (base == null || base.isEmpty()) {
            throw new ApiException("cloudsdk.url is not set");
        }
        final Class<?> beanClass = beanClass(type);
        if (beanClass == null) {
            throw new ApiException("no config of type " + type);
        }
        final String address = base.replaceAll("/+$", "") + "/" + type + ".json";
        new Thread() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setConnectTimeout(HTTP_TIMEOUT);
                    connection.setReadTimeout(HTTP_TIMEOUT);
                    final int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        final OperResponse response = new OperResponse(code, connection.getResponseMessage());
                        mMainHandler.post(new Runnable() {
                            public void run() {
                                listener.onFailure(response);
                            }
                        });
                        return;
                    }
                    Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    @SuppressWarnings("unchecked")
                    final T bean = (T) new Gson().fromJson(reader, beanClass);
                    mMainHandler.post(new Runnable() {
                        public void run() {
                            listener.onSuccess(bean);
                        }
                    });
                } catch (final IOException | JsonParseException e) {
                    mMainHandler.post(new Runnable() {
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }
}
