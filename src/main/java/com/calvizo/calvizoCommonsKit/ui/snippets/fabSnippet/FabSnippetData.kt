/*
 * Gson model for a floating action snippet. It holds an image, either remote or animated, a
 * drawable name used when no image URL or animation is given, a visibility flag, a click action
 * and a corner radius. FabSnippetVH reads it to pick what to show, and FabSnippetVR sizes its
 * image before binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet

import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FabSnippetData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("image_res_id")
    @Expose
    val imageResId: String? = null,
    @SerializedName("is_visible")
    @Expose
    var isVisible: Boolean? = false,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder {
    /**
     * Compares every constructor field, including cornerRadius and secondaryClickActions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FabSnippetData

        if (image != other.image) return false
        if (imageResId != other.imageResId) return false
        if (isVisible != other.isVisible) return false
        if (clickAction != other.clickAction) return false
        if (cornerRadius != other.cornerRadius) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Hashes a narrower set than equals compares: image and animation URLs, the resource name,
     * visibility, and the click action's type and data. A change to cornerRadius or
     * secondaryClickActions alone leaves the hash unchanged.
     */
    override fun hashCode(): Int = hashCombine(
        image?.url,
        image?.animationData?.url,
        imageResId,
        isVisible,
        clickAction?.actionType,
        clickAction?.actionData
    )
}
