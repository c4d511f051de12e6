/*
 * Holds a selectable header snippet parsed with Gson. It carries a selection flag and header
 * content for the selected and default states, each also readable from an alternate key
 * ("selected_state" and "unselected_state"). It also holds background colour, padding, click
 * animation and actions, form id and rules. It extends BaseSelectableSnippetData typed on
 * HeaderType4Data and implements the list-item interfaces it serves. transformToCuratedData
 * curates both state payloads in place. isValid and formFieldState have no serialization
 * annotations and start as false and "none".
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SelectableHeaderType4Data(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @Expose
    @SerializedName(value = "selected_data", alternate = ["selected_state"])
    override var selectedStateData: HeaderType4Data? = null,

    @Expose
    @SerializedName(value = "default_data", alternate = ["unselected_state"])
    override var defaultStateData: HeaderType4Data? = null,

    @Expose
    @SerializedName(value = "is_selection_enabled")
    override var isSelectionEnabled: Boolean? = null,

    @SerializedName("selection_disabled_actions")
    @Expose
    override var selectionDisabledActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,

    @SerializedName("padding")
    @Expose
    val padding: String? = null,

    @SerializedName("click_animation_type")
    @Expose
    val clickAnimationType: AnimationType? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("form_id")
    override val formId: String? = null,

    @Expose
    @SerializedName("rules")
    override val rules: List<RuleModel>? = null,

    override var isValid: Boolean = false,
    override var formFieldState: String = "none"
): BaseSelectableSnippetData<HeaderType4Data>(), CuratedDataTransformer, UniversalRvData, IdentificationAware, BgColorHolder, HasBgColorHex, AccessibleItem, SecondaryActionsProvider {

    // Always true for this snippet type, whatever the parsed data says.
    override val shouldRemoveStateListAnimator: Boolean = true

    // The method works on the argument, not on this instance. A null argument, or one of another
    // type, returns null.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        return (data as? SelectableHeaderType4Data)?.apply {
            // Curation runs separately on each state, and a null state stays null.
            selectedStateData = selectedStateData?.curate()
            defaultStateData = defaultStateData?.curate()
        }
    }
}
