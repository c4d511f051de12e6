/*
 * Shows one selectable card row with a title, an image with an optional top-left badge and
 * shading, a rating, three subtitles and a radio button. setData binds a RadioButtonDataType8 into
 * the views and keeps it in itemData. updateRadioButton later copies only the checked state from
 * that same object back onto the button. When the button's checked state changes,
 * checkedChangeListener writes it to isDefaultSelected on the bound item and passes the item to
 * the DataChangeListener given to the constructor. The listener is detached whenever code sets the
 * checked state during binding, so binding itself never reports a change.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.snippet.commons.R

class RadioButtonSnippetType8 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: DataChangeListener? = null,
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<RadioButtonDataType8> {

    private val titleText: StaticTextView
    /**
     * This is public so that other code can reach the button, and every access to it is null-safe.
     */
    val radioButton: ZRadioButton?
    private val image: ZRoundedImageView
    private val imageGradient: View
    private val topLeftImage: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    private val subtitle1: ZImageWithTextView
    private val subtitle2: StaticTextView
    private val subtitle3: StaticTextView
    private val verticalSeparator: View
    /**
     * This is the border width in pixels, drawn around the main image.
     */
    private val borderStrokeWidth: Int =
        AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width)

    /**
     * This is the item from the last non-null setData call. The checked-change listener changes it
     * in place.
     */
    var itemData: RadioButtonDataType8? = null

    /**
     * GradientDrawable spaces its seven stops evenly. The two dark stops therefore cover the first
     * third of the top-left to bottom-right span, and the rest is transparent, so only the badge
     * corner is shaded.
     */
    private val gradientColors = intArrayOf(
        ThemeUtils.getColor(context, R.color.color_black_alpha_twenty_five),
        ThemeUtils.getColor(context, R.color.color_black_alpha_ten),
        ThemeUtils.getColor(context, R.color.color_transparent),
        ThemeUtils.getColor(context, R.color.color_transparent),
        ThemeUtils.getColor(context, R.color.color_transparent),
        ThemeUtils.getColor(context, R.color.color_transparent),
        ThemeUtils.getColor(context, R.color.color_transparent))

    // Keeps the bound data in sync with the radio button and notifies the listener
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        itemData?.let {
            it.isDefaultSelected = isChecked
            listener?.onDataChanged(it)
        }
    }

    /**
     * When the button is not hidden, this reapplies the checked state from itemData without firing
     * the listener. A null flag or a null itemData counts as shown because of "!= false". With a
     * null itemData the button ends up unchecked.
     */
    fun updateRadioButton() {
        if (itemData?.shouldShowRadioButton != false) {
            radioButton?.setOnCheckedChangeListener(null)
            radioButton?.isChecked = itemData?.isDefaultSelected == true
            radioButton?.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    init {
        inflate(context, R.layout.layout_radio_button_type_8, this)

        titleText = findViewById(R.id.title)
        radioButton = findViewById(R.id.radio_button)
        image = findViewById(R.id.image)
        imageGradient = findViewById(R.id.image_gradient)
        topLeftImage = findViewById(R.id.top_left_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        subtitle1 = findViewById(R.id.subtitle_1)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)
        verticalSeparator = findViewById(R.id.vertical_separator)

    }

    override fun setData(item: RadioButtonDataType8?) {
        // A null item leaves the views and itemData exactly as they were.
        if (item == null) return
        itemData = item

        val titleTextData = ZTextData.create(
            24, itemData?.titleData, null, null, null, null, null,
            R.attr.color_text_default, 0, null, 0, 0, null, null, 0, 0, 0, 0, 1, null
        )

        StaticViewBinder.bindTextData(titleText, titleTextData)

        ViewUtils2.setImageDimensions(image, itemData?.imageData, R.dimen.size_60, R.dimen.size_60)
        ViewUtils2.loadImage(image, itemData?.imageData, null)

        // The radius is in dp and is converted to pixels. A missing border or radius gives 0f,
        // which means square corners. The same value is used for the image, its border and the
        // gradient, so their corners match.
        val cornerRadius = itemData?.imageData?.border?.radius?.let {
            ViewUtils2.dpToPx(it).toFloat()
        } ?: 0f

        image.cornerRadius = cornerRadius

        val bgColor = ThemeUtils.getColor(context, R.color.color_transparent)
        val borderColor = ThemeUtils.getColor(context, R.color.sushi_grey_100)

        ViewUtils2.setRoundedBackgroundWithBorder(
            image,
            bgColor,
            cornerRadius,
            borderColor,
            borderStrokeWidth
        )

        // The badge and its gradient are shown or hidden together, based only on whether
        // topLeftImageData is present.
        if (itemData?.topLeftImageData != null) {
            topLeftImage.visibility = View.VISIBLE
            ViewUtils2.loadImage(topLeftImage, itemData?.topLeftImageData, null)
            ViewVisibilityUtils.setGradientBackground(
                imageGradient,
                gradientColors,
                0,
                0,
                GradientDrawable.Orientation.TL_BR,
                cornerRadius
            )

            imageGradient.visibility = View.VISIBLE
        } else {
            topLeftImage.visibility = View.GONE
            imageGradient.visibility = View.GONE
        }

        // The rating view is shown only when ratingData is non-null.
        itemData?.ratingData?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        val subtitle1TextData = ZTextData.create(
            12, itemData?.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_800
        )

        subtitle1.bindText(
            subtitle1TextData,
            itemData?.subtitleData?.prefixImage
        )

        val subtitle2TextData = ZTextData.create(
            13, itemData?.subtitle2Data, null, null, null, null, null, 0, R.color.sushi_grey_800
        )

        StaticViewBinder.bindTextData(subtitle2, subtitle2TextData)

        val subtitle3TextData = ZTextData.create(
            13, itemData?.subtitle3Data, null, null, null, null, null, 0, R.color.sushi_grey_800
        )

        StaticViewBinder.bindTextData(subtitle3, subtitle3TextData)

        // This reads the visibilities left by the calls above, so it must stay after them. The
        // separator appears only when both the rating and subtitle1 are visible.
        verticalSeparator.visibility = if (
            ratingSnippet.visibility == View.VISIBLE
            &&
            subtitle1.visibility == View.VISIBLE
            ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Tapping anywhere on the card checks the button. When the button is shown, its listener
        // is attached, so this tap updates the item and notifies DataChangeListener.
        ViewUtils2.setSnippetClickListener(this, {
            itemData
        }, {
            radioButton?.isChecked = true
        })

        // The check state is set with the listener detached, so binding never notifies the
        // listener.
        radioButton?.setOnCheckedChangeListener(null)
        radioButton?.isChecked = itemData?.isDefaultSelected == true

        // With the button hidden no listener is attached.
        radioButton?.setOnCheckedChangeListener(
            if(itemData?.shouldShowRadioButton != false)
                checkedChangeListener
            else
                null
        )

        // A null shouldShowRadioButton counts as shown, which matches the listener choice just
        // above.
        radioButton?.visibility = if(itemData?.shouldShowRadioButton != false)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * This receives the bound item itself, after isDefaultSelected has been updated.
     */
    interface DataChangeListener {
        fun onDataChanged(radioData : RadioButtonDataType8)
    }
}
