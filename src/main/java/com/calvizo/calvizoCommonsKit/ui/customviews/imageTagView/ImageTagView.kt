/*
 * Custom ConstraintLayout that shows an image with an optional tag label and overlay badge, all
 * driven by ImageTagData. setData stores the data in currentData and shows or hides each child
 * depending on which fields are present. It then hands the tag and badge children an
 * ImageTagBindAction that reads currentData back. A null argument hides the whole view and leaves
 * the previous currentData in place.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.databinding.ImageTagBinding
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: ImageTagBinding =
        ImageTagBinding.inflate(LayoutInflater.from(context), this)

    var currentData: ImageTagData? = null

    fun setData(imageTagData: ImageTagData?) {
        imageTagData ?: run {
            visibility = View.GONE
            return
        }
        currentData = imageTagData
        visibility = View.VISIBLE
        val imageData = currentData?.image
        // A missing cornerRadiusInPixel gives DEFAULT_STATE, which is 0. For example, 12 is passed
        // on as 12.0f.
        val cornerRadius = imageTagData.cornerRadiusInPixel ?: DEFAULT_STATE
        with(binding.image) {
            // A null image or a blank url hides the image view, but the corner radius below is
            // still applied.
            if(!imageData?.url.isNullOrBlank()) {
                ViewUtils2.loadImage(this, imageData, gradientResourceData = ColorData(
                    colorType = "black",
                    colorShade = "900",
                    alpha = 0.05
                ), imageLoadListener = GroupImageLoadListener())
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            setCornerRadiusValue(cornerRadius.toFloat(), 0)
        }
        val tagData = currentData?.tag
        with(binding.text) {
            if(tagData != null) {
                visibility = View.VISIBLE
                // currentData is assigned before this call, because the bind action reads the tag
                // from it.
                setData(ImageTagBindAction(this@ImageTagView, 0))
            } else {
                visibility = View.GONE
            }
        }
        val overlayBadgeData = currentData?.overlayBadgeData
        with(binding.overlayBadge){
            if(overlayBadgeData != null) {
                visibility = View.VISIBLE
                setData(ImageTagBindAction(this@ImageTagView, 1))
            } else {
                visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
