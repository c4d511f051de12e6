/*
 * Turns a JSON page response into a widgetized page for the image-edit screen. parse deserializes
 * the JSON with the shared Gson instance, passes the result to buildSnippets, and wraps the
 * snippet list with fixed screen tracking and a white background layout. buildSnippets walks the
 * response objects and expands every type-297 object into five snippet models in a fixed order:
 * preview image, header card, information strip, horizontal list of edit options, and a bottom
 * button. Objects of any other type contribute nothing.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripType1SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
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
import com.daldelia.quickdelivery.ui.widgets.BType297Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

/**
 * Implements PageResponseParser, so the page pipeline hands the raw response to parse; the class
 * declares no fields.
 */
class PAASEditImageTransformer : PageResponseParser {
    /**
     * Returns null instead of throwing for any failure, covering both malformed JSON and errors
     * raised while building snippets, since buildSnippets runs inside the same try.
     */
    override fun parse(response: JsonElement): CwBasePageResponse? {
        return try {
            // If the element is JSON null, Gson yields a null body, and buildSnippets then returns
            // an empty list, so the page still builds with no snippets.
            val body = CommonsKitConfig.gson.fromJson(response, PaasBottomSheetResponse::class.java)
            CwBasePageResponse(
                response =
                    CwResponse(
                        snippets = buildSnippets(body),
                        pageTrackingData =
                            CwPageTrackingMeta(
                                eventName = ScreenEventName.ImageEditScreen.event,
                                leMeta =
                                    PageMeta(
                                        title = ScreenType.EditImage.screenName,
                                        name = ScreenType.EditImage.screenName
                                    )
                            ),
                        layoutConfig = CwPageLayoutConfig(bgColor = ColorData(color = "white", shade = "050"))
                    )
            )
        } catch (ex: Exception) {
            // Callers get the same null for every kind of failure and cannot tell the causes
            // apart.
            null
        }
    }

