/*
 * Draws an ImageTextSnippetDataType6 into an inflated layout. The init block inflates the layout
 * once, looks up the four child views and sets up the click listener and the state animator,
 * whatever data comes later. setData then loads the image, picks the gradient foreground and sets
 * three texts. Only after that does it store the item in data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

/**
 * Snippet showing an image with a title and two subtitles, bound from [ImageTextSnippetDataType6].
 */
class ZImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType6> {
    /**
     * Holds the last non-null item given to setData. It stays null until the first bind.
     */
    var data: ImageTextSnippetDataType6? = null
        private set

    /**
     * These are nullable because findViewById returns null when the id is missing from the
     * inflated layout. Every use below goes through a safe call or is passed straight to
     * ViewUtils2.
     */
    private val imageView: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?

    init {
        // The layout must be inflated before the lookups below, because the child views do not
        // exist until they are attached to this view.
        View.inflate(context, R.layout.layout_image_text_snippet_type_6, this)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        setOnClickListener(ImageTextSnippetClickListener(this, 10))
        // Plays the animations in the scale_animator resource when this view's drawable state
        // changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType6?) {
        // A null item is ignored, so the views keep their previous content and data is not
        // changed.
        data ?: return

        ViewUtils2.loadImage(imageView, data.imageData)

        // A missing flag counts as false. If hide_gradient is absent or false, the left gradient
        // drawable is set as the foreground. Only true clears it.
        val shouldHideGradient = data.shouldHideGradient ?: false
        if (shouldHideGradient) {
            imageView?.foreground = null
        } else {
            imageView?.foreground = ContextCompat.getDrawable(context, R.drawable.gradient_left_drawable)
        }

        // Each text falls back to a default colour: white for the title and the first subtitle,
        // grey for the second subtitle.
        ViewUtils2.setTextData(titleView, ZTextData.create(25, data.titleData, defaultTextColor = R.color.sushi_white))
        ViewUtils2.setTextData(subtitleView, ZTextData.create(11, data.subtitleData, defaultTextColor = R.color.sushi_white))
        ViewUtils2.setTextData(subtitle2View, ZTextData.create(12, data.subtitle2Data, defaultTextColor = R.color.sushi_grey_300))

        // This is set only after every view is updated, so data matches what the snippet is
        // showing.
        this.data = data
    }
}
