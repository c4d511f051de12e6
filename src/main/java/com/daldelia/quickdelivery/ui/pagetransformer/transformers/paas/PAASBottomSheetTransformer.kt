/*
 * Converts a raw JSON page into a widgetized bottom-sheet page response. parse deserializes the
 * element into PaasBottomSheetResponse. buildSnippets then maps its objects into body snippets,
 * and buildStickyFooterSnippets maps its sticky footer snippets into footer entries. Both results
 * go into one CwBasePageResponse, together with tracking, layout and an optional auto-dismiss
 * action. The optional apiParams supply the passwords map used to prefill the input field of type
 * 284 widgets.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.sticky.CwStickyDetails
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.snippets.data.BSnippetConfigSeparatorData
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.BType284Data
import com.daldelia.quickdelivery.ui.widgets.BType290Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

/**
 * apiParams is read only by buildSnippets; when it is null, every password field gets a TextData
 * with null text.
 */
class PAASBottomSheetTransformer(val apiParams: ApiParams? = null) : PageResponseParser {

    /**
     * Multiplier that turns autoDismissData.timeInSeconds into the dismiss action's delay in
     * milliseconds; for example, 3 seconds gives 3000.
     */
    val millisPerSecond = 1000
    /**
     * Used as both the height and the width of the top image in type 290 widgets, so that image is
     * square.
     */
    val imageSize = 70

    /**
     * The whole body sits in one try block, so a failure in deserialization or in any building
     * step returns null instead of throwing.
     */
    override fun parse(element: JsonElement): CwBasePageResponse? {
        return try {
            // If Gson yields null here, both builders receive null and return empty lists, and
            // pageActions stays null.
            val response = CommonsKitConfig.gson.fromJson(element, PaasBottomSheetResponse::class.java)
            // Footer snippets go into the page-level sticky components, not among the body
            // snippets.
            val stickyDetails = CwPageLevelStickyDetails(
                stickyFooterSnippets = buildStickyFooterSnippets(response)
            )
            CwBasePageResponse(
                response = CwResponse(
                    snippets = buildSnippets(response),
                    pageLevelComponents = CwPageLevelComponents(
                        sticky = stickyDetails
                    ),
                    pageTrackingData = CwPageTrackingMeta(
                        eventName = ScreenEventName.PrintPasswordBottomSheet.event,
                        leMeta = PageMeta(
                            name = ScreenType.PrintPasswordBottomSheet.screenName
                        )
                    ),
                    pageActions = response?.autoDismissData?.let {
                        // The dismiss action list is added only when autoDismissData is present;
                        // otherwise pageActions is null.
                        arrayListOf(
                            ActionItemData(
                                actionType = "dismiss_bottom_sheet",
                                actionData = DismissBottomSheetActionData(
                                    delay = it.timeInSeconds?.toLong()?.times(millisPerSecond)
                                )
                            )
                        )
                    },
                    layoutConfig = CwPageLayoutConfig(
                        bgColor = ColorData("white", "050")
                    )
                )
            )
        } catch (e: Exception) {
            // Any Exception, including malformed JSON or a failed mapping, is swallowed and
            // reported only as a null page.
            null
        }
    }

