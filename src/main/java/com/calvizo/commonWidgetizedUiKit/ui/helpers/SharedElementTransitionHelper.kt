package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly so pending transition listeners do not keep it alive. Every user
 * must handle get() returning null.
 */
class SharedElementTransitionHelper(
    val fragment: WeakReference<Fragment>,
    val handlePageActions: (List<ActionItemData>) -> Unit
) {
    companion object {
        /**
         * This sets the window background to transparent_white. It does nothing when the fragment,
         * its activity or the window is already gone.
         */
        @JvmStatic
        fun SharedElementTransitionHelper.applyTransparentBackground() {
            fragment.get()?.apply {
                activity?.apply {
                    window?.apply {
                        setBackgroundDrawable(
                            ColorDrawable(
                                ResourceUtils.getColor(
                                    R.color.transparent_white
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
