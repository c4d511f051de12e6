/*
 * Draws a snippet with a background image, a right image, a title and a button, all from one
 * inflated layout. setData stores the item, then sets or clears the rounded background and styles
 * the title. After that it applies the button, re-links the title's end constraint and loads both
 * images. A button click sends the button data of the most recently bound item to the listener
 * given at construction. Property and init order matters, because the view lookups must run after
 * the layout is inflated.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setImageData

class ZV2ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
    listener: ButtonClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType41> {

    /**
     * The click lambda reads this field at click time, so recycled views report the button of
     * their current item. It is null until the first setData call.
     */
    var currentData: V2ImageTextSnippetDataType41? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_41, this)
    }

    /**
     * These initializers run after the first init block, in declaration order. If they are moved
     * above it, findViewById runs before inflation and finds no views.
     */
    private val backgroundImage: ZRoundedImageView = findViewById(R.id.image)
    private val rightImage: ZRoundedImageView = findViewById(R.id.rightImage)
    private val title: ZTextView = findViewById(R.id.title)
    private val button: ZButton = findViewById(R.id.button)

    init {
        // The second argument is evaluated now, during construction, while currentData is still
        // null. The lambda reads currentData again on each click.
        ViewUtils2.setClickListenerWithData(button, currentData?.button) {
            listener?.onZV2ImageTextSnippetType41ButtonClicked(currentData?.button)
        }
    }

    override fun setData(snippetData: V2ImageTextSnippetDataType41?) {
        currentData = snippetData
        // With null data, only currentData is cleared, and the views keep whatever they showed
        // before.
        if (snippetData == null) return
        if (snippetData.bgColor != null) {
            // An unresolvable colour falls back to transparent. cornerRadius is treated as dp, so
            // 8f becomes 8.dpToPx(); a null radius gives square corners (0f).
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColor(context, snippetData.bgColor) ?: context.resources.getColor(
                    R.color.color_transparent
                ),
                currentData?.cornerRadius?.dpToPx() ?: 0f,
                this
            )

        } else {
            // This clears the colour a recycled view may keep from an earlier item.
            background = null
        }

        title.setZTextData(
            ZTextData.create(13, snippetData.titleData, colorToken = R.attr.color_text_default)
        )
        title.compoundDrawablePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)

        ZButton.applyButtonDataDefault(button, snippetData.button)

        // The title either runs to the parent's end (over the right image) or stops at the right image.
        if (currentData?.shouldTextOverlapOnRightImage == true) {
            // clone copies the layout's current constraints, so only the title's END link changes.
            // It runs on every bind because recycled views may hold the other setting.
            ConstraintSet().apply {
                clone(this@ZV2ImageTextSnippetType41)
                connect(R.id.title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(this@ZV2ImageTextSnippetType41)
            }
        } else {
            ConstraintSet().apply {
                clone(this@ZV2ImageTextSnippetType41)
                connect(R.id.title, ConstraintSet.END, R.id.rightImage, ConstraintSet.START)
                applyTo(this@ZV2ImageTextSnippetType41)
            }
        }


        rightImage.setImageData(
            snippetData.rightImage,
            R.dimen.size_72,
            R.dimen.size_72
        )

        ViewUtils2.setImageData(rightImage, snippetData.rightImage, null)

        // The background image comes from imageData, which is read from the "bg_image" JSON key.
        ViewUtils2.setImageData(backgroundImage, snippetData.imageData, null)
    }

    companion object {
        /**
         * This is the default defStyleAttr, so no style attribute is applied unless a caller
         * passes one.
         */
        const val defaultStyle: Int = 0
    }

    interface ButtonClickListener {
        /**
         * buttonData can be null when the bound item has no button or before any data is bound.
         */
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }
}
