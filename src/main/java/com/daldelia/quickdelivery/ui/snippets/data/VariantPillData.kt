/*
 * Models a variant pill read from JSON through Gson key names and turns it into a box pill snippet
 * for the list. transformToCuratedData is the entry point. It casts the incoming row and copies
 * its fields into a BoxPillSnippetData. It then pushes the current cart quantities into that
 * snippet through ItemUpdaterHelper and, when requested, the default variant map as well. Nothing
 * is kept between calls, and each call builds a fresh snippet.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.VariantStateSelectors
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.SelectedStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.UIConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Each property maps to a JSON key through SerializedName. All are nullable. Most default to null,
 * except shouldUpdateVariant and shouldWrap, which default to false, and groupTypeId, which has no
 * default and must be passed when constructing in Kotlin. bgColorHex is the only var, so it alone
 * can be reassigned after construction.
 */
data class VariantPillData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("tag_data") @Expose val tagData: TagData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("selected_border_color") @Expose val selectedBorderColor: ColorData? = null,
    @SerializedName("bg_color_hex") @Expose var bgColorHex: String? = null,
    @SerializedName("border_color_hex") @Expose val borderColorHex: String? = null,
    @SerializedName("group_id") @Expose val groupId: Int? = null,
    @SerializedName("product_id") @Expose val productId: Int? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("min_width") @Expose val minWidth: Int? = null,
    @SerializedName("min_height") @Expose val minHeight: Int? = null,
    @SerializedName("layout_config_data") @Expose val layoutConfigData: String? = null,
    @SerializedName("right_tag") @Expose val rightTagData: TagData? = null,
    @SerializedName("should_update_variant") @Expose val shouldUpdateVariant: Boolean? = false,
    @SerializedName("identity") @Expose val identificationData: IdentificationData? = null,
    @SerializedName("selection_config") @Expose val selectionConfig: SelectionConfig? = null,
    @SerializedName("selected_state_data") @Expose val selectedStateData: SelectedStateData? = null,
    @SerializedName("offers") @Expose val offer: HorizontalMediaTextContainerData? = null,
    @SerializedName("ui_config")@Expose val uiConfig: UIConfig? = null,
    @SerializedName("form_id")@Expose val formId: String? = null,
    @SerializedName("rules") @Expose val rules: List<RuleModel>? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_title") @Expose val bottomTitle :TextData? = null,
    @SerializedName("should_wrap") @Expose val shouldWrap : Boolean? = false,
    @SerializedName("bottom_subtitle") @Expose val bottomSubtitle :TextData ? = null,
    @SerializedName("padding") @Expose val padding:String? = null,
    @SerializedName("group_type_id") @Expose val groupTypeId: String?
) : UniversalRvData, Serializable, CuratedDataTransformer {

    fun convertToTypeBoxPillSnippetData(data: VariantPillData): BoxPillSnippetData {
        // Some values are derived rather than copied. showSelected is true unless selectionConfig
        // explicitly says false, so a null config gives true. The animation flag is true only when
        // shouldShowAnimation is exactly false, so null gives false. cornerRadius (for example 8f
        // in dp) is converted to pixels by ViewUtils2 and stays null when absent. layoutConfigData
        // is handed to CommonUtils.createPaddingConfig, and isSelected stays null when
        // selectionConfig is null.
        val boxPillSnippetData = BoxPillSnippetData(
            data.title,
            data.subtitle,
            data.subtitle2,
            data.image,
            data.tagData,
            data.bgColor,
            data.borderColor,
            data.bgColorHex,
            data.borderColorHex,
            data.selectionConfig?.isSelected,
            data.selectionConfig?.showSelected != false,
            data.selectedBgColor,
            data.selectedBorderColor,
            data.groupId,
            data.productId,
            data.cornerRadius?.let { ViewUtils2.convertDpToPx(it) },
            data.clickAction,
            data.secondaryClickActions,
            data.minWidth,
            data.minHeight,
            CommonUtils.createPaddingConfig(data.layoutConfigData),
            data.selectionConfig?.shouldShowAnimation == false,
            data.rightTagData,
            data.selectedStateData,
            offer = offer,
            uiConfig = uiConfig,
            formId = data.formId,
            bgImage = data.bgImage,
            rules = data.rules,
            bottomTitle = data.bottomTitle,
            shouldWrap = data.shouldWrap,
            bottomSubtitle = data.bottomSubtitle,
            padding = data.padding,
            groupTypeId = data.groupTypeId
        )
        // identificationData is assigned as a property on the built snippet rather than passed to
        // its constructor. It is therefore set after construction but before the snippet is
        // returned.
        return boxPillSnippetData.apply {
            identificationData = data.identificationData
        }

    }

    // Replaces the generated data class string with a hand-written one that names each of the 34
    // constructor properties. A property added to the constructor must also be added here, or it
    // will be missing from the output.
    override fun toString(): String {
        return "VariantPillData(" +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "subtitle2=$subtitle2, " +
                "image=$image, " +
                "tagData=$tagData, " +
                "bgColor=$bgColor, " +
                "borderColor=$borderColor, " +
                "selectedBgColor=$selectedBgColor, " +
                "selectedBorderColor=$selectedBorderColor, " +
                "bgColorHex=$bgColorHex, " +
                "borderColorHex=$borderColorHex, " +
                "groupId=$groupId, " +
                "productId=$productId, " +
                "cornerRadius=$cornerRadius, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "minWidth=$minWidth, " +
                "minHeight=$minHeight, " +
                "layoutConfigData=$layoutConfigData, " +
                "rightTagData=$rightTagData, " +
                "shouldUpdateVariant=$shouldUpdateVariant, " +
                "identificationData=$identificationData, " +
                "selectionConfig=$selectionConfig, " +
                "selectedStateData=$selectedStateData, " +
                "offer=$offer, " +
                "uiConfig=$uiConfig, " +
                "formId=$formId, " +
                "rules=$rules, " +
                "bgImage=$bgImage, " +
                "bottomTitle=$bottomTitle, " +
                "shouldWrap=$shouldWrap, " +
                "bottomSubtitle=$bottomSubtitle, " +
                "padding=$padding, " +
                "groupTypeId=$groupTypeId" +
                ")"
    }

    // Converts to a box pill snippet and syncs it with the current cart and, if asked, the default variant state.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Safe cast: a null argument, or any row that is not a VariantPillData, yields null and
        // triggers no updates.
        val variantPillData = data as? VariantPillData
        return variantPillData?.let {
            // The snippet is built from the cast argument, not from the receiver.
            val boxPillSnippetData = convertToTypeBoxPillSnippetData(it)
            // Cart quantities are applied only when CartManager currently holds a cart value. When
            // that value is null, this step is skipped and the snippet gets no cart update.
            CartManager.cartItems.value?.let { cartItems ->
                ItemUpdaterHelper.triggerUpdates(boxPillSnippetData, ItemsQuantityUpdaterData(cartItems))
            }
            // This reads the receiver's shouldUpdateVariant, and both null and false skip the
            // step. When taken, the default variant map is read from the default preferences
            // manager's state through VariantStateSelectors. It is then sent as a
            // ProductVariantState labelled default_variant, after the cart update has already been
            // applied.
            if (shouldUpdateVariant == true) {
                ItemUpdaterHelper.triggerUpdates(
                    boxPillSnippetData,
                    ProductVariantState(
                        VariantStateSelectors.selectVariantState(getDefaultPreferencesManager().state).defaultVariantMap,
                        "default_variant"
                    )
                )
            }
            // The same snippet instance that received the updates above is returned as the curated
            // row.
            boxPillSnippetData
        }
    }

}
