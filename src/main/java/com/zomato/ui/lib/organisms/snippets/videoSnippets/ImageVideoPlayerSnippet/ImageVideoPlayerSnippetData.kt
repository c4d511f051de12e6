/*
 * Holds the server-sent data for one image or video snippet in a list. Gson reads it from JSON,
 * and the shared snippet interfaces it implements let list adapters handle it.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Only media_content, click_action, id, border_color and border_width have JSON keys;
 * cornerRadius, availableWidth and parentId have no key of their own. Serializable lets an
 * instance go into a Bundle, and because this is a plain class, equality is by reference.
 */
class ImageVideoPlayerSnippetData(

    override var cornerRadius: Int? = null,

    @SerializedName("media_content")
    @Expose
    var mediaContent: Media? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,

    var availableWidth: Int? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,
    override var parentId: String? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    var borderWidth: Float? = null

) : BaseSnippetData(), Serializable, ActionDataHolder, UniversalRvData, RvItemHelper, AccessibleItem, IdentifiableData, ClickActionProvider, CompletelyVisibleScrollListener
