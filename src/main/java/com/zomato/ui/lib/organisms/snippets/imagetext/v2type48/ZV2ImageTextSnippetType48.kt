/*
 * Binds a type 48 data model to a vertical row holding an image, a title, a subtitle and a button.
 * The button's click listener is attached once in init with a reference to this view, not to data.
 * currentData is stored before binding, so that listener and the bindings below see the latest
 * model. Passing null clears every field, since each binding receives null values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.ImageTextType48Binding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType48Listener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType48> {
    private val binding: ImageTextType48Binding

    var currentData: V2ImageTextSnippetDataType48? = null

    init {
        // These are default layout params; a parent that adds this view with its own params
        // replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = ImageTextType48Binding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Clips child drawing to the view's outline, such as a rounded background shape.
        clipToOutline = true

        binding.button.setOnClickListener(
            ImageTextSnippetClickListener(this, 5)
        )
    }

    override fun setData(data: V2ImageTextSnippetDataType48?) {
        // Assigned first so the text and button bindings below, which read currentData, use the
        // new model.
        currentData = data

        ViewUtils2.setImageData(binding.image, ZImageData.fromImageData(data?.imageData), null)
        ImageUtils.loadImageWithAspectRatio(binding.image, currentData?.imageData, 1f, R.dimen.size24)
        ViewUtils2.bindTextData(
            binding.text2,
            ZTextData.create(
                24,
                currentData?.titleData,
                colorAttr = R.attr.color_text_default
            )
        )
        ViewUtils2.bindTextData(
            binding.text1,
            ZTextData.create(
                type = 21,
                currentData?.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )
        // Button data may be null here, as with every other field.
        binding.button.updateVisibility(
            currentData?.bottomButton,
            com.zomato.ui.atomiclib.R.dimen.dimen_0
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
