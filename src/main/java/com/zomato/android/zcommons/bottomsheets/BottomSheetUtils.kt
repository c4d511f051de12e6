/*
 * Applies the shared look and close behaviour of a bottom sheet dialog. It makes the outer sheet
 * frame transparent and gives the content container a background and a corner radius. It also
 * shows the cross button views and makes them run the given action. Any view argument may be null
 * and is then skipped.
 */
package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

object BottomSheetUtils {

    @JvmStatic
    fun setupBottomSheet(
        dialog: Dialog?,
        container: View?,
        crossButtonContainer: View?,
        crossButton: ZIconFontTextView?,
        containerBgColor: Int? = null,
        clickAction: () -> Unit
    ) {
        val sheetContainer: View? = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // The outer design_bottom_sheet frame is cleared so only the container's own background
        // and corners show.
        sheetContainer?.setBackgroundColor(ResourceUtils.getColor(sheetContainer.context, R.color.color_transparent))

        // An explicit color wins; otherwise the primary background token from the container's
        // context is used.
        container?.setBackgroundColor(containerBgColor ?:
            ViewUtils2.getColorForToken(container.context, ColorToken.COLOR_BACKGROUND_PRIMARY))

        ViewUtils2.setCornerRadius(0, ResourceUtils.getDimension3(R.dimen.sushi_spacing_base), container)

        crossButtonContainer?.visibility = View.VISIBLE
        crossButton?.visibility = View.VISIBLE

        crossButton?.let { AccessibilityUtils.setToolbarBackLabel(it) }

        // The icon and its wrapper both run clickAction, so a tap on either acts the same.
        crossButton?.setOnClickListener { clickAction() }

        crossButtonContainer?.setOnClickListener { clickAction() }
    }
}
