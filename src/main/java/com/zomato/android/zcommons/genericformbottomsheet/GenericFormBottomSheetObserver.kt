/*
 * Reacts to observed values for a GenericFormBottomSheet, with the kind passed at construction
 * choosing the handler. Kind 0 takes form events: it either asks the view model to load new
 * content, or replaces the shown items in place after saving the current content as parentData.
 * Kind 1 renders the header from the emitted header data, and any other kind lays out the row of
 * two bottom buttons. The view model is reached only through safe calls, so with a null view model
 * kind 0 does nothing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View

class GenericFormBottomSheetObserver(val sheet: GenericFormBottomSheet, val kind: Int) : ValueObserver<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // The cast is non-null, so a null emission throws here instead of being ignored.
                data as Event
                val s = GenericFormBottomSheet.Companion
                // A payload that is not GenericFormBottomSheetData becomes null, and both branches
                // below skip it, so such events are dropped.
                val apiCallData = data.data as? GenericFormBottomSheetData
                // When apiData is present it wins: content is loaded through the view model with a
                // null second argument, and the local items and parentData are left alone.
                if (apiCallData?.apiData != null) {
                    this.sheet.viewModel?.loadBottomSheetContent(apiCallData, null)
                } else if (apiCallData != null) {
                    // parentData is written only while it is null, so later refreshes keep the
                    // first snapshot of header, items and bottom button instead of replacing it
                    // with already refreshed content.
                    if (this.sheet.viewModel?.getBottomSheetData?.parentData == null) {
                        val currentData: GenericFormBottomSheetData?
                        currentData =
                            this.sheet.viewModel
                                ?.getBottomSheetData
                        if (currentData != null) {
                            val vm = this.sheet.viewModel
                            val items: ArrayList<SnippetResponseData>?
                            items =
                                vm?.getBottomSheetData
                                    ?.items
                            val bottomButton: ButtonData?
                            bottomButton =
                                this.sheet.viewModel
                                    ?.getBottomSheetData
                                    ?.bottomButton
                            val vm2 = this.sheet.viewModel
                            val header: GenericFormBottomSheetData.Header? =
                                vm2?.getBottomSheetData
                                    ?.header
                            currentData.parentData =
                                GenericFormBottomSheetData(
                                    header = header, items = items, bottomButton = bottomButton
                                )
                        }
                    }
                    val vm3 = this.sheet.viewModel
                    if (vm3 != null) {
                        // The refresh runs after the snapshot above, so parentData holds the items
                        // from before this event's items were applied.
                        vm3.refreshBottomSheetItems(apiCallData)
                    }
                }
            }
            1 -> {
                // A null header hides the whole header layout, yet the
                // fields below are still written with null values and fallbacks.
                data as GenericFormBottomSheetData.Header?
                val b = GenericFormBottomSheet.Companion
                val sheet = this.sheet
                val visibility: Int
                val headerBgColor: Int?
                if (data == null) visibility = View.GONE else visibility = View.VISIBLE
                // The header is hidden for null data, but the remaining steps still run and fill
                // the views with fallbacks.
                sheet.header.visibility = visibility
                val alignment = data?.title?.alignment
                val gravity = ViewUtils2.alignmentToGravity(alignment)
                val params = this.sheet.titleSubtitleContainer.layoutParams as ConstraintLayout.LayoutParams
                // Centered titles sit in the middle of the header, others stick to the start
                if (gravity == 17) params.horizontalBias = 0.5f else params.horizontalBias = 0f
                ViewUtils2.applyGravityAlignment(gravity, this.sheet.title)
                // The edited params are assigned back so the new horizontal bias is applied to the
                // layout.
                this.sheet.titleSubtitleContainer.layoutParams = params
                this.sheet.title.gravity = gravity
                // With no title in the data, the title shows the R.string.details text.
                ViewUtils2.setTextData(
                    this.sheet.title,
                    ZTextData.Companion.create(26, data?.title, ResourceUtils.getString(R.string.details))
                )
                this.sheet.subtitle.gravity = ViewUtils2.alignmentToGravity(data?.subtitle?.alignment)
                ViewUtils2.setTextData(
                    this.sheet.subtitle,
                    ZTextData.Companion.create(13, data?.subtitle, textColor = R.color.sushi_grey_600)
                )
                val rightButton = data?.rightButton
                // confirmButton may be null; it gets the data and is shown only when a right
                // button is given, and is hidden otherwise.
                if (rightButton != null) {
                    val buttonAction = this.sheet.confirmButton
                    if (buttonAction != null) {
                        ZButton.applyButtonData(buttonAction, rightButton)
                    }
                    this.sheet.confirmButton?.visibility = View.VISIBLE
                } else {
                    this.sheet.confirmButton?.visibility = View.GONE
                }
                ViewUtils2.setIconData(
                    this.sheet.backButton,
                    ZIconData.Companion.create(data?.leftIcon)
                )
                val leftIconSize = data?.leftIcon?.size
                // Both candidate sizes are pixel values: leftIcon.size is treated as dp and
                // converted, otherwise the sushi_textsize_500 dimension is used.
                this.sheet.backButton.setTextSize(
                    0, if (leftIconSize != null) {
                        ViewUtils2.dpToPx(leftIconSize).toFloat()
                    } else {
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                    }
                )
                val context = this.sheet.context
                if (context != null) {
                    // The header color comes from the header data, or else from the sheet data's
                    // bgColor; headerBgColor stays null when there is no context.
                    headerBgColor = ViewUtils2.resolveColor(
                        context,
                        data?.bgColor ?: this.sheet.sheetData?.bgColor
                    )
                } else {
                    headerBgColor = null
                }
                // With no resolved color the header falls back to sushi_white.
                this.sheet.header.setBackgroundColor(
                    headerBgColor ?: ResourceUtils.getColor(
                        this.sheet.context,
                        R.color.sushi_white
                    )
                )
                // The separator shows only when no color was resolved, so a colored header has no
                // line below it.
                this.sheet.view?.findViewById<View>(R.id.nitro_seperator_seperator)?.visibility =
                    if (headerBgColor == null) View.VISIBLE else View.GONE
                val spacingConfig = data?.headerSpacingConfig
                // With a config, each missing side falls back to sushi_spacing_femto; with no
                // config, all four sides use sushi_spacing_base. For example, a config with only
                // topPadding 8 gives dpToPx(8) on top and femto on the other three sides.
                if (spacingConfig != null) {
                    val startPadding = spacingConfig.startPadding
                    val topPadding = spacingConfig.topPadding
                    val endPadding = spacingConfig.endPadding
                    val bottomPadding = spacingConfig.bottomPadding
                    this.sheet.titleSubtitleContainer
                        .setPadding(
                            if (startPadding != null) ViewUtils2.dpToPx(
                                startPadding
                            ) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            if (topPadding != null) ViewUtils2.dpToPx(
                                topPadding
                            ) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            if (endPadding != null) ViewUtils2.dpToPx(
                                endPadding
                            ) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            if (bottomPadding != null) ViewUtils2.dpToPx(
                                bottomPadding
                            ) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                } else {
                    this.sheet.titleSubtitleContainer
                        .setPadding(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                }
            }
            else -> {
                data as GenericBottomSheetData.HorizontalBottomButtons?
                val s = GenericFormBottomSheet.Companion
                // Both buttons are required: if the data or either button is missing, the row is
                // hidden and no weights or layout update are applied.
                if (data?.leftButtonData == null || data.rightButtonData == null) {
                    this.sheet.horizontalButtonsLinearLayout.visibility = View.GONE
                } else {
                    this.sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (data.leftButtonData != null) {
                        // proportionateWidth is the right button's share of the row and the left
                        // button takes the rest. For example, 0.3 gives the left button 0.7 and
                        // the right 0.3, while a missing value gives the left 1 and the right 0.
                        ViewUtils2.setLayoutWeight(
                            this.sheet.leftBottomButton, 1 - (data.proportionateWidth ?: 0f)
                        )
                    }
                    if (data.rightButtonData != null) {
                        ViewUtils2.setLayoutWeight(
                            this.sheet.rightBottomButton, data.proportionateWidth ?: 0f
                        )
                    }
                    // This runs only after both weights are set, so the layout update sees the new
                    // proportions.
                    this.sheet.updateBottomButtonsLayout()
                }
            }
        }
    }

}