    /**
     * Walks response.objects in order and appends snippets by widget type; types other than 237,
     * 284 and 290 add nothing. For objects typed [237, 284, 999], the result has three entries:
     * header, separator and input. If an object's data is not of the expected class, the as? cast
     * gives null and a snippet with null data is still added.
     */
    fun buildSnippets(response: PaasBottomSheetResponse?): ArrayList<CwBaseSnippetModel> {
        val snips = arrayListOf<CwBaseSnippetModel>()
        response?.objects?.forEach { widgetModel ->
            when (widgetModel.type) {
                237 -> {
                    val datum = widgetModel.data as? BType237Data
                    // Only the title and subtitle are carried over from the 237 data into the
                    // header.
                    val concreteDatum = datum?.let {
                        BImageTextSnippetHeaderType(
                            titleData = it.title,
                            subtitleData = it.subtitle
                        )
                    }
                    snips.add(
                        CwBaseSnippetModel(
                            type = "image_text_vr_type_header",
                            data = concreteDatum,
                            null,
                            layoutDetails = CwLayoutDetails("0,0,0,0", null)
                        )
                    )
                    // Each type 237 widget adds a second entry, a line separator placed right
                    // after its header.
                    snips.add(
                        CwBaseSnippetModel(
                            type = "snippet_separator_vr",
                            data = BSnippetConfigSeparatorData("line"),
                            null,
                            layoutDetails = CwLayoutDetails("0,0,0,16", null)
                        )
                    )
                }
                284 -> {
                    val datum = widgetModel.data as? BType284Data
                    val concreteDatum = datum?.let {
                        // The password is looked up in the passwords map from apiParams, keyed by
                        // the print id; a missing print id, map or entry yields null.
                        val password = it.printConfig?.printId?.let { printId ->
                            (apiParams?.bodyParamsMap?.get("passwords") as? Map<String, String>)?.get(printId)
                        }
                        // Fields are copied from the 284 data, except the text field, which is
                        // rebuilt so that its text holds the looked-up password.
                        InputData(
                            title = it.title,
                            subtitle = it.subtitle,
                            imageData = it.imageData,
                            printConfig = it.printConfig,
                            rightButton = it.rightButton,
                            textField = InputFieldSnippetData(
                                title = it.textField?.title,
                                text = TextData(password),
                                shouldFocus = it.textField?.shouldFocus,
                                hint = it.textField?.hint,
                                errorText = it.textField?.errorText
                            )
                        )
                    }
                    snips.add(
                        CwBaseSnippetModel(
                            type = "image_text_vr_type_header",
                            data = concreteDatum,
                            null,
                            layoutDetails = CwLayoutDetails("12,0,12,2", null)
                        )
                    )
                }
                290 -> {
                    val datum = widgetModel.data as? BType290Data
                    val concreteDatum = datum?.let {
                        // topImage is null unless the 290 data has an image with a url; the image
                        // is rebuilt from that url alone with imageSize dimensions, so any other
                        // image fields are dropped.
                        VerticalTextImageSnippetData(
                            topImage = it.imageData?.let { imageData ->
                                imageData.url?.let { url ->
                                    ImageData(
                                        url = url,
                                        height = imageSize,
                                        width = imageSize
                                    )
                                }
                            },
                            title = it.title,
                            subTitle = it.subtitle,
                            spanLayoutConfig = null
                        )
                    }
                    snips.add(
                        CwBaseSnippetModel(
                            type = "image_text_vr_type_header",
                            data = concreteDatum,
                            null,
                            layoutDetails = CwLayoutDetails("12,36,12,36", null)
                        )
                    )
                }
            }
        }
        // Always returns a list, which is empty when response or its objects are null.
        return snips
    }

    /**
     * Kept in the companion object, so it needs no transformer instance or apiParams.
     */
    companion object {
        /**
         * Turns the first footer snippet into two entries, a separator line followed by a button
         * with loader, and copies each later snippet as an image_text_snippet_type_43 entry. Three
         * input snippets give four entries; no snippets or a null response give an empty list.
         */
        fun buildStickyFooterSnippets(response: PaasBottomSheetResponse?): List<CwStickySnippetModel> {
            val snips = arrayListOf<CwStickySnippetModel>()
            response?.pageLevelComponents?.sticky?.stickyFooterSnippets?.forEachIndexed { index, cwStickySnippetModel ->
                if (index == 0) {
                    snips.add(
                        CwStickySnippetModel(
                            snippet = CwBaseSnippetModel(
                                type = "snippet_separator_vr",
                                data = BSnippetConfigSeparatorData("line"),
                                null,
                                layoutDetails = CwLayoutDetails("0,0,0,12", null)
                            )
                        )
                    )
                    // The first footer snippet is shown as a button with loader, built from its button
                    val data = cwStickySnippetModel.snippet?.data
                    // The button is built only from ImageTextSnippetDataType43 data, copying its
                    // button's text, click action and styling field by field.
                    val concreteData = if (data is ImageTextSnippetDataType43) {
                        ButtonWithLoaderSnippetData(
                            ButtonData().apply {
                                text = data.button?.text
                                clickAction = data.button?.clickAction
                                type = data.button?.type
                                size = data.button?.size
                                color = data.button?.color
                                bgColor = data.button?.bgColor
                                font = data.button?.font
                                // The copied button always starts with isActionDisabled set to 1,
                                // whatever the source button held.
                                isActionDisabled = 1
                            }
                        )
                    } else {
                        // With any other data class the button entry is still added, carrying null
                        // data.
                        null
                    }
                    snips.add(
                        CwStickySnippetModel(
                            snippet = CwBaseSnippetModel(
                                type = "button_with_loader_snippet",
                                data = concreteData,
                                null,
                                layoutDetails = CwLayoutDetails(
                                    "16,0,16,6",
                                    CwStickyDetails(StickyType.FOOTER)
                                )
                            )
                        )
                    )
                } else {
                    // Later footer snippets keep their original data object, whatever its class,
                    // but their type is set to image_text_snippet_type_43 and their layout details
                    // are replaced.
                    snips.add(
                        CwStickySnippetModel(
                            snippet = CwBaseSnippetModel(
                                type = "image_text_snippet_type_43",
                                data = cwStickySnippetModel.snippet?.data,
                                null,
                                layoutDetails = CwLayoutDetails(
                                    "4,0,4,16",
                                    CwStickyDetails(StickyType.FOOTER)
                                )
                            )
                        )
                    )
                }
            }
            // Returned as a read-only copy rather than as the ArrayList itself.
            return snips.toList()
        }
    }
}
