/*
 * A Gson-mapped model for one strip: a title, markdown right text, a background config, click
 * actions and tracking data. Each JSON-mapped field is read from its @SerializedName key and is
 * null when that key is missing. The class implements UniversalRvData so it can sit in a list, and
 * it overrides clickAction and secondaryClickActions from InteractiveBaseSnippetData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.customStripView

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field defaults to null, so the view must treat each one as optional. CustomStripView.bind
 * shows or hides parts based on this.
 */
data class CustomStripData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("right_text")
    @Expose
    val rightText: MarkdownTextData? = null,

    @SerializedName("bg_config")
    @Expose
    val bgConfig: BgConfig? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("tracking_map")
    @Expose
    val tracking: BaseTrackingData? = null,

    /** The actions a strip click hands on to the listener; set in code, not read from the payload. */
    val actionItemDataList: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), UniversalRvData
