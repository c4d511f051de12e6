/*
 * Binds LiveData payloads onto the sheet's views and adapter, with the constructor's mode choosing
 * the branch. Mode 0 drives the pagination loading overlay, mode 1 replaces list items, and modes
 * 2 and 4 bind the left and right buttons. Mode 3 binds the subtitle, mode 5 the title, and any
 * other mode records sub-page tracking from PageMeta. Each branch casts the payload to the type it
 * expects, so the payload must match the mode or the cast throws. Modes 2, 3 and 4 all toggle the
 * same shadow and bottom container, so the most recent emission among them decides their
 * visibility.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.SubPageTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Observer callback for the bottom sheet's LiveData; mode selects which data is being bound.
class GenericBottomSheetConsumer(val sheet: GenericBottomSheet, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // The payload must be non-null. Only PAGINATION requests are acted on; other
                // request types fall through with no view changes.
                val item = p0 as LoadingErrorOverlayDataType
                when (item.apiRequestType) {
                    ApiRequestType.PAGINATION -> {
                        when (item.state) {
                            LoadingErrorState.LOADING -> {
                                sheet.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            LoadingErrorState.FINISHED -> {
                                sheet.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            }
                            LoadingErrorState.ERROR -> {
                                sheet.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            // A network error gives the adapter the same ERROR load-more state as
                            // a plain error.
                            LoadingErrorState.NETWORK_ERROR -> {
                                sheet.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            else -> {

                            }
                        }

                        val loadingOverlay = sheet.binding.loadingErrorOverlay
                        // Only FINISHED hides the overlay. Any other state, including ones not
                        // matched above, shows the overlay and sets the video container INVISIBLE,
                        // so it keeps its layout space while hidden.
                        if (item.state == LoadingErrorState.FINISHED) {
                            loadingOverlay.visibility = View.GONE
                            sheet.binding.videoContainer.visibility = View.VISIBLE
                        } else {
                            loadingOverlay.visibility = View.VISIBLE
                            sheet.binding.videoContainer.visibility = View.INVISIBLE
                        }
                        // The overlay data is mutated before setData so that its refresh button
                        // re-runs sheet.loadBottomSheetData.
                        item.loadingErrorOverlaySizeType = LoadingErrorOverlaySizeType.RECYCLER_VIEW_ITEM
                        item.refreshClickListener = View.OnClickListener {
                            sheet.loadBottomSheetData()
                        }
                        loadingOverlay.setData(item)
                    }
                    else -> {}
                }
            }
            // Content arrival forces the content view visible and the overlay gone, whatever the
            // last overlay state was. It then expands the dialog, but only if it is a
            // BottomSheetDialog.
            1 -> {
                // Unchecked cast: element types are not verified here.
                val item = p0 as List<UniversalRvData>
                sheet.binding.videoContainer.visibility = View.VISIBLE
                sheet.binding.loadingErrorOverlay.visibility = View.GONE
                sheet.adapter?.replaceItems(item)
                val dialog = sheet.dialog
                (dialog as? BottomSheetDialog)?.let {
                    it.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            2 -> {
                val item = p0 as ButtonData?
                val buttonView = sheet.binding.leftTitleBlock.root
                val shadowView = sheet.binding.shadow

                // The shadow and bottom container show only when a button is present.
                shadowView.setVisible(item != null)
                sheet.binding.bottomContainer.setVisible(item != null)
                if (item == null) {
                    sheet.binding.leftTitleBlock.root.visibility = View.GONE
                    return
                }
                // Missing type and size are filled in on the ButtonData itself, before bindButton
                // reads them. For example, a button with null type and size is bound as solid and
                // large.
                item?.apply {
                    type = type ?: "solid"
                    size = size ?: "large"

                    // With a null clickAction, return@apply skips setting a listener, so any
                    // listener set earlier on this view stays in place.
                    buttonView.setOnClickListener(ClickDispatcher(this, 10, sheet, clickAction ?: return@apply))

                }
                GenericBottomSheet.bindButton(buttonView, item)

                // A false or null answer from the view model both count as no second button, and
                // the extra bottom margin is applied.
                if (sheet.viewModel?.getBottomButton2Exists() != true) {
                    val layoutParams = sheet.binding.leftTitleBlock.root.layoutParams
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                }
                // This is an exact string match on the sheet data's type; other types keep their
                // existing top margin.
                if(sheet.bottomSheetData?.type == "UNLOCK_PRO_PLUS_INTERSTITIAL") {
                    val layoutParams = sheet.binding.leftTitleBlock.root.layoutParams
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                }
            }
            // A null subtitle hides the subtitle, shadow and bottom container together.
            3 -> {
                val item = p0 as ZTextData?

                val subtitleView = sheet.binding.subtitleText
                val shadowView = sheet.binding.shadow
                ViewUtils2.setTextData(subtitleView, item)
                subtitleView.setVisible(item != null)
                shadowView.setVisible(item != null)
                sheet.binding.bottomContainer.setVisible(item != null)

            }
            // This branch mirrors mode 2 for the right button but makes no margin adjustments.
            4 -> {
                val item = p0 as ButtonData?
                val buttonView = sheet.binding.rightTitleBlock.root
                val shadowView = sheet.binding.shadow

                shadowView.setVisible(item != null)
                sheet.binding.bottomContainer.setVisible(item != null)
                if (item == null) {
                    sheet.binding.rightTitleBlock.root.visibility = View.GONE
                    return
                }
                item?.apply {
                    type = type ?: "solid"
                    size = size ?: "large"

                    buttonView.setOnClickListener(ClickDispatcher(this, 10, sheet, clickAction ?: return@apply))
                }
                GenericBottomSheet.bindButton(buttonView, item)

            }
            5 -> {
                val item = p0 as ZTextData?
                val titleView = sheet.binding.titleText
                ViewUtils2.setTextData(titleView, item)
                // A null title or text without an alignment is centred.
                sheet.binding.titleText.gravity = item?.textAlignment?.let { ViewUtils2.getTextGravity(it) } ?: Gravity.CENTER
            }
            else -> {
                // A null PageMeta does nothing. Otherwise the sub-page attributes are set every
                // time, but a visit is tracked only in MANUAL mode. That needs a page visit
                // handler, which is cast to SubPageTracker.
                val item = p0 as PageMeta?
                item?.let {
                    PageAttributesTracker.setSubPage(sheet.getSubScreenAttributesModel())
                    if (sheet.screenVisitMode == ScreenVisitTrackMode.MANUAL) {
                        sheet.getPageVisitHandler()?.let { handler ->
                            (handler as SubPageTracker).trackSubPage(sheet.getSubScreenAttributesModel())
                        }
                    }
                }
            }
        }
    }

}
