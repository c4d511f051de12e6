/*
 * Binds a ZV2ImageTextSnippetDataType30 item onto a card-style ConstraintLayout built from
 * layout_v2_image_text_snippet_type_30. The init block inflates that layout, caches its child
 * views, sets full-width wrap-content params and attaches click listeners to both the button and
 * the whole card. setData then works in a fixed order: image size and corners, image, texts,
 * button, separator, background, elevation and layout config. Separator visibility, background,
 * elevation and layout config are written on every non-null bind, so a reused view does not keep
 * an earlier item's values for them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.lib.utils.applyImageCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType30 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: ImageTextType30ActionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType30> {

    /**
     * Holds whatever setData last received, null included, because it is assigned before the null
     * check.
     */
    var currentData: ZV2ImageTextSnippetDataType30? = null

    /**
     * Fallback image width and height in pixels, used when the image lacks an explicit width or
     * height.
     */
    val defaultSize = ViewUtils2.getDimenPx(R.dimen.size_54, context)

    val button: ZButton
    val imageView: ZRoundedImageView
    val separator: ZSeparator
    val subtitleView: ZTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val titleView: ZTextView

    init {
        // The findViewById calls below need the inflated hierarchy, so inflation must come first;
        // passing this as parent makes the layout's views children of this view.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_30, this)

        button = findViewById(R.id.button)
        imageView = findViewById(R.id.image)
        separator = findViewById(R.id.separator)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        titleView = findViewById(R.id.title)

        // Full width and content height; a parent may still replace these params when it adds the
        // view.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The button and the card get separate listener instances told apart by the second
        // argument, so a button tap goes to its own listener rather than the card's.
        button.setOnClickListener(
            ImageTextType30ClickListener(
                this,
                1
            )
        )

        setOnClickListener(
            ImageTextType30ClickListener(
                this,
                0
            )
        )
    }

    override fun setData(t: ZV2ImageTextSnippetDataType30?) {
        currentData = t
        // A null item returns here, leaving every child view showing what was bound before.
        t ?: return

        val tempImage = t.image
        if (tempImage != null) {
            // Use the image's own size only when both dimensions are given
            val sizedImage: ImageData? = tempImage.takeIf { it.width != null && it.height != null }
            if (sizedImage != null) {
                // Width and height come from the same source, so the image is never part custom
                // and part default size.
                imageView.layoutParams.width = sizedImage.width?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
                imageView.layoutParams.height = sizedImage.height?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
            } else {
                imageView.layoutParams.width = defaultSize
                imageView.layoutParams.height = defaultSize
            }

            // The half-height radii depend on the size set just above, so this must follow it; for
            // example, a 120 px tall image gets 60f.
            if (t.isImageRounded) {
                applyImageCornerRadius(
                    tempImage,
                    imageView,
                    imageView.layoutParams.height / 2f,
                    ViewUtils2.getDimenPx(R.dimen.sushi_corner_radius, context).toFloat(),
                    imageView.layoutParams.height / 2f,
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context).toFloat()
                )
            }
        }

        // Runs even when t.image is null, and only after the sizing above.
        ViewUtils2.setImageData(imageView, t.image, null)

        ViewUtils2.setTextData(titleView, t.title)
        // Reapplied on every bind after setTextData, so this is the padding value left in place.
        titleView.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro, context)

        ViewUtils2.setTextData(subtitleView, t.subtitle)
        ViewUtils2.setTextData(subtitle2View, t.subtitle2)
        ViewUtils2.setTextData(subtitle3View, t.subtitle3)

        ZButton.applyButtonDataDefault(button, t.button)

        // A missing snippetConfigSeparatorType hides the separator, and any type string other than
        // dashed or thick gets the default style.
        separator.visibility =
            currentData?.bottomSeparator?.snippetConfigSeparatorType?.let { separator ->
                // Separator style codes: 4 = dashed, 5 = thick, 0 = default
                when (separator.type) {
                    "dashed" -> {
                        this.separator.setZSeparatorType(4)
                    }
                    "thick" -> {
                        this.separator.setZSeparatorType(5)
                    }
                    else -> {
                        this.separator.setZSeparatorType(0)
                    }
                }
                VISIBLE
            } ?: GONE

        // When getColorFromData yields null, the border falls back to transparent.
        val borderColor = ViewUtils2.getColorFromData(context, t.borderColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)

        // Priority is cardUIData.radius converted from dp, then cornerRadius as given, then the
        // type10 dimension; for example, card radius 12 with cornerRadius 4 uses the converted 12.
        val radius = t.cardUIData?.radius?.run { ViewUtils2.floatDpToPx(this).toFloat() } ?: t.cornerRadius
        ?: ViewUtils2.getDimenPx(R.dimen.v1_type10_corner_radius, context).toFloat()

        // A card stroke width is converted from dp; otherwise the point-seven dimension is used.
        val strokeWidth = t.cardUIData?.strokeWidth?.run { ViewUtils2.floatDpToPx(this) }
            ?: ViewUtils2.getDimenPx(R.dimen.dimen_point_seven, context)

        // With a gradient, the gradient data object itself is mutated with border color, radius
        // and stroke width before drawing, and bgColor is ignored; without one, a flat rounded
        // rectangle in bgColor, transparent by default, is drawn.
        t.gradientColorData?.run {
            strokeColor = ZColorData.create(t.borderColor, defaultColorRes = R.color.color_transparent)
            cornerRadius = radius
            this.strokeWidth = strokeWidth.toInt()
            ImageUtils.setGradientBackground(this@ZV2ImageTextSnippetType30, this, radius)
        } ?: run {
            ViewUtils2.setRoundedRectBackground(
                this@ZV2ImageTextSnippetType30,
                ViewUtils2.getColorFromData(context, t.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                radius, borderColor, strokeWidth
            )
        }

        // Defaults to 0, so a rebind without cardUIData clears elevation left by a previous item.
        elevation = ViewUtils2.floatDpToPx(t.cardUIData?.elevation ?: 0f).toFloat()

        // An empty LayoutConfigData is passed when the item has none, so applyLayoutConfig runs on
        // every non-null bind.
        ViewUtils2.applyLayoutConfig(this, t.layoutConfigData ?: LayoutConfigData())
    }
}
