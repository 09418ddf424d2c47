/*
 * Holds the activity and app-wide settings and routes named messages from the game script to the
 * ad and analytics helpers. init must run first. It stores the activity, measures the screen,
 * covers the window with a splash view and picks the language from the locale. It then starts
 * either LovinHelper and FireBaseHelper, when platform is "Overseas", or UmHelper and AdHelper
 * otherwise. onScript dispatches each message by name, makes the same platform choice for every ad
 * and report call, and returns a string to the script.
 */
package com.cocos.game;

import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.swsj.pygzs.R;

import java.util.Locale;

import org.json.JSONException;

public class Main {
    /**
     * Set by init and read by LovinHelper, UmHelper and the splash view code.
     */
    public static AppActivity content;

    public static String language = "traditional";
    /**
     * Selects the helpers in init and onScript: "Overseas" picks LovinHelper and FireBaseHelper,
     * and any other value picks UmHelper and AdHelper. It is also passed to Umeng as the channel.
     */
    public static String platform = "TapTap";

    public static String umKey = "YOUR_UMENG_APP_KEY";
    public static String adAppId  = "YOUR_AD_APP_ID";
    /**
     * Passed to UMConfigure.setLogEnabled during preInit.
     */
    public static Boolean debugLog  = Boolean.TRUE;
    /**
     * A default used until init replaces it with the measured display size; banner placement reads
     * it.
     */
    public static Point screenSize = new Point(1800,2400);
    /**
     * Kept so the destroyStartImg message can hide the splash view later.
     */
    private static ImageView startImg = null;

    /**
     * Adds a full-window view filled with the splash background colour on top of the content. It
     * needs content to be set already.
     */
    private static void addStartImg() {
        startImg = new ImageView(content);
        startImg.setBackgroundColor(content.getResources().getColor(R.color.splashBg));
        startImg.setScaleType(ImageView.ScaleType.FIT_XY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        content.addContentView(startImg,params);
    }

    /**
     * The activity is stored first because addStartImg and the helper initializers all read
     * Main.content.
     */
    public static void init(AppActivity content) {
        //当前界面对象
        Main.content = content;

        //屏幕尺寸
        Display display = content.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full display size, including areas taken by system bars.
        display.getRealSize(point);
        screenSize = point;
        Log.i("屏幕大小",screenSize.toString());

        // 启动图片
        addStartImg();

        // 系统语言
        String systemLanguage = Locale.getDefault().toString();
        // Locale.toString puts the script after "#", so "zh_CN_#Hans" selects "chinese". Any other
        // locale, such as "en_US", keeps the default "traditional".
        if (systemLanguage.equals("zh_CN_#Hant")) language = "traditional";
        else if (systemLanguage.equals("zh_CN_#Hans")) language = "chinese";
        Log.i("系统语言", systemLanguage + ",当前:"+language );

        switch (platform) {
            case "Overseas" :
                LovinHelper.init();
                FireBaseHelper.preInit();
                break;
            default:
                UmHelper.preInit();
                AdHelper.init();
                break;
        }
    }
    // 接收js消息
    public static String onScript(String name, String arg) throws JSONException {
        Log.i("接收到js消息",name +", arg:"+ arg );
        // Only "language" and "platform" return a value. Every other name, and any unknown name,
        // falls through to an empty string.
        switch (name) {
            case "destroyStartImg":
                // The splash view is hidden through runOnUiThread and set to GONE; it stays
                // attached to the window.
                content.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (startImg != null) {
                            startImg.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case "language":
                Log.i("获取当前语言",language);
                return language;
            case "platform":
                Log.i("获取当前平台",platform);
                return platform;
            // arg is passed to the init call; UmHelper.init does not use it.
            case "umInit":
                switch (platform) {
                    case "Overseas":
                        FireBaseHelper.init(arg);
                        break;
                    default:
                        UmHelper.init(arg);
                        break;
                }
                break;
            // arg is JSON text. A JSONException from UmHelper.report propagates out of onScript.
            case "umReport":
                switch (platform) {
                    case "Overseas":
                        FireBaseHelper.report(arg);
                        break;
                    default:
                        UmHelper.report(arg);
                        break;
                }
                break;
            case "rewardedVideoCreate":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.RewardVideo.create(arg);
                        break;
                    default:
                        AdHelper.RewardVideo.create(arg);
                        break;
                }
                break;
            case "rewardedVideoShow":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.RewardVideo.show(arg);
                        break;
                    default:
                        AdHelper.RewardVideo.show(arg);
                        break;
                }
                break;
            case "interstitialCreate":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Interstitial.create(arg);
                        break;
                    default:
                        AdHelper.Interstitial.create(arg);
                        break;
                }
                break;
            case "interstitialLoad":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Interstitial.load(arg);
                        break;
                    default:
                        AdHelper.Interstitial.load(arg);
                        break;
                }
                break;
            case "interstitialShow":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Interstitial.show(arg);
                        break;
                    default:
                        AdHelper.Interstitial.show(arg);
                        break;
                }
                break;
            case "bannerCreate":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Banner.create(arg);
                        break;
                    default:
                        AdHelper.Banner.create(arg);
                        break;
                }
                break;
            case "bannerHide":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Banner.hide(arg);
                        break;
                    default:
                        AdHelper.Banner.hide(arg);
                        break;
                }
                AdHelper.Banner.hide(arg);
                break;
            case "BannerShow":
                switch (platform) {
                    case "Overseas":
                        LovinHelper.Banner.show(arg);
                        break;
                    default:
                        AdHelper.Banner.show(arg);
                        break;
                }
                break;
        }
        return "";
    }
}
