/*
 * Carries events from Java to the game script and parses JSON coming from it. sendToScript builds
 * {"eventType", "arg"} and evaluates __onNative_('…') in the script engine, and sendByOnError
 * wraps an error code and message as that arg.
 */
package com.cocos.game;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static void sendToScript(final String eventType,final Object arg) {
        // Building and evaluating run on the game thread, so ad callbacks from other threads can
        // call this directly.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("eventType",eventType);
                    // arg may be a String or a JSONObject; a JSONObject is nested as an object,
                    // not as text.
                    json.put("arg",arg);
                } catch (JSONException e) {
                }
                // escape for embedding in a single-quoted JS string literal
                String escaped = json.toString().replace("\\", "\\\\").replace("'", "\\'");
                String evalStr = "__onNative_('"+escaped+"')";
                CocosJavascriptJavaBridge.evalString(evalStr);
            }
        });
    }

    public static void sendByOnError(String eventType,int errCode,String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("errCode",errCode);
            error.put("message",message);
        } catch (JSONException e) {
        }
        Utils.sendToScript(eventType,error);
    }

    /**
     * Never returns null: null or invalid text yields an empty object.
     */
    public static JSONObject parseJson(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        } catch (Exception e) {
            json = new JSONObject();
        }
        return json;
    }
}
