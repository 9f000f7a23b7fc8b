package com.zlong.cloudsdk.operation.bean;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * The version config (type 1).
 */
public class VersionBean {
    public int versionCode;
}
