/*
 * Lists the app's launcher icon choices as an enum, with each constant tied to an activity
 * component named after it. The component is resolved lazily through BistroApplication.instance,
 * so the application instance must exist before componentName is first read. isComponentEnabled
 * reports the component's effective state and, when no runtime setting decides it, reads the
 * enabled flag from the package info. isEnabled never looks at package info and treats the unset
 * state as on only for the SDK's default icon.
 */
package com.calvizo.bistro.constants.appicons

import android.content.ComponentName
import android.content.Context
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import com.calvizo.bistro.BistroApplication
import com.calvizo.consumerappsdk.appicon.base.AppIcon

enum class BistroAppIcon : AppIcon {

    DEFAULT;

    override val key: String = this.name

    override val componentName: ComponentName by lazy {
        val applicationContext = BistroApplication.instance.applicationContext
        // The class name is the package prefix plus the enum name, e.g. DEFAULT gives
        // "com.calvizo.bistro.DEFAULT".
        val componentName = "com.calvizo.bistro.$key"
        ComponentName(applicationContext, componentName)
    }

    override fun isComponentEnabled(applicationContext: Context): Boolean {
        val packageManager = applicationContext.packageManager
        val componentState = packageManager.getComponentEnabledSetting(componentName)

        // Any state other than the explicit enabled or disabled values, including the default and
        // user-disabled states, reaches the package info lookup.
        return when (componentState) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
            // Not set at runtime: fall back to the state declared in the manifest
            else -> try {
                val packageInfo = packageManager.getPackageInfo(
                    applicationContext.packageName,
                    PackageManager.GET_ACTIVITIES
                )
                val components = ArrayList<ComponentInfo>()
                // activities is null when the package declares none, which leaves the list empty.
                packageInfo.activities?.let { components.addAll(it) }
                // A component that is not among the package's activities counts as disabled.
                components.firstOrNull { it.name == componentName.className }?.isEnabled() ?: false
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    override fun isEnabled(applicationContext: Context): Boolean {
        val componentState = applicationContext.packageManager.getComponentEnabledSetting(componentName)

        return when (componentState) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            // An icon that was never toggled at runtime counts as enabled only if it is the SDK's
            // default icon.
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> if (this == AppIcon.defaultIcon) true else false
            // Fallback in-case not enabled
            else -> false
        }
    }
}
