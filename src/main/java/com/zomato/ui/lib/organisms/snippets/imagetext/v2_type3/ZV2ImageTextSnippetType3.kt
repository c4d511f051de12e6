/*
 * Renders one V2ImageTextSnippetDataType3 item as a vertical card. init inflates the layout and
 * caches the child views. setData then fills in the image, title, subtitle, vertical subtitles,
 * background, toggle button, click handling and rating from that item. The item is stored in data
 * only after every view has been updated, and the click listener reads it from there when the card
 * is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.ImageUtils

/**
 * setData hands the current value of interaction to ToggleButtonHelper while binding. The card
 * click listener reads interaction only when the tap happens, so a later assignment affects clicks
 * but not an already bound toggle.
 */
class ZV2ImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextV2Type3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType3> {

    private val imageContainer: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    val rightAction: ZButton
    private val subtitle: ZTextView
    private val title: ZTextView
    private val verticalSubtitles: ZTextView
    /**
     * Holds the last item accepted by setData. It stays unchanged when setData receives null.
     */
    var data: V2ImageTextSnippetDataType3? = null
        private set
    /**
     * This builder is reused on every bind for the vertical subtitles text, so setData must clear
     * it before appending.
     */
    private val spannableText = SpannableStringBuilder()

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_3, this)
        imageContainer = findViewById(R.id.imageContainer)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightAction = findViewById(R.id.rightAction)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        verticalSubtitles = findViewById(R.id.verticalSubtitiles)

        // Apply animation state list
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        // Lets children draw outside this view's bounds.
        clipChildren = false
    }


    /**
     * When ratingData is present, the rating row is shown and updateRatingData gets null as its
     * first argument. Otherwise the row is set to GONE so it takes no space.
     */
    private fun setUpRatingView(data: V2ImageTextSnippetDataType3?) {
        ratingSnippet.apply {
            data?.ratingData?.let {
                visibility = VISIBLE
                updateRatingData(null, it)
            } ?: kotlin.run {
                visibility = GONE
            }
        }
    }

    private fun setUpToggleActionView(data: V2ImageTextSnippetDataType3) {
        val rightToggleButton = data.rightToggleButton
        ToggleButtonHelper.bindToggleButton(rightAction, rightToggleButton, interaction)
    }

    override fun setData(data: V2ImageTextSnippetDataType3?) {
        // A null item returns before any view changes, so the previous content and data remain.
        val resultData = data ?: return
        // Without this clear, each bind would append its vertical subtitles after the text from
        // the previous bind.
        spannableText.clear()

        ViewUtils.loadImage(imageContainer, resultData.imageData)

        ViewUtils.setTextData(title, ZTextData.create(33, resultData.titleData))
        ViewUtils.setTextData(subtitle, ZTextData.create(22, resultData.subtitleData))

        verticalSubtitles.apply {
            // An empty list is treated like null, so the view is hidden rather than shown blank.
            val subtitles = resultData.verticalSubtitles?.takeIf { it.isNotEmpty() }
            if (subtitles != null && context != null) {
                visibility = View.VISIBLE
                ImageUtils.addVerticalSubtitleToSpannableString(
                    spannableText,
                    context,
                    subtitles,
                )
                text = spannableText
            } else {
                visibility = View.GONE
            }
        }
        // There are three outcomes. A bgColor that resolves gives that color; a bgColor that
        // resolves to null gives transparent; no bgColor gives z_color_background.
        resultData.bgColor?.apply {
            val color = ViewUtils.getColorFromData(imageContainer.context, resultData.bgColor)
            setBackgroundColor(color ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        } ?: kotlin.run {
            setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.z_color_background))
        }

        setUpToggleActionView(resultData)

        // The listener reads this.data at tap time, and by then it holds resultData because the
        // assignment happens at the end of setData. If there is no action, the view is made
        // non-clickable instead.
        resultData.actionitemData?.let {
            setOnClickListener {
                interaction?.onImageTextType3V2Click(this.data)
            }
        } ?: run {
            isClickable = false
        }

        setUpRatingView(resultData)

        // Assigned last, once every view reflects resultData.
        this.data = resultData
    }

    companion object {

    }
}
