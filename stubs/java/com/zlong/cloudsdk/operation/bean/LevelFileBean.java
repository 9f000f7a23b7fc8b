package com.zlong.cloudsdk.operation.bean;

import java.util.LinkedHashMap;

/**
 * Part of the replacement for the cloud config SDK, which no registry here serves.
 * The level config (type 6), carried whole as whatever it holds.
 */
public class LevelFileBean extends LinkedHashMap<String, Object> {
}
