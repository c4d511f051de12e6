/*
 * Uploads cached analytics events to the Jumbo backend in batches and removes each batch from the
 * local SQLite cache once the server accepts it. syncPendingEvents reads up to the configured
 * batch size of records through JCacheManager, puts their payloads into one JSON body under
 * app_payload, and posts it synchronously through the Retrofit service. It then deletes the sent
 * rows by id and reads the next batch until the cache returns none. A failed post stops the loop
 * and leaves the unsent rows in place, and lastSyncTime is stamped after each such attempt;
 * SyncTriggerCallback reads that stamp to decide when to schedule the next run on syncThread.
 */
package com.library.zomato.jumbo2;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;


import com.calvizo.analytics.core.jumbo.communicator.JumboConfig;
import com.library.zomato.jumbo2.network.JumboNetworkClient;
import com.library.zomato.jumbo2.network.JumboNetworkInterface;
import com.library.zomato.jumbo2.structure.BackgroundWorker;
import com.library.zomato.jumbo2.structure.CacheRecord;
import com.library.zomato.jumbo2.structure.CachedEvent;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class JCacheSyncManager {
    /**
     * Shared instance, created lazily by SyncTriggerCallback rather than here.
     */
    public static JCacheSyncManager instance;
    /**
     * Wall-clock milliseconds of the last sync attempt, successful or failed; it starts at 0, so
     * the first trigger check sees a gap far above its 50000 ms window and syncs at once.
     */
    public long lastSyncTime = 0;
    /**
     * Worker thread that sync tasks are posted to; SyncTriggerCallback creates it on first need
     * and reuses it afterwards.
     */
    public BackgroundWorker syncThread;

    /**
     * Builds a one-line summary of a failed response for the exception message, appending the
     * message, error body and body only when present; each part is guarded, so a read failure
     * drops only that part instead of the whole summary.
     */
    public static String describeResponse(Response response) {
        StringBuilder sb = new StringBuilder();
        sb.append("response_code = " + response.code());
        if (response.message() != null && !TextUtils.isEmpty(response.message())) {
            try {
                sb.append(", response_message = " + response.message());
            } catch (Exception e) {
                Jumbo.logError(e);
            }
        }
        if (response.errorBody() != null) {
            try {
                // Reading the error body as a string consumes it, and a very large body can run
                // out of memory, which is why OutOfMemoryError is caught here as well.
                sb.append(", response_error_body = " + response.errorBody().string());
            } catch (Exception e2) {
                Jumbo.logError(e2);
            } catch (OutOfMemoryError e3) {
                Jumbo.logError(e3);
            }
        }
        if (response.body() != null) {
            try {
                sb.append(", response_body = " + (String) response.body());
            } catch (Exception e4) {
                Jumbo.logError(e4);
            }
        }
        // The summary is capped at 98 characters: a 140-character summary comes back as its first
        // 98, so long error bodies are cut short.
        if (sb.length() > 98) {
            return sb.substring(0, 98);
        }
        return sb.toString();
    }

    public final boolean syncPendingEvents() {
        JumboConfig jumboConfig = Jumbo.config;
        // Without a device id the events cannot be stamped, so the sync is skipped and the cache
        // is left untouched; lastSyncTime is not updated on this path.
        if (jumboConfig == null || TextUtils.isEmpty(jumboConfig.callback.getDeviceId())) {
            Jumbo.log("jumbo_cache", "jumbo device id not generated, skipping sync");
            return false;
        }
        JCacheManager cacheManager = JumboEventManager.getInstance().getCacheManager();
        if (cacheManager == null) {
            return false;
        }
        JumboConfig jumboConfig2 = Jumbo.config;
        Integer batchSize;
        // The batch size comes from the config callback, falling back to 50 when the config or the
        // value is null.
        int intValue = (jumboConfig2 == null || (batchSize = jumboConfig2.callback.getBatchSize()) == null) ? 50 : batchSize.intValue();
        ArrayList<CacheRecord<CachedEvent>> records = cacheManager.readEvents(intValue);
        while (!records.isEmpty()) {
            Jumbo.log("JumboSync", "sync init");
            if (!records.isEmpty()) {
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                String deviceId = Jumbo.config.callback.getDeviceId();
                for (CacheRecord<CachedEvent> cacheRecord : records) {
                    if (cacheRecord != null) {
                        CachedEvent event = cacheRecord.data;
                        if (event == null) {
                            continue;
                        } else {
                            JSONObject jSONObject2 = event.payload;
                            // Events cached before a device id existed are stamped now with the
                            // current id, but only when their payload already has a header object.
                            if (!event.deviceIdPresent) {
                                try {
                                    if (jSONObject2.has("header")) {
                                        jSONObject2.getJSONObject("header").put("device_id", deviceId);
                                    }
                                } catch (JSONException e) {
                                    Jumbo.logError(e);
                                }
                            }
                            jSONArray.put(jSONObject2);
                        }
                    }
                }
                try {
                    jSONObject.put("app_payload", jSONArray);
                } catch (JSONException e2) {
                    Jumbo.logError(e2);
                }
                // The request is made synchronously with execute, so this method blocks the
                // calling thread and has to run off Android's main thread.
                Call<String> postAppPayload = ((JumboNetworkInterface) JumboNetworkClient.getService()).postAppPayload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString()));
                try {
                    Response<String> execute = postAppPayload.execute();
                    if (execute != null) {
                        // Unsuccessful and null responses are turned into exceptions so that they
                        // share the failure path below with IOException.
                        if (!execute.isSuccessful()) {
                            throw new RuntimeException(describeResponse(execute));
                        }
                    } else {
                        throw new RuntimeException("Response is null");
                    }
                } catch (IOException | RuntimeException e3) {
                    Jumbo.logError(e3);
                    Jumbo.log("JumboSync", "sync failed");
                    this.lastSyncTime = System.currentTimeMillis();
                    return false;
                }
            }
            Jumbo.log("JumboSync", "sync successful");
            SQLiteDatabase writableDatabase = cacheManager.getWritableDatabase();
            StringBuilder idClause = new StringBuilder("id IN (");
            String idList = "";
            if (!records.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                // Joins the ids of all but the last record with commas, skipping null records,
                // then appends the last id without a comma; for example, ids a, b and c become "id
                // IN (" plus a,b,c plus ")", with each id first formatted by toSqlValue.
                for (int i = 0; i < records.size() - 1; i++) {
                    CacheRecord<CachedEvent> cacheRecord2 = records.get(i);
                    if (cacheRecord2 != null) {
                        sb.append(JCacheManager.Helper.toSqlValue(cacheRecord2.id)).append(",");
                    }
                }
                sb.append(JCacheManager.Helper.toSqlValue(((CacheRecord) records.get(records.size() - 1)).id));
                idList = sb.toString();
            }
            writableDatabase.delete("cache", idClause + idList + ")", null);
            JumboConfig jumboConfig3 = Jumbo.config;
            Integer nextBatchSize;
            // The batch size is read again on each pass, so a config change takes effect at the
            // next batch.
            intValue = (jumboConfig3 == null || (nextBatchSize = jumboConfig3.callback.getBatchSize()) == null) ? 50 : nextBatchSize.intValue();
            records = cacheManager.readEvents(intValue);
        }
        if (records.isEmpty()) {
            Jumbo.log("jumbo_cache", "cache is now empty");
        }
        this.lastSyncTime = System.currentTimeMillis();
        return true;
    }
}
