package com.zlong.cloudsdk.operation.bean;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * The recommend config (type 4): its image and how many times a day it may be shown.
 */
public class RecommendBean {
    public String recommendSamll;
    public int dayTimes;
}
