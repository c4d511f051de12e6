/*
 * Converts a PAAS page JSON into a widgetized page response for the print landing screen. parse
 * deserializes the JSON into a PaasResponse with the shared Gson instance and passes it to
 * buildSnippets. buildSnippets walks the response's widgets in order and turns each recognised
 * widget type into one or more snippet models. parse then builds the page-level components, fixed
 * tracking, actions, layout and page config around those snippets. buildClickAction is shared by
 * the upload widget's button and its surrounding container, and the companion holds no state
 * between calls.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.snippets.data.BV3ImageTextSnippetDataType19
import com.daldelia.quickdelivery.ui.snippets.data.CalvizoHorizontalData
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.daldelia.quickdelivery.ui.snippets.data.VerticalRvContainerData
import com.daldelia.quickdelivery.ui.widgets.BType223Data
import com.daldelia.quickdelivery.ui.widgets.BType225Data
import com.daldelia.quickdelivery.ui.widgets.BType278Data
import com.daldelia.quickdelivery.ui.widgets.BType301Data
import com.daldelia.quickdelivery.ui.widgets.BType304Data
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Stateless parser for PAAS pages; parse is its entry point, and the snippet-building helpers live
 * in the companion so they can be called without an instance.
 */
class PAASPageTransformer : PageResponseParser {

