package com.applovin.mediation;

/** Stand-in for a loaded AppLovin MAX ad (the ad service is not rebuilt): it holds nothing. */
public class MaxAd {
}
