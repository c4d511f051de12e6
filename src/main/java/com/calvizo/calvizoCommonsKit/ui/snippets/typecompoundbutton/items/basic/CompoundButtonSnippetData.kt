/*
 * Describes one compound button snippet as read from JSON through Gson's serialized names, with
 * its own look and actions for the checked and unchecked states. The checked and unchecked action
 * getters read from checkedData or uncheckedData, so one snippet fires different actions depending
 * on its state. Before display, transformToCuratedData turns sectionCount into a grid span config,
 * and getItemSpan prefers a fixed span from JSON over that config.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.BorderColorHolder
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

data class CompoundButtonSnippetData(

    @SerializedName("is_clickable")
    @Expose val isClickable: Boolean? = true,
    @SerializedName("checked_data")
    @Expose val checkedData: CompoundButtonStateData? = null,
    @SerializedName("unchecked_data")
    @Expose val uncheckedData: CompoundButtonStateData? = null,
    @SerializedName("visible_cards")
    @Expose override var visibleCards: Float? = null,
    @SerializedName("section_count")
    @Expose override var sectionCount: Int = 1,
    @SerializedName("alignment")
    @Expose val alignment: String? = "center",
    @SerializedName("padding")
    @Expose val padding: String? = null,
    @SerializedName("disabled_click_actions")
    @Expose val disabledClickActions: List<ActionItemData?>? = null,
    @SerializedName("span")
    @Expose val span: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : CompoundButtonDataType(), CuratedDataTransformer, SpanLayoutConfigOwner {

    /**
     * Styling and actions for one state of the button; its secondaryClickActions list may hold
     * null entries, which the outer getters drop.
     */
    data class CompoundButtonStateData(
        @SerializedName("button_tint")
        @Expose val buttonTint: ColorData? = null,
        @SerializedName("button_scale")
        @Expose val buttonScale: Float? = null,
        @SerializedName("bg_color")
        @Expose override var bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose override var borderColor: ColorData? = null,
        @SerializedName("border_width")
        @Expose val borderWidth: Int? = null,
        @SerializedName("click_action")
        @Expose override var clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData?>? = null
    ) : Serializable, AccessibleItem, SecondaryActionsProvider, BgColorHolder, BorderColorHolder

    /**
     * Properties declared in the class body are left out of the generated equals, hashCode, copy
     * and toString, so two items that differ only in fields such as id or isChecked still compare
     * equal.
     */
    @SerializedName("id") @Expose override val id: String? = null
    @SerializedName("button_type") @Expose override var buttonType: CompoundButtonType? = null
    @SerializedName("button_position") @Expose override val buttonPosition: CompoundButtonPosition? = null
    @SerializedName("is_checked") @Expose override var isChecked: Boolean? = null
    @SerializedName("initial_action") @Expose override var initialAction: ActionItemData? = null
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
    @SerializedName("identification_data") @Expose override var identificationData: IdentificationData? = null
    @SerializedName("form_id") @Expose override val formId: String? = null
    @SerializedName("rules") @Expose override val rules: List<RuleModel>? = null

    /**
     * Returns null when checkedData is absent, even if the top-level clickAction is set.
     */
    override val checkedClickAction: ActionItemData?
        get() = checkedData?.clickAction
    /**
     * Nulls are filtered, so a list such as [a, null, b] comes out as [a, b]; a missing
     * checkedData or list gives null, not an empty list.
     */
    override val checkedClickActions: List<ActionItemData>?
        get() = checkedData?.secondaryClickActions?.filterNotNull()
    override val uncheckedClickAction: ActionItemData?
        get() = uncheckedData?.clickAction
    /**
     * Same filtering as the checked list, applied to the unchecked state's actions.
     */
    override val uncheckedClickActions: List<ActionItemData>?
        get() = uncheckedData?.secondaryClickActions?.filterNotNull()

    /**
     * Answers true for every item, whatever its data.
     */
    override fun disableClickTracking() = true
    /**
     * A span set in JSON wins for every position; only when it is null does the
     * SpanLayoutConfigOwner default decide the span.
     */
    override fun getItemSpan(position: Int): Int =
        span ?: super<SpanLayoutConfigOwner>.getItemSpan(position)

    /**
     * Mutates and returns the same instance rather than a copy; any item that is not a
     * CompoundButtonSnippetData yields null.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // a positive section count lays the items out as a grid
        return (data as? CompoundButtonSnippetData)?.apply {
            // For example, sectionCount 3 gives a three-column grid config, while 0 or a negative
            // count sets spanLayoutConfig to null and clears any earlier config.
            spanLayoutConfig = sectionCount.takeIf { it > 0 }?.let {
                SpanLayoutConfig.Companion.create(it, "grid")
            }
        }
    }
}
