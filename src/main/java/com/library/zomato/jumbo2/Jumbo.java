/*
 * Static entry point of the Jumbo analytics library: it holds the shared config, logs through
 * Timber, and turns metric objects and JSON events into cached records. Most track methods post
 * their work to the single Jumbo background worker, where saveEvent converts the metric with
 * JumboHelper, wraps it with a common payload and the device id, and hands it to JumboEventManager
 * for insertion into the cache. trackEvent with a JSONObject and trackRequestMetric do the same
 * work on the caller's thread instead. Session ids are kept in the jumbo_prefs shared preferences.
 */
package com.library.zomato.jumbo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


import com.calvizo.analytics.core.jumbo.communicator.JumboConfig;
import com.library.zomato.jumbo2.pref.JumboPreferenceManager;
import com.library.zomato.jumbo2.structure.BackgroundWorker;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.AppPerfMetric;
import com.library.zomato.jumbo2.tables.AppRequestMetric;
import com.library.zomato.jumbo2.tables.CertFailureMetric;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Jumbo {
    /**
     * Set from outside before use; while it is null, log and logError print nothing and
     * trackCustomMetric drops its metric.
     */
    public static JumboConfig config;
    /**
     * Single background thread that most track calls post to, which keeps JSON building off the
     * caller's thread.
     */
    public static final BackgroundWorker worker = new BackgroundWorker("Jumbo");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The main-thread handler, under the name the app's screens post delayed work with. */
    public static final Handler handler = mainHandler;

    /**
     * Timber.tag applies only to the next log call, so the tag is set immediately before Timber.d
     * to attach it to this message.
     */
    public static void log(String tag, String message) {
        if (config != null) {
            if (tag != null) {
                Timber.tag(tag);
            }
            Timber.d(message);
            return;
        }
        new Exception();
    }

    /**
     * Errors are written at debug level, and only once config is set.
     */
    public static void logError(Throwable th) {
        if (config != null) {
            Timber.d(th);
        }
    }

    /** Logs an error raised inside a library, as logError does. */
    public static void logLibError(Throwable th) {
        logError(th);
    }

    /**
     * config.getClass() throws NullPointerException when config is null; this happens outside the
     * try, so the exception reaches the caller's own catch, while failures inside the try are only
     * logged.
     */
    public static void saveEvent(String key, JSONObject jSONObject, String url, boolean skipLog) {
        config.getClass();
        try {
            JSONObject eventRecord = JumboHelper.buildEventRecord(key, url, jSONObject);
            // The record is built from the key, the url and the event fields, then wrapped with
            // the common payload and the current device id before being cached.
            JumboEventManager.getInstance().insertEvent(JumboHelper.wrapWithHeader(JumboHelper.buildCommonPayload(config), eventRecord, config.callback.getDeviceId()));
        } catch (Exception e2) {
            logError(e2);
        }
    }

    /** The id of the running Jumbo session, as startNewSession stored it; "" before the first. */
    public static String getSessionId() {
        return JumboPreferenceManager.getSessionId();
    }

    public static void startNewSession() {
        // The id is a random UUID followed directly by the epoch time in seconds with no
        // separator, so it is 36 characters of UUID plus the digits of the timestamp.
        String sessionId = UUID.randomUUID().toString() + Long.toString(System.currentTimeMillis() / 1000);
        JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).edit().putString("session_id", sessionId).apply();
        long currentTimeMillis = System.currentTimeMillis();
        // The update time is saved in its own edit, so the two values are applied separately
        // rather than together.
        JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).edit()
                .putLong("PREFS_LAST_SESSION_UPDATE_TIME", currentTimeMillis).apply();
    }

    /**
     * Unlike trackErrorMetric, this method returns without posting anything when config is null.
     */
    public static void trackCustomMetric(CertFailureMetric certFailureMetric, String url) {
        if (config == null) {
            return;
        }
        worker.post(() -> {
            try {
                saveEvent("app_ssl_pinning_metrics", JumboHelper.certFailureMetricToJson(certFailureMetric), url, false);
            } catch (Throwable throwable) {
                logError(throwable);
            }
        });
    }

    public static void trackErrorMetric(AppErrorMetric appErrorMetric, String url) {
        worker.post(() -> {
            try {
                saveEvent("app_error_metrics", JumboHelper.errorMetricToJson(appErrorMetric), url, false);
            } catch (Throwable throwable) {
                logError(throwable);
            }
        });
    }

    /**
     * Builds a key=value dump of the event for logging, and when skipLog is true the dump is not logged.
     */
    public static void trackEvent(String key, JSONObject jSONObject, String url, boolean skipLog) {
        String dump;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append("\n");
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String value = jSONObject.get(next).toString();
                sb.append(next);
                sb.append("=");
                sb.append(value);
                sb.append("\n");
            }
            dump = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A dump that fails to build becomes null, and the TextUtils check below then skips
            // both the log line and the insert, so the event is not recorded.
            dump = null;
        }
        if (!TextUtils.isEmpty(dump)) {
            if (!skipLog) {
                log("Jumbo", dump);
            }
            try {
                JSONObject commonPayload = JumboHelper.buildCommonPayload(config);
                JSONObject eventRecord = JumboHelper.buildEventRecord(key, url, jSONObject);
                if (jSONObject.has("ename")) {
                    jSONObject.getString("ename");
                } else if (jSONObject.has("event_name")) {
                    jSONObject.getString("event_name");
                } else if (jSONObject.has("action")) {
                    jSONObject.getString("action");
                }
                // The insert is made on the calling thread here rather than on worker, so the cost
                // of building the JSON falls on the caller.
                JumboEventManager.getInstance().insertEvent(JumboHelper.wrapWithHeader(commonPayload, eventRecord, config.callback.getDeviceId()));
            } catch (JSONException e2) {
                logError(e2);
            }
        }
    }

    /** Records the event in the app's event table, as trackRecord does. */
    public static void trackEvent(AnalyticsEvent2 analyticsEvent2) {
        trackRecord(analyticsEvent2);
    }

    /** Records an event of the given name with one value, in the app's event table. */
    public static void trackEvent(String eventName, String var1) {
        trackRecord(AnalyticsEvent2.builder().setEventName(eventName).setVar1(var1).build());
    }

    public static void trackParams(String key, String url, Map map) {
        // The map's entries become the event's fields, stored in the table named key.
        worker.post(() -> {
            try {
                saveEvent(key, new JSONObject(map), url, false);
            } catch (Throwable throwable) {
                logError(throwable);
            }
        });
    }

    public static void trackPerfMetric(AppPerfMetric appPerfMetric, boolean skipLog) {
        worker.post(() -> {
            try {
                // Perf metrics carry no url.
                saveEvent("app_perf_metrics", JumboHelper.perfMetricToJson(appPerfMetric), null, skipLog);
            } catch (Throwable throwable) {
                logError(throwable);
            }
        });
    }

    public static void trackRecord(AnalyticsEvent2 analyticsEvent2) {
        // Records go to the app's event table, with their url when they carry one.
        worker.post(() -> {
            try {
                saveEvent("calvizo_app_events", JumboHelper.customMetricToJson(analyticsEvent2), analyticsEvent2.url, false);
            } catch (Throwable throwable) {
                logError(throwable);
            }
        });
    }

    /**
     * Stores the request metric for the call to url in the "app_request_metrics" table; a metric
     * that cannot be written as JSON is logged and dropped.
     */
    public static void trackRequestMetric(AppRequestMetric appRequestMetric, String url) {
        // This runs on the caller's thread rather than being posted to worker, and the catch also
        // covers the NullPointerException that saveEvent throws when config is null.
        try {
            saveEvent("app_request_metrics", JumboHelper.requestMetricToJson(appRequestMetric), url, false);
        } catch (Throwable throwable) {
            logError(throwable);
        }
    }
}
