/*
 * Builds a horizontal card with a main image, title, subtitles, icon, tag, an optional button, a
 * secondary image with a tag ribbon and an embedded toggle-vote snippet, all filled from
 * V2ImageTextSnippetDataType32. The constructor inflates the layout and caches the child views. It
 * attaches click listeners tagged 0 (card), 1 (button) and 2 (secondary image). It hands the
 * listener to the toggle-vote snippet only when the listener also implements
 * ToggleVoteActionListener. setData ignores null, stores the data, then binds children in an order
 * where later steps read visibilities set by earlier ones, and picks background, padding and
 * corner rounding from the colour and radius fields. refreshTag2Layout runs after a posted layout
 * pass to choose tag padding from the tag's line count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteActionListener
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippet
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType32 : LinearLayout, DataBindable<V2ImageTextSnippetDataType32> {

    /**
     * Holds the last non-null value given to setData; a null call leaves the previous value in
     * place.
     */
    var data: V2ImageTextSnippetDataType32? = null
        private set
    val interaction: ImageTextSnippetActionListener?

    val imageScale: Float = 1F
    val button: ZButton
    val buttonContainer: LinearLayout
    val icon: ZIconFontTextView
    val image: ZRoundedImageView
    val image2: ZRoundedImageView
    val leftContainer: ConstraintLayout
    val progressBar: ZProgressBar
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle2Container: LinearLayout
    val tag2: ZTextView
    val title: ZTextView
    val zTag: ZTag
    val rootContainer: LinearLayout
    val tag2TriangleView: View
    val toggleVoteSnippet: ToggleVoteSnippet

    /**
     * Each shorter constructor delegates toward the four-argument one, filling in null attrs,
     * style 0 and no listener.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, interaction: ImageTextSnippetActionListener?): super(context, attrs, defStyleAttr) {
        this.interaction = interaction

        // With this as the parent, inflate attaches the layout and returns this view, so
        // root.findViewById searches this snippet's children.
        val root = inflate(context, R.layout.layout_v2_image_text_snippet_type_32, this)
        button = root.findViewById(R.id.button)
        buttonContainer = root.findViewById(R.id.button_container)
        icon = root.findViewById(R.id.icon)
        image = root.findViewById(R.id.image)
        image2 = root.findViewById(R.id.image2)
        leftContainer = root.findViewById(R.id.leftContainer)
        progressBar = root.findViewById(R.id.progress)
        subtitle1 = root.findViewById(R.id.subtile1)
        subtitle2 = root.findViewById(R.id.subtile2)
        subtitle2Container = root.findViewById(R.id.subtitle2_container)
        tag2 = root.findViewById(R.id.tag2)
        title = root.findViewById(R.id.title)
        zTag = root.findViewById(R.id.zTag)
        rootContainer = root.findViewById(R.id.root_container)
        tag2TriangleView = root.findViewById(R.id.tag2_triangle_view)
        toggleVoteSnippet = root.findViewById(R.id.toggle_vote_snippet)

        setOnClickListener(ImageTextSnippetType32ClickListener(this, 0))
        button.setOnClickListener(ImageTextSnippetType32ClickListener(this, 1))
        orientation = HORIZONTAL
        // The secondary image reads the latest bound data at click time.
        image2.setOnClickListener(ImageTextSnippetType32ClickListener(this, 2))
        button.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // The safe cast gives null when the listener does not also implement
        // ToggleVoteActionListener, and the toggle snippet then has no listener.
        toggleVoteSnippet.interaction = interaction as? ToggleVoteActionListener
    }

    /**
     * Shows tag2 and its triangle only when the tag text is non-empty. For example, a tagText
     * whose text is "" makes takeIf return null, so both views go GONE and image2's top margin
     * resets to dimen_0.
     */
    private fun setTag2Data(data: V2ImageTextSnippetDataType32) {
        val tagData: TagData? = data.tag2Data?.takeIf { !it.tagText?.text.isNullOrEmpty() }
        val tag2TriangleView: View = tag2TriangleView
        val tag2: ZTextView = tag2

        if (tagData != null) {
            ViewUtils.setTextData(
                tag2,
                ZTextData.Companion.create(
                    44,
                    tagData.tagText,
                    textColor = R.color.sushi_white
                )
            )
            // Posting defers the padding choice until after layout, because lineCount is read from
            // the laid-out text and would be stale if read now.
            tag2.post { refreshTag2Layout(this) }
            val colorData =
                ZColorData.Companion.create(tagData.tagColorData)
            val color1 = colorData.getColor(tag2.context)
            val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_mini)
            ViewUtils.setBackgroundWithCornerRadii(
                tag2, color1, floatArrayOf(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
            )
            // The triangle colour is derived from the same tag colour, so the ribbon and its
            // triangle both follow tagColorData.
            tag2TriangleView.setBackgroundColor(ViewUtils.adjustColor(0.6f, color1, 1.0f))
            // The mini top margin on image2 is set here and reset in the hidden branch, so a
            // reused view never keeps a margin from an earlier bind.
            ViewUtils.setMargins(
                image2, top = AtomicLibInit.getDimensionOffset(
                    R.dimen.sushi_spacing_mini
                )
            )
            tag2.visibility = View.VISIBLE
            tag2TriangleView.visibility = View.VISIBLE
            // Returning here skips the hide-and-reset steps below.
            return
        }
        tag2.visibility = View.GONE
        tag2TriangleView.visibility = View.GONE
        ViewUtils.setMargins(
            image2, top = AtomicLibInit.getDimensionOffset(
                R.dimen.dimen_0
            )
        )
    }

    /**
     * A null argument returns before any change, so the previous binding stays on screen.
     */
    override fun setData(data: V2ImageTextSnippetDataType32?) {
        if (data == null) {
            return
        }

        this.data = data
        // this.data is the same object the caller passed, so this clears
        // isShowingActionProgressBar on the caller's instance too, matching the progress bar
        // hidden further down.
        this.data?.isShowingActionProgressBar = false


        val scaleType: ScaleType? = this.data?.imageData?.scaleType
        // FIT_CENTER is used when the image data gives no scale type.
        ViewUtils.setScaleType(image, ViewUtils.getImageViewScaleType(scaleType, ImageView.ScaleType.FIT_CENTER), ImageView.ScaleType.FIT_CENTER)

        // When both width and height are present, the image gets explicit dimensions bounded by
        // size_90; otherwise it is sized by ratio with imageScale 1F.
        val imageHeight = data.imageData?.height
        if (imageHeight != null && data.imageData?.width != null) {
            ImageUtils.setImageDimensions(
                this.image,
                data.imageData,
                R.dimen.size_90,
                R.dimen.size_90
            )
        } else {
            ViewUtils.setImageSizeByRatio(
                this.image,
                data.imageData,
                imageScale,
                R.dimen.size_90
            )
        }
        ViewUtils.setImageData(
            this.image,
            data.imageData, null
        )
        ZTag.bindIfTextPresent(zTag, data.tagData)
        ViewUtils.bindTextData(
            title, ZTextData.Companion.create(
                37,
                data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        ViewUtils.bindTextData(
            subtitle1, ZTextData.Companion.create(
                22,
                data.subtitleData,
                textColor = R.color.sushi_grey_700
            )
        )
        ViewUtils.bindTextData(
            subtitle2, ZTextData.Companion.create(
                26,
                data.subtitle2Data,
                textColorAttr = R.attr.color_text_default
            )
        )
        val iconData = ZIconData.Companion.create(data.icon)
        ViewUtils.setIconData(icon, iconData)
        // The subtitle row hides only when both subtitle2Data and icon are null; either one alone
        // keeps it visible.
        if (this.data?.subtitle2Data == null && this.data?.icon == null) {
            subtitle2Container.visibility = View.GONE
        } else {
            subtitle2Container.visibility = View.VISIBLE
        }
        // The image is sized again here by ratio: size_110 when the button has text, size_90
        // otherwise. For example, button text "Add" gives size_110 and a visible button row, while
        // null or "" gives size_90 and hides the row.
        val text = this.data?.button?.text
        if (text == null || text.length == 0) {
            ViewUtils.setImageSizeByRatio(
                image,
                data.imageData,
                1.0f,
                R.dimen.size_90
            )
            buttonContainer.visibility = View.GONE
        } else {
            ViewUtils.setImageSizeByRatio(
                image,
                data.imageData,
                1.0f,
                R.dimen.size_110
            )
            buttonContainer.visibility = View.VISIBLE
        }
        ImageUtils.setImageDimensions(
            image2,
            data.imageData2,
            R.dimen.size_96,
            R.dimen.size_96
        )
        ViewUtils.setImageData(
            image2, ZImageData.Companion.fromImageData(
                this.data?.imageData2
            ), null
        )
        // This must run before the leftContainer check below, which reads the tag2 and triangle
        // visibilities it sets.
        setTag2Data(data)
        val progressBar = progressBar
        progressBar.visibility = View.GONE
        ZButton.applyButtonDataDefault(button, data.button)
        // The left column stays visible if any of image2, tag2 or the triangle is visible.
        // image2's visibility here is whatever the image binding above left it as.
        if (image2.visibility == View.VISIBLE || tag2.visibility == View.VISIBLE ||
            tag2TriangleView.visibility == View.VISIBLE
        ) {
            leftContainer.visibility = View.VISIBLE
        } else {
            leftContainer.visibility = View.GONE
        }
        // With bgColor present, the background is resolved from it and falls back to white when
        // the colour data resolves to null.
        if (this.data?.bgColor != null) {
            rootContainer.setBackgroundColor(
                ViewUtils.getColorFromData(
                    context,
                    this.data?.bgColor
                )?.toInt() ?: ThemeUtils.resolveColor(
                    context,
                    R.color.sushi_white
                )
            )

            // When padding is removed, only the start side keeps sushi_spacing_base; the end, top
            // and bottom get dimen_0.
            if (this.data?.shouldRemovePadding == true) {
                val rootPadding = R.dimen.dimen_0
                (if (this.data?.borderColor == null) {
                    0
                } else {
                    R.dimen.sushi_spacing_pico
                })
                ViewUtils.setPaddingDimens(
                    rootContainer,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = rootPadding,
                    paddingTop = rootPadding,
                    paddingBottom = rootPadding
                )
            } else {
                ViewUtils.setPaddingDimens(
                    rootContainer,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
        } else {
            // Without bgColor, the container gets a white background and zero padding on all
            // sides.
            val rootPadding = R.dimen.dimen_0
            rootContainer.setBackgroundColor(ThemeUtils.resolveColor(context, R.color.sushi_white))
            ViewUtils.setPaddingDimens(
                rootContainer,
                paddingStart = rootPadding,
                paddingEnd = rootPadding,
                paddingTop = rootPadding,
                paddingBottom = rootPadding
            )
        }

        // Rounded background with optional border when colors or radii are configured
        if (data.bgColor != null && data.borderColor != null || data.topRadius != null && data.bottomRadius != null || data.cornerRadius != null && data.bgColor != null) {
            // Because && binds tighter than ||, this branch runs for bgColor with borderColor, for
            // topRadius with bottomRadius, or for cornerRadius with bgColor. The radius comes from
            // topRadius, else cornerRadius, else sushi_spacing_base, and the border is pico wide
            // only when borderColor is set. For example, bgColor plus cornerRadius 8f and no
            // topRadius gives radius 8f and border width 0.
            ViewUtils.setRoundedBackground(
                rootContainer,
                (ViewUtils.getColorFromData(
                    context,
                    this.data?.bgColor
                )?.toInt() ?: context.resources.getColor(
                    R.color.sushi_white
                )),
                (this.data?.topRadius ?: (this.data?.cornerRadius
                    ?: context.resources.getDimension(R.dimen.sushi_spacing_base))),
                (ViewUtils.getColorFromData(
                    context,
                    this.data?.borderColor
                )?.toInt() ?: context.resources.getColor(
                    R.color.sushi_white
                )),
                if (this.data?.borderColor != null) context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_pico
                ) else 0,
                null
            )
        } else if (this.data?.topRadius != null) {
            // Reached when topRadius is set but the combined branch above did not match, for
            // example topRadius without bottomRadius.
            ViewUtils.setTopCornerRadius(0,
                    this.data?.topRadius ?: 0f,
                    rootContainer)
        } else if (this.data?.bottomRadius != null) {
            ViewUtils.setBottomCornerRadius(rootContainer,
                    this.data?.bottomRadius ?: 0f, null)
        } else {
            // With no colour or radius combination, this clears the outer view's background (not
            // rootContainer's) and replaces the padding chosen above with femto on every side.
            background = null
            ViewUtils.setPaddingDimens(rootContainer,
                    paddingStart = R.dimen.sushi_spacing_femto,
                    paddingTop = R.dimen.sushi_spacing_femto,
                    paddingEnd = R.dimen.sushi_spacing_femto,
                    paddingBottom = R.dimen.sushi_spacing_femto)
        }
        // The layout-config margin and padding run after every padding branch above.
        ViewUtils.applyLayoutConfigMargin(rootContainer, this.data?.layoutConfigData)
        ViewUtils.applyLayoutConfigPadding(
            rootContainer,
            this.data?.layoutConfigData
        )

        // The toggle snippet is bound even when its data is null, so it handles the empty case
        // itself.
        toggleVoteSnippet.setData(data.toggleVoteSnippetData)

        // subtitle1 sits closer (femto) when toggle data is present and uses mini otherwise.
        ViewUtils.setMarginsRes(subtitle1, top = if (data.toggleVoteSnippetData != null) {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.sushi_spacing_mini
        })
    }

    companion object {
        /**
         * A tag that wraps to more than one line gets nano padding on every side. A single line
         * uses micro padding at the start and end with nano at the top and bottom. It relies on
         * being posted after layout so that lineCount is current.
         */
        fun refreshTag2Layout(snippet: ZV2ImageTextSnippetType32) {
            val tag2 = snippet.tag2
            if (tag2.lineCount > 1) {
                ViewUtils.setPaddingDimens(
                    tag2,
                    paddingStart = R.dimen.sushi_spacing_nano,
                    paddingTop = R.dimen.sushi_spacing_nano,
                    paddingEnd = R.dimen.sushi_spacing_nano,
                    paddingBottom = R.dimen.sushi_spacing_nano
                )
            } else {
                ViewUtils.setPaddingDimens(
                    tag2,
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingTop = R.dimen.sushi_spacing_nano,
                    paddingEnd = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_nano
                )
            }
        }
    }

}
