package com.library.zomato.jumbo2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.camera.camera2.interop.b_2;

import com.calvizo.analytics.core.jumbo.communicator.JumboConfig;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction;
import com.google.android.exoplayer2.video.a_2;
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

/**
 * Static entry point for analytics; most tracking calls hand their work to the single "Jumbo"
 * worker thread so callers do not block.
 */
public class Jumbo {
    public static JumboConfig config;
    public static final BackgroundWorker worker = new BackgroundWorker("Jumbo");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Logging only happens once config is set; before that the call does nothing.
     */
    public static void log(String str, String str2) {
        if (config != null) {
            if (str != null) {
                Timber.tag(str);
            }
            Timber.d(str2);
            return;
        }
        new Exception();
    }

    public static void logError(Throwable th) {
        if (config != null) {
            Timber.d(th);
        }
    }

    /**
     * Throws NullPointerException when config is not set, before the try block can catch anything.
     */
    public static void saveEvent(String str, JSONObject jSONObject, String str2, boolean z) {
        config.getClass();
        try {
            JSONObject d = JumboHelper.getEventBody(str, str2, jSONObject);
            JumboEventManager.getInstance().insertEvent(JumboHelper.buildCachedEvent(JumboHelper.getHeader(config), d, config.callback.getDeviceId()));
        } catch (Exception e2) {
            logError(e2);
        }
    }

    public static void startNewSession() {
        // The id is a random UUID followed by the current epoch time in seconds.
        String sessionId = UUID.randomUUID().toString() + Long.toString(System.currentTimeMillis() / 1000);
        JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", 0).edit().putString("session_id", sessionId).apply();
        long currentTimeMillis = System.currentTimeMillis();
        // The session start time is stored with the id so later code can tell how old the session
        // is.
        JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", 0).edit()
                .putLong("PREFS_LAST_SESSION_UPDATE_TIME", currentTimeMillis).apply();
    }

    public static void trackCustomMetric(CertFailureMetric certFailureMetric, String str) {
        if (config != null) {
            return;
        }
        worker.post(new a_2(25, certFailureMetric, str));
    }

    public static void trackErrorMetric(AppErrorMetric appErrorMetric, String str) {
        worker.post(new a_2(26, appErrorMetric, str));
    }

    /**
     * Builds a key=value dump of the event for logging, and when z is true the dump is not logged.
     */
    public static void trackEvent(String str, JSONObject jSONObject, String str2, boolean z) {
        String str3;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("\n");
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String jSONObject2 = jSONObject.get(next).toString();
                sb.append(next);
                sb.append("=");
                sb.append(jSONObject2);
                sb.append("\n");
            }
            str3 = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            str3 = null;
        }
        // Nothing past this point runs when the dump could not be built, for example when a value
        // is JSON null and toString fails.
        if (!TextUtils.isEmpty(str3)) {
            if (!z) {
                log("Jumbo", str3);
            }
            try {
                JSONObject b2 = JumboHelper.getHeader(config);
                JSONObject d = JumboHelper.getEventBody(str, str2, jSONObject);
                if (jSONObject.has("ename")) {
                    jSONObject.getString("ename");
                } else if (jSONObject.has("event_name")) {
                    jSONObject.getString("event_name");
                } else if (jSONObject.has("action")) {
                    jSONObject.getString("action");
                }
                JumboHelper.buildCachedEvent(b2, d, config.callback.getDeviceId()).payload.toString();
            } catch (JSONException e2) {
                logError(e2);
            }
        }
    }

    public static void trackParams(String str, String str2, Map map) {
        worker.post(new DelayedTypeHeaderAction(map, 17, str, str2));
    }

    public static void trackPerfMetric(AppPerfMetric appPerfMetric, boolean z) {
        worker.post(new b_2(6, appPerfMetric, z));
    }

    public static void trackRecord(AnalyticsEvent2 analyticsEvent2) {
        worker.post(new androidx.viewpager2.adapter.b_2(analyticsEvent2, 5));
    }

    /**
     * Stores the request metric for the call to url in the "app_request_metrics" table; a metric
     * that cannot be written as JSON is logged and dropped.
     */
    public static void trackRequestMetric(AppRequestMetric appRequestMetric, String url) {
        try {
            saveEvent("app_request_metrics", JumboHelper.requestMetricToJson(appRequestMetric), url, false);
        } catch (Throwable throwable) {
            logError(throwable);
        }
    }
}
