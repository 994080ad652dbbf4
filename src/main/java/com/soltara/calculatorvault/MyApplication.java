package com.soltara.calculatorvault;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.PremiumAds;
import iap.BillingManager;
import startup.ContextInstaller;

/**
 * Premium state lives in one process-wide AtomicBoolean. onCreate loads it from the saved
 * preference before anything (the app-open ad preload) reads it; billing then confirms or revokes it.
 */
public class MyApplication extends MyApplicationKT {
    public static int launchCount;
    public static AtomicBoolean premium = new AtomicBoolean(false);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is attached before the installer
        // receives this application.
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        setPremium(PremiumAds.isPremium(this));
        super.onCreate();
        // Uses the application context, so the billing connection does not hold an activity.
        BillingManager.getInstance().rebuildAndConnect(getApplicationContext());
    }

    public static boolean isPremium() {
        return premium.get();
    }

    public static void setPremium(boolean premium) {
        MyApplication.premium.set(premium);
    }
}
