// Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads, not on Maven Central). Only the
// members the app calls: values are collected by set() and take effect (are recorded) on commit().
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> pending = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        pending.put(key, value);
        return true;
    }

    public void commit() {
        committed.putAll(pending);
    }
}
