/*
 * Gives a yes/no answer for a pending deeplink. It returns false only when deeplink handling is
 * enabled, a deeplink string is present, and the resolved model is neither a QDPageModel whose
 * activity theme is translucent nor a QDBottomSheetModel. Every other case returns true.
 * DeeplinkModelResolver is tried first, and QuickDeliveryDeeplinkResolver is used when it yields
 * null. If both yield null, the model is not a bottom sheet and not translucent, so the answer is
 * false.
 */
package com.calvizo.consumerappsdk.ui.screens.home.helpers

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.consumerappsdk.deeplink.DeeplinkModelResolver
import com.daldelia.quickdelivery.common.deeplink.QuickDeliveryDeeplinkResolver
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import timber.log.Timber

object DeeplinkLaunchChecker {
    fun shouldHandleDeeplink(
        activity: FragmentActivity?,
        processedDeeplink: () -> String?
    ): Boolean {
        if (QuickDeliveryLib.quickDeliverySDKCallback.isDeeplinkHandlingEnabled()) {

            // The lambda is invoked once. A null result skips all checks and gives true.
            processedDeeplink.invoke()?.let { nonNulLDeeplink ->
                val activityPageModel =
                    (DeeplinkModelResolver.resolveUriToModel(
                        uri = nonNulLDeeplink,
                        data = null
                    ) ?: QuickDeliveryDeeplinkResolver.resolveModel(
                        uriString = nonNulLDeeplink,
                        data = null
                    ))

                // Only a QDPageModel with a non-null class and a non-null activity can count as
                // translucent. Any other model, or a null activity, gives false.
                val checkIsTranslucentActivity: Boolean =
                    ((activityPageModel as? QDPageModel)?.getClazz()?.let { nonnullClass ->
                        activity?.let {
                            // Pairs this app's package with the page class name, so the lookup
                            // below throws if that class is not a declared activity of this
                            // package.
                            ComponentName(it.packageName, nonnullClass.name).let { nonNullComponentName ->
                                try {
                                    val activityInfo =
                                        it.packageManager.getActivityInfo(
                                            nonNullComponentName,
                                            PackageManager.GET_META_DATA
                                        )
                                    // Reads windowIsTranslucent from the activity's theme
                                    // resource. Index 0 below refers to this one-element array,
                                    // and the result is false when the theme does not set it.
                                    val array =
                                        it.obtainStyledAttributes(
                                            activityInfo.themeResource,
                                            intArrayOf(android.R.attr.windowIsTranslucent)
                                        )
                                    val isTranslucent = array.getBoolean(0, false)
                                    array.recycle()
                                    isTranslucent
                                } catch (e: Exception) {
                                    // Any failure, such as an undeclared activity, is logged at
                                    // debug level and counted as not translucent.
                                    Timber.d(e)
                                    false
                                }
                            }
                        }
                    } ?: false)

                // For example, a page whose activity theme sets windowIsTranslucent to true passes
                // this check and the method returns true, while an opaque page returns false.
                if (activityPageModel !is QDBottomSheetModel && !checkIsTranslucentActivity) {
                    return false
                }
            }
        }

        return true
    }
}
