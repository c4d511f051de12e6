/*
 * A card view that shows one of two mutually exclusive layouts, chosen in setData by whether
 * overlayContainer data is present. In overlay mode only the red subtitle2 text is bound. In full
 * mode the card binds its two images, a title with optional prefix and suffix icons, a grey
 * subtitle, an optional tag, and an optional bottom button. After either branch, setData sizes the
 * card's width, picks its elevation and draws its rounded, bordered background. The constructor
 * must finish inflating and binding the child views before setData runs, because setData uses
 * those views directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType26 : MaterialCardView, DataBindable<V3ImageTextSnippetDataType26> {
    /**
     * Each shorter constructor passes its arguments on to the five-argument constructor, filling
     * in a null interaction and a viewWidth of 1.
     */
    constructor(context: Context) : this(context, null, 0, null, 1)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, null, 1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, null, 1)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: ImageTextType26Listener?
    ) : this(context, attrs, defStyleAttr, interaction, 1)

    /**
     * Inflates the layout into this card, then looks up each child by id. The lookups must come
     * after View.inflate, because before it the children do not exist.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: ImageTextType26Listener?,
        viewWidth: Int
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        this.viewWidth = viewWidth
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_26, this)

        title = findViewById(R.id.title)
        imageContainer = findViewById(R.id.imageContainer)
        centerButton = findViewById(R.id.center_button)
        rightImage = findViewById(R.id.right_image)

        subtitle = findViewById(R.id.subtitleTextView)
        subtitle1 = findViewById(R.id.subtitle1TextView)
        subtitle2 = findViewById(R.id.subtitle2TextView)
        overlayContainer = findViewById(R.id.overlay_container)
        root = findViewById(R.id.root)

        separator = findViewById(R.id.seperator)

        space = findViewById(R.id.space)

        // These are the card's starting values; setData sets elevation again from shouldHideShadow
        // on each bind.
        elevation = resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_nano)
        radius = resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_macro)
        // The outline shadow colour setters are only available from API 28 (P), so older devices
        // keep the default shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
        // Each of the three clickable views gets its own listener instance, and the integer (0, 1
        // or 2) tells the instances apart.
        centerButton.setOnClickListener(ImageTextType26ClickListener(this, 0))
        overlayContainer.setOnClickListener(ImageTextType26ClickListener(this, 1))
        root.setOnClickListener(ImageTextType26ClickListener(this, 2))
        // Turning off clipping lets child views draw outside this card's bounds.
        clipChildren = false
    }

    /**
     * Holds the last bound data, including null. The title code reads it back through this.data
     * instead of through the parameter.
     */
    @JvmField var data: V3ImageTextSnippetDataType26? = null
    /**
     * The reference width passed to the sizing helpers at the end of setData.
     */
    var viewWidth = 1
    private val centerButton: ZButton
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val overlayContainer: View
    private val root: View
    private val separator: View
    private val space: Space

    private val rightImage: ZRoundedImageView
    private val imageContainer: ZRoundedImageView
    var interaction: ImageTextType26Listener? = null

    /**
     * A null argument is stored and the method returns at once, so the views keep whatever the
     * previous bind left in them.
     */
    override fun setData(data: V3ImageTextSnippetDataType26?) {
        this.data = data
        if (data == null) return

        // Only subtitle2 is set in this branch. The full-mode views are not reset; they stay
        // hidden because root is GONE.
        if (data?.overlayContainer != null) {
            root.visibility = View.GONE
            overlayContainer.visibility = View.VISIBLE

            ViewUtils.setTextData(
                subtitle2,
                ZTextData.Companion.create(textData = data.overlayContainer?.subtitleData,
                    colorResId = R.color.sushi_red_500,
                    textSizeType = 11)
            )

        } else {
            root.visibility = View.VISIBLE
            overlayContainer.visibility = View.GONE

            // Both images use an aspect ratio of 1f; dimen_16 and size_30 are the default sizes
            // passed for the left and right images.
            ViewUtils.setImageSize(imageContainer, data?.imageData, 1f, R.dimen.dimen_16)
            ViewUtils.loadImage(imageContainer, data?.imageData, null)
            ViewUtils.setImageSize(rightImage, data?.rightImageData, 1f, R.dimen.size_30)
            ViewUtils.loadImage(rightImage, data?.rightImageData, null)

            // Either a prefix icon or a suffix icon on its own is enough to choose the path that
            // builds the title text with icons.
            if (this.data?.titleData?.prefixIcon != null || this.data?.titleData?.suffixIcon != null) {
                title.visibility = View.VISIBLE
                val titleColor = ViewUtils.getColorInt(context, this.data?.titleData?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
                // The prefix icon's colour wins, then the suffix icon's colour, then the title
                // colour. For example, with no icon colours and no title colour, icons are drawn
                // sushi_black.
                val iconColor = ViewUtils.getColorInt(
                    context,
                    this.data?.titleData?.prefixIcon?.color ?: this.data?.titleData?.suffixIcon?.color
                ) ?: titleColor
                // The font maps to a text size type, and 14 is used when there is no font. The
                // same value decides the icon pixel size and is computed again for
                // setTextViewType.
                val textSizeType = this.data?.titleData?.font?.let { ViewUtils.getTextSizeType(it) } ?: 14
                val titleText = ViewUtils.getFormattedText(context, this.data?.titleData?.text).toString()
                // Icons are drawn at the pixel size of the title's text type
                val iconSize: Float =
                    ZTextView.getTextSizeInPx(textSizeType, context.resources).toFloat()
                title.setText(
                    ViewUtils.applyIconsToText(
                        title.context,
                        titleText,
                        iconColor,
                        this.data?.titleData?.suffixIcon?.code,
                        this.data?.titleData?.prefixIcon?.code,
                        iconSize,
                        true,
                        intArrayOf(iconColor),
                        FloatArray(0)
                    )
                )
                title.setTextViewType(this.data?.titleData?.font?.let { ViewUtils.getTextSizeType(it) } ?: 14)
                title.setTextColor(
                    titleColor
                )
            } else {
                // With no icons the title is bound from the plain text data, at size type 14 and
                // with the default text colour attribute.
                ViewUtils.setTextData(
                    title,
                    ZTextData.Companion.create(
                        textData = this.data?.titleData,
                        textSizeType = 14,
                        colorAttr = R.attr.color_text_default
                    )
                )
            }

            ViewUtils.setTextData(
                subtitle,
                ZTextData.Companion.create(textData = data.subtitleData,
                    colorResId = R.color.sushi_grey_500,
                    textSizeType = 22),
            )

            // The tag is bound only when it carries tagText. A tag that has only a colour is
            // treated like no tag.
            if (data.tag != null && data.tag?.tagText != null) {
                ViewUtils.setTextData(
                    subtitle1,
                    ZTextData.Companion.create(textData = data.tag?.tagText,
                        colorResId = R.color.sushi_white,
                        textSizeType = 10)
                )

                (subtitle1.layoutParams as? LinearLayout.LayoutParams)?.gravity = ViewUtils.getGravity(data.tag?.alignment)

                // A single subtitle1LayoutConfigData object supplies both padding and margins.
                // Without it, padding is micro on all sides, and margins are micro on every side
                // except the top, which is size_3.
                ViewUtils.applyPaddingConfig(
                    subtitle1,
                    data.subtitle1LayoutConfigData
                        ?: LayoutConfigData(paddingStart = R.dimen.sushi_spacing_micro, paddingEnd = R.dimen.sushi_spacing_micro, paddingTop = R.dimen.sushi_spacing_micro, paddingBottom = R.dimen.sushi_spacing_micro)
                )

                ViewUtils.setMarginsFromConfig(
                    subtitle1,
                    data.subtitle1LayoutConfigData ?: LayoutConfigData(
                        marginEnd = R.dimen.sushi_spacing_micro,
                        marginStart = R.dimen.sushi_spacing_micro,
                        marginBottom = R.dimen.sushi_spacing_micro,
                        marginTop = R.dimen.size_3
                    )
                )

            } else {
                // The tag's rounded background below is still applied while subtitle1 is GONE.
                subtitle1.visibility = View.GONE
            }
            // Fill and border colours come from the tag's data and fall back to sushi_black. The
            // corner radius is converted from dp when given, otherwise corner_radius_micro is
            // used. The border width is sushi_spacing_pico.
            ViewUtils.setRoundedBackground(
                subtitle1,
                subtitle1.context?.let { ViewUtils.getColorIntFromData(it, data.tag?.tagColorData) } ?: getResources().getColor(R.color.sushi_black),
                this.data?.tag?.cornerRadius?.let { ViewUtils.dpToPx(it) }
                    ?: getResources().getDimension(R.dimen.corner_radius_micro),
                context?.let { ViewUtils.getColorIntFromData(it, data.tag?.borderColor) } ?: getResources().getColor(R.color.sushi_black),
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )

            // A missing or unparsable bgColor falls back to z_color_background.
            ViewUtils.getColorInt(imageContainer.context, data.bgColor).also { bgColor ->
                setBackgroundColor(bgColor ?: getResources().getColor(R.color.z_color_background))
            }

            // The button, separator and space are shown and hidden together, so the button never
            // appears without its divider and gap.
            if (data.bottomButton != null) {
                centerButton.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
                space.visibility = View.VISIBLE
                ZButton.applyButtonData(centerButton, data.bottomButton)
            } else {
                centerButton.visibility = View.GONE
                separator.visibility = View.GONE
                space.visibility = View.GONE
            }
        }

        // When visibleCards is set, for example 2, it is passed as 2.0f with viewWidth and the
        // height fills the parent. Otherwise the width comes from the
        // items_per_screen_image_text_type_41 ratio dimen and the height wraps its content.
        data?.visibleCards?.let { visibleCards ->
            ViewLayoutUtils.setViewSize(this, visibleCards.toFloat(), viewWidth, height = ViewGroup.LayoutParams.MATCH_PARENT)
        } ?: this.let { v ->
            ViewLayoutUtils.applyWidthRatio(v, R.dimen.items_per_screen_image_text_type_41, viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // A null shouldHideShadow counts as false, so it gets the nano elevation; only an explicit
        // true lowers it to femto.
        if (this.data?.shouldHideShadow != true) {
            elevation = resources.getDimension(R.dimen.sushi_spacing_nano)
        } else {
            elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
        }

        // The card is filled with the surface-primary colour token. Only the first entry of
        // border.colors is used, with sushi_grey_200 when there is none. The border width is
        // converted from dp when given and falls back to sushi_spacing_pico.
        ViewUtils.setRoundedBackground(this,
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            data.cornerRadius?.let { ViewUtils.dpToPx(it) }
                ?: getResources().getDimension(R.dimen.v1_type10_corner_radius),
            context?.let { ViewUtils.getColorIntFromData(it, data.border?.colors?.let { colors -> getListItemOrNull(0, colors) }) }
                ?: getResources().getColor(R.color.sushi_grey_200),
            data.border?.width?.let { ViewUtils.dpToPxInt(it) } ?: getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