    /**
     * A null body or a null objects list gives an empty list.
     */
    fun buildSnippets(body: PaasBottomSheetResponse?): ArrayList<CwBaseSnippetModel> {
        val listOfCWSnippets: ArrayList<CwBaseSnippetModel> = arrayListOf()
        // Output order follows the order of objects, and the five adds below run in sequence for
        // each type-297 object, so a response with two such objects yields ten models.
        body?.objects?.forEach { widget ->
            when (widget.type) {
                // Every add in this branch runs unconditionally: when widget.data is not a
                // BType297Data, or a field is missing, the model is still appended with null data.
                297 -> {
                    // Only the preview image is carried over; section count 1 and grid layout are
                    // fixed, and secondary click actions and background are set to null.
                    val data: BV3ImageTextSnippetDataType19? =
                        (widget.data as? BType297Data)?.let {
                            BV3ImageTextSnippetDataType19(
                                imageData = it.previewImage,
                                sectionCount = 1,
                                layoutType = "grid",
                                secondaryClickActions = null,
                                bgColor = null
                            )
                        }
                    listOfCWSnippets.add(
                        CwBaseSnippetModel(
                            type = "v2_image_text_snippet_type_19",
                            data = data,
                            tracking = null,
                            layoutDetails = CwLayoutDetails(spacing = "12,12,12,0")
                        )
                    )

                    // Built only when the header exists; its left image keeps only the URL,
                    // rewrapped as a 44 by 44 square with aspect ratio 1, so other image fields
                    // from the response are dropped.
                    val crystalSnippetDataType6 =
                        (widget.data as? BType297Data)?.header?.let {
                            CrystalSnippetDataType6(
                                title = it.heading,
                                subtitle = it.subHeading,
                                leftImage =
                                    it.leftImage?.url?.let { img ->
                                        ImageData(
                                            url = img,
                                            aspectRatio = 1f,
                                            height = 44,
                                            width = 44
                                        )
                                    },
                                topRightButton = it.rightButton
                            )
                        }
                    // Tracking is created even without a header, in which case the type entry
                    // holds null. With a right button whose text is Enhance, for example, the
                    // extra params are event_name AI_ENHANCEMENT_CLICKED and type Enhance.
                    val aiEnhanceExtraTrackingData =
                        BaseTrackingData(
                            extraParams =
                                hashMapOf(
                                    "event_name" to "AI_ENHANCEMENT_CLICKED",
                                    "type" to (widget.data as? BType297Data)?.header?.rightButton?.text
                                )
                        )
                    // This is the only model in the list that gets tracking data; the other four
                    // pass null.
                    listOfCWSnippets.add(
                        CwBaseSnippetModel(
                            type = "crystal_snippet_type_6",
                            data = crystalSnippetDataType6,
                            tracking = aiEnhanceExtraTrackingData,
                            layoutDetails = CwLayoutDetails(spacing = "12,12,12,0")
                        )
                    )

                    // Copies the title, left image and layout config from the info strip as they
                    // are; the data is null when the response has no info strip.
                    val informationStripType1SnippetData =
                        (widget.data as? BType297Data)?.infoStrip?.let {
                            InformationStripType1SnippetData(
                                title = it.title,
                                image = it.leftImage,
                                layoutConfig = it.layoutConfig
                            )
                        }
                    listOfCWSnippets.add(
                        CwBaseSnippetModel(
                            type = "information_strip_snippet_data",
                            data = informationStripType1SnippetData,
                            tracking = null,
                            layoutDetails = CwLayoutDetails(spacing = "12,12,12,0")
                        )
                    )

                    // Each edit option becomes one carousel card in the options' order; a missing
                    // visibleCards falls back to 5, and each card gets a one-column carousel span
                    // config.
                    val imageTextSnippetType1DataList: MutableList<BImageTextSnippetType1Data> = mutableListOf()
                    (widget.data as? BType297Data)?.editOptions?.forEach { editOption ->
                        imageTextSnippetType1DataList.add(
                            BImageTextSnippetType1Data(
                                imageData = editOption.imageData,
                                titleData = editOption.bottomTitle,
                                clickAction = editOption.clickAction,
                                sectionCount = 1,
                                layoutType = "carousel",
                                visibleCards = editOption.visibleCards ?: 5f,
                                secondaryClickActions = null,
                                spanLayoutConfig = SpanLayoutConfig.Companion.create(1, "carousel")
                            )
                        )
                    }

                    // The container exists only when editOptions is non-null; an empty editOptions
                    // list still produces a container with no items. Its bottom padding is given
                    // as a dimension resource id.
                    val bHorizontalContainerData =
                        (widget.data as? BType297Data)?.editOptions?.let {
                            BHorizontalContainerData(
                                items = imageTextSnippetType1DataList,
                                bgColor = ColorData(color = "indigo", shade = "050"),
                                layoutConfigData =
                                    LayoutConfigData(
                                        paddingBottom = R.dimen.sushi_spacing_macro
                                    )
                            )
                        }
                    listOfCWSnippets.add(
                        CwBaseSnippetModel(
                            type = "horizontal_list",
                            data = bHorizontalContainerData,
                            tracking = null,
                            layoutDetails =
                                CwLayoutDetails(spacing = "12,12,12,0")
                        )
                    )

                    // The response's button is passed through unchanged as the only field of the
                    // type-43 data.
                    val imageTextSnippetDataType43 =
                        (widget.data as? BType297Data)?.button?.let {
                            ImageTextSnippetDataType43(button = it)
                        }
                    listOfCWSnippets.add(
                        CwBaseSnippetModel(
                            type = "image_text_snippet_type_43",
                            data = imageTextSnippetDataType43,
                            tracking = null,
                            layoutDetails = CwLayoutDetails(spacing = "12,12,12,0")
                        )
                    )
                }
            }
        }
        // A new list is created on each call and returned to the caller.
        return listOfCWSnippets
    }
}
