package com.applovin.sdk;

/** Stand-in for AppLovin's SDK configuration (the ad service is not rebuilt): it holds nothing. */
public class AppLovinSdkConfiguration {
}
