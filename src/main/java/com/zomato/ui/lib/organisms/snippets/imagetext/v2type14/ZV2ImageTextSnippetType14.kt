/*
 * A list snippet that lays out one or two small top images, a title, a subtitle that may end in a
 * bold tail, a tag, a button, optional icon-and-text rows, and a second icon tag, all inside a
 * LinearLayout. The init block inflates the layout once, caches every child view and attaches
 * listeners built from this view plus an index (0 button, 1 whole snippet, 2 tag), while setData
 * attaches index 3 (action layout) and 4 (subtitle) only in some cases. setData stores the data
 * and then rebinds every section, resetting whatever a branch does not use, so a recycled view
 * does not keep visibility, listeners or rows from an earlier bind. Each non-null bind also
 * reports an impression through interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The constructor takes an optional interaction; it is a var, so it can be set after construction,
 * and setData reads it only at the moment it reports the impression.
 */
class ZV2ImageTextSnippetType14 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType14Interaction? = null
) :
    LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType14> {

    /**
     * inflate is called with this view as the root, so it returns this view itself; setting
     * backgroundView.background later changes this snippet's own background.
     */
    private val backgroundView: View

    private val button: ZButton
    private val actionLayout: FrameLayout
    private val subtitle: ZTextView
    private val verticalSubtitlesContainer: LinearLayout
    private val title: ZTextView
    private val topImage: ZRoundedImageView
    private val topImage2: ZRoundedImageView
    private val tagView: ZTag
    private val separator: ZSeparator

    private val tag2Container: LinearLayout
    private val tag2Icon: ZIconFontTextView
    private val tag2Text: ZTextView
    /**
     * Public field that setData assigns only for non-null input, so a null bind leaves the
     * previous value in place.
     */
    @JvmField var data: V2ImageTextSnippetDataType14? = null

    init {
        backgroundView = inflate(context, R.layout.layout_v2_image_text_snippet_type_14, this)
        button = findViewById(R.id.button)
        actionLayout = findViewById(R.id.action_layout) as FrameLayout
        subtitle = findViewById(R.id.subtitle)
        separator = findViewById(R.id.separator)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)

        title = findViewById(R.id.title)
        tagView = findViewById(R.id.tagView)
        topImage = findViewById(R.id.topImage)
        topImage2 = findViewById(R.id.topImage2)

        tag2Container = findViewById(R.id.tag2_container)
        tag2Icon = findViewById(R.id.tag2_icon)
        tag2Text = findViewById(R.id.tag2_text)
        // Full width and wrap-content height are set here; setData later adjusts margins on these
        // params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        ViewUtils2.setListeners(button, V2Type14ActionDataProvider(this, 0), V2Type14ClickListener(this, 0))
        // Default padding uses the page-side spacing on start, end and bottom and none on top;
        // setData sets padding again on every non-null bind.
        setPadding(
            ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context),
            0,
            ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context),
            ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context)
        )
        setOnClickListener(V2Type14ClickListener(this, 1))

        if (tagView != null) {
            ViewUtils2.setListeners(tagView, V2Type14ActionDataProvider(this, 1), V2Type14ClickListener(this, 2))
        }
    }

    /**
     * A null argument returns at once, so no view changes and no impression is sent.
     */
    override fun setData(data: V2ImageTextSnippetDataType14?) {
        if (data == null)
            return

        // Stored before binding, because the subtitle code below reads this.data rather than the
        // parameter.
        this.data = data
        val imageData: ImageData? = data.imageData
        
        AccessibilityUtils.setAccessibilityDescription(this, data.contentDescription?.accessibilityTextToRead)

        ImageUtils.loadImageWithSize(R.dimen.dimen_18, topImage, imageData)
        val imageData2: ImageData? = data.image2Data
        ImageUtils.loadImageWithSize(R.dimen.dimen_18, topImage2, imageData2)
        title.compoundDrawablePadding = ViewUtils2.resolveDimen(R.dimen.size_3, context)
        ViewUtils2.bindText(title, ZTextData.Companion.create(25, data.titleData))

        val tail = this.data?.subtitleTailButton
        if (tail != null) {
            val gap = " "
            // When the tail text is non-empty, it is prefixed with one space. For example,
            // subtitle "Free delivery" and tail "Know more" give "Free delivery Know more", and
            // the bold span covers the last 10 characters, " Know more". When the tail text is
            // empty, tailText is "" and the span has zero length.
            val tailText = if ((this.data?.subtitleTailButton?.text?.length ?: 0) > 0) {
                gap + (this.data?.subtitleTailButton?.text ?: "")
            } else ""
            val subtitleTotalText = TextUtils.concat(this.data?.subtitleData?.text, tailText)
            val spannableString = SpannableString(subtitleTotalText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableString.length - tailText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When the subtitle has no font, the size falls back to regular 300. The text size is
            // applied in pixels from the resolved dimension, so it overrides any size from the
            // layout.
            val textSizeIndex = this.data?.subtitleData?.font?.let {
                ViewUtils2.textSizeIndex(it)
            } ?: ViewUtils2.textSizeIndex(TextSizeData("regular", "300"))
            subtitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils2.resolveDimen(ZTextView.Companion.textSizeDimenFor(textSizeIndex), context).toFloat()
            )
            // The click listener is attached only in the tail-button branch. The other branch
            // clears it, so a recycled view does not keep a listener set by an earlier bind.
            subtitle.setOnClickListener(V2Type14ClickListener(this, 4))
            subtitle.text = spannableString
        } else {
            subtitle.setOnClickListener(null)
            subtitle.isClickable = false
            ViewUtils2.bindText(subtitle, ZTextData.Companion.create(13, this.data?.subtitleData))
            subtitle.compoundDrawablePadding = ViewUtils2.resolveDimen(R.dimen.sushi_spacing_nano, context)
        }
        // Visible when the subtitle text is non-empty. When the text is empty, the subtitle shows
        // only if there are vertical subtitle rows and a tail button as well; otherwise it is
        // GONE.
        subtitle.visibility = if (!TextUtils.isEmpty(this.data?.subtitleData?.text)) VISIBLE else {
            if ((this.data?.verticalSubtitle != null && this.data?.verticalSubtitle?.isNotEmpty() == true) == true) {
                if (this.data?.subtitleTailButton != null) VISIBLE else GONE
            } else {
                GONE
            }
        }

        // The tag uses a light blue fill with a blue border and the default text colour;
        // setZTagDataWithVisibility also controls whether the tag is shown.
        val tagData = ZTagData.create(
            data.tagData,
            R.color.sushi_blue_050,
            textColorKeyRes = R.attr.color_text_default,
            tagType = 4,
            borderColorKeyRes = R.color.sushi_blue_500
        )
        tagView.setZTagDataWithVisibility(tagData)

        // Margins come straight from layoutConfig, and each side is passed as null when no config
        // exists.
        ViewUtils2.setMargins(
            this,
            data.layoutConfig?.marginStart,
            data.layoutConfig?.marginTop,
            data.layoutConfig?.marginEnd,
            data.layoutConfig?.marginBottom
        )
        // Config padding replaces the whole default set. Without a config, the padding falls back
        // to the same values the init block uses.
        if (data.layoutConfig != null) {
            val config = data.layoutConfig!!
            setPadding(
                ViewUtils2.resolveDimen(config.paddingStart, context),
                ViewUtils2.resolveDimen(config.paddingTop, context),
                ViewUtils2.resolveDimen(config.paddingEnd, context),
                ViewUtils2.resolveDimen(config.paddingBottom, context)
            )
        } else {
            setPadding(
                ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context),
                ViewUtils2.resolveDimen(R.dimen.dimen_0, context),
                ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context),
                ViewUtils2.resolveDimen(R.dimen.sushi_spacing_page_side, context)
            )
        }


        ZButton.applyButtonData(button, data.button)

        // The separator is shown unless it is explicitly disabled, so a null flag counts as
        // enabled.
        if (data.shouldDisableSeparator == true) {
            separator.visibility = GONE
        } else {
            separator.visibility = VISIBLE
        }

        actionLayout.visibility = VISIBLE

        // If both tag and button are null then hide separator and actionLayout
        if (data.tagData == null && data.button == null) {
            separator.visibility = GONE
            actionLayout.visibility = GONE
        }

        if (!data.verticalSubtitle.isNullOrEmpty()) {
            // Rows are rebuilt from scratch on each bind; clearing first stops rows from piling up
            // when the view is rebound.
            verticalSubtitlesContainer.removeAllViews()
            verticalSubtitlesContainer.visibility = VISIBLE
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                // Each row gets the between-spacing as its top margin, including the first row.
                it.topMargin =
                    verticalSubtitlesContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            }
            for (item in data.verticalSubtitle!!) {
                val child = ZIconWithTextView(verticalSubtitlesContainer.context)
                // The icon takes its colour from the row title's colour, while the text itself is
                // forced to grey 700.
                child.bindIcon(item.iconData, item.title?.color, null)
                child.setTextData(ZTextData.create(
                    12,
                    item.title,
                    colorRes = R.color.sushi_grey_700
                ))
                child.layoutParams = layoutParams

                // The identifier becomes the view tag only when present, which lets a row be found
                // again with findViewWithTag.
                if (!item.identifier.isNullOrEmpty()) {
                    child.tag = item.identifier
                }
                verticalSubtitlesContainer.addView(child)
            }
        } else {
            verticalSubtitlesContainer.visibility = GONE
        }

        // Sent after the text, tag, button and rows are bound, but before the background, the
        // action-layout listener and the icon tag are set.
        interaction?.onImageTextType14V2Impression(data)
        val drawable = data.gradientColorData?.getLinearGradientColorDrawable(context)
        // A null gradient clears the background, so a recycled view does not keep an earlier
        // gradient.
        if (drawable != null) {
            backgroundView.background = drawable
        } else {
            backgroundView.background = null
        }

        // The action layout is clickable only when the button, not the tag, carries a click action
        if (data.tagData?.clickAction == null && data.button?.clickAction != null) {
            // Index 3 is passed to the shared click listener for action-layout taps; the else
            // branch removes any listener left from an earlier bind.
            actionLayout.setOnClickListener(V2Type14ClickListener(this, 3))
        } else {
            actionLayout.setOnClickListener(null)
        }

        // icon tag data
        data.iconTagData.let {
            // When iconTagData is null, the whole second tag container is hidden; otherwise its
            // icon, text and rounded background are all set again.
            if (it != null) {
                tag2Container.visibility = VISIBLE
                // The icon colour comes from the theme's 500 colour, with red 500 passed as the
                // alpha colour key.
                ViewUtils2.setIconData(
                    tag2Icon,
                    ZIconData.Companion.create(
                        it.iconData,
                        colorStartKeyRes = R.attr.themeColor500,
                        colorAlphaKeyRes = R.color.sushi_red_500
                    )
                )

                ViewUtils2.bindTextView(
                    tag2Text,
                    ZTextData.Companion.create(
                        12,
                        it.tagText,
                        colorAttr = R.attr.themeColor500
                    )
                )

                // Background and stroke colours each fall back to white when they can't be
                // resolved. The container gets a size_12 corner radius and a half-point stroke.
                ViewUtils2.setRoundedBackgroundWithStroke(
                    tag2Container,
                    backgroundColor = ViewUtils2.resolveColor(context, it.tagColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    radius = context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                    strokeColor = ViewUtils2.resolveColor(context, it.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            } else {
                tag2Container.visibility = GONE
            }
        }
    }
}
