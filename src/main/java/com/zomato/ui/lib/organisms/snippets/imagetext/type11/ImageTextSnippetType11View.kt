/*
 * Fills one card from ImageTextSnippetDataType11: a title, an image, a tag button and a
 * ticket-shaped background. The constructor inflates the layout and looks up the child views once.
 * setData then binds them and keeps the data. A click anywhere on the card passes the last bound
 * data to the interaction callback, so a click before any successful setData passes null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground

class ImageTextSnippetType11View : FrameLayout, DataBindable<ImageTextSnippetDataType11> {
    val interaction: ImageTextSnippetInteraction?
    var currentData: ImageTextSnippetDataType11? = null
    val image: ZRoundedImageView
    val title: ZTextView
    val button: ZTextView
    val ticketBackground: ZTicketBackground

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, interaction: ImageTextSnippetInteraction?) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        inflate(ctx, R.layout.layout_image_text_snippet_type_11, this);
        button = findViewById(R.id.button)
        image = findViewById(R.id.image)
        ticketBackground = findViewById(R.id.ticketView)
        title = findViewById(R.id.title)
        // currentData is read when the click happens, not when the listener is set, so later
        // setData calls change what is reported.
        setOnClickListener { this.interaction?.onImageTextSnippetType11Clicked(currentData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType11?) {
        // A null argument leaves earlier bindings and currentData untouched.
        if (data == null) return
        title.bindTextData(ZTextData.Companion.create(24, data.title))
        image.bindImageData(data.imageData)
        val tagData = data.tagButton
        button.bindTextData(ZTextData.Companion.create(34, tagData?.tagText))
        // The button gets a background only when the tag colour resolves. If a border colour also
        // resolves, the flat colour is replaced by a drawable.
        context.resolveColor(tagData?.tagColorData)?.let { solidColor ->
            button.setBackgroundColor(solidColor)
            val borderColor = context?.resolveColor(tagData?.borderColor)
            if (borderColor != null) {
                val cornerRadius: Float = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                val bg = GradientDrawable()
                bg.shape = GradientDrawable.RECTANGLE
                bg.setColor(solidColor)
                if (cornerRadius > 0) {
                    bg.cornerRadius = cornerRadius
                }
                // The stroke is dashed: width pico, dash length micro, gap nano.
                bg.setStroke(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), borderColor, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat())
                button.background = bg
            }
        }
        // When the promo colour does not resolve, the ticket falls back to white.
        context.resolveColor(data.promoBackgroundColor)?.let {
            ticketBackground.setTicketBackgroundColor(it)
        } ?: ticketBackground.setTicketBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        this.currentData = data
    }
}
