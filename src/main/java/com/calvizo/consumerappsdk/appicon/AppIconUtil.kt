/*
 * Decides which launcher-icon component is enabled and keeps a chosen icon payload in the
 * app-store preferences. saveAppIconToSharedPref picks a payload whose time window covers now and
 * stores it under APP_ICON. getActiveIcon gives the icon treated as active. updateComponentStates
 * disables every known icon component except that one and then enables it. syncAppIcons calls
 * updateComponentStates when the active icon is off or several icons are on, and reports a
 * multiple-enabled set once per distinct combination.
 */
package com.calvizo.consumerappsdk.appicon

import android.content.Context
import android.content.pm.PackageManager
import com.calvizo.base.utility.extensions.dumpThread
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.appicon.base.AppIcon
import com.calvizo.consumerappsdk.appicon.base.AppIcon.Defaults
import com.calvizo.consumerappsdk.appicon.models.AppIconPayload
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.preferences.PreferencesManager
import com.google.gson.reflect.TypeToken

object AppIconUtil {

    private const val APP_ICON = "app_icon"
    private const val ACTIVE_APP_ICONS = "active_app_icons"

    /**
     * The result is Defaults.defaultIcon whatever payload is stored.
     */
    fun getActiveIcon(): AppIcon {
        loadAppIconPayload().toAppIcon()
        val callback = ConsumerAppSdkInit.getCallback()
        val iconFactory = callback.appIconCallback
        return Defaults.defaultIcon
    }

    /**
     * Reads the payload stored under APP_ICON, falling back to AppIconPayload.DEFAULT when nothing
     * is stored.
     */
    internal fun loadAppIconPayload() = with(PreferencesManager.getAppStoreManager()) {
        getObject(APP_ICON, TypeToken.get(AppIconPayload::class.java), null) ?: AppIconPayload.DEFAULT
    }

    fun saveAppIconToSharedPref(list: List<AppIconPayload>?) {
        val sharedPref = PreferencesManager.getAppStoreManager()
        // Candidates are the given list (null counts as empty) plus the stored payload, minus any
        // whose icon equals the default icon's key.
        val appIcons =
            ((list ?: emptyList()) + loadAppIconPayload())
                .let { it.filter { it.icon != Defaults.defaultIcon.key }.toMutableList() }

        val now = System.currentTimeMillis()
        // The first candidate whose half-open window [start, end) contains now wins, so start 100
        // and end 200 match at now 150 but not at now 200; entries missing either timestamp are
        // skipped.
        val validAppIcon = appIcons.find {
            it.startTimestamp != null &&
                it.endTimestamp != null &&
                it.startTimestamp!!.toLong() <= now &&
                now < it.endTimestamp!!.toLong()
        }

        // Dev builds write synchronously, others asynchronously
        if (HostAppUtils.isDevFlavor()) {
            // With no match, DEFAULT is written and replaces any payload stored before.
            sharedPref.putObjectNow(APP_ICON, validAppIcon ?: AppIconPayload.DEFAULT)
        } else {
            sharedPref.putObject(APP_ICON, validAppIcon ?: AppIconPayload.DEFAULT)
        }
    }

    fun updateComponentStates(context: Context) {
        // The others are disabled before the active one is enabled, so the active component ends
        // up enabled; DONT_KILL_APP keeps the process running through the change.
        context.packageManager.let { packageManager ->
            // Disable components
            Defaults.icons.filter { it != getActiveIcon() }.forEach { icon ->
                packageManager.setComponentEnabledSetting(
                    icon.componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP,
                )
            }
            // Enable valid component
            context.packageManager.setComponentEnabledSetting(
                getActiveIcon().componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
    }

    fun syncAppIcons(applicationContext: Context) {
        // Component states are rewritten here only when the active icon reports it is not enabled.
        if (!getActiveIcon().isEnabled(applicationContext)) {
            updateComponentStates(applicationContext)
        }
        val mutableList =
            Defaults.icons.filter { it.isComponentEnabled(applicationContext) }.toMutableList()

        // More than one launcher component enabled: report it once per distinct set and reset
        if (mutableList.size > 1) {
            // Keys are sorted before joining with ", " so the same set always gives the same
            // string; keys b and a give "a, b".
            val appIcons = mutableList.map { it.key }.sorted().joinToString()
            val prefs = PreferencesManager.getAppStoreManager()
            // The event is tracked only when this set differs from the last one stored.
            if (prefs.getString(ACTIVE_APP_ICONS, "") != appIcons) {
                with(prefs) {
                    putString(ACTIVE_APP_ICONS, appIcons)
                }
                AppIconFunctions.appIconMultipleEnabled(appIcons)
                    .trackNow(dumpTagOrAppend = Thread.currentThread().dumpThread())
            }
            // States are reset on every pass with more than one icon enabled, reported or not.
            updateComponentStates(applicationContext)
        }
    }
}
