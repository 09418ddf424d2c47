/*
 * Forwards script analytics events to Firebase Analytics. preInit() must run before report().
 * init() does nothing.
 */
package com.cocos.game;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseHelper {

    public static void init(String config) {

    }

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void preInit() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Main.content);
    }

    /**
     * Param values are read with getString, so {"eventName":"lv","params":{"n":3}} logs lv with
     * n="3". A missing key throws JSONException.
     */
    public static void report(String arg) throws JSONException {
        JSONObject json = Utils.parseJson(arg);
        String eventName = json.getString("eventName");
        JSONObject eventParams = json.getJSONObject("params");
        Bundle bundle = new Bundle();
        for (Iterator<String> it = eventParams.keys(); it.hasNext(); ) {
            String key = it.next();
            bundle.putString(key, eventParams.getString(key));
        }
        Log.i("打点", eventName);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

}
