/*
 * Installs this application through ContextInstaller as soon as the base context is attached, then
 * rebuilds and connects the billing singleton in onCreate. The premium flag is held in a
 * process-wide AtomicBoolean, so any thread reads and writes one shared value.
 */
package com.soltara.calculatorvault;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import iap.BillingManager;
import startup.ContextInstaller;

public class MyApplication extends MyApplicationKT {
    public static int removeAdsDialogCount;
    public static AtomicBoolean premium = new AtomicBoolean(false);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BillingManager.getInstance().rebuildAndConnect(getApplicationContext());
    }

    public static boolean isPremium() {
        return premium.get();
    }

    public static void setPremium(boolean premium) {
        MyApplication.premium.set(premium);
    }
}
