/*
 * Bottom sheet base fragment that answers Provider lookups by asking its parent fragment, or else
 * its context, and builds the dialog every subclass shows. The dialog sends back presses to the
 * fragment when it is a DataCallback, and paints the window background with a two-layer drawable
 * whose second layer is pushed down by the screen height.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import com.calvizo.calvizoCommonsKit.base.Provider
import com.calvizo.calvizoCommonsKit.base.data.DataCallback
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.ViewUtils2

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), Provider {
    @Suppress("UNCHECKED_CAST")
    final override fun <T> get(requiredClass: Class<T>): T? {
        return ((parentFragment ?: context) as? Provider)?.get(ActionEventListener::class.java) as T?
    }

    /**
     * Declared final, so every subclass gets this back handling and background; the
     * BottomSheetDialog is created with the fragment's theme.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            object : BottomSheetDialog(requireActivity(), theme) {
                override fun onBackPressed() {
                    val fragment = this@BaseBottomSheetProviderFragment
                    // A DataCallback fragment gets notifyChanged instead of the default back
                    // handling, so the back press does not run the dialog's own back behaviour.
                    if (fragment is DataCallback) {
                        val dataCallback = fragment as DataCallback
                        dataCallback.notifyChanged()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        bottomSheetDialog.window?.setBackgroundDrawable(
            LayerDrawable(
                arrayOf<Drawable>(
                    GradientDrawable(),
                    GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        // Falls back to white when the fragment has no activity or window.
                        setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
                    }
                )
            ).apply {
                // Layer 1 starts one screen height below the top, so it paints only what extends
                // past that offset; the window's own height is used before ViewUtils2's.
                setLayerInsetTop(
                    1,
                    bottomSheetDialog.window?.getScreenHeight() ?: ViewUtils2.getScreenHeight()
                )
            }
        )
        return bottomSheetDialog
    }
}

// Height of the display the window is on, or null when the window has no window manager
private fun Window.getScreenHeight(): Int? {
    val manager = windowManager ?: return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        manager.currentWindowMetrics.bounds.height()
    } else {
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }
}
