package com.zlong.cloudsdk.http.exception;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
