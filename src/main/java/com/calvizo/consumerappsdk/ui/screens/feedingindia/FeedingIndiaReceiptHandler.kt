/*
 * Lays out the receipt bottom sheet from the result of a load or submit, with the constructor's
 * branch choosing the path. Branch 0 takes a FeedingIndiaReceiptResponseBody and shows one of two
 * layouts. If details are still pending, it shows the coloured header, input fields filled from
 * the user details and the submit button. If details were submitted, it shows the
 * submitted-details banner and binds the inputs without a submit button. Any other branch takes a
 * String error message and shows it either as a full-page no-content view or as a toast, judged by
 * the receipt data held in the sheet's view model. Both paths hide the progress bar and work only
 * on views in sheet.binding.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import android.text.TextUtils
import android.widget.Toast
import com.calvizo.calvizoCommonsKit.utils.extensions.toggleVisibility
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.models.NoContentViewData
import com.zomato.commons.R as CommonsR
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.Locale

/**
 * The branch is fixed when the handler is built, so each instance always expects one payload type:
 * a FeedingIndiaReceiptResponseBody for 0 and a String for anything else.
 */
class FeedingIndiaReceiptHandler(
    val sheet: FeedingIndiaReceiptBottomSheet,
    val branch: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.branch) {
            0 -> {
                // The cast throws if p1 is null or of another type, so a branch-0 handler must
                // only get a response body.
                p1 as FeedingIndiaReceiptResponseBody
                with(sheet.binding) {
                    progressBar.toggleVisibility(false)
                    pageHeader.toggleVisibility(true)
                    headerSeparator.toggleVisibility(true)
                    sheet.updateSheetHeight()
                    // A null detailsSubmitted counts as pending; only an explicit true switches to
                    // the completed layout.
                    val shouldShowDetailsCompletedView = p1.detailsSubmitted == true
                    val detailsPending = !shouldShowDetailsCompletedView
                    sheet.setSubHeaderText(p1.subHeader)
                    header.toggleVisibility(detailsPending)
                    noContentView.toggleVisibility(false)
                    // This overrides the unconditional show above, so the separator stays visible
                    // only when there is no submitted-data banner.
                    headerSeparator.toggleVisibility(p1.submittedData == null)
                    etEmail.toggleVisibility(true)
                    etPanNo.toggleVisibility(true)
                    submitButton.toggleVisibility(detailsPending)
                    submitButton.runWhenLaidOut(null, false)
                    submitButton.isClickable = true
                    val submittedData = p1.submittedData
                    // The banner is shown only when submittedData is present, and it is styled
                    // only in that case.
                    detailsSubmittedContainer.toggleVisibility(submittedData != null)
                    if (submittedData != null) {
                        // When the payload colour cannot be resolved, the theme's themeColor050
                        // attribute is used instead.
                        val color = resolveColor(sheet.requireContext(), submittedData.bgColor)
                            ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, sheet.requireContext())
                        detailsSubmittedContainer.setBackgroundColor(color)
                        // Only the top corners are rounded
                        val cornerRadius = getDimenPx(AtomicLibR.dimen.sushi_spacing_base, detailsSubmittedContainer.context).toFloat()
                        // The stroke uses the fill colour with a dimen_0 width, so no visible
                        // border is drawn.
                        ViewUtils2.setRoundedBackground(
                            detailsSubmittedContainer,
                            color,
                            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
                            color,
                            getDimenPx(AtomicLibR.dimen.dimen_0, detailsSubmittedContainer.context),
                            null,
                            null,
                        )
                        submittedTitleText.setTextData(ZTextData.Companion.create(23, submittedData.header))
                        submittedClose.setIconData(submittedData.icon)
                    }
                    if (detailsPending) {
                        val headerText = p1.header
                        val labelData = ZTextData.Companion.create(23, headerText)
                        header.setTextData(labelData)
                        val bgColorHex = headerText?.bgColorHex
                        // The background stays 0 (fully transparent) when bgColorHex is null or
                        // empty, or when no app context is available.
                        val headerBgColor = if (!TextUtils.isEmpty(bgColorHex) && ResourceUtils.appContext != null) {
                            // The name is trimmed of whitespace and control characters and
                            // lowercased first. For example, " Teal-500 " becomes "teal-500" and
                            // maps to network_teal_500. Unknown names fall back to z_text_color,
                            // the same colour as "dark-blue". "dark-grey" and "light-grey" both
                            // give z_color_divider.
                            when (bgColorHex!!.trim { it <= ' ' }.lowercase(Locale.getDefault())) {
                                "dark-blue" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_text_color)
                                "dark-grey" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_divider)
                                "teal-500" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.network_teal_500)
                                "orange" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.runnr_orange)
                                "blue-500" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.network_blue_500)
                                "light-blue" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.blue_light_gradient)
                                "light-gold" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_gold_color)
                                "light-grey" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_divider)
                                "light-orange" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.color_light_orange)
                                "red" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_error_red)
                                "blue" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_blue)
                                "gold" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_gold_type)
                                "grey" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_grey)
                                "pink" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.color_pink_separator)
                                "black" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.sushi_color_black)
                                "green" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_color_green)
                                "white" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.color_white)
                                "light-red" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.color_light_red)
                                "red-500" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.network_red_500)
                                "dark-red" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.color_red_dark)
                                "green-500" -> ResourceUtils.appContext.resources.getColor(CommonsR.color.network_green_500)
                                else -> ResourceUtils.appContext.resources.getColor(CommonsR.color.z_text_color)
                            }
                        } else {
                            0
                        }
                        header.setBackgroundColor(headerBgColor)
                        // In the pending layout both fields are reset with the saved email and
                        // PAN. Each value is null when userDetails is missing.
                        sheet.resetInputField(p1.userDetails?.emailId, etEmail, false)
                        sheet.resetInputField(p1.userDetails?.panNo, etPanNo, true)
                        // The larger bottom margin applies only in the pending layout; the
                        // completed layout uses femto spacing.
                        scrollView.setMarginsRes(bottom = R.dimen.size_30)
                    } else {
                        scrollView.setMarginsRes(bottom = R.dimen.sushi_spacing_femto)
                        // The sub-header sits tight under the banner when there is one, and gets
                        // extra top spacing when there is none.
                        if (p1.submittedData != null) {
                            subHeader.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                        } else {
                            subHeader.setMarginsRes(top = R.dimen.sushi_spacing_extra)
                        }
                        // In the completed layout the stored values are bound rather than reset,
                        // so the fields show what was submitted.
                        sheet.bindInputField(p1.userDetails?.emailId, etEmail, false)
                        sheet.bindInputField(p1.userDetails?.panNo, etPanNo, true)
                    }
                    // Returns from invoke, which ends branch 0.
                    return
                }
            }

            else -> {
                // Any branch other than 0 must get a non-null String message, or this cast throws.
                p1 as String
                with(sheet.binding) {
                    submitButton.runWhenLaidOut(null, false)
                    val currentState = sheet.getReceiptViewModel().receiptData.value
                    // There are two cases here. With no receipt data yet, or with details already
                    // submitted, the message replaces the whole page. With a form still pending,
                    // only a toast is shown, so the user's input stays on screen.
                    if (currentState?.detailsSubmitted == true || sheet.getReceiptViewModel().receiptData.value == null) {
                        // The sub-header text is set to the message even though the sub-header is
                        // hidden a few lines below.
                        sheet.setSubHeaderText(TextData(p1))
                        submitButton.toggleVisibility(false)
                        header.toggleVisibility(false)
                        pageHeader.toggleVisibility(false)
                        headerSeparator.toggleVisibility(false)
                        subHeader.toggleVisibility(false)
                        noContentView.toggleVisibility(true)
                        // The no-content view shows the error message as its title.
                        val data = NoContentViewData(
                            ncvType = 2,
                            titleText = TextData(p1),
                        )
                        noContentView.setItem(data)
                    } else {
                        // The toast uses the application context from ResourceUtils instead of the
                        // sheet's context.
                        Toast.makeText(ResourceUtils.appContext, p1, Toast.LENGTH_SHORT).show()
                    }
                    // The progress bar is hidden on both paths, after the message is shown.
                    progressBar.toggleVisibility(false)
                    return
                }
            }
        }
    }
}
