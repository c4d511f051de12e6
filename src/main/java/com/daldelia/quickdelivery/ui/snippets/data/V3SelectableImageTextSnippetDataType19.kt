/*
 * Holds a type-19 image text snippet that Gson parses, with separate selected and default state
 * data, a selection switch, span settings and form rules, and turns it into a
 * V3ImageTextSnippetDataType19 for display. Because it implements SelectableData and
 * IdentificationDataHolder, isSelected and identificationData are mutable.
 * selectionDisabledActions has no default value, so Kotlin callers must pass it.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3Type19SnippetStateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.toIntSafely

/**
 * Selectable type-19 image text snippet; turned into a [V3ImageTextSnippetDataType19] for display.
 */

data class V3SelectableImageTextSnippetDataType19(
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName(alternate = ["selected_state"], value = "selected_data")
    @Expose
    val selectedStateData: V3Type19SnippetStateData? = null,

    @SerializedName(alternate = ["unselected_state"], value = "default_data")
    @Expose
    val defaultStateData: V3Type19SnippetStateData? = null,

    @SerializedName("is_selection_enabled")
    @Expose
    var isSelectionEnabled: Boolean? = null,

    @SerializedName("span")
    @Expose
    val span: Int? = null,

    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,

    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,

    @SerializedName("form_id")
    @Expose
    val formId: String? = null,

    @SerializedName("rules")
    @Expose
    val rules: List<RuleModel>? = null,

    @SerializedName("selection_disabled_actions")
    @Expose
    var selectionDisabledActions: List<ActionItemData>?
) : SelectableData, UniversalRvData,CuratedDataTransformer,IdentificationDataHolder {

    /**
     * Ignores the data argument and builds the result only from this object's fields. The
     * selection flags, both state data objects and the disabled actions are handed over as they
     * are; rules are not passed on.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val type = V3ImageTextSnippetDataType19(
            isSelected = isSelected,
            selectedStateData =  selectedStateData,
            defaultStateData =  defaultStateData,
            isSelectionEnabled = isSelectionEnabled,
            selectionDisabledActions = selectionDisabledActions,
            spanLayoutConfig =  (sectionCount)?.takeIf {it != 0 }?.let {
                // A null or zero sectionCount gives a null spanLayoutConfig. For example,
                // sectionCount 3 with a null layoutType gives SpanLayoutConfig(3, null, null),
                // while a sectionCount of 0 gives no config.
                SpanLayoutConfig(it, layoutType, null)
            },
            span = span,
            formId = this.formId).apply {
                // Inside apply, the unqualified name would resolve to the new snippet's own
                // property. The labelled this reads from the source object instead.
                identificationData = this@V3SelectableImageTextSnippetDataType19.identificationData
                // Radii are read only from the selected state, even while the snippet is
                // unselected; a missing selected state leaves them null.
                topRadius = this@V3SelectableImageTextSnippetDataType19.selectedStateData?.topRadius
                bottomRadius = this@V3SelectableImageTextSnippetDataType19.selectedStateData?.bottomRadius
                // Like the radii, visibleCards comes only from the selected state, so it is null
                // whenever selectedStateData is missing, whatever isSelected says.
                visibleCards = this@V3SelectableImageTextSnippetDataType19.selectedStateData?.visibleCards
        }
        // The declared return type is UniversalRvData, so callers must cast to reach the type-19
        // fields.
        return type
    }

}
