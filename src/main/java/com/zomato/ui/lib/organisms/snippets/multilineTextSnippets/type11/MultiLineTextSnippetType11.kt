/*
 * Draws a bordered card with an optional header and a vertical list of image-and-text rows, all
 * taken from MultilineTextSnippetDataType11. init inflates the layout and looks up every child
 * once. It also installs a click listener that reads snippetData lazily, so a click reports
 * whatever setData bound last. setData can run again on the same view: it rebuilds the background,
 * the header and the rows, and it clears the item container before adding new rows.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.setImageData

class MultiLineTextSnippetType11 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultiLineTextSnippetType11Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType11> {
    /**
     * cornerRadius is a float in pixels used for the card background. cornerRadii holds eight
     * values, an x/y pair per corner, for the item container. Its first four entries are zero, so
     * only the last two corners in that order are rounded.
     */
    private val cornerRadius =
        resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * This is a whole-pixel border width for the card. The item container reads the same dimension
     * again when it draws its own border.
     */
    private val borderWidth =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val cornerRadii =
        floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

    /**
     * These views are nullable and every use goes through ?., so a view missing from the layout is
     * skipped rather than causing a crash.
     */
    private val headerImage: ZRoundedImageView?
    private val headerImageRight: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val headerTextContainer: LinearLayout?
    private val iconView: ZIconFontTextView?
    private val headerContainer: ConstraintLayout?
    private val itemContainer: LinearLayout?

    var snippetData: MultilineTextSnippetDataType11? = null

    /**
     * The callback receives the current snippetData, which is null if the view is clicked before
     * setData.
     */
    interface MultiLineTextSnippetType11Interaction {
        fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)
    }

    init {
        // The layout is inflated with this view as root, so the children become its own. This must
        // happen before the findViewById calls below.
        inflate(context, R.layout.layout_multiline_text_snippet_type_11, this)

        headerImage = findViewById(R.id.header_image)
        headerImageRight = findViewById(R.id.header_image_right)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        headerTextContainer = findViewById(R.id.header_text_container)
        iconView = findViewById(R.id.icon)
        headerContainer = findViewById(R.id.header_container)
        itemContainer = findViewById(R.id.item_container)

        // The { snippetData } lambda is evaluated at click time. At init the field is still null,
        // so passing the value directly here would freeze it.
        ViewUtils2.setTrackedClickListener(this, { snippetData }) {
            interaction?.onMultiLineTextSnippetType11Clicked(snippetData)
        }

        elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        ViewUtils2.setRippleBackground(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        titleView?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    override fun setData(data: MultilineTextSnippetDataType11?) {
        snippetData = data
        // The card gets a rounded background only when a border color resolves. If the top
        // container gives no color, the fill falls back to the surface-primary token. With no
        // border color, the background is removed even if a fill color exists.
        val borderColor = context?.resolveColor(snippetData?.borderColor)
        val bgColor = context?.resolveColor(snippetData?.topContainer?.bgColor)
            ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        if (borderColor != null) {
            ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, borderColor, borderWidth)
        } else {
            background = null
        }

        val topContainerItem = snippetData?.topContainer
        if (topContainerItem != null) {
            headerImage?.apply {
                setImageData(
                    topContainerItem.image,
                    com.zomato.ui.lib.R.dimen.size_48,
                    com.zomato.ui.lib.R.dimen.size_56
                )
            }
            headerImage?.loadImage(
                topContainerItem.image
            )
            // This reads headerImage's visibility after the image calls above, so it uses whatever
            // visibility they left. A visible image gives macro spacing; otherwise base spacing is
            // used.
            headerTextContainer?.setMargins(
                start =
                    if (headerImage?.visibility == View.VISIBLE)
                        R.dimen.sushi_spacing_macro
                    else
                        R.dimen.sushi_spacing_base)

            titleView?.setStaticTextData(
                ZTextData.create(44, topContainerItem.title)
            )

            subtitleView?.setStaticTextData(
                ZTextData.create(12, topContainerItem.subtitle)
            )

            // Without an icon view the header is hidden as well
            iconView?.let {
                it.setIconData(topContainerItem.icon)
            } ?: run {
                // The elvis checks the result of the let expression. This block therefore runs
                // when iconView is null and also when setIconData returns null.
                headerImage?.visibility = View.GONE
                titleView?.visibility = View.GONE
                subtitleView?.visibility = View.GONE
                iconView?.visibility = View.GONE
                headerContainer?.background = null
            }
        } else {
            // With no top container, the same header views are hidden and the header background is
            // cleared.
            headerImage?.visibility = View.GONE
            titleView?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
            iconView?.visibility = View.GONE
            headerContainer?.background = null
        }

        // Clearing first stops a rebound view from stacking new rows under old ones.
        itemContainer?.removeAllViews()
        // The border takes priority: a border color gives a bordered fill, using surface primary
        // if there is no fill color. A fill color alone gives a plain rounded fill, and neither
        // gives no background. The border color comes from the same field as the card border.
        val itemContainerBgColor = context?.resolveColor(snippetData?.bgColor)
        val itemContainerBorderColor = context?.resolveColor(snippetData?.borderColor)
        if (itemContainerBorderColor != null) {
            itemContainer?.setRoundedBackgroundWithBorder(
                itemContainerBgColor ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                cornerRadii,
                itemContainerBorderColor,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else if (itemContainerBgColor != null) {
            itemContainer?.setRoundedBackground(itemContainerBgColor, cornerRadii)
        } else {
            itemContainer?.background = null
        }
        // One row is inflated per item. A null list adds none. A null item still adds a row, bound
        // with null image and text.
        snippetData?.items?.forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_image_text_tag, null)
            view.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            view.setMarginsRes(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_femto)
            val tagImage = view.findViewById<ZRoundedImageView>(R.id.tag_image)
            val tagText = view.findViewById<ZTextView>(R.id.tag_text)
            tagImage?.apply {
                setImageData(
                    item?.imageData,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                // FIT_CENTER keeps the image's aspect ratio inside the square sized by the base
                // spacing.
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImage(item?.imageData, null)
            }
            tagText?.setZTextData(
                ZTextData.create(12, item?.titleData)
            )
            tagText?.compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            // The text gets a start gap only when there is an image for it to sit beside.
            if (item?.imageData != null) {
                tagText?.setMarginsRes(start = R.dimen.sushi_spacing_macro)
            }
            itemContainer?.addView(view)
        }
        // maxHeight is applied as the container's minimum height in pixels. A null value gives 0,
        // which clears a value left over from an earlier bind.
        itemContainer?.minimumHeight = snippetData?.maxHeight ?: 0
        // This runs outside the top-container branch, so a null topContainer passes null to
        // loadImage.
        headerImageRight?.loadImage(snippetData?.topContainer?.rightImage)
    }
}
