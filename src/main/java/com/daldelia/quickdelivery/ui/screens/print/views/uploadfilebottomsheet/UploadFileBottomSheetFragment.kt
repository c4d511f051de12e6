/*
 * Shows a bottom sheet with a close button and the title "Add file from", sized from the device's
 * real screen height. setupViews reads the full display size and uses a quarter of its height
 * three times. It becomes the collapsed peek height of the sheet's behavior and the height of the
 * root card. Less the qd_margin_56 offset, it is also the height of the inner constraint layout.
 * The fragment has no view model, reports itself for analytics through the screen overrides and
 * styles its dialog with a custom theme.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.databinding.QdUploadFileBottomSheetBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class UploadFileBottomSheetFragment :
    ViewBindingBottomSheetFragment<QdUploadFileBottomSheetBinding>() {

    companion object {}

    override fun setupViews() {

        binding.closeButtonContainer.root.visibility = View.VISIBLE
        // The close container is made visible before its click handler is attached; the dispatcher
        // receives this fragment and the value 21 as given.
        binding.closeButtonContainer.root.setOnClickListener(CreditsStripClickDispatcher(this, 21))
        ViewUtils2.setTextData(
            binding.title,
            ZTextData.create(25, null, "Add file from")
        )

        // getRealSize fills point with the full display size including system bars; without an
        // activity or display, point keeps its 0,0 default and every height below is derived from
        // zero.
        val point = Point()
        val windowManager =
            (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        windowManager?.getRealSize(point)
        // Sheet peeks at a quarter of the real screen height
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            // For a 2400 px tall display the peek height is 600 px, and STATE_COLLAPSED opens the
            // sheet at that peek.
            peekHeight = (point.y * 0.25).toInt()
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        (point.y * .25).toInt().let { SnippetHeightHelper.applyHeight(it, binding.rootCardView) }
        ((point.y * .25).toInt() - ResourceUtils.getDimensionPixelOffset(R.dimen.qd_margin_56))
            .let { SnippetHeightHelper.applyHeight(it, binding.safeSecureConstraintLayout) }

    }

    override val baseViewModel: BaseViewModel?
        get() = null

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> QdUploadFileBottomSheetBinding
        get() = QdUploadFileBottomSheetBinding::inflate

    override val screenType: ScreenType
        get() = ScreenType.PrintLanding
    override val customScreenProperties: HashMap<String, Any>?
        get() = null
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO
    override val screenEventName: String?
        get() = ScreenEventName.PrintFAQ.event

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }
}