    companion object {

        // Maps each PAAS widget by its type to the snippets it is rendered with.
        @JvmStatic
        fun buildSnippets(response: PaasResponse?): ArrayList<CwBaseSnippetModel> {
            // Snippets are appended in the same order as the widgets arrive, and a single widget
            // may contribute none, one, two or several snippets.
            val snippets = ArrayList<CwBaseSnippetModel>()

            // A null response or null objects list returns an empty list. The when has no else
            // branch, so a widget whose type matches none of the cases adds nothing.
            response?.objects?.forEach { model ->
                when (model.type) {
                    // When the data is not a BType278Data, the snippet is still added, but with
                    // null data.
                    278 -> {
                        snippets.add(
                            CwBaseSnippetModel(
                                type = "v2_image_text_snippet_type_19",
                                data = (model.data as? BType278Data)?.let {
                                    // Only the widget's imageData carries over; the rest are fixed
                                    // values, with 1 and "grid" being the same across every
                                    // image-text snippet built in this file.
                                    BV3ImageTextSnippetDataType19(
                                        it.imageData, null, null, null, 1, "grid", null, null, null, null
                                    )
                                },
                                tracking = null,
                                layoutDetails = CwLayoutDetails("0,0,0,0", null),
                            )
                        )
                    }

                    // Wraps an upload-file snippet in a vertical container that also owns the
                    // border, corner value and click action, then tags the container with click
                    // and view tracking.
                    279 -> {
                        // wdata stays null for any other data type, which leaves the container
                        // data null while the tracked snippet below is still added.
                        val wdata = model.data as? BType223Data
                        val data = wdata?.let {
                            VerticalRvContainerData(
                                ArrayList<CwBaseSnippetModel>().apply {
                                    // The type check lets Kotlin smart-cast model.data to
                                    // BType223Data inside the lambda below. It holds whenever this
                                    // block runs, because wdata came from the same cast.
                                    if (model.data is BType223Data) {
                                        add(
                                            CwBaseSnippetModel(
                                                type = "upload_file_snippet",
                                                data = model.data?.let { uploadData ->
                                                    UploadFileData(
                                                        title = uploadData.title,
                                                        media = uploadData.media,
                                                        topOverlayText = uploadData.topOverlayText,
                                                        button = UploadButtonData(
                                                            ButtonData().apply {
                                                                // Only the text is taken from the widget's button;
                                                                // type, size and a fixed accent 700 background are
                                                                // set here. The widget's own button colour goes
                                                                // separately as the last UploadButtonData argument.
                                                                text = uploadData.button?.text
                                                                type = "solid"
                                                                size = "medium"
                                                                // This colour is applied to every upload button
                                                                // built here, whatever the widget sends.
                                                                bgColor = ColorData(
                                                                    color = "accent",
                                                                    shade = "700"
                                                                )
                                                            },
                                                            uploadData.buildClickAction(),
                                                            uploadData.button?.isEnabled,
                                                            uploadData.button?.bgColor
                                                        ),
                                                        properties = uploadData.properties,
                                                        bottomText = uploadData.bottomText,
                                                        bottomImage = uploadData.bottomImage,
                                                        fileConstraints = uploadData.fileConstraints,
                                                        layoutConfig = model.layoutConfig,
                                                        subtitle = uploadData.subtitle,
                                                    )
                                                },
                                                tracking = null,
                                                layoutDetails = CwLayoutDetails("12,0,12,12", null)
                                            )
                                        )
                                    }
                                },
                                null,
                                null,
                                null,
                                12f,
                                it.border ?: Border(
                                    width = 0.5f,
                                    colors = arrayListOf(
                                        ColorData(
                                            color = "grey",
                                            shade = "200",
                                        )
                                    )
                                ),
                                1f,
                                it.buildClickAction(),
                                null
                            )
                        }

                        // The widget's states become one string, comma-and-space separated by
                        // joinToString's default. For example, states a and b give "a, b". The
                        // result is null when the widget data is missing or has no states.
                        val clickTrackingData = wdata?.states?.joinToString()

                        // clickMap and viewTrackingData both carry the print type from the file
                        // constraints. The view map also records whether the button is enabled and
                        // the joined states.
                        snippets.add(CwBaseSnippetModel(
                            type = "grid_container_vr",
                            data = data,
                            tracking = BaseTrackingData(
                                clickMap = hashMapOf(
                                    "event_name" to "Upload File Clicked",
                                    "type" to wdata?.fileConstraints?.printType,
                                ),
                                viewTrackingData = hashMapOf(
                                    "event_name" to "Upload File Button Shown",
                                    "type" to wdata?.fileConstraints?.printType,
                                    "enabled" to (wdata?.button?.isEnabled ?: false),
                                    "state" to clickTrackingData
                                )
                            ),
                            layoutDetails = CwLayoutDetails("12,6,12,6", null)
                        ))
                    }

                    // The separator is added unconditionally, so even a widget whose data is not
                    // BType225Data yields a separator plus a FAQ card with null data.
                    225 -> {
                        // A curved separator is placed above the FAQ card.
                        snippets.add(CwBaseSnippetModel(
                            type = "separator_v2_data",
                            data = SeparatorV2Data(
                                color = ColorData(
                                    color = "white",
                                    shade = "050"
                                ),
                                size = "small",
                                type = "curve"
                            ),
                            tracking = null,
                            layoutDetails = CwLayoutDetails("0,12,0,0", null)
                        ))
                        // The FAQ title is built from the widget title at text type 45.
                        snippets.add(
                            CwBaseSnippetModel(
                                type = "faq_card_snippet",
                                data = (model.data as? BType225Data)?.let {
                                    FaqCardData(
                                        title = ZTextData.create(45, null, it.title),
                                        qna = it.qnas?.let {
                                            ArrayList<FaqCardData.QnaData>().apply {
                                                it.forEach {
                                                    // Each entry's first text is built from its answer
                                                    // in black at type 23, and its second from its
                                                    // question in grey 800 at type 12, matching the
                                                    // QnaData argument order.
                                                    add(
                                                        FaqCardData.QnaData(
                                                            ZTextData.create(
                                                                23,
                                                                null,
                                                                it.answer,
                                                                textColor = R.color.sushi_black
                                                            ),
                                                            ZTextData.create(
                                                                12,
                                                                null,
                                                                it.question,
                                                                textColor = R.color.sushi_grey_800
                                                            )
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    )
                                },
                                tracking = null,
                                layoutDetails = CwLayoutDetails("0,0,0,0", null),
                            )
                        )
                    }

                    // Builds a grid container holding an image snippet followed by a horizontal
                    // list, spaced 12 apart through ContainerLayoutConfig.
                    301 -> {
                        // If the cast fails, data below is null and the grid_container_vr snippet
                        // is still added with null data.
                        val wdata = (model.data as? BType301Data)
                        val data = wdata?.let {
                            GridContainerData(
                                ArrayList<CwBaseSnippetModel>().apply {
                                    // Inside this let, wdata is known to be non-null, so its
                                    // fields are read without safe calls.
                                    add(
                                        CwBaseSnippetModel(
                                            type = "v2_image_text_snippet_type_19",
                                            data = BV3ImageTextSnippetDataType19(
                                                wdata.imageData, null, null, null, 1, "grid", null, null, null, null
                                            ),
                                            tracking = null,
                                            layoutDetails = CwLayoutDetails("0,0,0,0", null)
                                        )
                                    )
                                    // The list background and the container background both use
                                    // the image's background hex. Either falls back to the value
                                    // ResourceUtils.getString returns for sushi_white, so the two
                                    // always match.
                                    add(
                                        CwBaseSnippetModel(
                                            type = "horizontal_list",
                                            data = CalvizoHorizontalData(
                                                wdata.horizontalListItems,
                                                wdata.imageData?.backgroundColorHex
                                                    ?: ResourceUtils.getString(R.color.sushi_white),
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null
                                            ),
                                            tracking = null,
                                            layoutDetails = CwLayoutDetails("0,0,0,0", null)
                                        )
                                    )
                                },
                                ContainerLayoutConfig(
                                    itemSpacing = 12
                                ),
                                null,
                                null,
                                wdata.imageData?.backgroundColorHex
                                    ?: ResourceUtils.getString(R.color.sushi_white),
                                null,
                                null
                            )
                        }

                        snippets.add(
                            CwBaseSnippetModel(
                                type = "grid_container_vr",
                                data = data,
                                tracking = null,
                                layoutDetails = CwLayoutDetails("12,0,12,12", null)
                            )
                        )
                    }

                    // Reads the same BType278Data shape as type 278 and builds the same image
                    // snippet. Only the layout details string differs.
                    280 -> {
                        val data = (model.data as? BType278Data)?.let {
                            BV3ImageTextSnippetDataType19(
                                it.imageData, null, null, null, 1, "grid", null, null, null, null
                            )
                        }
                        snippets.add(
                            CwBaseSnippetModel(
                                type = "v2_image_text_snippet_type_19",
                                data = data,
                                tracking = null,
                                layoutDetails = CwLayoutDetails("12,0,12,0", null)
                            )
                        )
                    }

                    // Type 304 already carries finished snippet models, which are appended as they
                    // are with no wrapping. It adds nothing when the cast fails or its snippets
                    // list is null.
                    304 -> {
                        (model.data as? BType304Data)?.let {
                            it.snippets?.let {
                                snippets.addAll(it)
                            }
                        }
                    }

                    // Same image-text snippet as types 278 and 280, but with the image taken from
                    // BType55Data.
                    55 -> {
                        val data = (model.data as? BType55Data)?.let {
                            BV3ImageTextSnippetDataType19(
                                it.imageData, null, null, null, 1, "grid", null, null, null, null
                            )
                        }
                        snippets.add(
                            CwBaseSnippetModel(
                                type = "v2_image_text_snippet_type_19",
                                data = data,
                                tracking = null,
                                layoutDetails = CwLayoutDetails("0,0,0,0", null),
                            )
                        )
                    }
                }
            }
            // The list returned here is new on each call, so callers may modify it.
            return snippets
        }

        /**
         * Shared by the upload button action and the container click in the type 279 branch.
         */
        @JvmStatic
        fun BType223Data.buildClickAction(): ActionItemData? {
            // Both values come from clickAction, which may itself be null.
            val actionType = clickAction?.actionType
            val actionData = clickAction?.actionData
            // An action is returned only when type and data are both present. A half-filled
            // clickAction yields null rather than an incomplete action.
            return if (actionType != null && actionData != null) ActionItemData(
                actionType = actionType,
                actionData = actionData
            ) else null
        }
    }

    /**
     * Any failure, whether malformed JSON, a type mismatch or a null response, ends in the catch
     * below and returns null instead of an unsuccessful response object.
     */
    override fun parse(response: JsonElement): CwBasePageResponse? {
        return try {
            // Gson returns null for a JSON null element, in which case buildSnippets gives an
            // empty list and the non-null assertion on toolbarConfig then throws.
            val paasResponse: PaasResponse? = CommonsKitConfig.gson.fromJson(response, PaasResponse::class.java)
            // isSuccess is true only on this path, which is reached only when nothing above threw.
            CwBasePageResponse(
                isSuccess = true,
                response = CwResponse(
                    snippets = buildSnippets(paasResponse),
                    pageLevelComponents = CwPageLevelComponents(
                        sticky = paasResponse?.pageLevelComponents?.sticky,
                        toolbarConfig = paasResponse!!.pageLevelComponents?.toolbarConfig
                    ),
                    pageTrackingData = CwPageTrackingMeta(
                        eventName = ScreenEventName.Widgetized.event,
                        leMeta = PageMeta(
                            screen = ScreenType.PrintLanding.screenName,
                            adjustScreen = ScreenType.PrintLanding.screenName,
                            gtmScreen = ScreenType.PrintLanding.screenName
                        )
                    ),
                    // The page's own actions are followed by one that consumes pending upload file actions.
                    pageActions = paasResponse.pageActions.orEmpty().toMutableList().apply {
                        // The consume action is appended last, so it is present even when the
                        // response has no page actions. orEmpty covers a null list, and
                        // toMutableList copies it, leaving the parsed list untouched.
                        add(
                            ActionItemData(
                                actionType = "consume_actions",
                                actionData = ConsumeActionsData(key = "upload_file")
                            )
                        )
                    },
                    // Without a layout config from the response, the page falls back to a lemon background.
                    layoutConfig = paasResponse.layoutConfig ?: CwPageLayoutConfig(
                        bgColorHex = String.format(
                            "#%06X",
                            0xFFFFFF and ResourceUtils.getColor(R.color.lemon)
                        ),
                    ),
                    pageConfig = CwPageConfig(
                        ctaContainerConfig = "default"
                    )
                )
            )
        } catch (e: Exception) {
            // The exception is discarded, so callers see only the null result and must handle it
            // as a failed parse.
            null
        }
    }

}
