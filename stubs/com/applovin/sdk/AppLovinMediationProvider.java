package com.applovin.sdk;

/** Stand-in for AppLovin's mediation provider names (the ad service is not rebuilt). */
public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
