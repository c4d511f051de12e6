/*
 * Holds the title and subtitle text for the snippet's top section, which Gson fills from JSON
 * through the annotated properties. The setters are private, so outside code can only read the
 * values; the JSON key subtitle1 maps to subtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TopContainerData : Serializable, HasRightImage, HasTooltipData {
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null
        private set
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null
        private set
}
