/*
 * Gson-parsed model for one type-59 image-text row, holding the left image, title, middle
 * container, optional bottom button, rating list and click action. ZV3ImageTextSnippetType59 reads
 * these fields in setData and hides the rating row when the list is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V3ImageTextSnippetDataType59(
        @SerializedName("left_image")
        @Expose
        override val imageData : ImageData? = null,

        @SerializedName("title")
        @Expose
        override val titleData : TextData? = null,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,

        @SerializedName("middle_container")
        @Expose
        val middleContainer: MiddleContainer? = null,

        @SerializedName("rating_snippets")
        @Expose
        var rating: List<RatingSnippetItemData>? = null,

        override var bgColor: ColorData? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,

        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), HasRightImage, HasBgColor, BgColorHolder, RvItemHelper, UniversalRvData
