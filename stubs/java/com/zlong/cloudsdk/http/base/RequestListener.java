package com.zlong.cloudsdk.http.base;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 */
public interface RequestListener<T> {
    void onSuccess(T bean);

    void onFailure(OperResponse response);

    void onError(Throwable e);
}
