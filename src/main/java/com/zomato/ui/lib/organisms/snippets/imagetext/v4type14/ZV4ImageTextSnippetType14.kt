/*
 * A card view that shows a square image, a title and an icon shown only when selected, and styles
 * its background, border, alpha and clickability from the bound data's disabled and selected
 * flags. setData stores the data and then applies image, title and state in that order;
 * applySelectedState later flips only the stored isSelected flag and re-runs the state styling.
 * Colours, radii and stroke widths come from the data's colorConfig when given, otherwise from
 * theme tokens and dimensions read at construction. Taps read the stored data at click time and
 * pass it to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewAlpha
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageDimensionHelper

class ZV4ImageTextSnippetType14 : ConstraintLayout, DataBindable<V4ImageTextSnippetType14Data> {

    val listener: V4ImageTextSnippetType14ClickListener?

    companion object {
        // Index of the colour taken from a border's colour list, so only the first entry is used.
        const val DEFAULT_STATE = 0
    }

    /**
     * Fallback corner radius for both the default and selected backgrounds when colorConfig gives
     * none.
     */
    private val basePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_base, context).toFloat()
    /**
     * Fallback stroke width for both border styles.
     */
    private val borderWidth = getDimensionPixelOffset(R.dimen.dimen_point_five, context)
    private val selectedBorderColor = getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    /**
     * Used as the fallback for the default background and also for the default border stroke.
     */
    val defaultBgColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val selectedBgColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
    /**
     * Fallback corner radius for the image only, not for the card background.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_macro)

    private val titleView: StaticTextView?
    val topRightIconView: StaticIconView?
    private val imageView: ZRoundedImageView?
    var data: V4ImageTextSnippetType14Data? = null
        private set

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        listener: V4ImageTextSnippetType14ClickListener? = null,
    ) : super(ctx, attrs, defStyleAttr) {

        this.listener = listener
        // Inflated with attach set to true, so the layout's views become children of this card and
        // the lookups below can find them.
        LayoutInflater.from(context).inflate(
            R.layout.layout_v4_image_text_snippet_type_14,
            this,
            true
        )
        // Nullable because findViewById returns null when the layout has no view with that id;
        // every later use goes through a safe call.
        this.titleView = findViewById(R.id.title)
        this.topRightIconView = findViewById(R.id.top_right_icon)
        this.imageView = findViewById(R.id.image)
        // Click handling bound to the current snippet data
        ViewUtils2.setClickListenerWithData(
            this,
            { data },
            { data?.let { listener?.onV4ImageTextSnippetType14Clicked(it) } }
        )
    }

    private fun setImages(
        data: V4ImageTextSnippetType14Data?,
    ) {
        // A border radius in dp from the data is converted to pixels; otherwise the cornerRadius
        // dimension applies.
        imageView?.setCornerRadius(data?.image?.border?.radius?.dpToPxFloat() ?: cornerRadius)
        data?.image?.apply {
            // Reads visibleCards from the stored field, which setData assigns before calling this,
            // so the image is sized for the current item with a 1:1 ratio.
            ImageDimensionHelper.setDimensionsFromWidthAndRatio(
                imageData = this,
                numItemsInViewport = this@ZV4ImageTextSnippetType14.data?.visibleCards,
                targetAspectRatio = 1f
            )
        }

        ViewUtils2.setImageData(
            imageView,
            data?.image,
            null
        )
    }

    private fun setTitle(
        data: V4ImageTextSnippetType14Data?,
    ) {
        // Falls back to "center" alignment when the title data gives none.
        val titleTextData = ZTextData.create(
            11,
            data?.titleData,
            colorResId = R.attr.color_text_default,
            textAlignment = data?.titleData?.alignment ?: "center"
        )
        StaticViewBinder.bindTextData(
            textView = this.titleView,
            textData = titleTextData,
        )
    }

    private fun setUiBasedOnState(
        data: V4ImageTextSnippetType14Data?,
    ) {
        // The default background and border, which a disabled card shows too. Without a default
        // border colour the border uses the default background colour, so it blends into the card.
        fun setDefaultBackground() = ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = getColorFromData(context, data?.colorConfig?.defaultBgColor) ?: defaultBgColor,
            radius = data?.colorConfig?.defaultBorder?.radius?.dpToPxFloat() ?: basePadding,
            strokeColor = getColorFromData(context, data?.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(DEFAULT_STATE, it) }) ?: defaultBgColor,
            strokeWidth = data?.colorConfig?.defaultBorder?.width?.dpToPxInt() ?: borderWidth,
        )
        // A null data or a null flag counts as enabled.
        val isDisabled = data?.isDisabled  == true
        if (isDisabled) {
            // The disabled look is 0.4 alpha plus an image saturation of 0, and taps are turned
            // off.
            setViewAlpha(this, 0.4f)
            imageView?.let { ViewUtils2.setImageSaturation(it, 0.0f) }
            isClickable = false
            setDefaultBackground()
            updateTopRightIcon(false, data)
        } else {
            // Each branch sets alpha, saturation and clickability explicitly, so a recycled view
            // that was disabled for an earlier item is fully restored.
            setViewAlpha(this, 1f)
            imageView?.let { ViewUtils2.setImageSaturation(it, 1f) }
            isClickable = true

            val isSelected = data?.isSelected == true
            when {
                isSelected -> {
                    // Selected styling prefers colorConfig values per property, e.g. a border with
                    // width but no colours keeps that width and uses the selection border token
                    // for the stroke.
                    ViewUtils2.setRoundedBackground(
                        view = this,
                        bgColor = getColorFromData(context, data?.colorConfig?.selectedBgColor) ?: selectedBgColor,
                        radius = data?.colorConfig?.selectedBorder?.radius?.dpToPxFloat() ?: basePadding,
                        strokeColor = getColorFromData(context, data?.colorConfig?.selectedBorder?.colors?.let { getListItemOrNull(DEFAULT_STATE, it) }) ?: selectedBorderColor,
                        strokeWidth = data?.colorConfig?.selectedBorder?.width?.dpToPxInt() ?: borderWidth
                    )
                    updateTopRightIcon(true, data)
                }
                else -> {
                    // Unselected and enabled cards get the same background as disabled ones.
                    setDefaultBackground()
                    updateTopRightIcon(false, data)
                }
            }
        }
    }

    /**
     * Shows the icon bound to data.topRightIcon when selected and hides it with GONE otherwise, so
     * it takes no layout space.
     */
    fun updateTopRightIcon(
        isSelected: Boolean,
        data: V4ImageTextSnippetType14Data?,
    ) {
        topRightIconView?.run {
            when {
                isSelected -> {
                    visibility = View.VISIBLE
                    StaticViewBinder.bindIconData(
                        iconView = this,
                        iconData = data?.topRightIcon,
                    )
                    post {
                        Pair(data, topRightIconView)

                    }
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the state styling is re-run; image and title stay as last bound. With no data bound the
     * flag is not stored and the card gets the enabled, unselected look.
     */
    fun applySelectedState(isSelected: Boolean) {
        data?.isSelected = isSelected
        setUiBasedOnState(data)
    }

    /**
     * The field is assigned before the null check, so a null clears the stored data while the
     * views keep their previous content.
     */
    override fun setData(
        data: V4ImageTextSnippetType14Data?,
    ) {
        this.data = data
        if (data == null) return
        setImages(this.data)
        setTitle(this.data)
        setUiBasedOnState(this.data)
    }
}
