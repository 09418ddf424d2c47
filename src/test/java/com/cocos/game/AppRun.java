package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the program as Android does, on a 1080x1920 phone, and reads what reaches the script. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppRun {
    /**
     * Main.platform is set before the activity is built, because setup() runs onCreate and so
     * Main.init.
     */
    static AppActivity start(String platform) {
        Main.platform = platform;
        // These permissions are granted before onCreate, so the startup code finds network access
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // setup() runs the whole start of the activity, from create to resume, and makes it
        // visible.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the callbacks that the start posted and that are already due, such as the stubs'
        // SDK init reports.
        passSeconds(0);
        return activity;
    }

    /** The view that the program added last over the game. */
    static View topView(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child is drawn on top. With no children this gives null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    static void passSeconds(long seconds) {
        // Moves the paused main looper's clock on and runs every task due by then. Zero runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Main.onScript as the script calls it, then a second on the main looper. */
    static String send(String name, String arg) throws Exception {
        String answer = Main.onScript(name, arg);
        // One second is more than the stubs' 500 ms load delay, so a load started here has
        // answered before this returns.
        passSeconds(1);
        return answer;
    }

    /** The user closes the ad that shows. */
    static void close() {
        // This is null when no dialog was ever shown, and then the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stubs treat a dismissal as the user's close and report it from the dismiss listener.
        dialog.dismiss();
        // Runs what the dismissal posted to the main looper.
        passSeconds(0);
    }

    /** Each message that reached the script, as "eventType arg"; read messages are dropped. */
    static List<String> events() throws Exception {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            // Drops the call prefix and the last two characters, leaving the JSON object passed to
            // the script.
            JSONObject json = new JSONObject(item.msg.substring("__onNative_('".length(), item.msg.length() - 2));
            // get rather than getString keeps non-text args, so true gives "rewardVideoClose
            // true". An empty arg leaves a trailing space, as in "bannerLoaded ".
            events.add(json.getString("eventType") + " " + json.get("arg"));
        }
        // Clearing drops the log of every tag, so the next call sees only newer messages.
        ShadowLog.clear();
        return events;
    }

    /**
     * The rows that sql reads from an analytics library's database, as text, once its worker
     * threads have written both level_ events (or ten seconds have passed).
     */
    static String stored(String database, String sql) throws Exception {
        String path = RuntimeEnvironment.getApplication().getDatabasePath(database).getPath();
        StringBuilder rows = new StringBuilder();
        // At most 40 tries of 250 ms sleep, about ten seconds of real time, ending early once
        // level_end has been read.
        for (int tries = 0; tries < 40 && !rows.toString().contains("level_end"); tries++) {
            Thread.sleep(250);
            passSeconds(1);
            // The library may not have created its database yet.
            if (!new File(path).exists()) continue;
            // Each try rereads every row, so rows is always one whole snapshot.
            rows.setLength(0);
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    // Only the first column is read. ISO-8859-1 turns each byte into one
                    // character, so any blob decodes and ASCII event names stay findable.
                    rows.append(new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1)).append('\n');
                }
            }
        }
        return rows.toString();
    }

    /**
     * Unlike events(), this leaves the log in place.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }
}
