/*
 * Binds a ZTextSnippetType5Data to a vertical LinearLayout made of a zigzag top separator, a
 * prefix icon, a title, three subtitles, a prefix image or looping Lottie animation, padding and
 * accessibility text. setData is the single entry point. It stores the data in snippetData, and
 * the click listener registered at construction reads that field lazily. The order of steps inside
 * setData matters: subtitle1 visibility is settled before the fallback padding reads it, and the
 * animation block runs after the image block so that it can override it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZigZagSeparator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionFloat
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.parseMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargin
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setTextDataOrHide
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper

open class ZTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTextSnippetType5Data> {

    private val prefixIcon: ZIconFontTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val title: ZTextView
    private val titleContainer: LinearLayout
    private val prefixImage: ZRoundedImageView
    private val topSeparator: ZigZagSeparator
    private val lottieAnimationView: ZLottieAnimationView
    val sidePaddingSmall: Int
    val sidePaddingLarge: Int
    val dimen0: Int
    /**
     * Holds the last non-null data given to setData. The click lambdas and the accessibility
     * descriptions read from it.
     */
    var snippetData: ZTextSnippetType5Data? = null

    init {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        inflate(context, R.layout.layout_text_snippet_type_5, this)
        prefixIcon = findViewById(R.id.prefixIcon)
        subtitle1 = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        titleContainer = findViewById(R.id.titleContainer)
        prefixImage = findViewById(R.id.prefix_image)
        topSeparator = findViewById(R.id.top_separator)
        lottieAnimationView = findViewById(R.id.lottie_animation_view)

        // Both lambdas read snippetData when the click happens rather than at init, so this one
        // registration keeps reporting the clickAction of whatever was bound most recently.
        ViewUtils2.setTrackedClickListener(this, { snippetData }, {
            clickListener?.onTextSnippetType5Clicked(snippetData?.clickAction)
        })

        // Gives the snippet full width and content-wrapping height. Children are stacked
        // vertically.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // These two values are used only by the fallback padding in setData when no
        // layoutConfigData is supplied: sidePaddingLarge when subtitle1 is shown, sidePaddingSmall
        // otherwise.
        sidePaddingSmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        sidePaddingLarge = resources.getDimensionPixelOffset(R.dimen.size_40)
        dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override fun setData(data: ZTextSnippetType5Data?) {
        // A null bind returns before touching any view, so whatever was shown before stays on
        // screen and snippetData keeps its old value.
        if (data == null) return
        snippetData = data

        // The separator is shown only when separator data exists. It is hidden otherwise, so a
        // recycled view does not keep a stale separator.
        data.topSeparator?.let {
            topSeparator.visibility = View.VISIBLE
            topSeparator.setData(it)
        } ?: run {
            topSeparator.visibility = View.GONE
        }

        // Prefix Icon Data
        val prefixIconData: ZIconData? = data.prefixIconData
        ViewUtils2.setIconData(prefixIcon, prefixIconData)

        // Title Data
        val titleData: ZTextData? = data.titleData
        title.apply {
            // A title whose text is empty is treated like a missing title and the view is hidden.
            titleData?.takeIf { it.text.isNotEmpty() }?.let { item ->
                visibility = View.VISIBLE
                // Markdown is parsed only when isMarkdownText is exactly 1. Any other value,
                // including null, uses the raw text.
                val text = if (item.isMarkdownText == 1) {
                    parseMarkdown(context, item.text.toString())
                } else {
                    item.text
                }
                // The end icon is built into the text itself as a span through
                // getTextWithIconSpans, coloured with the item's icon-end colour. The two sushi
                // text-size dimensions are passed in as sizes.
                setText(
                    ViewUtils2.getTextWithIconSpans(
                        this@ZTextSnippetType5.context,
                        text,
                        item.getTextColor(this@ZTextSnippetType5.context),
                        item.iconEnd.icon,
                        null,
                        getDimensionFloat(R.dimen.sushi_textsize_400, this@ZTextSnippetType5.context),
                        true,
                        intArrayOf(item.getIconEndColor(this@ZTextSnippetType5.context)),
                        floatArrayOf(getDimensionFloat(R.dimen.sushi_textsize_200, this@ZTextSnippetType5.context)),
                        false
                    )
                )
                // This sets the view's own text colour as well, matching the colour handed to the
                // span builder.
                setTextColor(item.getTextColor(this@ZTextSnippetType5.context))

                setTextViewType(item.type ?: 29)
                val textAlignment =
                    item.textAlignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
                gravity = textAlignment
                // The same gravity is applied to the text inside the title and to the title's
                // placement within titleContainer, so alignment holds when the text is narrower
                // than the container.
                setLayoutGravity(textAlignment, titleContainer)
                // The configured spacing is scaled down by 10, for example 2f becomes 0.2f. A null
                // value gives 0f.
                letterSpacing = item.letterSpacing?.let { it /10 }?: 0f
            } ?: run {
                visibility = View.GONE
            }
        }

        // Subtitle 1
        subtitle1.apply {
            setTextDataOrHide(data.subtitle1Data)
            val textAlignment =
                data.subtitle1Data?.textAlignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
            gravity = textAlignment
            setLayoutGravity(textAlignment, this)
        }

        // Subtitle 2
        subtitle2.apply {
            // Subtitle2 is made clickable only when its data says so. Missing data or a missing
            // flag counts as false.
            ViewUtils2.setTextData(this, data.subtitle2Data, isClickable = data.subtitle2Data?.isClickable ?: false)
        }

        // Subtitle3
        subtitle3.apply {
            // This reads snippetData rather than data, but both refer to the same object after the
            // assignment at the top of setData.
            setTextDataOrHide(snippetData?.subtitle3Data)
        }

        // Image
        val imageData: ZImageData? = data.leftImageData
        prefixImage.apply {
            // The image is shown only for a non-empty URL. The Lottie view is hidden here, and the
            // animation block below can reverse both choices.
            imageData?.takeIf { !it.url.isNullOrEmpty()}?.let {
                visibility = View.VISIBLE
                lottieAnimationView?.visibility = View.GONE
                prefixImage.loadImage(it)
                // The image starts from a square box of dimen_16 on each side.
                // TagViewHelper.computeSize combines that box with the image's declared width,
                // height and aspect ratio, and the resulting pair is applied as width (first) and
                // height (second).
                val height = AtomicLibInit.getDimensionSize(R.dimen.dimen_16)
                val width = height
                val imageCalculatedSize = TagViewHelper.computeSize(
                    width,
                    height,
                    it.width,
                    it.height,
                    it.aspectRatio
                )
                setViewSize(
                    this,
                    imageCalculatedSize.first,
                    imageCalculatedSize.second
                )
            } ?: run {
                visibility = View.GONE
            }
        }

        // This runs after the image block. Whenever leftImageData carries an animation URL, the
        // image is hidden and the animation loops without end, even if a static image URL was also
        // set.
        data.leftImageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { imageAnimationData ->
            prefixImage?.visibility = View.GONE
            lottieAnimationView?.visibility = View.VISIBLE
            lottieAnimationView?.apply {
                setAnimationFromUrl(imageAnimationData.url)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } ?: run {
            lottieAnimationView?.visibility = View.GONE
        }

        // Layout config data
        data.layoutConfigData?.let {
            // When layout config data is present, it supplies both padding and margin, and the
            // fallback padding below is skipped.
            this.setLayoutConfigPadding(it)
            this.setLayoutConfigMargin(it)
        } ?: apply {

            // Vertical padding is dimen_0 without a border and dimen_10 with one, applied equally
            // to top and bottom.
            val topBottomPadding = if (data.border == null)
                dimen0
            else
                AtomicLibInit.getDimensionOffset(R.dimen.dimen_10)
            // This depends on subtitle1 visibility having already been set by setTextDataOrHide
            // above. Moving this block earlier would read the previous bind's state.
            if (subtitle1.visibility == View.VISIBLE) {
                setPadding(sidePaddingLarge, topBottomPadding, sidePaddingLarge, topBottomPadding)
            } else {
                setPadding(sidePaddingSmall, topBottomPadding, sidePaddingSmall, topBottomPadding)
            }
        }

        // Content Description
        AccessibilityUtils.setAccessibilityHeading(this, true)
        // The container and each subtitle are marked important for accessibility, and every
        // subtitle gets its own description and focus setting.
        AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, this)
        // The container announces the explicit content description when one exists, and falls back
        // to the title text otherwise.
        AccessibilityUtils.setAccessibilityDescription(this, snippetData?.contentDescription?.accessibilityTextToRead ?: snippetData?.titleData?.text?.toString())
        AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle1)
        // Each subtitle prefers its own content description over its visible text, and the chosen
        // value is converted with toString.
        AccessibilityUtils.setAccessibilityDescription(subtitle1, (snippetData?.subtitle1Data?.contentDescription?.accessibilityTextToRead ?: snippetData?.subtitle1Data?.text).toString())
        AccessibilityUtils.setFocusableIfEnabled(subtitle1, null)
        AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle2)
        AccessibilityUtils.setAccessibilityDescription(subtitle2, (snippetData?.subtitle2Data?.contentDescription?.accessibilityTextToRead ?: snippetData?.subtitle2Data?.text).toString())
        AccessibilityUtils.setFocusableIfEnabled(subtitle2, null)
        AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, subtitle3)
        AccessibilityUtils.setAccessibilityDescription(subtitle3, (snippetData?.subtitle3Data?.contentDescription?.accessibilityTextToRead ?: snippetData?.subtitle3Data?.text).toString())
        AccessibilityUtils.setFocusableIfEnabled(subtitle3, null)
    }


    /**
     * The implementer receives the clickAction of the most recently bound data. That action may be
     * null.
     */
    interface ClickListener {
        fun onTextSnippetType5Clicked(actionData: ActionItemData?)
    }
}
