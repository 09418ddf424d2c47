package com.applovin.mediation;

/** Stand-in for an AppLovin MAX reward (the ad service is not rebuilt): it holds nothing. */
public class MaxReward {
}
