/*
 * Builds the suggested-keyword row entirely in code and keeps it in step with its data. The init
 * block lays out the views and wires both tap paths once, so setData only refills the text, the
 * images and the background. The row tap reads currentData at tap time, so a tap before any
 * setData, or after setData(null), reports null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A suggested-keywords row: an image, the keyword's title with its subtitle and tappable subtitle
 * suffix, and a right image. A tap on the row reports the keyword to [listener]; a tap on the
 * suffix reports it as a suffix click (ClickDispatcher case 2).
 */
class ImageTextSnippetTypeSuggestedKeywords @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: KeywordClickListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataTypeSuggestedKeywords> {

    /**
     * Written only by setData, so outside code can read the bound item but never replace it.
     */
    var currentData: ImageTextSnippetDataTypeSuggestedKeywords? = null
        private set

    private val imageView = BShapeableImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitleSuffixView = ZTextView(context)
    private val rightImageView = BShapeableImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // One base spacing serves as the row padding, the gaps on both sides of the text column,
        // and the gap before the suffix.
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val imageSize = ViewUtils2.dpToPx(IMAGE_SIZE_DP)
        addView(imageView, LayoutParams(imageSize, imageSize).apply { marginEnd = spacing })
        val textColumn = LinearLayout(context).apply { orientation = VERTICAL }
        textColumn.addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val subtitleRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        subtitleRow.addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        subtitleRow.addView(subtitleSuffixView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = spacing })
        textColumn.addView(subtitleRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 makes the text column take all the width left between the 40 dp
        // image and the 36 dp right image, after their margins.
        addView(textColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val rightImageSize = ViewUtils2.dpToPx(RIGHT_IMAGE_SIZE_DP)
        addView(rightImageView, LayoutParams(rightImageSize, rightImageSize).apply { marginStart = spacing })
        setPadding(spacing, spacing, spacing, spacing)
        setOnClickListener { notifyListener(listener, this) }
        // The suffix has its own click listener, so a tap on it goes to ClickDispatcher and does
        // not reach the row click set above.
        subtitleSuffixView.setOnClickListener(ClickDispatcher(SUFFIX_CLICK_ACTION, this, listener))
    }

    override fun setData(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        currentData = data
        // A null item hides the whole row and returns early, leaving the child views with the
        // previous item's content but out of sight.
        visibility = if (data == null) GONE else VISIBLE
        data ?: return
        // Each image is hidden when its data is absent, and the weighted text column then widens
        // into the freed space.
        imageView.visibility = if (data.imageData == null) GONE else VISIBLE
        imageView.bindImageData(data.imageData)
        ViewUtils2.setTextData(titleView, ZTextData.create(TITLE_TEXT_TYPE, data.textData))
        ViewUtils2.setTextData(subtitleView, ZTextData.create(SUBTITLE_TEXT_TYPE, data.subtitle))
        ViewUtils2.setTextData(subtitleSuffixView, ZTextData.create(SUBTITLE_TEXT_TYPE, data.subtitleSuffix?.textData))
        rightImageView.visibility = if (data.rightImage == null) GONE else VISIBLE
        MultiActionLambda(this, RIGHT_IMAGE_ACTION).invoke(rightImageView)
        // The snippet-level hex wins over bgColorHex; for example, when both are set, the row
        // takes snippetBgColorHex and ignores the other.
        setBackgroundColor(ColorUtils.resolveAnyColor(context, data.snippetBgColorHex ?: data.bgColorHex, null))
    }

    /**
     * What a suggested keyword reports: the tap on the row and the tap on its subtitle suffix.
     */
    interface KeywordClickListener {
        fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?)

        fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?)
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 23
        private const val SUBTITLE_TEXT_TYPE = 12
        private const val SUFFIX_CLICK_ACTION = 2
        private const val RIGHT_IMAGE_ACTION = 7
        private const val IMAGE_SIZE_DP = 40
        private const val RIGHT_IMAGE_SIZE_DP = 36

        /**
         * Tells [listener] that the keyword shown by [view] was tapped.
         */
        @JvmStatic
        fun notifyListener(listener: KeywordClickListener?, view: ImageTextSnippetTypeSuggestedKeywords) {
            // With a null listener the tap does nothing; the data reported is whatever setData
            // stored last, which may be null.
            listener?.onTypeSuggestedKeywordsItemClicked(view.currentData)
        }
    }
}
