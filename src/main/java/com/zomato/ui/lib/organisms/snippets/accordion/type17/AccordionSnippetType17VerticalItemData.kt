/*
 * Holds one vertical row's content, which Gson reads from the keys title, subtitle1, subtitle2 and
 * left_container. layoutConfigData has no @SerializedName or @Expose, so a Gson set to require
 * @Expose skips it. Because it implements UniversalRvData, it can sit in a recycler list and be
 * bound by AccordionSnippetType17VerticalItem.setData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener

/**
 * titleData is a var while the other texts are vals, so only the title can be replaced after
 * parsing.
 */
data class AccordionSnippetType17VerticalItemData(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("left_container")
    val leftContainer: LeftContainerData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, TextDataProvider, SnippetInteractionListener
