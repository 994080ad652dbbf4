// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which needs a
// Firebase project. Only the members the app calls; custom keys are kept in memory, as the real
// SDK keeps them until it attaches them to a crash report.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    final Map<String, Object> customKeys = new LinkedHashMap<>();

    /**
     * Returns one fixed object here; the real getInstance() takes it from the default FirebaseApp
     * and throws if that app was never initialized.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, boolean value) { customKeys.put(key, value); }

    public void setCustomKey(String key, double value) { customKeys.put(key, value); }

    public void setCustomKey(String key, float value) { customKeys.put(key, value); }

    public void setCustomKey(String key, int value) { customKeys.put(key, value); }

    public void setCustomKey(String key, long value) { customKeys.put(key, value); }

    public void setCustomKey(String key, String value) { customKeys.put(key, value); }
}
