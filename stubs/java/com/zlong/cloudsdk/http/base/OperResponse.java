package com.zlong.cloudsdk.http.base;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * The server's code and message for an answer that is not 2xx.
 */
public class OperResponse {
    public int code;
    public String message;

    public OperResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
