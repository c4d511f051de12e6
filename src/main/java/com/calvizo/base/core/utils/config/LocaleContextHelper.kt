/*
 * Builds a Context whose resources follow the language saved in the app's private preferences, and
 * also makes that locale the JVM default.
 */
package com.calvizo.base.core.utils.config

import android.content.Context
import android.content.res.Configuration

import com.calvizo.base.core.utils.locale.constants.SupportedLanguage

import java.util.Locale

object LocaleContextHelper {
    @JvmStatic
    fun createLocalizedContext(context: Context): Context {
        val packageInfo = context.packageName
        // The preferences file is named after the package, and the code is stored under
        // language_pref. A null value matches no supported language.
        val sharedPref = context.getSharedPreferences(packageInfo, Context.MODE_PRIVATE)
        val storedCode: String? = sharedPref.getString("language_pref", null)
        // a missing or unsupported stored code falls back to English
        var language: SupportedLanguage? = null
        for (supportedLanguage in SupportedLanguage.values()) {
            if (storedCode == supportedLanguage.languageCode) {
                language = supportedLanguage
                break
            }
        }
        val locale = Locale((language ?: SupportedLanguage.ENGLISH).languageCode)
        Locale.setDefault(locale)

        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        // The given context's resources are updated in place, and a new configured context is also
        // returned, so both resolve strings in the chosen locale.
        context.resources.updateConfiguration(config, resources.displayMetrics)
        return context.createConfigurationContext(config)
    }

}
