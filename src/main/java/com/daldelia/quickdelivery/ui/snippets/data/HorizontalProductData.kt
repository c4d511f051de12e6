/*
 * Holds a product snippet as parsed from JSON and converts it into the
 * HorizontalProductSnippetData model that the UI renders. transformToCuratedData is the entry
 * point: it accepts only HorizontalProductData and maps it through toHorizontalProductSnippetData.
 * It then lets ItemUpdaterHelper apply the default-variant state read from the global preferences
 * store, and keeps the plain mapping when that gives nothing. The mapping recurses into
 * variant_list, so nested variants become nested snippet data that carry their own tracking.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.VariantStateSelectors
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field except bgColor and notifyMeActions has a null default, so those two must be passed
 * explicitly when the class is built in code; bgColor also overrides the BgColorHolder property.
 */
data class HorizontalProductData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("notify_text") @Expose val notifyTextData: TextData? = null,
    @SerializedName("notified_text") @Expose val notifiedTextData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("notify_me_actions") @Expose var notifyMeActions: List<ActionItemData>?,

    @SerializedName("variant_list") @Expose
    val variantList: MutableList<CwBaseSnippetModel>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("group_id") @Expose val groupId: Int? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("container_bg_color") @Expose val containerBgColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, BgColorHolder, CuratedDataTransformer {

    /**
     * Builds the snippet model from the given argument's fields, including productId and the
     * notify-me actions, which come from the argument's identificationData.
     */
    fun toHorizontalProductSnippetData(horizontalProductData: HorizontalProductData) : HorizontalProductSnippetData {

        // Every value is read from the argument rather than from this instance, which lets the
        // recursive call below convert each variant through the same method.
        val imageData = horizontalProductData.imageData
        val titleData = horizontalProductData.titleData
        val subtitleData = horizontalProductData.subtitleData
        val notifyTextData = horizontalProductData.notifyTextData
        val notifiedTextData = horizontalProductData.notifiedTextData
        val bgColor = horizontalProductData.bgColor
        val productId = horizontalProductData.identificationData?.id

        // The input's notifyMeActions field is not read here; the actions are built by CartUtils
        // from the product id, which is null when identificationData is missing.
        val notifyMeActionList = CartUtils.buildNotifyMeActions(productId)
        val variantList = horizontalProductData.variantList
        val transformedVariantList = mutableListOf<HorizontalProductSnippetData>()

        // Only variants whose payload is a HorizontalProductData are kept, each converted
        // recursively and added in list order. Any other payload type is dropped, and a null
        // variant list gives an empty list.
        variantList?.forEach{ data ->
            (data.data as? HorizontalProductData)?.let { mHorizontalProductData ->
                val horizontalProductSnippetData = toHorizontalProductSnippetData(mHorizontalProductData)
                // Tracking from the wrapping CwBaseSnippetModel is bound to the converted snippet
                // only when it is present.
                data.tracking?.let { mTracking ->
                    TrackingDataBinder.attachTrackingData(horizontalProductSnippetData, mTracking)
                }
                transformedVariantList.add(horizontalProductSnippetData)
            }
        }

        val clickAction = horizontalProductData.clickAction
        val groupId = horizontalProductData.groupId
        val bottomButton = horizontalProductData.bottomButton
        val elevation = horizontalProductData.elevation
        val padding = horizontalProductData.padding
        val containerBgColor = horizontalProductData.containerBgColor
        // Elevation is truncated to an Int, so 2.7 becomes 2 and null stays null.
        return HorizontalProductSnippetData(
            imageData = imageData,
            titleData = titleData,
            subtitleData = subtitleData,
            notifyTextData = notifyTextData,
            notifiedTextData = notifiedTextData,
            notifyMeActions = notifyMeActionList,
            bottomButton = bottomButton,
            clickAction = clickAction,
            elevation = elevation?.toInt(),
            containerBgColor = containerBgColor,
            padding = padding,
            groupId = groupId,
            variantList = transformedVariantList
        ).apply {
            // identificationData is assigned after construction rather than passed in, so the
            // snippet keeps the same identity as its source.
            identificationData = horizontalProductData.identificationData

        }
    }

    /**
     * Lists only the constructor properties, in declaration order; state not declared in the
     * constructor, such as identificationData, is not printed.
     */
    override fun toString(): String {
        return "HorizontalProductData(" +
                "imageData=$imageData, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "notifyTextData=$notifyTextData, " +
                "notifiedTextData=$notifiedTextData, " +
                "bgColor=$bgColor, " +
                "notifyMeActions=$notifyMeActions, " +
                "variantList=$variantList, " +
                "clickAction=$clickAction, " +
                "groupId=$groupId, " +
                "bottomButton=$bottomButton, " +
                "elevation=$elevation, " +
                "padding=$padding, " +
                "containerBgColor=$containerBgColor)"
    }

    /**
     * Works on the argument rather than on this instance, and returns null when the argument is
     * not a HorizontalProductData.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        (data as? HorizontalProductData)?.let { mData ->
            val productSnippetData = toHorizontalProductSnippetData(mData)

             // Reads the default variant map from the global preferences store on every call and
             // wraps it as a ProductVariantState tagged "default_variant".
             val productState = ProductVariantState(VariantStateSelectors.selectVariantState(getDefaultPreferencesManager().state).defaultVariantMap, "default_variant")

           // When the helper finds no update for this product, the plain mapped snippet is
           // returned unchanged.
           return ItemUpdaterHelper.findUpdatedData(productSnippetData, productState)
               ?: productSnippetData
        }
        return null
    }


}
