/*
 * Base activity whose final onCreate enforces a fixed startup order: the preSetup hook, a class
 * loader fix on the restored state, the platform onCreate, binding inflation by the subclass, then
 * setup, which applies the status bar look. Subclasses customise it through preSetup,
 * initializeBinding, setup and customStatusBar, never through onCreate. PermissionRequestHost
 * calls are served by supportFragmentManager and the activity's own result and rationale APIs.
 */
package com.calvizo.calvizoCommonsKit.base.ui.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequestHost
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setDarkStatusBar
import com.calvizo.calvizoCommonsKit.utils.extensions.setLightStatusBar
import com.calvizo.calvizoCommonsKit.utils.extensions.setTransparentStatusBar
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import timber.log.Timber

abstract class BaseActivity :
    com.calvizo.base.core.activity.BaseActivity(), PermissionRequestHost {

    /**
     * This runs only when state is being restored. On API 28 and 29 devices whose lowercased
     * manufacturer is in ManufacturerHolder's list, it sets the activity's class loader on the
     * saved Bundle and on each nested Bundle under the saved-state registry key.
     */
    private fun changeClassLoaderIfRequired(context: Context, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        try {
            val isManufacturerInQuestion =
                (Build.VERSION.SDK_INT in Build.VERSION_CODES.P..Build.VERSION_CODES.Q)
                        && (ManufacturerHolder.manufacturerList.value as List<*>).contains(Build.MANUFACTURER.lowercase())
            if (isManufacturerInQuestion) {
                savedInstanceState.classLoader = context.javaClass.classLoader
                val registryKey = "androidx.lifecycle.BundlableSavedStateRegistry.key"
                savedInstanceState.getBundle(registryKey)?.apply {
                    keySet()?.forEach {
                        getBundle(it)?.setClassLoader(context.javaClass.classLoader)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including the list cast not holding, is only logged, so onCreate still
            // goes on.
            Timber.d(e)
        }
    }

    abstract fun initializeBinding()

    fun configureStatusBar(statusBarConfig: QdStatusBarConfig, transparentHexColor: Boolean = false) {
        when (statusBarConfig.statusBarColorType) {
            QdStatusBarConfig.StatusBarColorType.DARK -> setDarkStatusBar()
            QdStatusBarConfig.StatusBarColorType.LIGHT -> setLightStatusBar()
            QdStatusBarConfig.StatusBarColorType.TRANSPARENT -> setTransparentStatusBar()
            // Both extensions run here, transparent first and then light.
            QdStatusBarConfig.StatusBarColorType.TRANSPARENT_AND_LIGHT -> {
                setTransparentStatusBar()
                setLightStatusBar()
            }
        }
        // The config's color is written to the window only when the caller asks for it or the
        // subclass supplies its own config. With the default config and the flag off, the window
        // keeps the color the extensions set.
        if (transparentHexColor || customStatusBar() != null) {
            window.statusBarColor = statusBarConfig.statusBarColor
        }
    }

    open fun customStatusBar(): QdStatusBarConfig? = null

    override fun getFragmentManagerRequestHandler(): FragmentManager = supportFragmentManager

    override fun onBackPressed() {
        // A subclass that implements BackPressHandler consumes the press by returning true, and
        // the platform back handling is then skipped.
        if (this is BackPressHandler && this.onBackPress()) return
        // Exceptions from the platform back handling are logged and swallowed, so the press is
        // simply dropped.
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Final - we don't want anything else to be overridden here.
     * If you need to add or override functionality, please use setup method.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        preSetup(savedInstanceState)
        // This must run before super.onCreate, which is where the restored Bundle is read.
        changeClassLoaderIfRequired(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        initializeBinding()
        // If preSetup or the binding step finished the activity, setup and the status bar work are
        // skipped.
        if (isFinishing) return
        setup(savedInstanceState)
    }

    open fun preSetup(savedInstanceState: Bundle?) {}

    override fun <I : Any?, O : Any> registerForActivityResults(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    open fun setup(savedInstanceState: Bundle?) {
        // Example: with no customStatusBar, the DEFAULT config is used, and its color reaches the
        // window only when HostAppUtils reports the host type compared here.
        val statusBarConfig = customStatusBar() ?: QdStatusBarConfig.DEFAULT
        configureStatusBar(statusBarConfig, HostAppUtils.getAppType() == HostAppType.ZOMATO)
    }

    override fun shouldShowRequestPermissionRationaleRequestHandler(permission: String): Boolean {
        return shouldShowRequestPermissionRationale(permission)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit transition is cleared after the platform teardown has run.
        window.exitTransition = null
    }

}
