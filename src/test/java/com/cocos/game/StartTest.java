/*
 * Checks what a start does on each platform: the screen size Main records, a splash covering the
 * game until destroyStartImg hides it, the start-up log of each ad SDK and Firebase, and the
 * language and platform answers.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.swsj.pygzs.R;

import org.junit.Test;

import java.util.Locale;

public class StartTest extends AppRun {
    @Test
    public void startCoversTheGameAndStartsPangle() throws Exception {
        AppActivity activity = start("TapTap");
        // The 360x640 dp screen at xxhdpi, three pixels per dp, gives 1080x1920 pixels.
        assertEquals(new Point(1080, 1920), Main.screenSize);
        View splash = topView(activity);
        assertEquals(activity.getColor(R.color.splashBg), ((ColorDrawable) splash.getBackground()).getColor());
        assertEquals(1080, splash.getWidth());
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(log("穿山甲").contains("初始化完成"));

        send("destroyStartImg", "");
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void overseasStartStartsMaxAndFirebase() {
        start("Overseas");
        assertTrue(log("海外SDK").contains("初始化完成"));
        assertTrue(log("FA").toString().contains("App measurement initialized"));
    }

    @Test
    public void languageComesFromTheLocaleAndPlatformFromTheBuild() throws Exception {
        // A US English locale answers traditional, while the Simplified Chinese locale below
        // answers chinese.
        Locale.setDefault(Locale.US);
        start("TapTap");
        assertEquals("traditional", send("language", ""));
        assertEquals("TapTap", send("platform", ""));

        Locale.setDefault(new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hans").build());
        // Starting again builds a new activity with Main.platform set to Overseas.
        start("Overseas");
        assertEquals("chinese", send("language", ""));
        assertEquals("Overseas", send("platform", ""));
    }
}
