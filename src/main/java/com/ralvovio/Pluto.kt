package com.ralvovio

import android.app.Application
import timber.log.Timber

/**
 * The app's debug toolkit of dev builds: an installer takes the plugins to run and installs each
 * of them into the application once.
 */
object Pluto {
    private val installedPlugins = LinkedHashMap<String, Plugin>()

    /**
     * A debug tool that hooks itself into the application when installed.
     */
    interface Plugin {
        val id: String

        fun onInstall(application: Application)
    }

    /**
     * Collects the plugins for one application and installs them together.
     */
    class Installer(private val application: Application) {
        private val plugins = ArrayList<Plugin>()

        fun addPlugin(plugin: Plugin): Installer {
            plugins.add(plugin)
            return this
        }

        fun install() {
            plugins.forEach { plugin ->
                if (installedPlugins.containsKey(plugin.id)) return@forEach
                installedPlugins[plugin.id] = plugin
                plugin.onInstall(application)
                Timber.d("Pluto plugin installed: ${plugin.id}")
            }
        }
    }

    fun isInstalled(id: String): Boolean = installedPlugins.containsKey(id)
}
