/*
 * Holds the views of a generic auto-suggest row, inflated from a single layout, and binds its info
 * text. bindCard sets the info text from the card. Once a bitmap is stored in loadedBitmap,
 * bindCard rebuilds that text from renderData plus two trailing spaces, and the last space is
 * covered by a ViewHolderBitmapSpan that draws the bitmap. GenericCardImageCallback stores the
 * bitmap and calls bindCard again when the image arrives, so the text is bound twice.
 * applyImageSize sizes the icon either from the image data or from a dimension resource.
 */
package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class AutoSuggestGenericViewHolder(
    viewGroup: ViewGroup,
    interaction: AutoSuggestInteraction? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_generic_v14, viewGroup, false)
) {

    /**
     * The text size falls back to 13 when no override is passed, and the colour comes from the
     * secondary text attribute.
     */
    fun bindCard(card: AutoSuggestData.GenericCard?, overriddenSize: Int? = null) {
        // texts
        ViewUtils.bindTextData(
            infoText,
            ZTextData.create(
                textSize = overriddenSize ?: 13,
                textData = card?.infoText,
                colorResId = R.attr.color_text_secondary)
        )
        // Runs only after a bitmap has been loaded. The text here comes from renderData, not from
        // the card argument.
        loadedBitmap?.let { loadedBitmap ->
            infoText.text = loadedBitmap?.let {
                val first = ViewUtils.getFormattedText(infoText.context, renderData?.data?.infoText?.text)
                val second = "  "

                val combination = SpannableStringBuilder(first)
                combination.append(second)
                // The span covers only the last of the two spaces, leaving one plain space as a
                // gap before the image. For example, "Open" becomes "Open  " with length 6, and
                // the span covers [5, 6).
                combination.setSpan(ViewHolderBitmapSpan(this), combination.length-1, combination.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                combination
            } ?: renderData?.data?.infoText?.text ?: ""

        }
    }

    val icon: ZRoundedImageView = itemView.findViewById(R.id.icon)
    val imageCard: CardView = itemView.findViewById(R.id.imageCard)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtext: ZTextView = itemView.findViewById(R.id.subtext)
    val subtextPrefixImage: ZRoundedImageView = itemView.findViewById(R.id.subtext_prefix_image)
    val infoText: ZTextView = itemView.findViewById(R.id.infoText)
    val overlayView: ZCircularImageView = itemView.findViewById(R.id.overlayView)
    val overlayIcon: ZIconFontTextView = itemView.findViewById(R.id.overlayIcon)
    val rightTopTag: ZTag = itemView.findViewById(R.id.rightTopTag)
    val bottomTag: ZTag = itemView.findViewById(R.id.bottomTag)
    val root: ConstraintLayout = itemView.findViewById(R.id.root)
    val circularIcon: ZCircularImageView = itemView.findViewById(R.id.circularIcon)
    val containerView: View = itemView.findViewById(R.id.containerView)
    val rightButton: ZButton = itemView.findViewById(R.id.rightButton)
    val imageContainer: ConstraintLayout = itemView.findViewById(R.id.imageContainer)
    internal val sizeTag: String = "tiny"

    internal var lastUpdated = 0L

    internal var animatorSet: AnimatorSet? = null
    /**
     * Source of the info text when bindCard builds the bitmap span.
     */
    internal var renderData: AutoSuggestionGenericRenderer.Data? = null
    /**
     * Set by GenericCardImageCallback when the loaded URL matches the suffix image. It is read by
     * bindCard and, at draw time, by ViewHolderBitmapSpan.
     */
    internal var loadedBitmap: Bitmap? = null

    fun applyImageSize(imageData: ImageData?, defaultDimenDrawableRes: Int) {
        // Both defaults read the same dimension, so the fallback size is square.
        val defaultWidth = ResourceUtils.getDimensionPixelSize(defaultDimenDrawableRes)
        val defaultHeight = ResourceUtils.getDimensionPixelSize(defaultDimenDrawableRes)

        // The custom size is used only when both width and height are positive. For example, width
        // 24 with height 0 falls back to the default on both sides.
        var width = when {
            (imageData?.height ?: 0) > 0 && (imageData?.width ?: 0) > 0 -> imageData?.width?.let { ViewUtils.dpToPx(it) } ?: defaultWidth
            else -> defaultWidth
        }

        var height = when {
            (imageData?.height ?: 0) > 0 && (imageData?.width ?: 0) > 0 -> imageData?.height?.let { ViewUtils.dpToPx(it) } ?: defaultHeight
            else -> defaultHeight
        }

        icon.layoutParams.width = width
        icon.layoutParams.height = height
    }

    init {
        // Applies the shared accessibility mode to the whole row once per holder rather than on
        // each bind.
        AccessibilityUtils.setImportantForAccessibilityMode(934890, itemView)
    }
}
