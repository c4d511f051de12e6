/*
 * Shows one carousel item as a vertical layout with a rounded image above a centered title. The
 * constructor inflates the layout and finds both child views. setData then sizes the image from
 * snippetHeight, rounds its corners, loads the image and binds the title.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R

class MastheadImageTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val imageView: ZRoundedImageView
    val titleView: StaticTextView
    init {
        View.inflate(context, R.layout.masthead_image_text_view, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        weightSum = 1f
        orientation = LinearLayout.VERTICAL
    }

    fun setData(data: ImageTextData?) {
        // A null item returns early and leaves the views showing their earlier content.
        data ?: return
        // For a snippetHeight of 300, the height is 201, because 201.3 is truncated.
        val layoutParams = imageView.layoutParams
        // The image takes a fixed share of the snippet height
        layoutParams.height = (data.snippetHeight*0.671f).toInt()
        // Uses cornerRadius converted from dp when present, or otherwise the size_12 dimension in
        // pixels.
        ViewUtils.applyCornerRadius(0,
            data.cornerRadius?.let { ViewUtils.dpToPx(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.size_12),
            imageView)
        ViewUtils.setImageData(
            imageView,
            data.imageData,
            null,
        )

        val zTextData = ZTextData.create(
            type = 42,
            textData = data.titleData
            )

        StaticViewBinder.setTextData(titleView, zTextData)
        titleView.gravity = Gravity.CENTER
    }

}
