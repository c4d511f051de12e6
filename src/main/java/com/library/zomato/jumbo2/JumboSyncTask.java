/*
 * Runs one of two jobs picked by taskId. Id 0 creates the manager's background worker on first use
 * and keeps it in syncThread for reuse. It then posts an id-1 task to that worker. Any other id
 * calls syncPendingEvents directly, so pending events get synced on the worker thread.
 */
package com.library.zomato.jumbo2;

import com.library.zomato.jumbo2.structure.BackgroundWorker;

public final class JumboSyncTask implements Runnable {
    public final int taskId;
    public final JCacheSyncManager syncManager;

    public JumboSyncTask(JCacheSyncManager jCacheSyncManager, int i) {
        taskId = i;
        syncManager = jCacheSyncManager;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                JCacheSyncManager jCacheSyncManager = this.syncManager;
                if (jCacheSyncManager.syncThread == null) {
                    jCacheSyncManager.syncThread = new BackgroundWorker("JSync thread");
                }
                jCacheSyncManager.syncThread.post(new JumboSyncTask(jCacheSyncManager, 1));
                return;
            default:
                this.syncManager.syncPendingEvents();
                return;
        }
    }
}
