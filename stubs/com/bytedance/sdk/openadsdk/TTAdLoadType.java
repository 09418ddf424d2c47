package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's load type (the ad service is not rebuilt). */
public enum TTAdLoadType {
    LOAD
}
