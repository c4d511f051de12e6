/*
 * Gives single-instance access to the app Context and to the session id stored in the jumbo_prefs
 * shared preferences. The context comes from Jumbo.config's callback, so it is null until that
 * config is set, and reading the session id before then throws.
 */
package com.library.zomato.jumbo2.pref;

import android.content.Context;

import com.library.zomato.jumbo2.Jumbo;

public class JumboPreferenceManager extends PreferenceManager {
    public static JumboPreferenceManager instance;

    public static JumboPreferenceManager getInstance() {
        if (instance == null) {
            instance = new JumboPreferenceManager();
        }
        return instance;
    }

    public static String getSessionId() {
        // An empty string means no session id has been stored.
        return getInstance().getContext().getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).getString("session_id", "");
    }

    /** The id of the session now running, as getSessionId stores it. */
    public static String getCurrentSessionID() {
        return getSessionId();
    }

    @Override
    public final Context getContext() {
        if (Jumbo.config != null) {
            return Jumbo.config.callback.getContext();
        }
        return null;
    }
}
