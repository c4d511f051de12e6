/*
 * Renders a V3ImageTextSnippetDataType58 as a rounded card. The constructor inflates the layout
 * and looks up its child views once. setData then styles and fills those views from the data and
 * keeps the item for click reporting. Corner radius, height, background, separator, gradient,
 * image and four text lines are reapplied on every bind, so one view can be rebound to a different
 * item. A click on the whole card sends the last bound data to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZigZagSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * interaction may be null, in which case clicks are consumed but nothing is reported.
 */
class ZV3ImageTextSnippetType58 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV3ImageTextType58ClickListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType58> {

    /**
     * Used only for the last four entries of the background's corner array.
     */
    private val spacing = resources.getDimension(R.dimen.sushi_spacing_femto)
    /**
     * Recomputed on every non-null bind; this initial value matches the fallback used there.
     */
    private var cornerRadiusPx: Float = resources.getDimension(R.dimen.dimen_16)

    var data: V3ImageTextSnippetDataType58? = null
        private set
    private val imageView: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val subtitle3View: StaticTextView?
    private val gradientView: View?
    private val bottomSeparatorView: ZigZagSeparator?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_58, this, true)
        // Height here is provisional, because setData overwrites it. setData reads
        // this.layoutParams without a null check and relies on these params or on those a parent
        // assigns.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // Each lookup is nullable, so every later use goes through ?. and a missing child is
        // skipped silently.
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        gradientView = findViewById(R.id.gradient)
        bottomSeparatorView = findViewById(R.id.bottom_separator)

        this.setOnClickListener {
            // Reads the property at click time, so the listener gets the latest bound item, or
            // null if nothing or null was bound.
            interaction?.onZV3ImageTextSnippetType58Clicked(data)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType58?) {
        this.data = data
        // A null bind stores null for clicks but leaves the views showing whatever was bound
        // before.
        if (data == null) {
            return
        }

        // A null cornerRadius falls back to dimen_16; a given value is treated as dp and converted
        // to pixels.
        cornerRadiusPx = data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: context.resources.getDimension(R.dimen.dimen_16)

        val layoutParams = this.layoutParams
        // maxContainerHeight is a non-null Int. An unset, non-positive value such as
        // Int.MIN_VALUE falls back to wrap content.
        val suggestedMaxHeight = this.data?.maxContainerHeight?.takeIf { it > 0 }
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning layoutParams requests a new layout, so it happens only when the height
        // actually changes. For example, maxContainerHeight 300 sets 300, and then rebinding an
        // item with 0 sets WRAP_CONTENT.
        if (layoutParams.height != suggestedMaxHeight) {
            layoutParams.height = suggestedMaxHeight
            this.layoutParams = layoutParams
        }

        // A bgColor that resolves to null falls back to sushi_grey_600.
        val backgroundColor = ViewUtils2.resolveColor(context, data.bgColor)
            ?: context.resources.getColor(R.color.sushi_grey_600)
        // The first four radius values come from cornerRadiusPx and the last four from the small
        // spacing dimension.
        ViewUtils2.setBackgroundWithCorners(
            this,
            backgroundColor,
            floatArrayOf(
                cornerRadiusPx, cornerRadiusPx, cornerRadiusPx,
                cornerRadiusPx, spacing, spacing, spacing, spacing
            ))
        // The image receives the same cornerRadiusPx as the background.
        ViewUtils2.applyCornerRadius(0, cornerRadiusPx, imageView)

        // Both branches set visibility, so an item without a separator hides one left visible by
        // an earlier bind.
        data.bottomSeparator?.let {
            bottomSeparatorView?.visibility = VISIBLE
            bottomSeparatorView?.setData(it)
        } ?: run {
            bottomSeparatorView?.visibility = GONE
        }

        // The same show-or-hide rule applies to the gradient overlay, whose drawable is rebuilt
        // from the data on each bind.
        data.gradient?.let {
            gradientView?.visibility = VISIBLE
            gradientView?.background = it.getLinearGradientColorDrawable(context = context)
        } ?: run {
            gradientView?.visibility = GONE
        }

        imageView?.let { ViewUtils2.setImage(it, data.image, null) }

        // Title text defaults to two lines when the data gives no maxLines, and is bound with the
        // white colour resource.
        titleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    34,
                    data.titleData,
                    colorResId = R.color.sushi_white,
                    maxLines = data.titleData?.maxLines ?: 2
                )
            )
        }
        // The three subtitles share one setup, with the grey_400 colour resource and a single line
        // unless their data sets maxLines.
        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    3,
                    data.subtitleData,
                    colorResId = R.color.sushi_grey_400,
                    maxLines = data.subtitleData?.maxLines ?: 1
                )
            )
        }
        subtitle2View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    3,
                    data.subtitle2Data,
                    colorResId = R.color.sushi_grey_400,
                    maxLines = data.subtitle2Data?.maxLines ?: 1
                )
            )
        }
        subtitle3View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    3,
                    data.subtitle3Data,
                    colorResId = R.color.sushi_grey_400,
                    maxLines = data.subtitle3Data?.maxLines ?: 1
                )
            )
        }
    }
}
