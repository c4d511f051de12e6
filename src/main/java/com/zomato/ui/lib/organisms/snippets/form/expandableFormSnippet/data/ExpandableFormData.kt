/*
 * Holds a form section that shows either expanded or filled-collapsed content, along with its
 * styling, child snippets and mutable expansion and animation flags.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both state flags are nullable, so readers must handle null apart from true and false;
 * isInitialFormData defaults to true.
 */
open class ExpandableFormData(
    override var id: String? = null,
    open val expandedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    open val filledCollapsedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    open var isExpanded: Boolean? = null,
    open var isExpandCollapseAnimationInProgress: Boolean? = null,
    open val bgColor: ColorData? = null,
    override var border: Border? = null,
    open val cornerRadius: Float? = null,
    open var snippets: List<UniversalRvData>? = null,
    open var isInitialFormData: Boolean = true
) : BaseSnippetData(), IdentifiableData
