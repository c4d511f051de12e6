/*
 * Renders a clickable card with a fixed-ratio image, a play-button overlay, and title, subtitle
 * and description text, inflated from a layout resource. The constructor wires the views, click
 * dispatch, press animation and play-button styling once. setData then fills the image and the
 * three texts from an ImageTextSnippetDataType20. A null binding is ignored, so the views keep
 * whatever the previous item showed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher

class ZImageTextSnippetType20 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType20> {
    // The interaction is not retained by this snippet; the getter always returns null.
    var interaction: Interaction?
        get() = null
        set(value) {}

    private var data: ImageTextSnippetDataType20? = null
    private val descriptionView: ZTextView
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_20, this)
        descriptionView = findViewById(R.id.descriptionTextView)
        imageView = findViewById(R.id.image)
        // The play button is styled here and never referenced again, so setData does not change
        // it.
        val playButton = findViewById<ZIconFontTextView>(R.id.playButton)
        subtitleView = findViewById(R.id.subtitleTextView)
        titleView = findViewById(R.id.titleTextView)
        // Clicks go to SnippetClickDispatcher with this view and the fixed value 24; the view
        // itself holds no click logic.
        setOnClickListener(SnippetClickDispatcher(this, 24))
        // Loads the scale animator as the state list animator, so the card animates on state
        // changes such as presses.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView.aspectRatio = 1.75f
        // Draws the play button's circular backdrop: a translucent black fill with a thin white
        // stroke.
        // The radius is capped at half the side by the drawable, which makes the circle.
        ViewUtils.setBackgroundWithStroke(playButton, resources.getColor(R.color.color_black_alpha_forty_four), Float.MAX_VALUE, resources.getColor(R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
    }

    override fun setData(data: ImageTextSnippetDataType20?) {
        if (data != null) {
            this.data = data
            // Marks the item as tracked on its first bind, but no impression callback fires,
            // because the interaction is never stored.
            if (this.data?.isTracked == false) {
                this.data?.isTracked = true
            }
            // The theme's window background attribute is passed along with the image data when the
            // image model is built.
            ViewUtils.setImageData(imageView, ZImageData.Companion.fromImageData(this.data?.image, android.R.attr.windowBackground))
            val titleTextData =
                ZTextData.Companion.create(type = 24, data = this.data?.title, textColorAttr = R.attr.color_text_default)
            ViewUtils.setTextData(titleView, titleTextData)
            val subTitleData =
                ZTextData.Companion.create(type = 13, data = this.data?.subtitle, textColorRes = R.color.sushi_grey_700)
            ViewUtils.setTextData(subtitleView, subTitleData)
            val descriptionTextData =
                ZTextData.Companion.create(type = 23, data = this.data?.description, textColorRes = R.color.sushi_grey_700)
            ViewUtils.setTextData(descriptionView, descriptionTextData)
        }
    }

    interface Interaction

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
