/*
 * Holds a chat header read from JSON: a title, a subtitle, a profile image, right-side action
 * icons, a tag and top and bottom corner radii.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import java.io.Serializable

/**
 * The first four properties have no defaults, so Kotlin callers must pass them, even if only as
 * null.
 */
data class ChatHeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    val profileImage: ImageData?,
    @Expose
    @SerializedName("right_icons")
    val rightIcons: List<ActionIcon>?,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null
): Serializable, CornerRadiusHolder, HasPayload
