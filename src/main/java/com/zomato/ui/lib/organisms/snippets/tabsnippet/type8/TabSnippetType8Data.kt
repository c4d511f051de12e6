/*
 * Describes a type-8 tab snippet. Gson-annotated fields map the JSON keys items, id, tab_config,
 * bg_color and overlay_right_container, while the other fields start from their defaults. The
 * class acts as a base tab snippet, a background-colour holder, a horizontal list provider, an
 * identifiable item and a scroll-data source. One object therefore carries the tab items together
 * with their scroll, load-more and animation state.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.OverlayContainerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments. The
 * default scrollData is a new RecyclerViewScrollData for each construction, so separately built
 * snippets share scroll state only when given the same object.
 */
data class TabSnippetType8Data(
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType8>? = null,
    @SerializedName("id")
    @Expose
    override var tabId: Int? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("overlay_right_container")
    @Expose
    val overlayContainerData: OverlayContainerData? = null,
    var subTabConfig: TabConfig? = null,
    override var scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var areChildViewsAlreadyCreated: Boolean? = null,
    override val titleData: TextData? = null,
    override val rightButton: ButtonData? = null,
    val listType: String? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    var loadMoreConfig: LoadMoreConfig? = null,
    override var id: String? = null,
    var shouldAnimateSnippet: Boolean? = null,
    var isAnimatedOnce: Boolean? = null
) : BaseSnippetData(), BaseTabSnippet, BgColorHolder, HorizontalListProvider, IdentifiableData, ScrollDataProvider {
    /**
     * Declared in the body rather than the constructor, so it is excluded from equals, hashCode
     * and toString, and copy() resets it to null.
     */
    override var scrollX: Int? = null
    /**
     * The safe cast gives null instead of throwing when items is null or not a mutable list.
     * Element types are not checked at runtime.
     */
    override val horizontalListItems: List<UniversalRvData>?
        get() = items as? MutableList<UniversalRvData>
}
