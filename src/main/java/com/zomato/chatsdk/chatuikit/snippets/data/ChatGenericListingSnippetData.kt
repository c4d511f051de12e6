/*
 * Describes a listing snippet that wraps a list of nested UniversalRvData snippets, together with
 * its own background, border and corner styling. It is Serializable, so instances can be carried
 * where serialization is needed.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasSnippetCornerRadius
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is optional. The corner radius and bgColor are mutable vars, so code that works
 * through the implemented interfaces can set them after construction.
 */
data class ChatGenericListingSnippetData(
    override val id: String? = null,
    val snippets: List<UniversalRvData>? = null,
    val snippetBgColor: ColorData? = null,
    val snippetBorderData: Border? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    val componentId: String? = null,
    override var bgColor: ColorData? = null,
): Serializable, IdentifiableData, UniversalRvData, HasSnippetCornerRadius, BgColorHolder
