/*
 * Checks on the Overseas build that umInit and two umReport calls reach Firebase's local
 * measurement database, and that an argument that is not JSON makes Main.onScript throw
 * JSONException.
 */
package com.cocos.game;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;

public class FirebaseTest extends AppRun {
    @Test
    public void reportedEventsReachFirebase() throws Exception {
        start("Overseas");
        send("umInit", "");
        send("umReport", "{\"eventName\":\"level_start\",\"params\":{\"level\":3}}");
        send("umReport", "{\"eventName\":\"level_end\",\"params\":{}}");
        String events = stored("google_app_measurement_local.db", "select entry from messages");
        assertTrue(events.contains("level_start") && events.contains("level_end"));

        assertThrows(JSONException.class, () -> Main.onScript("umReport", "not json"));
    }
}
