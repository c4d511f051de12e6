/*
 * Returns short names for a fixed set of packages, keeping only those installed on the device.
 */
package com.calvizo.consumerappsdk.utils

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

object SupportedAppsHelper {

    fun getInstalledAppNames(): List<String> {
        // associateWith pairs each package with its name, and mapNotNull drops any null name;
        // every listed package has a name, so all four are kept.
        val packageNameToAppNameMap = listOf(
            "com.daldelia.customerapp",
            "com.daldelia.customerapp.lit",
            "com.application.zomato",
            "com.calvizo.bistro"
        ).associateWith { packageName ->
            when (packageName) {
                "com.daldelia.customerapp" -> "calvizo"
                "com.daldelia.customerapp.lit" -> "lit"
                "com.application.zomato" -> "zomato"
                "com.calvizo.bistro" -> "bistro"
                else -> null
            }
        }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(HashMap<String, String>())

        // The result follows HashMap iteration order, not the order in the list, and is empty when
        // none of the packages is installed.
        return packageNameToAppNameMap.filter { (packageName, _) ->
            CommonUtils.isPackageInstalled(CommonsKitConfig.getApplicationContext(), packageName)
        }.values.toList()
    }
}
