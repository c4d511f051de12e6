/*
 * Describes one tab as read from JSON: whether it is selected, its snippets, a right button and a
 * title, plus whatever BaseTrackingData carries. Every setter is private, so outside code can only
 * read the values Gson wrote in, and isSelected starts as false rather than null when it is built
 * through the no-argument constructor.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabResponseData :
    HasRightImage,
    BaseTrackingData() {

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false

    @SerializedName("snippets")
    @Expose
    var snippets: List<SnippetResponseData>? = null
        private set

    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null
        private set

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null
        private set
}
