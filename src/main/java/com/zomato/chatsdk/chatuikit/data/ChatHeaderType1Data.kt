/*
 * Holds a chat header's title, subtitle, user image and right-side actionable icons, plus an
 * optional tag from HasPayload, with mutable top and bottom corner radii from CornerRadiusHolder.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import java.io.Serializable

/**
 * The four display fields have no defaults and must be passed, though each may be null.
 */
data class ChatHeaderType1Data(
    val title: TextData?,
    val subtitle: TextData?,
    val userImage: ImageData?,
    val rightIcons: List<ActionableIcon>?,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override val tagData: TagData? = null
) : Serializable, CornerRadiusHolder, HasPayload
