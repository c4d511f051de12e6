/*
 * Models one selectable compound button in a vertical image-and-text layout, filled by Gson from
 * the annotated JSON keys. The look and the click actions for each state sit in two nested state
 * objects, and the checked and unchecked action getters read from them. transformToCuratedData
 * builds a span layout config from sectionCount and layoutType, then returns a clone of the item
 * it was given. getClone fills in the state that copy() leaves out, and getValidity checks the
 * rules against the checked flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * spanLayoutConfig has no serialization annotations, so it is not read from JSON;
 * transformToCuratedData sets it.
 */
data class CompoundButtonDataTypeVerticalImageText(
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("checked_data") val checkedData: CompoundButtonStateData? = null,
    @Expose @SerializedName("unchecked_data") val uncheckedData: CompoundButtonStateData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border_width") val borderWidth: Int? = null,
    @Expose @SerializedName("overlay_badges") val overlayBadgesData: Map<String, OverlayBadgeData>? = null,
    @Expose @SerializedName("section_count") override var sectionCount: Int = 1,
    @Expose @SerializedName("layout_type") val layoutType: String? = null,
    @Expose @SerializedName("cta_data") val ctaData: CtaData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : CompoundButtonDataType(), CuratedDataTransformer, SpanLayoutConfigOwner, SnippetDataCloneProvider {

    /**
     * Holds the image, background and border colours and click actions for one state; bgColor
     * stays mutable to satisfy BgColorHolder.
     */
    data class CompoundButtonStateData(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("click_actions") val clickActions: List<ActionItemData>? = null,
    ) : Serializable, BgColorHolder

    /**
     * These are declared in the class body, so the generated equals, hashCode and toString ignore
     * them: two items that differ only in id or checked flag compare equal.
     */
    @Expose @SerializedName("id") override var id: String? = null
    @Expose @SerializedName("button_type") override var buttonType: CompoundButtonType? = null
    @Expose @SerializedName("button_position") override var buttonPosition: CompoundButtonPosition? = null
    @Expose @SerializedName("is_checked") override var isChecked: Boolean? = null
    @Expose @SerializedName("initial_action") override var initialAction: ActionItemData? = null
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null
    @Expose @SerializedName("secondary_click_actions") override var secondaryClickActions: List<ActionItemData>? = null
    @Expose @SerializedName("identification_data") override var identificationData: IdentificationData? = null
    @Expose @SerializedName("form_id") override var formId: String? = null
    @Expose @SerializedName("rules") override var rules: List<RuleModel>? = null

    override fun disableClickTracking() = true

    /**
     * This is null when checkedData is absent or carries no actions, and uncheckedClickActions
     * below behaves the same way for uncheckedData.
     */
    override val checkedClickActions: List<ActionItemData>?
        get() = checkedData?.clickActions

    /**
     * copy() only carries the constructor properties, so state declared in the class body or held
     * in the base class (id, button type and position, checked flag, actions, colour, form id,
     * rules, identification and tracking data) is copied over by hand; without it a clone would
     * come back incomplete, unchecked and untracked. The copy is shallow: nested state data,
     * badges and actions are shared with the source.
     */
    override fun getClone(): BaseSnippetData =
        copy().apply {
            id = this@CompoundButtonDataTypeVerticalImageText.id
            buttonType = this@CompoundButtonDataTypeVerticalImageText.buttonType
            buttonPosition = this@CompoundButtonDataTypeVerticalImageText.buttonPosition
            isChecked = this@CompoundButtonDataTypeVerticalImageText.isChecked
            initialAction = this@CompoundButtonDataTypeVerticalImageText.initialAction
            bgColor = this@CompoundButtonDataTypeVerticalImageText.bgColor
            clickAction = this@CompoundButtonDataTypeVerticalImageText.clickAction
            secondaryClickActions = this@CompoundButtonDataTypeVerticalImageText.secondaryClickActions
            formId = this@CompoundButtonDataTypeVerticalImageText.formId
            rules = this@CompoundButtonDataTypeVerticalImageText.rules
            identificationData = this@CompoundButtonDataTypeVerticalImageText.identificationData
            trackingDataList = this@CompoundButtonDataTypeVerticalImageText.trackingDataList
            spanLayoutConfig = this@CompoundButtonDataTypeVerticalImageText.spanLayoutConfig
        }

    /**
     * This names the SpanLayoutConfigOwner implementation explicitly rather than relying on a
     * plain super call.
     */
    override fun getItemSpan(currentItemViewType: Int): Int =
        super<SpanLayoutConfigOwner>.getItemSpan(currentItemViewType)

    override val uncheckedClickActions: List<ActionItemData>?
        get() = uncheckedData?.clickActions

    // Valid only when rules are present and every rule accepts the current checked state.
    override fun getValidity(): Boolean {
        // Null rules make the item invalid. An empty list passes, because the loop never runs and
        // the method falls through to true.
        val ruleList = rules ?: return false
        // A rule whose data is null counts as failing, since null is not true. The first failing
        // rule ends the check early, so later rules are not evaluated.
        ruleList.forEach { ruleModel ->
            if (ruleModel.data?.getValidity(isChecked) != true) return false
        }
        return true
    }

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The item to curate is the argument, not this. Any argument of another type, or a null
        // one, yields null.
        val buttonSectionData = data as? CompoundButtonDataTypeVerticalImageText
        // This writes to the receiver, and a count of zero or below gives null. For example, a
        // sectionCount of 3 with a null layoutType gives SpanLayoutConfig.create(3, null). The
        // clone copies spanLayoutConfig from the argument, so this config reaches the result only
        // when the argument is this same object.
        spanLayoutConfig = sectionCount.takeIf { it > 0 }?.let { SpanLayoutConfig.create(it, layoutType) }
        // getClone is typed as BaseSnippetData, so the result is cast back to this type.
        return buttonSectionData?.getClone() as? CompoundButtonDataTypeVerticalImageText
    }
}
