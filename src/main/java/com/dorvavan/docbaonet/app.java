/*
 * Sets up process-wide services when the app starts and keeps global state in public static fields
 * that other code reads and writes. onCreate stores the application context first, then subscribes
 * to a push topic, starts crash reporting, creates the analytics tracker, builds native ad styling
 * and loads category names from resources. initAdAttributes reads appContext, so it works only
 * after onCreate has set it. updateBadgeCount relies on getLauncherActivityName to name this app's
 * launcher activity in its broadcast.
 */
package com.dorvavan.docbaonet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import java.util.List;

/**
 * ACRA puts only the listed fields into a crash report and tells the user with a short toast from
 * resources, not a dialog.
 */
@ReportsCrashes(
        mode = ReportingInteractionMode.TOAST,
        customReportContent = {
                ReportField.REPORT_ID,
                ReportField.USER_CRASH_DATE,
                ReportField.USER_EMAIL,
                ReportField.PHONE_MODEL,
                ReportField.DEVICE_FEATURES,
                ReportField.INSTALLATION_ID,
                ReportField.ANDROID_VERSION,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.STACK_TRACE,
                ReportField.LOGCAT},
        formKey = "",
        resToastText = R.string.toa_error
)
public class app extends Application {

    public static String baseUrl = "";
    // These shared strings start empty rather than null.
    public static String accessToken = "", userId = "", deviceToken = "", language = "", searchQuery = "";
    public static int selectedTab;
    public static Context appContext;
    public static Fragment currentFragment;
    public static NativeAdViewAttributes adViewAttributes;
    public static String[] categoryNames;
    public static String defaultTitle;
    static Activity currentActivity;
    // Both stay null until onCreate runs, so the getters below return null before that.
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    public static GoogleAnalytics getAnalytics() {
        return analytics;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and before initAdAttributes and getStringArray, which both
        // read appContext.
        appContext = this;
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("newsvd");

        // Reads the @ReportsCrashes settings declared on this class.
        ACRA.init(this);

        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker("UA-XXXXXXXXX-X");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // Builds the first styling here; calling it again later rebuilds adViewAttributes from the
        // current setting.
        initAdAttributes();
        categoryNames = appContext.getResources().getStringArray(R.array.catdiaphuong);
    }

    // Dark theme when the "color" setting is "1", light theme otherwise
    public static void initAdAttributes() {
        // A setting of "1" gives a black background with white text and borders; any other value
        // gives a white background with dark gray text.
        if (SettingsHelper.getString(appContext, "color").equalsIgnoreCase("1"))
            adViewAttributes = new NativeAdViewAttributes()
                    .setBackgroundColor(Color.BLACK)
                    .setTitleTextColor(Color.WHITE)
                    .setButtonTextColor(Color.WHITE)
                    .setButtonBorderColor(Color.WHITE)
                    .setButtonColor(Color.BLACK);
        else
            adViewAttributes = new NativeAdViewAttributes()
                    .setBackgroundColor(Color.WHITE)
                    .setTitleTextColor(Color.DKGRAY)
                    .setButtonTextColor(Color.DKGRAY)
                    .setButtonBorderColor(Color.GRAY)
                    .setButtonColor(Color.WHITE);
    }

    // Sends the launcher badge count broadcast understood by some launchers
    public static void updateBadgeCount(Context context, int count) {
        // Best effort: any exception is dropped, and without a launcher activity no broadcast is
        // sent.
        try {
            String launcherClassName = getLauncherActivityName(context);
            if (launcherClassName == null) {
                return;
            }
            // Launchers that do not listen for this action ignore the broadcast.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    // Returns the class name of the first launcher activity that belongs to this package, or null
    // if none matches or the query throws.
    public static String getLauncherActivityName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Every app's launcher activities match this intent, so the loop keeps only those
            // whose package name equals ours, ignoring case.
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo res : resolves) {
                if (res.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    return res.activityInfo.name;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
