// Stand-in for the CacheUtils of older utilcode releases (com.blankj.utilcode.util), written for
// this project: utilcode 1.30.7 dropped it, so it hands on to that release's CacheDiskUtils.
package com.blankj.utilcode.util;

import java.io.Serializable;

public class CacheUtils {
    private static final CacheUtils sInstance = new CacheUtils();

    public static CacheUtils getInstance() {
        return sInstance;
    }

    public void put(String key, Serializable value) {
        CacheDiskUtils.getInstance().put(key, value);
    }

    public Object getSerializable(String key) {
        return CacheDiskUtils.getInstance().getSerializable(key);
    }
}
