/*
 * Wraps Umeng analytics. Main.init calls preInit to set logging and pre-initialize with Main.umKey
 * and Main.platform. The umInit message then calls init to finish setup, and report turns JSON
 * event text from the script into a MobclickAgent event.
 */
package com.cocos.game;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UmHelper {
    public static void init(String arg) {
        UMConfigure.init(Main.content,Main.umKey,Main.platform,UMConfigure.DEVICE_TYPE_PHONE,"");
    }
    public static void preInit() {
        UMConfigure.setLogEnabled(Main.debugLog);
        UMConfigure.preInit(Main.content,Main.umKey,Main.platform);
    }

    /**
     * Expects text like {"eventName":"level","params":{}}. Unparseable text becomes an empty
     * object, so a missing eventName or params throws JSONException to the caller. Every param
     * value is read as a string.
     */
    public static void report(String arg) throws JSONException {
        JSONObject json = Utils.parseJson(arg);
        String eventName = json.getString("eventName");
        JSONObject params = json.getJSONObject("params");
        HashMap<String,String> data = new HashMap();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            data.put(key,params.getString(key));
        }
        Log.i("友盟打点",eventName);
        // Empty params use the overload without a map.
        if (data.size() == 0) MobclickAgent.onEvent(Main.content, eventName);
        else MobclickAgent.onEvent(Main.content,eventName,data);
    }
}
