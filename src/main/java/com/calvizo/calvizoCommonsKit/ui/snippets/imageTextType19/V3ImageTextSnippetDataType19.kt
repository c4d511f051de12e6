/*
 * Holds one selectable image-text snippet: optional selected and default state data, form rule
 * fields, span settings and styling flags. It also marks the item as span-configurable,
 * identifiable, background-coloured and parent-aware. getItemSpan lets an explicit span win over
 * the span-config adjustment. hashCode is built only from visible content and the identification
 * id.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class V3ImageTextSnippetDataType19(
    override var isSelected: Boolean? = null,
    override val selectedStateData: V3Type19SnippetStateData? = null,
    override val defaultStateData: V3Type19SnippetStateData? = null,
    override val formId: String? = null,
    override val rules: List<RuleModel>? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val span: Int? = null,
    override var shouldRemoveStateListAnimator: Boolean? = null,
    override var isSelectionEnabled: Boolean? = null,
    override var selectionDisabledActions: List<ActionItemData>? = null,
    override var bgColorHex: String? = null,
    override var isParent: Boolean? = true,
    val padding: String? = null
) : BaseSelectableSnippetData<V3Type19SnippetStateData>(),
    SpanLayoutConfigOwner, IdentificationAware, HasBgColorHex,
    ParentAware {
    /**
     * If span = 2, the result is 2 whatever the fallback. If span is null, the fallback goes
     * through SpanCountAdjuster along with this item.
     */
    override fun getItemSpan(fallback: Int) = span ?: SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, fallback)

    override fun disableClickTracking(): Boolean = true

    /**
     * Selection, validity and form state are left out of the hash, so items that differ only in
     * isSelected hash alike. The generated equals still compares every constructor property, so
     * such items are not equal.
     */
    override fun hashCode(): Int {
        return hashCombine(
            defaultStateData?.titleData?.text,
            defaultStateData?.subtitleData?.text,
            defaultStateData?.imageData?.url,
            selectedStateData?.titleData?.text,
            selectedStateData?.subtitleData?.text,
            selectedStateData?.imageData?.url,
            identificationData?.id
        )
    }
}
