/*
 * Wraps an ad SDK for the game. init() starts the SDK with the app id from Main. Three nested
 * classes each keep a static TTAdNative made by create() and use it to load and show banner,
 * interstitial and rewarded video ads. Results go back to the script side through
 * Utils.sendToScript or Utils.sendByOnError, under event names such as "bannerShow" or
 * "rewardVideoClose". In each class, create() must run before show() or load(), because those
 * calls use mTTAdNative directly. All state lives in static fields, so each class tracks one ad at
 * a time.
 */
package com.cocos.game;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class AdHelper {

    /**
     * Builds the request that every load call uses: one ad for the given unit id, vertical
     * orientation, deep links allowed. Banner, interstitial and reward requests differ only in the
     * id passed in.
     */
    public static AdSlot adSlot(String adUnitID) {
       return new AdSlot.Builder()
               .setCodeId(adUnitID)
               .setAdCount(1)
               .setSupportDeepLink(true)
               .setOrientation(TTAdConstant.VERTICAL)
               .setAdLoadType(TTAdLoadType.LOAD).build();
    }

    /**
     * Starts the SDK asynchronously with Main.adAppId. The callback only logs success or failure,
     * so callers get no signal from this method about the outcome.
     */
    public static void init() {
        TTAdSdk.init(Main.content, new TTAdConfig.Builder()
                .appId(Main.adAppId)
                .useTextureView(true) // 使用 TextureView
                .allowShowNotify(true) // 是否允许 sdk 展示通知栏提示
                .debug(Main.debugLog)  // 测试阶段打开，可以通过日志排查问题
                .asyncInit(true)  // 是否异步初始化sdk
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) // 允许直接下载的网络状态集合
                .supportMultiProcess(false)  // 是否支持多进程，true支持
                .needClearTaskReset()
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("穿山甲", "初始化完成");
            }
            @Override
            public void fail(int i, String s) {
                Log.i("穿山甲", "初始化失败 code:"+i+", msg:"+s);
            }
        });
    }


    /**
     * isLoading blocks overlapping loads from show() until the request ends. ad is the current
     * banner, or null once it has been hidden or has failed to load. shownVisibility is what
     * show() compares against to decide whether a banner is already on screen.
     */
    public static class Banner {
        static protected TTAdNative mTTAdNative;
        private static int shownVisibility = -1;
        private static Boolean isLoading = false;

        /**
         * slotID is not used here; the id only matters when show() builds its AdSlot.
         */
        public static void create(String slotID) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        public static void hide(String slotID) {
            // This early exit runs on the caller's thread. The same check is repeated on the UI
            // thread because ad can be cleared between the two.
            if (ad == null) {
                return;
            }
            Main.content.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ad == null) {
                        return;
                    }
                    // A rendered banner is detached and released; clearing ad makes the next
                    // show() load a fresh banner, and a render still pending never adds its view.
                    View view = ad.getExpressAdView();
                    view.setVisibility(View.GONE);
                    // A view has a parent only after onRenderSuccess added it, so removal and
                    // destroy happen only for a banner that reached the screen.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                        ad.destroy();
                    }
                    ad = null;
                    // bannerHide is sent whenever an ad was present, even if its view was never
                    // added.
                    Utils.sendToScript("bannerHide", "");
                }
            });
        }

        private static TTNativeExpressAd ad;

        public static void show(String slotID) {
            // isLoading is set before the request and cleared by onError, onRenderFail or
            // onRenderSuccess. A second show() in that window only logs.
            if (isLoading) {
                Log.i("穿山甲", "banner正在加载");
                return;
            }
            // shownVisibility holds the visibility the last rendered banner view had, so this treats
            // an ad whose view still has that visibility as already on screen; after hide() sets
            // it GONE, a new load may start.
            if (ad != null && (ad.getExpressAdView().getVisibility() == shownVisibility)) {
                Log.i("穿山甲", "banner正在显示");
                return;
            }
            isLoading = true;
            mTTAdNative.loadBannerExpressAd(adSlot(slotID), new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String errorMsg) {
                    // 加载失败
                    ad = null;
                    // Clearing ad lets the next show() start a fresh load instead of treating the
                    // failed banner as shown.
                    Utils.sendByOnError("bannerError", code, errorMsg);
                    isLoading = false;
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // The slot asks for one ad, so only the first element is used.
                    ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String errMsg, int errCode) {
                            isLoading = false;
                            Utils.sendByOnError("bannerError", errCode, errMsg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            isLoading = false;
                            // ad is null here when hide() ran between load and render. In that
                            // case the rendered view is dropped, but loading still ends.
                            if (ad == null) {
                                Log.i("穿山甲", "banner已隐藏 不进行显示");
                                return;
                            }
                            shownVisibility = view.getVisibility();
                            // Puts the view's top edge 400 pixels above Main.screenSize.y; for
                            // example, 1920 gives y = 1520.
                            view.setY(Main.screenSize.y - 400);
                            Main.content.addContentView(view, new WindowManager.LayoutParams());
                            Utils.sendToScript("bannerShow", "");
                        }
                    });
                    ad.setDislikeCallback(Main.content, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // The listener set above reports the render outcome. bannerLoaded is sent as
                    // soon as render is requested, without waiting for that outcome.
                    ad.render();
                    Utils.sendToScript("bannerLoaded", "");
                }
            });
        }
    }

    /**
     * load() stores one ad and show() renders it. The ad is actually displayed from
     * onRenderSuccess.
     */
    public static class Interstitial {
        static protected TTAdNative mTTAdNative;

        public static void create(String slotID) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        public static void load(String slotID) {
            mTTAdNative.loadInteractionExpressAd(adSlot(slotID), new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String errorMsg) {
                    // 加载失败
                    Utils.sendByOnError("interstitialError", code, errorMsg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Overwrites any earlier ad, so show() uses whichever load finished last.
                    ad = ads.get(0);
                    Utils.sendToScript("interstitialLoaded", "");
                }
            });
        }

        private static TTNativeExpressAd ad;

        /**
         * Needs a prior successful load(). interstitialShow and interstitialClose come from the
         * ad's own callbacks, not from this call.
         */
        public static void show(String slotID) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    Utils.sendToScript("interstitialClose", "");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Utils.sendToScript("interstitialShow", "");
                }

                @Override
                public void onAdClicked(View view, int i) {
                }

                @Override
                public void onRenderFail(View view, String errMsg, int errCode) {
                    Utils.sendByOnError("interstitialError", errCode, errMsg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // 模板渲染成功
                    ad.showInteractionExpressAd(Main.content);
                }
            });
            ad.render();

        }
    }

    /**
     * There is no separate load step: each show() sends a fresh request and plays the video once
     * it is cached.
     */
    public static class RewardVideo {

        static protected TTAdNative mTTAdNative;
        /**
         * Records whether the current video played to the end. It is reset for each cached ad and
         * read when the ad closes.
         */
        private static Boolean lookFinish = false;

        public static void create(String slotID) {

            mTTAdNative = TTAdSdk.getAdManager().createAdNative(Main.content);
        }

        public static void show(String slotID) {
            Log.i("视频广告", "show");
            mTTAdNative.loadRewardVideoAd(adSlot(slotID), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("穿山甲", "onError" + code + message);
                    Utils.sendByOnError("rewardVideoError", code, message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Only tells the script the ad is loaded; playback waits for the cached
                    // callback below.
                    Utils.sendToScript("rewardVideoLoaded", "");
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    // Resetting here keeps a completion from an earlier video from counting for
                    // this one.
                    lookFinish = false;
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.i("穿山甲", "onAdShow");
                            Utils.sendToScript("rewardVideoShowed", "");
                        }
                        @Override
                        public void onAdVideoBarClick() {
                            Log.i("穿山甲", "onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            Log.i("穿山甲", "onAdClose");
                            // Sends "true" only if onVideoComplete fired and no later
                            // onSkippedVideo cleared it. For example, skip then close gives
                            // "false"; watch to the end then close gives "true".
                            Utils.sendToScript("rewardVideoClose", lookFinish ? "true" : "false");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i("穿山甲", "onVideoComplete");
                            lookFinish = true;
                        }

                        @Override
                        public void onVideoError() {
                            Utils.sendToScript("rewardVideoError", "");
                        }
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {}

                        @Override
                        public void onSkippedVideo() {
                            Log.i("穿山甲", "onSkippedVideo");
                            lookFinish = false;
                        }
                    });

                    // Playback starts as soon as the video is cached, with no further call from
                    // the script.
                    ad.showRewardVideoAd(Main.content, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);


                }
            });
        }
    }
}
