/*
 * Describes the lower part of the snippet as parsed from JSON: a title, a subtitle, two images and
 * a nested right container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData and subtitleData override members of HasClickAction, and Java serialization succeeds
 * only if every non-null nested value is serializable too.
 */
data class V3Type77BottomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImageData: ImageData? = null,
    @Expose @SerializedName("right_container") val rightContainer: V3Type77RightContainerData? = null

) : Serializable, HasClickAction
