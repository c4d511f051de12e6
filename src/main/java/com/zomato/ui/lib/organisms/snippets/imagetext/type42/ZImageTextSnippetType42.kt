/*
 * Draws an ImageTextSnippetDataType42 as a card with a sized image, a title, a subtitle of up to
 * two lines and a hidden placeholder line. init inflates the layout and caches the child views, so
 * setData can rebind the same view many times. setData stores the data for the click listener,
 * sizes and loads the image, styles both texts, then paints the card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType42 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null
) : FrameLayout(context, attributeSet, def), DataBindable<ImageTextSnippetDataType42> {
    /**
     * Read by the click listener when a click happens, so a click reports whatever setData stored
     * last, including null.
     */
    var snippetData: ImageTextSnippetDataType42? = null
    /**
     * Fallback pixel size for both image width and height when the image data gives no dimension.
     */
    private val imageHeight: Int
    private val cardContainer: CardView
    private val dummySubtitle: ZTextView
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        imageHeight = context.resources.getDimensionPixelSize(R.dimen.snippet_type_42_image_height)
        View.inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        cardContainer = findViewById(R.id.cardContainerView)
        dummySubtitle = findViewById(R.id.dummySubtitle)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        setOnClickListener {
            // If interaction is null, the click does nothing.
            interaction?.onImageTextType42Click(snippetData)
        }
        clipChildren = false
    }

    override fun setData(t: ImageTextSnippetDataType42?) {
        snippetData = t
        // On null only snippetData is cleared. The child views keep the content they showed
        // before.
        if (t == null) return
        // The safe cast means the image is not resized if its layout params are not LinearLayout
        // params.
        val layoutParams = image.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.let { lp ->
            val imageWidth = snippetData?.imageData?.width?.dpToPx() ?: imageHeight
            val height = snippetData?.imageData?.height?.dpToPx() ?: imageHeight
            if (lp.width != imageWidth || lp.height != height) {
                lp.width = imageWidth
                lp.height = height
            }
        }
        image.loadImageData(t.imageData, 1f)
        title.applyTextData(
            ZTextData.create(
                type = 21,
                textData = t.titleData,
                textColor = R.color.sushi_grey_500
            )
        )
        subtitle.applyTextData(
            ZTextData.create(
                type = 24,
                textData = t.subtitleData,
                textColor = R.color.sushi_grey_800,
                maxLines = 2
            )
        )
        // Invisible placeholder keeps room for a two-line subtitle
        val text = t.subtitleData?.text
        // Empty or null text, or the default subtitleMinLines of 1, makes the placeholder GONE so
        // it takes no space. minLines is set only here and stays 2 once set.
        if (text != null && text.isNotEmpty() && t.subtitleMinLines > 1) {
            dummySubtitle.visibility = View.INVISIBLE
            dummySubtitle.minLines = 2
        } else {
            dummySubtitle.visibility = View.GONE
        }

        // A gradient wins over every other styling field. Its cornerRadius on the data object is
        // overwritten with the tag radius dimension, so t.cornerRadius and borderColor are
        // ignored.
        t.gradientColor?.also { gradient ->
            gradient.cornerRadius = getDimenPx(R.dimen.sushi_tag_rounded_corner_radius, cardContainer.context).toFloat()
            cardContainer.setGradientBackground(gradient, radius = gradient.cornerRadius)
        } ?: run {
            val bgColor = context.resolveColor(t.backgroundColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            // t.cornerRadius is passed on as given, without dpToPx. The dimension is only used
            // when it is null.
            val cornerRadius = t.cornerRadius ?: getDimenPx(R.dimen.corner_radius_base, context)
            val strokeColor = context.resolveColor(t.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            // The border colour falls back to grey_200, and the border is always this fixed
            // dimension wide.
            val strokeWidth = getDimenPx(R.dimen.dimen_point_five, context)
            cardContainer.setRoundedBackground(
                bgColor,
                cornerRadius.toFloat(),
                strokeColor,
                strokeWidth
            )
        }
    }
}
