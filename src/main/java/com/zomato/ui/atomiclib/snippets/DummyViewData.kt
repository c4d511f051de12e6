/*
 * Describes a placeholder list item that holds a background color, a span layout config, a
 * placeholder type string and an id.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every field defaults to null. bgColor, spanLayoutConfig and id override members of the
 * implemented interfaces, so code that works through those interfaces can read them or set them.
 */
data class DummyViewData(
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val placeHolderType: String? = null,
    override val id: String? = null
) : RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    UniversalRvData,
    IdentifiableData
