/*
 * Holds the content of a type 28 image text snippet as read through Gson: three text lines, a
 * background image, a right container, a bottom container and a click action. Several fields
 * override members of the base interactive snippet data and the text provider interface, so shared
 * code can read the texts and actions without knowing this class. Every field defaults to null, so
 * a missing JSON key leaves that part empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class V3ImageTextSnippetDataType28(
    @Expose
    @SerializedName(value = "title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName(value = "bg_image")
    val bgImageData: ImageData? = null,

    @Expose
    @SerializedName(value = "right_container")
    val rightContainer: V3Type28RightContainer? = null,

    @Expose
    @SerializedName(value = "bottom_container")
    val bottomContainer: V3Type28BottomContainer? = null,

    @Expose
    @SerializedName(value = "click_action")
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, TextDataProvider, RvItemHelper
