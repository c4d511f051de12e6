/*
 * Reacts to each value handed to invoke by updating views and state of a BaseGenericBottomSheet,
 * with the branch fixed by the integer given at construction. Branches 0, 1, 2 and 5 apply adapter
 * payloads, overlay data, bottom-container config and snackbar data straight to the sheet's views.
 * Branch 3 and the fallback branch hand their work to a BottomSheetLayoutTask posted on a view.
 * Branch 4 decides whether to run the sheet's visibility check. Each instance must be fed only the
 * value type its branch casts to.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.bottomsheets.GenericBottomSheetCallback
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Observer callbacks of [BaseGenericBottomSheet]; [type] selects which one this instance handles.
 */
class BottomSheetUpdater(private val sheet: BaseGenericBottomSheet, private val type: Int) : (Any?) -> Unit {
    /**
     * Each branch casts p1 to the type it expects, so a wrong type fails with a cast exception; in
     * branch 0 a null fails too.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val payload = p1 as RvPayload
                val adapter = sheet.adapter
                if (adapter != null) {
                    CommonsUtils.applyRvPayloads(listOf(payload), adapter)
                }
            }

            1 -> {
                // A null overlay hides both overlay views. Otherwise the colour view is shown only
                // when its colour resolves, which also needs a context.
                val data = p1 as GenericBottomSheetData.PageOverlayData?
                if (data == null) {
                    sheet.rvOverlayBGView.visibility = View.GONE
                    sheet.rvOverlayBgImageView.visibility = View.GONE
                } else {
                    val bgColor = sheet.context?.let { ViewUtils2.getColorFromData(it, data.bgColor) }
                    if (bgColor != null) {
                        sheet.rvOverlayBGView.visibility = View.VISIBLE
                        sheet.rvOverlayBGView.setBackgroundColor(bgColor)
                    } else {
                        sheet.rvOverlayBGView.background = null
                        sheet.rvOverlayBGView.visibility = View.GONE
                    }
                    ImageUtils.setImageHeightWithAspectRatio(
                        sheet.rvOverlayBgImageView,
                        data.bgImage,
                        data.bgImage?.aspectRatio ?: 1f,
                        R.dimen.size_140
                    )
                    ViewUtils2.setImageData(sheet.rvOverlayBgImageView, data.bgImage, 1f)
                }
            }

            2 -> {
                val data = p1 as GenericBottomSheetData.BottomSheetConfigData?
                val bottomContainerData = data?.bottomContainerData
                if (bottomContainerData != null) {
                    // The corner radius comes from the border's dp value, else baseSpacing. It
                    // fills the first four of the eight radii entries and the rest are zero, so
                    // only the first two corners are rounded.
                    val radius = bottomContainerData.border?.radius?.let { ViewUtils2.dpToPxFloat(it) }
                        ?: sheet.baseSpacing
                    // The colour falls back to the primary background token when there is no
                    // context or the data does not resolve. The border takes the first listed
                    // colour, else sushi_grey_100.
                    val bgColor = sheet.context?.let { ViewUtils2.getColorFromData(it, bottomContainerData.bgColor) }
                        ?: ViewUtils2.getColorFromToken(sheet.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                    val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    val borderColor = sheet.context?.let {
                        ViewUtils2.getColorFromData(
                            it,
                            bottomContainerData.border?.colors?.let { colors -> getListItemOrNull(0, colors) }
                        )
                    } ?: ResourceUtils.getColor(sheet.context, R.color.sushi_grey_100)
                    ViewUtils2.setRoundedRectangleBackground(
                        sheet.bottomContainer,
                        bgColor,
                        radii,
                        borderColor,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        null,
                        null
                    )
                    ViewUtils2.setPaddingFromDimens(sheet.bottomContainer, top = R.dimen.sushi_spacing_base)
                } else {
                    sheet.bottomContainer.background = null
                    ViewUtils2.setPaddingFromDimens(sheet.bottomContainer, top = R.dimen.sushi_spacing_femto)
                }
                val recyclerView = sheet.recyclerView
                // A present config uses its own dp paddings, and each missing side becomes 0, not
                // the femto spacing used when the whole config is null. For example, startPadding
                // 16 at 3x density gives 48px.
                if (data != null) {
                    recyclerView.setPadding(
                        data.startPadding?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        data.topPadding?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        data.endPadding?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        data.bottomPadding?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                } else {
                    recyclerView.setPadding(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }

            3 -> {
                val recyclerView = p1 as RecyclerView
                // Posting defers the visibility event to a later main-thread turn instead of
                // running it inside the observer call.
                recyclerView.post(
                    BottomSheetLayoutTask(sheet, BottomSheetLayoutTask.TYPE_REMOVE_VISIBILITY_LISTENER)
                )
            }

            4 -> {
                // This cast only checks the type; the value itself is not used.
                p1 as RecyclerView
                // Non-adjustable sheets never run the check. With no callback, or a callback that
                // does not fix the height, the check runs only when neither bottom button exists.
                // A callback that fixes the height always gets the check.
                if (sheet.genericData?.type != BaseGenericBottomSheet.NON_ADJUSTABLE_TYPE) {
                    val callback = sheet.context as? GenericBottomSheetCallback
                    if (callback == null || !callback.shouldFixSheetHeight()) {
                        if (sheet.viewModel?.getBottomButtonExists() != true &&
                            sheet.viewModel?.getBottomButton2Exists() != true
                        ) {
                            sheet.postVisibilityCheck()
                        }
                    } else {
                        sheet.postVisibilityCheck()
                    }
                }
            }

            5 -> {
                // A null value hides the snackbar. Otherwise the title uses sushi_blue_500, and
                // the background falls back to sushi_blue_050 when there is no context or the
                // colour does not resolve.
                val data = p1 as GenericBottomSheetData.SnackBarData?
                if (data != null) {
                    sheet.snackBarContainer.visibility = View.VISIBLE
                    ViewUtils2.setTextData(
                        sheet.snackbarText,
                        ZTextData.Companion.create(22, data.title, textColor = R.color.sushi_blue_500)
                    )
                    val bgColor = sheet.context?.let { ViewUtils2.getColorFromData(it, data.bgColorData) }
                        ?: ResourceUtils.getColor(sheet.context, R.color.sushi_blue_050)
                    sheet.snackBarContainer.setBackgroundColor(bgColor)
                } else {
                    sheet.snackBarContainer.visibility = View.GONE
                }
            }

            else -> {
                // Void has no instances, so only null passes this cast. The post defers the margin
                // update, so the container's measuredHeight is read on a later main-thread turn.
                p1 as Void?
                sheet.bottomContainer.post(
                    BottomSheetLayoutTask(sheet, BottomSheetLayoutTask.TYPE_UPDATE_BOTTOM_TEXT_HEIGHT)
                )
            }
        }
    }
}
