package com.calvizo.base.core.utils.locale

import android.os.LocaleList
import java.util.Locale

/**
 * The app's locales; anything set here is process-wide state.
 */
object LocaleUtils {

    /**
     * Makes [locales] the app's locales, the first one the default; an empty list keeps the
     * system's.
     */
    @JvmStatic
    fun updateLocaleListOnApp(locales: List<Locale>) {
        if (locales.isEmpty()) return
        Locale.setDefault(locales.first())
        LocaleList.setDefault(LocaleList(*locales.toTypedArray()))
    }
}
