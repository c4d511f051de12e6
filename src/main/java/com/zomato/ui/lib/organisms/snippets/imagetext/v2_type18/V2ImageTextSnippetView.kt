/*
 * Draws a V2ImageTextSnippetDataType18 as a ticket-shaped card. The init block inflates the
 * layout, caches the child views and sets a click listener. setData then writes each data field
 * onto those cached views. The ticket background takes its fill color, border color, border type
 * and elevation from the data, and each falls back to a fixed value when the data has none.
 * Because of this, binding a new item replaces all ticket settings left by the previous one. The
 * inactive flag sets the image and text alpha.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.setImageWithContainer

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextSnippetType18Interaction?
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType18> {

    private val ticketBackground: ZTicketBackground
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val primarySubtitleView: ZTextView
    private val secondarySubtitleView: ZTextView
    private val imageContainer: FrameLayout
    private val textContainer: LinearLayout
    /**
     * Pixel size of the image slot, passed to setImageWithContainer on each bind.
     */
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_54)

    /**
     * The last non-null item given to setData. A null call leaves it unchanged.
     */
    var currentData: V2ImageTextSnippetDataType18? = null

    init {
        View.inflate(context, R.layout.layout_image_text_v2_type_18, this)

        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        primarySubtitleView = findViewById(R.id.subtitle1)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        textContainer = findViewById(R.id.text_container)
        ticketBackground = findViewById(R.id.ticketView)
        titleView = findViewById(R.id.title)
        // Sets full width and wrap-content height. A parent that assigns its own params later
        // overrides these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener(ImageTextSnippetClickListener(this, 20))
    }

    override fun setData(data: V2ImageTextSnippetDataType18?) {
        // Null data returns at once, leaving the views and currentData as they were.
        data ?: return
        currentData = data
        titleView.applyTextData(ZTextData.create(34, data.titleData, colorAttr = R.attr.color_text_default))
        ticketBackground.apply {
            // When bgColor is absent or cannot be resolved, the fill falls back to white, so a
            // reused view does not keep the previous item's color.
            ticketBackground.context.resolveColorData(data.bgColor)?.let {
                setTicketBackgroundColor(it)
            } ?: setTicketBackgroundColor(ContextCompat.getColor(ticketBackground.context,
                R.color.sushi_white))
        }
        ticketBackground.apply {
            // When borderColor is absent or cannot be resolved, the border falls back to grey 300.
            ticketBackground.context.resolveColorData(data.borderColor)?.let {
                setBorderColor(it)
            } ?: setBorderColor(ContextCompat.getColor(ticketBackground.context, R.color.sushi_grey_300))
        }
        primarySubtitleView.setTextData(ZTextData.create(33, data.subtitleData, colorRes = R.color.sushi_grey_900))
        secondarySubtitleView.setTextData(ZTextData.create(13, data.secondarySubtitleData, colorRes = R.color.sushi_grey_900))
        imageView.setImageData(data.imageData, 1f)
        setImageWithContainer(imageView, imageContainer, data.imageData, imageSize)
        // Only the exact string "normal" selects border type 0. Any other string, and null, select
        // 1.
        if (data.borderType != null) {
            if (data.borderType.equals("normal"))
                ticketBackground.setmBorderType(0)
            else
                ticketBackground.setmBorderType(1)
        } else {
            ticketBackground.setmBorderType(1)
        }
        // A missing elevation sets 0 instead of keeping the previous item's value.
        data.elevation?.let { ticketBackground.setTicketElevation(it) } ?: ticketBackground.setTicketElevation(0f)
        // An inactive item hides the image completely (alpha 0) but only dims the text to 0.7. A
        // null flag counts as active.
        val opacity = if(data.isInActive == true) 0f else 1f
        ViewUtils2.applyAlpha(imageView, opacity)

        val textOpacity = if(data.isInActive == true) 0.7f else 1f
        ViewUtils2.applyAlpha(textContainer, textOpacity)
    }
}
