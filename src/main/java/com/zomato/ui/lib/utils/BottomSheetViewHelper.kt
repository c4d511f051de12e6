package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

object BottomSheetViewHelper {

    /**
     * Common UI setup for bottom sheet views.
     *
     * @param dialog The dialog hosting the bottom sheet (can be null).
     * @param sheetContent The root view of the bottom sheet (can be null).
     * @param overlay The overlay view to show (can be null).
     * @param closeButton The close icon to show (can be null).
     * @param onCloseClicked Callback when close or overlay is clicked.
     */
    @JvmStatic
    fun setupBottomSheet(
        dialog: Dialog?,
        sheetContent: View?,
        overlay: View?,
        closeButton: ZIconFontTextView?,
        onCloseClicked: () -> Unit
    ) {
        // The material container behind the sheet is made transparent so only sheetContent's own
        // background and rounded top corners show; each null argument just skips its step.
        val sheetContainer = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        sheetContainer?.setBackgroundColor(
            ThemeUtils.getColor(sheetContainer.context, R.color.color_transparent)
        )

        // The background is applied to sheetContent itself so the corner radius below clips a
        // visible fill.
        sheetContent?.setBackgroundColor(
            ViewUtils2.getColorFromToken(sheetContent.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )

        // Rounds the sheet with sushi_spacing_base; the first argument is passed as 0 and the
        // result relies on how applyCornerRadius reads it.
        ViewUtils2.applyCornerRadius(
            0,
            AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
            sheetContent
        )

        // Overlay and close button start hidden elsewhere, so both are shown here before their
        // click listeners are wired.
        overlay?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE

        // Gives the icon-font close button an accessibility label, since its glyph has no readable
        // text.
        closeButton?.contentDescription = "exit"
        closeButton?.setOnClickListener { onCloseClicked() }

        // Tapping the overlay closes the sheet the same way the close button does, through one
        // callback.
        overlay?.setOnClickListener { onCloseClicked() }
    }
}
