/*
 * Builds a vertical card in code, with an image on top and a padded column of title, subtitle and
 * description text views below it, all created once in init. setData fills these views from
 * ImageTextSnippetDataType23, hides any view whose text is absent, and applies the data's corner
 * radius and background colour. A click on the card passes the most recently bound data to the
 * interaction. The cornerRadius property controls how the card outline is clipped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.atoms.views.ICornerRadius
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.RoundRectOutlineProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R

class ZImageTextSnippetType23 : LinearLayout, DataBindable<ImageTextSnippetDataType23>, ICornerRadius {
    /**
     * Holds the most recently bound data. It stays null until the first non-null setData, and a
     * later null bind leaves the previous value in place.
     */
    var data: ImageTextSnippetDataType23? = null
        private set
    var interaction: ImageTextType23Interaction? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val descriptionView = ZTextView(context)
    /**
     * The same instance is passed to all three text views, so margin and gravity changes made
     * through it while later views are added also apply to the views added earlier.
     */
    private val textLayoutParams: LinearLayout.LayoutParams

    /**
     * The radius of the card's rounded outline; the card is clipped to it while it is above 0.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            outlineProvider = RoundRectOutlineProvider(0, value)
            // With a radius of 0 or less, clipping stays off, and child views can draw outside the
            // rounded outline.
            clipToOutline = value > 0f
            invalidateOutline()
        }

    constructor(
            context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, null)

    /**
     * Every shorter constructor ends up here. textLayoutParams must be assigned before init()
     * runs, because the text setup methods read it.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: ImageTextType23Interaction?
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction

        textLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        init()
    }

    private fun init() {
        //container
        val margin8Pixel = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The listener reads data when the click happens, so a click before the first setData
        // passes null.
        setOnClickListener { interaction?.onImageTextType23Clicked(data) }
        // Assigning through the cornerRadius setter sets up the outline and clipping right away;
        // setData never changes this value.
        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        orientation = VERTICAL


        //image
        imageView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // This is the same 1.66 ratio that setData later passes to ViewUtils2.setImageData.
        imageView.aspectRatio = 1.66f
        addView(imageView)

        //container for text
        val textContainer = LinearLayout(context)
        val textContainerLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Padding covers start, top and end only; the bottom gap comes from the sushi_spacing_base
        // margin set on the next line.
        val textContainerPadding = getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
        textContainerLayoutParams.setMargins(0, 0, 0, margin8Pixel)
        textContainerLayoutParams.gravity = Gravity.BOTTOM
        textContainer.layoutParams = textContainerLayoutParams
        textContainer.orientation = VERTICAL
        textContainer.setPadding(textContainerPadding, textContainerPadding, textContainerPadding, 0)


        // The order of these calls fixes the vertical order: title, then subtitle, then
        // description.
        setTitleView(textContainer)
        setSubTitle(textContainer)
        setDescription(textContainer)

        addView(textContainer)
    }

    private fun setDescription(container: LinearLayout) {
        descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, R.color.sushi_grey_700))
        descriptionView.setTextViewType(22)
        textLayoutParams.gravity = Gravity.BOTTOM
        textLayoutParams.setMargins(0, getDimenPixelSize(R.dimen.sushi_spacing_base, context), 0, 0)
        container.addView(descriptionView, textLayoutParams)
    }

    private fun setSubTitle(container: LinearLayout) {
        subtitleView.setTextColor(ContextCompat.getColor(subtitleView.context, R.color.sushi_grey_700))
        subtitleView.setTextViewType(21)
        subtitleView.setLines(2)

        textLayoutParams.setMargins(0, getDimenPixelSize(R.dimen.sushi_spacing_micro, context), 0, 0)
        container.addView(subtitleView, textLayoutParams)


    }

    private fun setTitleView(container: LinearLayout) {
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_black))
        titleView.setTextViewType(24)

        container.addView(titleView, textLayoutParams)
    }

    override fun setData(data: ImageTextSnippetDataType23?) {
        // A null argument leaves the stored data and every view unchanged.
        if (data == null) return
        this.data = data

        ViewUtils2.setImageData(imageView, data.imageData, 1.66f)

        // The image corners use the data's cornerRadius through dp when it is set, and otherwise
        // the dimen_4 pixel size; the background below makes the same choice.
        imageView.setCornerRadius((data.cornerRadius?.dp ?: getDimenPixelSize(R.dimen.dimen_4, context)).toFloat())

        if (data.titleData != null) {
            // The title is bound with text type 35, the default text colour attribute and a single
            // line, and applyTextStyle then sets its gravity and top padding.
            val priceTextData = ZTextData.Companion.create(35, data.titleData, colorAttr = R.attr.color_text_default, maxLines = 1)
            titleView.setZTextData(priceTextData)

            applyTextStyle(titleView, data.titleData, data.removeTextMargins)

        } else {
            // A missing title sets the view to GONE, so it takes no space in the column.
            titleView.visibility = GONE
        }

        if (data.subtitleData != null) {
            // subtitleData, read from the JSON key subtitle1, is shown in subtitleView with at
            // most two lines.
            val subTitleTextData = ZTextData.create(22, data.subtitleData, colorResId = R.color.sushi_grey_700, maxLines = 2)
            subtitleView.setZTextData(subTitleTextData)

            applyTextStyle(subtitleView, data.subtitleData, data.removeTextMargins)

        } else {
            subtitleView.visibility = GONE
        }

        if (data.subtitle2Data != null) {
            // subtitle2Data is shown in descriptionView, limited to one line.
            val descriptionTextData = ZTextData.create(22, data.subtitle2Data, colorResId = R.color.sushi_grey_700, maxLines = 1)
            descriptionView.setZTextData(descriptionTextData)

            applyTextStyle(descriptionView, data.subtitle2Data, data.removeTextMargins)
        } else {
            descriptionView.visibility = GONE
        }

        // Falls back to sushi_grey_100 when getColorFromColorData returns null.
        val bgColor = getColorFromColorData(context, data.bgColor)
            ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_100)
        ViewUtils2.setRoundedBackground(bgColor, data.cornerRadius?.dp ?: getDimenPixelSize(R.dimen.dimen_4, context), this)
    }

    companion object {
        /**
         * Used by all three text views. Alignment is mapped to gravity, which defaults to START
         * when the text data or its alignment is null. A removeTextMargins value of true gives a
         * sushi_spacing_femto top padding, and false or null gives sushi_spacing_base.
         */
        fun applyTextStyle(view: ZTextView, data: TextData?, removeTextMargins: Boolean?) {
            val gravity = data?.alignment?.toGravity() ?: Gravity.START
            view.gravity = gravity
            ViewUtils2.setTextGravity(gravity, view)

            if (removeTextMargins == true) {
                view.setPaddingDimens(
                    top = R.dimen.sushi_spacing_femto
                )
            } else {
                view.setPaddingDimens(
                    top = R.dimen.sushi_spacing_base
                )
            }
        }
    }
}
