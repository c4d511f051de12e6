/*
 * Bundles item-selection sections into one chat snippet with an optional bottom button, spacing,
 * an id and a count of selected items.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder

import java.io.Serializable
import java.util.ArrayList

/**
 * The count starts at 0 and is not derived from the sections here, so callers must keep it in
 * step.
 */
data class ChatMultiItemSelectionSnippetData(
    val itemSelectionSections: ArrayList<ChatItemSelectionSectionData>? = null,
    val bottomButton: ButtonData? = null,
    override var itemSpacing: ItemSpacing? = null,
    override val id: String? = null,
    var totalSelectedItemsCount: Int = 0
) : Serializable, UniversalRvData, IdentifiableData, ItemSpacingHolder
