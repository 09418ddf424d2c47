/*
 * Connects AppLovin MAX rewarded, interstitial and banner ads to the game script. Each nested
 * class keeps one static ad object, loads and shows it on request, and turns SDK listener
 * callbacks into named events through Utils.sendToScript or Utils.sendByOnError. Ad objects are
 * built with Main.content, so Main.init must have set it first. RewardVideo reloads itself after a
 * close or a failed load, while Interstitial loads only when load is called. Banner coordinates
 * show and hide through isLoading and shownVisibility, so a hide that arrives during a load keeps
 * the banner from being attached.
 */
package com.cocos.game;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class LovinHelper {
    public static void init() {
        AppLovinSdk.getInstance(Main.content).setMediationProvider(AppLovinMediationProvider.MAX);
        // Initialization is asynchronous and its callback only logs, so nothing here waits for it
        // before ads are created.
        AppLovinSdk.initializeSdk(Main.content, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                Log.i("海外SDK", "初始化完成");
            }
        });
    }

    /**
     * One shared rewarded ad. lookFinish records whether the current viewing played to the end;
     * show resets it and the close event reports it.
     */
    public static class RewardVideo {
        private static MaxRewardedAd rewardedAd;
        private static String path = "";
        /**
         * Set true only by onRewardedVideoCompleted and reset to false at the start of each show.
         */
        private static Boolean lookFinish = false;

        /**
         * The listener is attached before the first loadAd so no load callback is missed. Calling
         * create again replaces the stored ad for the new unit id.
         */
        public static void create(String adId) {
            rewardedAd = MaxRewardedAd.getInstance(adId, Main.content);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    // Completion of the video, not onUserRewarded, is what marks the viewing
                    // finished.
                    lookFinish = true;
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Utils.sendToScript("rewardVideoShowed", "");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // The close event carries the string "true" only if the video completed since
                    // the last show. The next ad is then preloaded so a later show can find
                    // isReady true.
                    Utils.sendToScript("rewardVideoClose", lookFinish ? "true" : "false");
                    rewardedAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Utils.sendByOnError("rewardVideoError", error.getCode(), error.getMessage());
                    // A failed load starts another load at once, so the script may receive
                    // repeated rewardVideoError events while loads keep failing.
                    rewardedAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Unlike a failed load, a failed display does not start a new load.
                    Utils.sendByOnError("rewardVideoError", error.getCode(), error.getMessage());
                }
            });
            rewardedAd.loadAd();
        }

        /**
         * lookFinish is cleared first so a completion from an earlier viewing cannot be reported
         * for this one. rewardVideoLoaded is sent just before showAd, not when the load finishes.
         */
        public static void show(String path) {
            lookFinish = false;
            // Requires create to have run; until then rewardedAd is null. With no ready ad,
            // nothing is shown and the script gets errCode -1 with an empty message.
            if (rewardedAd.isReady()) {
                Utils.sendToScript("rewardVideoLoaded", "");
                rewardedAd.showAd();
            } else {
                Utils.sendByOnError("rewardVideoError", -1, "");
            }
        }
    }

    /**
     * One interstitial ad that is never reloaded automatically after it is hidden or fails, so the
     * script must call load again before each later show.
     */
    public static class Interstitial {
        private static MaxInterstitialAd interstitialAd;

        /**
         * Only builds the ad and attaches the listener; no load starts here.
         */
        public static void create(String adId) {
            interstitialAd = new MaxInterstitialAd(adId, Main.content);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Utils.sendToScript("interstitialLoaded", "");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Utils.sendToScript("interstitialShow", "");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Utils.sendToScript("interstitialClose", "");
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Utils.sendByOnError("interstitialError", error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Utils.sendByOnError("interstitialError", error.getCode(), error.getMessage());
                }
            });
        }

        /**
         * arg is ignored. Requires create to have run first.
         */
        public static void load(String arg) {
            interstitialAd.loadAd();
        }

        public static void show(String arg) {
            // Readiness is not checked here; the outcome reaches the script through onAdDisplayed
            // or onAdDisplayFailed.
            interstitialAd.showAd();
        }

    }

    /**
     * isLoading is true only while a load is in flight. shownVisibility holds the view's
     * visibility from the last successful load, and -1 means nothing has loaded yet.
     */
    public static class Banner {
        /**
         * The banner view for the current load or display. It is null before any show, after a
         * hide, and after a failed load.
         */
        private static MaxAdView ad;
        private static int shownVisibility = -1;
        private static Boolean isLoading = false;

        /**
         * Nothing is prepared here; show builds a new banner view for each load.
         */
        public static void create(String arg) {

        }

        public static void hide(String adId) {
            // With no banner, nothing happens and no bannerHide event is sent.
            if (ad == null) return;
            // With no load in flight, the banner may already be attached, so teardown runs on the
            // UI thread. During a load, the reference is dropped right away and isLoading is
            // cleared, so onAdLoaded sees the hide.
            if (!isLoading) {
                Main.content.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the runnable runs later, and a failed load or
                        // another hide may have cleared the reference by then.
                        if (ad == null) return;
                        ad.setVisibility(View.GONE);
                        ((ViewGroup) ad.getParent()).removeView(ad);
                        ad.destroy();
                        ad = null;
                        Utils.sendToScript("bannerHide", "");
                    }
                });
            } else {
                ad.destroy();
                ad = null;
                Utils.sendToScript("bannerHide", "");
            }
            isLoading = false;
        }

        /**
         * Two guards stop a second banner: one while a load is in flight and one while a loaded
         * banner is still held.
         */
        public static void show(String adId) {
            if (isLoading) {
                Log.i("穿山甲", "banner正在加载");
                return;
            }
            // shownVisibility is -1 until the first load, so it never equals a real visibility
            // value such as VISIBLE (0) or GONE (8). Once a load records 0, a later show sees 0 ==
            // 0 and returns.
            if (ad != null && ad.getVisibility() == shownVisibility) {
                Log.i("穿山甲", "banner正在显示");
                return;
            }
            // Set before the view is built, so a show during this load returns at the first guard
            // and a hide takes the in-flight branch.
            isLoading = true;
            ad = new MaxAdView(adId, Main.content);
            ad.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                // The parameter named ad hides the field, so the banner view is reached as
                // Banner.ad in this callback.
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // A cleared isLoading here means hide ran while this load was in flight.
                    if (!isLoading && Banner.ad != null) {
                        Banner.ad.destroy();
                        Banner.ad = null;
                    }
                    isLoading = false;
                    // A hide during the load nulled the reference, so the view is not attached and
                    // no bannerLoaded event is sent.
                    if (Banner.ad == null) {
                        Log.i("穿山甲", "banner已隐藏 不进行显示");
                        return;
                    }
                    // The visibility at attach time is recorded so that show can tell whether this
                    // banner is still on screen.
                    shownVisibility = Banner.ad.getVisibility();
                    // Places the view's top 300 pixels above the bottom of the measured screen.
                    // With a height of 2400 the banner sits at y = 2100.
                    Banner.ad.setY(Main.screenSize.y - 300);
                    // LayoutParams(int, int) is (type, flags): width and height stay MATCH_PARENT.
                    Main.content.addContentView(Banner.ad, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, 0));
                    Utils.sendToScript("bannerLoaded", "");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Utils.sendToScript("bannerShow", "");
                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Both fields are cleared, so the next show builds a fresh view. A failed load
                    // is not retried.
                    isLoading = false;
                    ad = null;
                    Utils.sendByOnError("bannerError", error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // isLoading is cleared so show is no longer blocked, but the ad reference is
                    // kept.
                    isLoading = false;
                    Utils.sendByOnError("bannerError", error.getCode(), error.getMessage());
                }
            });
            ad.loadAd();
        }

    }
}
