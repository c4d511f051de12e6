/*
 * Decides after each cache insert when the next upload should run. If more than 50000 ms have
 * passed since the last sync attempt, or the cache holds more rows than the batch size, it posts
 * an immediate JumboSyncTask to the sync thread; otherwise it schedules one for when the 50000 ms
 * window ends.
 */
package com.library.zomato.jumbo2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvizo.analytics.core.jumbo.communicator.JumboConfig;
import com.library.zomato.jumbo2.structure.BackgroundWorker;
import com.library.zomato.jumbo2.structure.SimpleCacheCallback;

public final class SyncTriggerCallback extends SimpleCacheCallback {
    public final void checkSyncNeeded() {
        if (JCacheSyncManager.instance == null) {
            JCacheSyncManager.instance = new JCacheSyncManager();
        }
        JCacheSyncManager jCacheSyncManager = JCacheSyncManager.instance;
        jCacheSyncManager.getClass();
        // lastSyncTime starts at 0, so the first call after start always takes this branch.
        if (System.currentTimeMillis() - jCacheSyncManager.lastSyncTime > 50000) {
            if (jCacheSyncManager.syncThread == null) {
                jCacheSyncManager.syncThread = new BackgroundWorker("JSync thread");
            }
            jCacheSyncManager.syncThread.post(new JumboSyncTask(jCacheSyncManager, 1));
            return;
        }
        if (JumboEventManager.getInstance().getCacheManager() != null) {
            SQLiteDatabase readableDatabase = JumboEventManager.getInstance().getCacheManager().getReadableDatabase();
            int i = 0;
            try {
                Cursor rawQuery = readableDatabase.rawQuery("SELECT count (*) as count FROM cache", null);
                try {
                    if (rawQuery.moveToFirst()) {
                        i = rawQuery.getInt(rawQuery.getColumnIndex("count"));
                    }
                    rawQuery.close();
                } catch (Throwable th) {
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            } catch (Exception e) {
                // If counting fails, the count stays 0, so no early sync is forced and the delayed
                // path below runs.
                Jumbo.logError(e);
            }
            JumboConfig jumboConfig = Jumbo.config;
            int threshold = 50;
            if (jumboConfig != null) {
                Integer batchSize = jumboConfig.callback.getBatchSize();
                if (batchSize != null) {
                    threshold = batchSize;
                }
            }
            // The check is strictly greater: with the default threshold of 50, a count of 51 syncs
            // now but a count of 50 waits.
            if (i > threshold) {
                if (jCacheSyncManager.syncThread == null) {
                    jCacheSyncManager.syncThread = new BackgroundWorker("JSync thread");
                }
                jCacheSyncManager.syncThread.post(new JumboSyncTask(jCacheSyncManager, 1));
                return;
            }
        }
        if (jCacheSyncManager.syncThread == null) {
            jCacheSyncManager.syncThread = new BackgroundWorker("JSync thread");
        }
        BackgroundWorker backgroundWorker = jCacheSyncManager.syncThread;
        JumboSyncTask jumboSyncTask = new JumboSyncTask(jCacheSyncManager, 0);
        // The delay is what remains of the 50000 ms window, clamped to 0; for example, a last sync
        // 20000 ms ago gives a 30000 ms delay. This task is built with 0 rather than 1 as above,
        // and each insert inside the window posts another delayed task.
        backgroundWorker.handler.postDelayed(jumboSyncTask, Math.max(50000 - (System.currentTimeMillis() - jCacheSyncManager.lastSyncTime), 0L));
    }
}
