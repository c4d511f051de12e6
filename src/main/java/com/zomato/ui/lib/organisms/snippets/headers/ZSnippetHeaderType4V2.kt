/*
 * A recycler cell that binds SnippetHeaderType4DataV2 into a title, a subtitle with optional
 * prefix and suffix images and clickable suffix text, left and right images, two separators,
 * padding and a bordered background. registerCallback starts inflation, and onViewInflated then
 * fills the lateinit view fields, so setData can only run after inflation has finished. setData
 * stores currentData before running any setup step because setupSeparator, setupBackground and
 * both click handlers read currentData rather than an argument. Taps on the whole cell and on the
 * subtitle span both go to the optional interaction, which receives the current data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.SuffixButtonClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.snippet.commons.R

class ZSnippetHeaderType4V2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: HeaderType4Interaction? = null,
) : AsyncCell(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType4DataV2> {

    /**
     * Extends SuffixButtonClickListener so that one listener gets both whole-header taps and taps
     * on the subtitle's suffix span, which calls onSuffixButtonClicked.
     */
    interface HeaderType4Interaction : SuffixButtonClickListener {
        fun onHeaderType4Clicked(currentData: SnippetHeaderType4DataV2)
    }

    private lateinit var title: ZTextView
    private lateinit var leftImage: ZRoundedImageView
    private lateinit var rightImage: ZRoundedImageView
    private lateinit var subtitlePrefixImage: ZRoundedImageView
    private lateinit var subtitleSuffixImage: ZRoundedImageView
    private lateinit var subtitle: ZTextView
    private lateinit var subtitleSpan: ClickableSpan
    private lateinit var leftSeparator: View
    private lateinit var rightSeparator: View
    /**
     * Assigned only in setData; the click listeners and the separator and background setup read
     * it, so it must be set before any of them runs.
     */
    lateinit var currentData: SnippetHeaderType4DataV2

    /**
     * Both spacings are passed to setRoundedBackground in setupBackground; macroSpacing is
     * converted to Float, while picoSpacing stays an Int pixel offset.
     */
    private val macroSpacing =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    private val picoSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    override val layoutId: Int
        get() = R.layout.snippet_header_type_4_v2

    /**
     * Runs once the layout from layoutId has been inflated; the listeners and the span are created
     * here a single time, so repeated setData calls reuse them.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        title = findViewById(R.id.title)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        subtitleSuffixImage = findViewById(R.id.subtitle_suffix_image)
        subtitle = findViewById(R.id.subtitle)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        setOnClickListener {
            interaction?.onHeaderType4Clicked(currentData)
        }
        // A single span is reused on every bind and reads currentData only when tapped, so it
        // always reports the subtitle of the latest binding.
        subtitleSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                interaction?.onSuffixButtonClicked(currentData.subtitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the text clickable but removes the underline that ClickableSpan draws by
                // default.
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * An explicit leftImage wins; when it is null, the title's prefixImage is shown in the left
     * slot instead.
     */
    private fun setupLeftImage(data: SnippetHeaderType4DataV2) {

        /**
         * Handle left image
         */

        val leftImageData = data.leftImage ?: data.title?.prefixImage

        ViewUtils2.setImageDimensions(leftImage, leftImageData, 1f, R.dimen.sushi_spacing_extra)

        // Left image
        ViewUtils2.setImageData(leftImage, leftImageData, null)
    }

    /**
     * Unlike the left image, this has no fallback, so a null rightImage is passed straight to the
     * helpers.
     */
    private fun setupRightImage(data: SnippetHeaderType4DataV2) {
        // Right image
        ViewUtils2.setImageDimensions(rightImage, data.rightImage, 1f, R.dimen.sushi_spacing_extra)
        ViewUtils2.setImageData(rightImage, data.rightImage, null)
    }

    /**
     * layoutConfigData takes priority over spacingConfigData; when both are null, the padding is
     * reset to zero so padding from an earlier bind does not carry over.
     */
    private fun setupPadding(data: SnippetHeaderType4DataV2) {

        /**
         * padding
         */
        if (data.layoutConfigData != null) {
            data.layoutConfigData?.let{
                ViewUtils2.applyLayoutConfig(this, it)
            }
        } else if (data.spacingConfigData != null) {
            data.spacingConfigData?.let{
                ViewUtils2.applySpacingConfig(this, it)
            }
        } else setPadding(0, 0, 0, 0)
    }

    /**
     * A background is drawn only when borderColor has a non-empty type; otherwise any earlier
     * background is removed. The fill prefers snippetBgColor over bgColor, and both fill and
     * border fall back to white. This reads currentData, which setData has already pointed at the
     * same object as data.
     */
    private fun setupBackground(data: SnippetHeaderType4DataV2) {

        /**
         * Handle Background
         */

        if (data.borderColor?.type.isNullOrEmpty()) {
            background = null
        } else {

            val context = context
            val tl = macroSpacing
            val bl = picoSpacing
            val bkg =
                ViewUtils2.resolveColor(context, currentData.snippetBgColor ?: currentData.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            val bs = ViewUtils2.resolveColor(context, currentData.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            ViewUtils2.setRoundedBackground(this, bkg, tl, bs, bl, null)
        }
    }

    /**
     * A null shouldShowSeparator or shouldHide counts as show, so only an explicit false or true
     * hides the separator. A gradient takes priority over a flat colour, and the colour falls back
     * to grey_100. Because it reads currentData, callers must invoke it only after setData has
     * assigned it.
     */
    fun setupSeparator(
        separator: View,
        orientation: GradientDrawable.Orientation,
        shouldHide: Boolean?,
    ) {
        /**
         * Separators
         */

        if (currentData.shouldShowSeparator != false && shouldHide != true) {
            separator.visibility = View.VISIBLE

            if (currentData.separatorGradient != null) {
                ViewUtils2.setGradientBackground(
                    separator,
                    currentData.separatorGradient,
                    orientation = orientation
                )
            } else {
                separator.setBackgroundColor(
                    ViewUtils2.resolveColorData(
                        context,
                        currentData.separatorColor
                    )
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
            }
        } else {
            separator.visibility = View.GONE
        }
    }

    private fun setupTitleAndSubtitle(data: SnippetHeaderType4DataV2) {

        /**
         * Title and subtitle
         */

        ViewUtils2.setZTextData(
            title,
            ZTextData.Companion.create(
                13,
                data.title,
                colorAttr = R.attr.color_text_primary,
                defaultColor = R.color.sushi_grey_800
            )
        )

        // Handle subtitle
        ViewUtils2.setImageDimensions(subtitlePrefixImage, data.subtitle?.prefixImage, 1f, R.dimen.dimen_14)
        ViewUtils2.setImageData(subtitlePrefixImage, data.subtitle?.prefixImage, null)
        ViewUtils2.setImageDimensions(subtitleSuffixImage, data.subtitle?.suffixImage, 1f, R.dimen.dimen_14)
        ViewUtils2.setImageData(subtitleSuffixImage, data.subtitle?.suffixImage, null)

        // Null or empty suffix button text gives plain styled text. Any non-empty text renders the
        // subtitle through subtitleSpan, so tapping it sends the whole subtitle data to
        // onSuffixButtonClicked.
        if (data.subtitle?.suffixButton?.text.isNullOrEmpty()) {
            ViewUtils2.setZTextData(
                subtitle,
                ZTextData.Companion.create(
                    2,
                    data.subtitle,
                    colorAttr = R.attr.color_text_quaternary,
                    defaultColor = R.color.sushi_grey_500
                )
            )
        } else {
            // Made visible explicitly on this path, which bypasses setZTextData.
            subtitle.visibility = View.VISIBLE
            ViewUtils2.setTextDataWithSpan(subtitle, data.subtitle, subtitleSpan)
        }
    }

    /**
     * Starts inflating the header's content (asynchronously when the host allows it) and runs
     * [onInflated] once the content is in place, as the renderer needs after creating the view.
     */
    fun registerCallback(onInflated: () -> Unit) {
        inflate2(onInflated)
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        // Null data is ignored, so the view keeps showing its previous binding.
        data ?: return
        currentData = data

        setupTitleAndSubtitle(data)
        setupLeftImage(data)
        setupRightImage(data)
        // The two separators get mirrored gradient directions: RIGHT_LEFT for the left one and
        // LEFT_RIGHT for the right one.
        setupSeparator(
            leftSeparator,
            GradientDrawable.Orientation.RIGHT_LEFT,
            currentData.shouldHideLeftSeparator
        )
        setupSeparator(
            rightSeparator,
            GradientDrawable.Orientation.LEFT_RIGHT,
            currentData.shouldHideRightSeparator
        )
        setupPadding(data)
        setupBackground(data)

        // The content description prefers accessibilityTextToRead, then the title text, then the
        // subtitle text.
        AccessibilityUtils.setFocusableIfEnabled(this, true)
        AccessibilityUtils.setContentDescription(
            this,
            currentData.contentDescription?.accessibilityTextToRead ?: currentData.title?.text
        ?: currentData.subtitle?.text
        )
    }
}
