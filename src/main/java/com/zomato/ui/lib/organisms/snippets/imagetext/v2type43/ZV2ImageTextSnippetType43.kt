/*
 * A rounded card that shows one V2ImageTextSnippetDataType43 as a background image, a top image, a
 * title, a subtitle and an optional gradient layer. init inflates the layout, looks up each
 * required child, then sets the card background and the click listener. setData stores the item
 * and binds each part. Clicks read the stored item, so nothing is dispatched until setData has
 * run.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.ImageTextType43Binding

class ZV2ImageTextSnippetType43 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType43> {

    /**
     * Assigned once in init, where each view lookup throws with the resource name instead of
     * returning null, so construction either yields a binding or fails.
     */
    private val binding: ImageTextType43Binding?

    var data: V2ImageTextSnippetDataType43? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_info_rail_type_13_item, this)
        val bgImage = ViewBindings.findChildViewById<ZRoundedImageView>(this, R.id.bg_image)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.bg_image)))
        val container = ViewBindings.findChildViewById<FrameLayout>(this, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.container)))
        val subtitle = ViewBindings.findChildViewById<StaticTextView>(this, R.id.subtitle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.subtitle)))
        val title = ViewBindings.findChildViewById<StaticTextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.title)))
        val topImage = ViewBindings.findChildViewById<ZRoundedImageView>(this, R.id.topImage)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.topImage)))

        binding = ImageTextType43Binding(this, bgImage, container, title, subtitle, topImage)

        // The card background is built from white and sushi_grey_300 colours with the dimen_16 and
        // sushi_spacing_pico sizes, and setData reuses the same two sizes for the gradient layer's
        // corners.
        background = ViewUtils2.createRoundedDrawable(
            ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimension(R.dimen.dimen_16),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // Both lambdas read data at click time rather than at setup, so they follow later setData
        // calls; an action is dispatched only when the item has a clickAction and an Interaction
        // was supplied.
        ViewUtils2.setSnippetClickListener(
            this,
            { data?.clickAction },
            { data?.clickAction?.let { action -> interaction?.onV2ImageTextSnippetType43Clicked(action) } })
    }

    override fun setData(data: V2ImageTextSnippetDataType43?) {
        this.data = data
        // A null item is still stored, which turns clicks into no-ops, but the views keep whatever
        // they last showed.
        if (data == null) return
        val binding = binding

        val gradientDrawables = data.bgGradientData?.getLinearGradientColorDrawable(context)

        // With a gradient, the container is shown with that gradient as its background and given
        // rounded corners. Without one it is GONE, so a reused view drops an earlier gradient.
        if (gradientDrawables != null) {

            binding?.apply {
                container.visibility = View.VISIBLE
                container.background = gradientDrawables
            }
            ViewUtils2.applyRoundedCorners(
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                context.resources.getDimension(R.dimen.dimen_16),
                binding?.container
            )
        } else {
            binding?.container?.visibility = View.GONE
        }

        binding?.let { ViewUtils2.setRatioAndImageData(it.secondaryImage, data.topImageData, null) }

        // 43 and 11 are handed to ZTextData.create as given, and only the subtitle sets a colour
        // resource, sushi_grey_500.
        binding?.let { StaticViewBinder.bindTextData(it.title, ZTextData.create(43, data.titleData)) }

        binding?.let {
            StaticViewBinder.bindTextData(it.subtitle, ZTextData.create(11, data.subtitleData,
                colorRes = R.color.sushi_grey_500))
        }
        binding?.let { ViewUtils2.setRatioAndImageData(it.image, data.bgImageData, null) }
    }

    interface Interaction {
        /**
         * The parameter is nullable, but this view only ever passes a non-null clickAction.
         */
        fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?)
    }
}
