/*
 * Owns the lazily created JCacheManager and writes events into its cache table. insertEvent builds
 * the row values on the calling thread, then posts the insert to the cache manager's own worker;
 * after the insert, a SyncTriggerCallback decides whether and when to upload.
 */
package com.library.zomato.jumbo2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import com.calvizo.analytics.core.jumbo.communicator.JumboConfig;
import com.library.zomato.jumbo2.structure.BackgroundWorker;
import com.library.zomato.jumbo2.structure.CachedEvent;

import java.util.Random;

public class JumboEventManager {
    public static JumboEventManager instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static JumboEventManager getInstance() {
        if (instance == null) {
            instance = new JumboEventManager();
        }
        return instance;
    }

    /**
     * Double-checked creation under the JCacheManager class lock, so concurrent first callers
     * build only one database helper with its insert worker; the database is named jumbo at
     * version 1, with a null context when config is unset.
     */
    public final JCacheManager getCacheManager() {
        if (JCacheManager.instance == null) {
            synchronized (JCacheManager.class) {
                if (JCacheManager.instance == null) {
                    JumboConfig jumboConfig = Jumbo.config;
                    JCacheManager cacheManager = new JCacheManager(jumboConfig != null ? jumboConfig.callback.getContext() : null, "jumbo", null, 1);
                    cacheManager.insertWorker = new BackgroundWorker("DB insert thread");
                    JCacheManager.instance = cacheManager;
                }
            }
        }
        return JCacheManager.instance;
    }

    public final void insertEvent(CachedEvent cachedEvent) {
        JCacheManager cacheManager = getCacheManager();
        SyncTriggerCallback syncTriggerCallback = new SyncTriggerCallback();
        cacheManager.getClass();
        SQLiteDatabase writableDatabase = cacheManager.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The row id is a random long, an underscore and the current milliseconds, for example
        // "-4211_" followed by the time, which makes clashes between two events very unlikely.
        contentValues.put("id", new StringBuilder(new Random().nextLong() + "_").append(System.currentTimeMillis()).toString());
        contentValues.put("cache_data", cachedEvent.payload.toString());
        contentValues.put("device_id_present", Integer.valueOf(cachedEvent.deviceIdPresent ? 1 : 0));
        // The row is written on the insert worker, which then checks whether a sync is due.
        cacheManager.insertWorker.post(() -> {
            writableDatabase.insert(JCacheManager.TABLE_NAME, null, contentValues);
            syncTriggerCallback.checkSyncNeeded();
        });
    }
}
