/*
 * A card view that inflates a fixed layout and binds an ImageTextSnippetDataType27 into its image,
 * gradient overlay, corner image, title, rating, subtitle and button. Construction runs in
 * declaration order: field setup, layout inflation, child lookups, then click wiring. setData
 * keeps the bound data in snippetData and refills each child, and clicks pass that stored data to
 * the optional ImageTextClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.snippet.commons.R

class ZImageTextSnippetType27 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: ImageTextClickListener? = null,
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<ImageTextSnippetDataType27> {

    /**
     * Used only when the image lacks a height or a width, so such images are laid out square at
     * size_60.
     */
    private val aspectRatio = 1f
    @DimenRes
    private val imageSize = R.dimen.size_60

    /**
     * Holds the last non-null data passed to setData; the click handlers read it at click time.
     */
    var snippetData: ImageTextSnippetDataType27? = null

    private val borderWidth = AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width)
    /**
     * Seven stops, of which only the first two are tinted, so with the TL_BR orientation only the
     * area near the top-left corner darkens, behind the top-left image.
     */
    private val gradientColors =
        intArrayOf(
            ThemeUtils.getColor(context, R.color.color_black_alpha_twenty_five),
            ThemeUtils.getColor(context, R.color.color_black_alpha_ten),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent)
        )


    init {
        inflate(context, R.layout.layout_image_text_snippet_type_27, this)
    }

    /**
     * These lookups must stay below the inflating init block, because property initializers and
     * init blocks run in source order; placed above it they would find no views.
     */
    private val subtitleView = findViewById<ZTextView>(R.id.subtitle1)
    private val imageView = findViewById<ZRoundedImageView>(R.id.image)
    private val titleView = findViewById<ZTextView>(R.id.title)
    private val buttonView = findViewById<ZButton>(R.id.button)
    private val ratingView = findViewById<RatingSnippetItem>(R.id.rating_snippet)
    private val gradientView = findViewById<View>(R.id.imageGradient)
    private val topLeftImageView = findViewById<ZRoundedImageView>(R.id.top_left_image)

    init {
        // The listeners read snippetData when clicked, so they see the data bound later in setData.
        ViewUtils2.setClickListenerWithData(this, snippetData) {
            clickListener?.onType27ItemClicked(snippetData)
        }
        ViewUtils2.setClickListenerWithData(buttonView, snippetData?.buttonData) {
            clickListener?.onType27ButtonClicked(snippetData)
        }
        // Gives the whole card a scale effect driven by its pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType27?) {
        // A null data leaves the previous binding and snippetData untouched.
        if (data == null) return
        snippetData = data

        val imageData = data.imageData
        // With both height and width present the image uses them against the size_60 bounds;
        // otherwise it falls back to the 1:1 ratio.
        if (imageData?.height != null && imageData.width != null) {
            ViewUtils2.setImageDimensions(imageView, imageData, imageSize, imageSize)
        } else {
            ViewUtils2.setImageSize(imageView, imageData, aspectRatio, imageSize)
        }
        imageView.setImageData(imageData, null)
        // The border radius is in dp and converted to pixels; with no border it is 0. The same
        // value rounds both the image and the gradient so their corners line up.
        val cornerRadius = imageData?.border?.radius?.let { radius -> dpToPx(radius) } ?: 0F
        imageView.setCornerRadius(cornerRadius)

        // The dark gradient shows only when a top-left image exists, and is hidden otherwise.
        data.topLeftImageData?.let {
            gradientView.background = GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors).apply {
                this.cornerRadius = cornerRadius.toFloat()
                setStroke(borderWidth, ThemeUtils.getColor(context, R.color.sushi_grey_100))
            }
            gradientView.visibility = View.VISIBLE
        } ?: let {
            gradientView.visibility = View.GONE
        }

        topLeftImageView.setImageData(data.topLeftImageData, null)

        titleView.bindTextData(ZTextData.create(37, data.titleData, colorAttr = R.attr.color_text_default))

        // The rating row is shown and filled only when rating data exists.
        data.ratingData?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingSnippetItem(it)
        } ?: let {
            ratingView.visibility = View.GONE
        }

        subtitleView.bindTextData(ZTextData.create(22, data.subtitleData, color = R.color.sushi_grey_700))

        buttonView.updateVisibility(data.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * Both callbacks receive the whole snippet data, including a button click, so the receiver can
     * read buttonData from it.
     */
    interface ImageTextClickListener {
        fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
        fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)
    }
}
