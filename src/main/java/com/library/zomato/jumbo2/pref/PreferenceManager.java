package com.library.zomato.jumbo2.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The base of the library's preference managers: a manager names the context its preferences
 * live in, and reads and writes them in the named preference file.
 */
public abstract class PreferenceManager implements PreferenceSource {

    /** The context whose preference files are used; null while the library is not configured. */
    public abstract Context getContext();

    /** The preference file of the given name, or null while no context is known. */
    public final SharedPreferences getPreferences(String name) {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
