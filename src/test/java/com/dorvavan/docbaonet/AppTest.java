/*
 * Robolectric tests that check the app after launch: its push topic, crash reporter, analytics
 * tracker, ad colour theme and category names. They also cover the colour setting, the launcher
 * badge broadcast and the crash toast. The tests reach the app through the shared `app` field and
 * observe results through the stub SDK classes and Robolectric shadows.
 */
package com.dorvavan.docbaonet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The expected light theme, listed in the same order that adColours reads: background, title
     * text, button text, button border, button.
     */
    private static final int[] LIGHT = {Color.WHITE, Color.DKGRAY, Color.DKGRAY, Color.GRAY, Color.WHITE};

    /**
     * Reads the five colours in LIGHT's order so that the two arrays compare element by element.
     */
    private static int[] adColours() {
        NativeAdViewAttributes a = app.adViewAttributes;
        return new int[] {a.getBackgroundColor(), a.getTitleTextColor(), a.getButtonTextColor(),
                a.getButtonBorderColor(), a.getButtonColor()};
    }

    private static void setColor(String value) {
        // commit() writes synchronously, so initAdAttributes reads the new value when it rebuilds
        // the ad theme.
        PreferenceManager.getDefaultSharedPreferences(app.appContext).edit().putString("color", value).commit();
        app.initAdAttributes();
    }

    // The launcher activity comes up on an app whose onCreate ran whole
    @Test
    public void starts() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("newsvd"));
        assertNotNull(ACRA.getErrorReporter());
        Tracker tracker = app.getTracker();
        assertEquals("UA-XXXXXXXXX-X", tracker.trackingId);
        // All three tracker flags must be switched on.
        assertTrue(tracker.exceptionReporting && tracker.advertisingIdCollection && tracker.autoActivityTracking);
        assertArrayEquals(LIGHT, adColours());
        assertArrayEquals(app.appContext.getResources().getStringArray(R.array.catdiaphuong), app.categoryNames);
    }

    @Test
    public void themesAdsFromColorSetting() {
        setColor("1");
        // With "1", the background and button are black and the text and border are white; setting
        // "0" afterwards restores LIGHT, so the theme follows the setting each time it is
        // reapplied.
        assertArrayEquals(new int[] {Color.BLACK, Color.WHITE, Color.WHITE, Color.WHITE, Color.BLACK}, adColours());
        setColor("0");
        assertArrayEquals(LIGHT, adColours());
    }

    @Test
    public void sendsBadgeToLauncherActivity() {
        app.updateBadgeCount(app.appContext, 5);
        // Takes the first broadcast that Robolectric recorded on the application.
        Intent intent = shadowOf((Application) app.appContext).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", intent.getAction());
        assertEquals(5, intent.getIntExtra("badge_count", 0));
        assertEquals(BuildConfig.APPLICATION_ID, intent.getStringExtra("badge_count_package_name"));
        assertEquals(MainActivity.class.getName(), intent.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void sendsNoBadgeWithoutLauncherActivity() {
        // This wrapper reports a package named "other", for which no launcher activity is found,
        // so getLauncherActivityName returns null.
        ContextWrapper other = new ContextWrapper(app.appContext) {
            @Override
            public String getPackageName() {
                return "other";
            }
        };
        assertNull(app.getLauncherActivityName(other));
        app.updateBadgeCount(other, 5);
        // Without a launcher name, updateBadgeCount sends no broadcast at all.
        assertTrue(shadowOf((Application) app.appContext).getBroadcastIntents().isEmpty());
    }

    @Test
    public void toastsOnCrash() throws Exception {
        ACRA.getErrorReporter().handleException(new RuntimeException());
        // The toast can appear asynchronously, so this polls up to 100 × 50 ms = 5 s until any
        // toast text shows up.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(app.appContext.getString(R.string.toa_error), ShadowToast.getTextOfLatestToast());
    }
}
