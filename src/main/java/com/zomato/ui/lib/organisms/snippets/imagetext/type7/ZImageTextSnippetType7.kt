/*
 * Renders an ImageTextSnippetDataType7 as a card: a rounded image at a fixed 1.46 aspect ratio,
 * with a vertical column of title, subtitle and description text anchored to its bottom. The init
 * block builds the view tree once and styles each text view. setData only pushes new values into
 * those same views, so it can be called any number of times after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

class ZImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType7> {

    /**
     * Holds the last non-null data passed to setData. A null call leaves both this and the
     * displayed content as they were.
     */
    var snippetData: ImageTextSnippetDataType7? = null

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val descriptionView = ZTextView(context)

    /**
     * Used for all four margins of the text column.
     */
    private val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * This one instance is passed when each of the three text views is added to the column.
     */
    private val childLayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    override fun setData(data: ImageTextSnippetDataType7?) {
        data ?: return
        snippetData = data

        // Uses the same 1.46 ratio that init sets on the image view.
        ViewUtils.setImageData(imageView, data.imageData, 1.46f)

        // Text types 25, 11 and 12 and the colours repeat what init already applied. The title is
        // capped at one line and the subtitle at two, while the description has no line limit.
        ViewUtils.setZTextData(
            textData = ZTextData.Companion.create(
                25,
                data.titleData,
                colorResId = R.color.sushi_white,
                maxLines = 1
            ),
            textView = titleView
        )

        ViewUtils.setZTextData(
            textData = ZTextData.Companion.create(
                11,
                data.subtitleData,
                colorResId = R.color.sushi_white,
                maxLines = 2
            ),
            textView = subtitleView
        )

        ViewUtils.setZTextData(
            textData = ZTextData.Companion.create(
                12,
                data.subtitle2Data,
                colorResId = R.color.sushi_grey_300
            ),
            textView = descriptionView
        )
    }

    /**
     * Kotlin runs this after the property initializers declared above it, so padding and
     * childLayoutParams already hold values here. Moving it above them would leave them unset when
     * used.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(
            ImageTextSnippetClickListener(
                this,
                11
            )
        )
        imageView.run {
            layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
            cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
            aspectRatio = 1.46f
            // The gradient drawable sits over the image as its foreground, above the black
            // background set just before.
            foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
            addView(imageView)
        }

        (LinearLayout(context).apply {
            // Bottom gravity pins the column to the lower edge of the card, inset by padding on
            // every side.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(padding, padding, padding, padding)
                it.gravity = Gravity.BOTTOM
            }
            orientation = LinearLayout.VERTICAL

            // The order of these calls sets the vertical stacking: title on top, then subtitle,
            // then description.
            setTitleView(this)
            setSubTitle(this)
            setDescription(this)

            this@ZImageTextSnippetType7.addView(this)
        })
    }

    private fun setDescription(container: LinearLayout) {
        descriptionView.run {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_300))
            setTextViewType(12)
            childLayoutParams.gravity = Gravity.BOTTOM
            container.addView(this, childLayoutParams)
        }
    }

    private fun setSubTitle(container: LinearLayout) {
        subtitleView.run {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            setTextViewType(11)
            container.addView(this, childLayoutParams)
        }
    }

    private fun setTitleView(container: LinearLayout) {
        titleView.run {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            setTextViewType(25)
            container.addView(this, childLayoutParams)
        }
    }
}
