/*
 * Carries only an optional title for the snippet's top part, read from the "title" key and exposed
 * through HasRightImage.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null
): HasRightImage, Serializable
