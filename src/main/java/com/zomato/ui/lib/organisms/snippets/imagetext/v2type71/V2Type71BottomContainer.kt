/*
 * Groups the optional title and button shown at the bottom of a type 71 snippet; the snippet hides
 * the separator and title row when there is no title, and the button row when there is no button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class V2Type71BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable, HasRightImage
