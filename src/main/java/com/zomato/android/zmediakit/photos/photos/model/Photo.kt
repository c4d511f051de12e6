package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem
import java.io.Serializable

/**
 * An image of the device's gallery, by its content or file URI, and whether the user has it
 * selected. Selections are kept keyed by [imageUri].
 */
open class Photo(val filePath: String?) : Serializable, RecyclerItem {

    /**
     * The URI the image is loaded from; the same as [filePath].
     */
    val imageUri: String?
        get() = filePath

    var isSelected: Boolean = false

    /** A photo or video is a tile of the media grid (view type 1, a PhotoItemView). */
    override fun getType(): Int = 1
}
