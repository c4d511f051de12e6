package com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseSelectableSnippetData<T>() :
    BaseSnippetData(), UniversalRvData, SelectableData, IFormValidatable {

    /**
     * State payload applied to the view while the item is not selected, including when selection
     * is null.
     */
    abstract val defaultStateData: T?

    /**
     * State payload applied to the view only when isSelected is true.
     */
    abstract val selectedStateData: T?

    /**
     * Validity is derived only from selection: null or false selection counts as invalid, so
     * isValid does not feed into this result.
     */
    override fun getValidity(): Boolean = isSelected == true

    abstract var selectionDisabledActions: List<ActionItemData>?

    /**
     * Null is treated as enabled by the view; only an explicit false blocks toggling.
     */
    abstract var isSelectionEnabled: Boolean?
}
