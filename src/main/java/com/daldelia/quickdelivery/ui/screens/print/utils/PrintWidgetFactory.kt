/*
 * Builds widgetized UI models for the print upload error flow. buildUploadBottomSheetAction wraps
 * one vertical text-image snippet, the supplied sticky footer buttons and page tracking data into
 * a successful page response. It then wraps that page in a single open_bottom_sheet_v2 action.
 * buildRetryButtons produces a retry button and a cancel button as sticky snippets, which match
 * the type of the buttons parameter. Neither function keeps state, so each call builds new
 * objects.
 */
package com.daldelia.quickdelivery.ui.screens.print.utils

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

object PrintWidgetFactory {
    /**
     * Builds an action that opens a bottom sheet with an error image, title and subtitle,
     * showing the given buttons as sticky snippets.
     */
    fun buildUploadBottomSheetAction(
        title: String,
        subTitle: String,
        message: String?,
        buttons: List<CwStickySnippetModel>?
    ): List<ActionItemData> {

        // The buttons list is passed through unchanged as the sticky footer, so a null list leaves
        // the footer snippets null.
        val stickyDetails = CwPageLevelStickyDetails(stickyFooterSnippets = buttons)

        // The page is always marked successful and holds exactly one snippet. Title and subTitle
        // are shown, while message is never displayed and only reaches tracking as the "message"
        // entry of customData for the UPLOAD_BOTTOMSHEET_VISIT event.
        val bottomSheetPage = CwBasePageResponse(
            isSuccess = true,
            response = CwResponse(
                snippets = listOf(
                    CwBaseSnippetModel(
                        type = "vertical_text_image_snippet",
                        data = VerticalTextImageSnippetData(
                            topImage = ImageData(
                                url = "https://cdn.example/assets/ui/print/file_error.png",
                                aspectRatio = 1f,
                                height = 96,
                                width = 96
                            ),
                            title = TextData(
                                text = title,
                                color = ColorData("black", "900"),
                                size = TextSizeData("extrabold", "600")
                            ),
                            subTitle = TextData(
                                text = subTitle,
                                color = ColorData("grey", "700"),
                                size = TextSizeData("regular", "300")
                            ),
                            spanLayoutConfig = null
                        ),
                        layoutDetails = CwLayoutDetails(spacing = "16,16,16,16")
                    )
                ),
                pageLevelComponents = CwPageLevelComponents(sticky = stickyDetails),
                pageTrackingData = CwPageTrackingMeta(
                    eventName = "UPLOAD_BOTTOMSHEET_VISIT",
                    leMeta = PageMeta(customData = hashMapOf("message" to message) as HashMap<String, Any>)
                )
            )
        )

        // A one-element list is returned so the result fits wherever a list of actions is
        // expected; the sheet config starts from the library's defaults.
        return listOf(
            ActionItemData(
                actionType = "open_bottom_sheet_v2",
                actionData = OpenCwBottomSheetDataV2(
                    data = bottomSheetPage,
                    config = CwBottomSheetConfig.createDefault().apply {
                        // Only the height config is replaced, asking the sheet to wrap its
                        // content; every other default setting stays as created.
                        heightConfig = BaseBottomSheetConfig.HeightConfig(shouldWrap = true)
                    }
                )
            )
        )
    }

    /**
     * The retry button comes first and the cancel button second in the footer. Each is wrapped in
     * a button_with_loader_snippet with its own spacing string.
     */
    fun buildRetryButtons(): List<CwStickySnippetModel> {
        // Clicking emits the action type retry_upload, so whatever handles this sheet's actions
        // must match that exact string.
        val retryButtonData = ButtonData().apply {
            text = "Try uploading again"
            type = "solid"
            color = ColorData("white", "700")
            bgColor = ColorData("green", "700")
            size = "large"
            clickAction = ActionItemData(actionType = "retry_upload")
        }

        // A text-style button with no background color that emits cancel_upload on click.
        val cancelButtonData = ButtonData().apply {
            text = "Cancel uploading"
            type = "text"
            color = ColorData("green", "700")
            size = "large"
            clickAction = ActionItemData(actionType = "cancel_upload")
        }

        return listOf(
            CwStickySnippetModel(
                snippet = CwBaseSnippetModel(
                    type = "button_with_loader_snippet",
                    data = ButtonWithLoaderSnippetData(
                        button = retryButtonData
                    ),
                    layoutDetails = CwLayoutDetails(spacing = "12,16,12,0")
                )
            ),
            CwStickySnippetModel(
                snippet = CwBaseSnippetModel(
                    type = "button_with_loader_snippet",
                    data = ButtonWithLoaderSnippetData(
                        button = cancelButtonData
                    ).apply {
                        // Only the cancel button also carries a secondary action,
                        // dismiss_bottom_sheet, in addition to cancel_upload; the retry button has
                        // no secondary action.
                        secondaryClickAction = ActionItemData(actionType = "dismiss_bottom_sheet")
                    },
                    layoutDetails = CwLayoutDetails(spacing = "12,12,12,16")
                )
            )
        )
    }
}
