/*
 * Runs one of three actions on a value captured at construction, chosen by kind. Kind 0 forwards
 * the input list to the fragment's handlePageActions. Kind 1 takes a (retryable, error code) pair.
 * When the error is retryable, it clears cached and pending URIs, shows an upload error bottom
 * sheet with retry buttons, and resets the upload error. Any other kind returns a Boolean telling
 * whether the captured delete data and the input config share a printId. Kinds 0 and 1 return
 * Unit.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintWidgetFactory
import com.zomato.commons.helpers.ResourceUtils

/**
 * The meaning of data depends on kind: it is the landing page fragment for kinds 0 and 1, and a
 * nullable DeleteFileData for any other kind.
 */
class PrintActionHandler(
    private val data: Any?, private val kind: Int
): (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // List<Nothing> is accepted wherever a list of any element type is expected
                (data as CalvizoPrintLandingPageFragment).handlePageActions(input as List<Nothing>)
                return Unit
            }
            1 -> {
                // A non-retryable error does nothing here and leaves the upload error state as it
                // was.
                val (isRetryable, errorCode) = input as Pair<Boolean, String>
                if (isRetryable) {
                    val fragment = data as CalvizoPrintLandingPageFragment
                    // Both URI collections are cleared before the sheet is built. selectedUris is
                    // not cleared, so the count text below still reflects the current selection.
                    fragment.sharedCache.clear()
                    fragment.pendingUris.clear()
                    val buttons = PrintWidgetFactory.buildRetryButtons()
                    val fileCountText = fragment.printUploadManager.getFileCountText(
                        fragment.printType, fragment.selectedUris.size
                    )
                    val title = ResourceUtils.getFormattedString(
                        R.string.general_error_title, fileCountText
                    )
                    val subtitle = ResourceUtils.getFormattedString(
                        R.string.general_error_subtitle, fileCountText
                    )
                    fragment.handlePageActions(
                            PrintWidgetFactory.buildUploadBottomSheetAction(
                                    title = title, subTitle = subtitle, message = errorCode, buttons = buttons
                            )
                    )
                    // The error is reset only after the sheet is requested, so the view model no
                    // longer reports a failure.
                    fragment.uploadFilesVm.setUploadError(false, "")
                }
            }
            else -> {
                // A null data or null printConfig makes the left side null, so the result is false
                // unless the input's printId is also null. For example, "a" against "a" gives
                // true.
                return (data as DeleteFileData?)?.printConfig?.printId == (input as PrintConfig).printId
            }
        }
        return Unit
    }
}
