/*
 * Shows a bottom sheet for the print landing screen with an image, a title and one row per detail
 * string, all read from knowMoreData. The sheet is sized to 40% of the real display height.
 * setupViews only reads knowMoreData, so the field must be assigned before the fragment's views
 * are set up, as PrintKnowMoreModel does. The screen reports PrintLanding with automatic visit
 * tracking under the KnowMoreClicked event name, and it has no view model.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.QdPrintKnowMoreBottomSheetBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class PrintKnowMoreBottomSheetFragment :
    ViewBindingBottomSheetFragment<QdPrintKnowMoreBottomSheetBinding>() {

    /**
     * Set directly by PrintKnowMoreModel rather than read from the fragment's arguments. When it
     * is null, the image and title receive null and no points are added.
     */
    var knowMoreData: BottomSheetKnowMoreData? = null

    override val screenType: ScreenType
        get() = ScreenType.PrintLanding

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override val screenEventName: String?
        get() = AnalyticsEvent.KnowMoreClicked.event

    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override fun getTheme() = R.style.QDCustomBottomSheetDialogTheme

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QdPrintKnowMoreBottomSheetBinding
        get() = QdPrintKnowMoreBottomSheetBinding::inflate

    override val baseViewModel: BaseViewModel?
        get() = null

    override fun setupViews() {
        // A missing imgUrl produces a null ImageData, which is still handed to loadImage.
        val img = knowMoreData?.data?.imgUrl?.let {
            ImageData(it)
        }
        ViewUtils2.loadImage(binding.safeAndSecureImage, img)
        binding.closeButtonContainer.root.visibility = View.VISIBLE
        binding.closeButtonContainer.root.setOnClickListener {
            dismiss()
        }
        ViewUtils2.bindText(
            binding.safeAndSecureTitle, knowMoreData?.data?.title
        )

        // getRealSize gives the full physical display size, without subtracting the system bars.
        val realSize = Point()
        (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            realSize
        )

        // Each detail string gets its own inflated row, appended in list order. Inflating with
        // attachToRoot false means the row only joins the container through addView below.
        knowMoreData?.data?.details?.forEach {
            val view =
                layoutInflater.inflate(R.layout.qd_sub_point, binding.knowMorePoints, false)
            ViewUtils2.hideTextData(
                view.findViewById<ZTextView>(R.id.know_more_subpoint),
                ZTextData.Companion.create(13, null, it)
            )
            binding.knowMorePoints.addView(view)
        }

        // The safe cast skips all behavior setup if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.let {
            it.isFitToContents = true
            // For a display 2400 px tall, the peek height is 960 px, and STATE_COLLAPSED opens the
            // sheet at that height.
            it.peekHeight = (0.4 * realSize.y).toInt()
            it.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The sheet takes 40% of the real screen height
        val height = (0.4 * realSize.y).toInt()

        // The card takes the full computed height. The inner constraint layout is made shorter by
        // the qd_margin_56 pixel offset, so with 960 px it gets 960 minus that offset.
        SnippetHeightHelper.applyHeight(height, binding.rootCardView)
        SnippetHeightHelper.applyHeight(
            height - ResourceUtils.getDimensionPixelOffset(R.dimen.qd_margin_56),
            binding.safeSecureConstraintLayout
        )
    }

    companion object{
        /**
         * Wraps the data in a model whose getBottomSheetDialogFragment builds this sheet.
         */
        fun createModel(data: BottomSheetKnowMoreData?): PrintKnowMoreModel {
            return PrintKnowMoreModel(data)
        }
    }
}
