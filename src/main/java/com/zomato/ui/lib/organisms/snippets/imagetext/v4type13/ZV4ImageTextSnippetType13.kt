/*
 * Renders a V4ImageTextSnippetDataType13 card inside a FrameLayout. The constructor inflates a
 * fixed layout, looks up its child views and resolves the default colors and dimensions once.
 * setData then stores the data and calls the image, text, tag and background helpers in turn. The
 * image and background helpers read the stored data property as well as their argument, so the
 * assignment must come before them. Selection changes only the card's background, border and
 * padding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageDimensionHelper

class ZV4ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewStyle: ViewStyle? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType13> {

    interface ViewStyle

    companion object {
        const val NONE = 0
    }

    /**
     * Readable from outside but assigned only in setData. It keeps the last non-null data, because
     * a null bind returns before reaching the assignment.
     */
    var data: V4ImageTextSnippetDataType13? = null
        private set

    /**
     * Fallback border width and corner radius for a selected card, used when the data has none of
     * its own. Like every field below, it is resolved once per view instance rather than on each
     * bind.
     */
    private val borderWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, context)
    private val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
    private val tagCornerRadius = context.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
    private val tagBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val tagBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_BRAND_ONLY_LIGHT)
    private val tagBorderColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_BRAND)
    private val tagPaddingVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val tagPaddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val borderColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val selectedBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
    private val defaultBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /**
     * These are nullable because findViewById returns null if the inflated layout lacks the id,
     * and each use goes through ?. for that reason.
     */
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val imageView: ZRoundedImageView?
    private val bottomLeftImageView: ZRoundedImageView?
    private val topRightTagView: ZTag?

    init {
        // Attaches the layout's views as children of this FrameLayout, which must happen before
        // the findViewById lookups below.
        inflate(context, R.layout.layout_v4_image_text_snippet_type_13, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        bottomLeftImageView = findViewById(R.id.bottom_left_image)
        topRightTagView = findViewById(R.id.top_right_tag)

        // Set click listeners
        setOnClickListener(V4ImageTextSnippetType13ClickListener(this, 0))
        // The whole card and the image get separate listener instances, distinguished only by the
        // second argument, 0 or 1.
        imageView?.setOnClickListener(V4ImageTextSnippetType13ClickListener(this, 1))
    }

    /**
     * Selected cards get a rounded, bordered background and macro padding. Unselected cards get a
     * square, borderless default surface and femto padding.
     */
    private fun setBackgroundData(snippetDataType13: V4ImageTextSnippetDataType13) {
        if (snippetDataType13.isSelected == true) {
            // Reads the stored data rather than the argument; the two are the same object because
            // setData assigns data before calling this.
            val newBgColor = ViewUtils.getColorFromData(context, data?.bgColor) ?: selectedBgColor
            // cornerRadius is in dp. For example, 8 becomes intDpToPx(8) pixels, and a null value
            // falls back to the sushi_spacing_base dimension.
            val newCornerRadius = data?.cornerRadius?.let { ViewUtils.intDpToPx(it) } ?: cornerRadius
            // Only the first border color is used, and a missing or unresolvable color falls back
            // to the selection border token.
            val newBorderColor = ViewUtils.getColorFromData(context, data?.border?.colors?.firstOrNull()) ?: borderColor
            val newBorderWidth = data?.border?.width?.let { ViewUtils.floatDpToPxInt(it) } ?: borderWidth
            ViewUtils.setRoundedRectBackground(
                this,
                bgColor = newBgColor,
                cornerRadius = newCornerRadius,
                strokeColor = newBorderColor,
                strokeWidth = newBorderWidth
            )
            ViewUtils.setPaddingFromDimens(
                this,
                start = R.dimen.sushi_spacing_macro,
                top = R.dimen.sushi_spacing_macro,
                end = R.dimen.sushi_spacing_macro,
                bottom = R.dimen.sushi_spacing_macro
            )
        } else {
            // Every property is reset here, so a recycled view that was selected earlier loses its
            // border and rounding.
            ViewUtils.setRoundedRectBackground(
                this,
                bgColor = defaultBgColor,
                cornerRadius = 0f,
                strokeColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
                strokeWidth = 0
            )
            ViewUtils.setPaddingFromDimens(
                this,
                start = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )
        }
    }

    private fun setImages(snippetDataType13: V4ImageTextSnippetDataType13?) {
        // Set on every bind, so the image's border radius in dp wins; without one, it resets to
        // the card's default radius.
        imageView?.setCornerRadius(
            snippetDataType13?.image?.border?.radius?.let { ViewUtils.floatDpToPx(it) } ?: cornerRadius
        )
        // Runs before setImageData and passes the stored data's visibleCards with a ratio of 1.0,
        // so the image data is sized before it is bound. With no image, this step is skipped.
        snippetDataType13?.image?.let {
            ImageDimensionHelper.setDimensionsFromWidthAndRatio(
                it,
                data?.visibleCards,
                1.0f)
        }
        ViewUtils.setImageData(
            imageView,
            snippetDataType13?.image,
            null)

        // Sizes the bottom-left badge from its data with ratio 1.0 and sushi_spacing_extra as the
        // dimension argument, before binding its image.
        ViewUtils.setImageDimensions(
            bottomLeftImageView,
            snippetDataType13?.bottomLeftImage,
            1.0f,
            R.dimen.sushi_spacing_extra
        )
        ViewUtils.setImageData(
            bottomLeftImageView,
            snippetDataType13?.bottomLeftImage,
            null
        )
    }

    private fun setTitleSubtitle(snippetDataType13: V4ImageTextSnippetDataType13?) {
        titleView?.apply {
            StaticViewBinder.bindTextData(
                textView = this,
                textData = ZTextData.create(
                    resId = 21,
                    data = snippetDataType13?.title,
                    colorResId = R.attr.color_text_default,
                    maxLines = if (snippetDataType13 != null && snippetDataType13.title != null && snippetDataType13.title!!.maxLines != null) {
                        snippetDataType13.title!!.maxLines!!
                    } else {
                        2
                    }
                )
            )
        }

        subtitleView?.apply {
            StaticViewBinder.bindTextData(
                textView = this,
                textData = ZTextData.create(
                    resId = 20,
                    data = snippetDataType13?.subtitle,
                    colorResId = R.attr.color_base_grey_500,
                    maxLines = snippetDataType13?.subtitle?.maxLines ?: 2
                )
            )
        }
    }

    private fun setTopTag(snippetDataType13: V4ImageTextSnippetDataType13?) {
        topRightTagView?.apply {
            // A tag with null or empty text counts as absent, so a tag object without text hides
            // the view.
            val tagData = snippetDataType13?.topRightTag?.takeUnless {
                it.tagText?.text.isNullOrEmpty()
            }
            if (tagData != null) {
                // Receives the original topRightTag, which equals tagData here because this branch
                // runs only when takeUnless kept it.
                ZTag.bindIfTextPresent(this, snippetDataType13?.topRightTag)
                setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
                // Tag colors from the data take priority; otherwise the brand light surface and
                // brand border tokens are used, with a fixed 12 dimen radius.
                ViewUtils.setRoundedRectBackground(
                    this,
                    bgColor = ViewUtils.getColorFromData(context, tagData.tagColorData) ?: tagBgColor,
                    cornerRadius = tagCornerRadius,
                    strokeColor = ViewUtils.getColorFromData(context, tagData.borderColor) ?: tagBorderColor,
                    strokeWidth = tagBorderWidth)
            } else {
                // Hidden rather than left showing, so a recycled view does not keep a previous
                // item's tag.
                visibility = View.GONE
            }
        }
    }

    override fun setData(snippetDataType13: V4ImageTextSnippetDataType13?) {
        // A null bind changes nothing, leaving the views showing whatever was bound before.
        if (snippetDataType13 == null)
            return
        // Must precede the helpers below, because setImages and setBackgroundData read
        // data?.visibleCards, data?.bgColor, data?.cornerRadius and data?.border.
        data = snippetDataType13
        setImages(snippetDataType13)
        setTitleSubtitle(snippetDataType13)
        setTopTag(snippetDataType13)
        setBackgroundData(snippetDataType13)
    }

}
