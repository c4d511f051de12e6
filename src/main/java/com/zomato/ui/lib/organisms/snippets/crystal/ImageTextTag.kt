/*
 * Shows a small rounded tag made of an optional leading image and a line of text. The layout is
 * inflated once at construction, and setData then fills it from a TagData. setData works out the
 * background colour, corner radius and border from the data, falling back to resources where
 * values are missing, and hands the text and image to ViewUtils2 helpers.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

public final class ImageTextTag @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Bound once in init and reused on every setData call for the image source and size.
     */
    val tagImage: ZRoundedImageView
    val tagText: ZTextView

    init {
        // The layout has to be inflated before the findViewById calls, because both child views
        // only exist inside it.
        View.inflate(getContext(), R.layout.view_image_text_tag, this)
        tagImage = findViewById<ZRoundedImageView>(R.id.tag_image)
        tagText = findViewById<ZTextView>(R.id.tag_text)
    }

    public final fun setData(data: TagData?) {
        // A null TagData returns at once and leaves whatever an earlier call applied.
        if (data == null) {
            return
        }
        val context = getContext()
        val tagBackgroundColor = ViewUtils2.getColorFromData(context, data.tagColorData)
        val bgColor = tagBackgroundColor ?: ContextCompat.getColor(getContext(), R.color.sushi_white)
        val cornerRadiusStr = data.cornerRadius
        // A given corner radius is converted from dp to pixels; without one, the radius comes from
        // the sushi_action_item_drawable_size dimension.
        val radius = if (cornerRadiusStr != null) ViewUtils2.dpToPx(cornerRadiusStr) else ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_action_item_drawable_size, getContext())
        val borderColor = ViewUtils2.getColorFromData(context, data.borderColor)
        // A missing border colour is passed on as 0, and the stroke width always comes from
        // border_stroke_width.
        ViewUtils2.setRoundedBackground(this, bgColor, radius.toFloat(), borderColor ?: 0, ViewUtils2.getDimensionPixelOffset(R.dimen.border_stroke_width, getContext()), null, 96)

        val tagTextDataNwd = ZTextData.Companion.create(31, data.tagText, textColorResId = R.color.sushi_purple_500)
        ViewUtils2.setTextData(tagText, tagTextDataNwd)

        // The tag text's prefix image wins over the tag's own image
        val textData = data.tagText
        // If data.tagText or its prefixImage is null, the tag's own image is used.
        val imageData = textData?.prefixImage ?: data.image
        ViewUtils2.setImageData(tagImage, imageData, null)
        val finalImageData = data.tagText?.prefixImage ?: data.image
        ViewUtils2.setImageDimensions(tagImage, finalImageData, 1.0f, R.dimen.dimen_16)
    }
}
