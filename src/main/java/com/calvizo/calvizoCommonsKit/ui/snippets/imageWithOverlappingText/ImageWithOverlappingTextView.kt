/*
 * Renders an image with a text block (title, optional subtitle, optional button) laid over it,
 * placed by a vertical bias on a rounded, bordered background. The constructor inflates the layout
 * and looks up each required child, failing at once with the resource name if one is absent. It
 * then wires the button stub's click to the Interaction. setData stores the snippet so later
 * clicks can report it, binds each part, and falls back to fixed defaults for every missing
 * styling value. resetState and releaseResources do nothing, so the view keeps only the last bound
 * snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setGravityFromString
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.OverlappingTextBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVerticalBias
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageWithOverlappingTextView @JvmOverloads constructor(
  val ctx: Context, 
  attrs: AttributeSet? = null, 
  defStyleAttr: Int = 0, 
  val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<ImageWithOverlappingTextSnippetData> {
    
    val binding: OverlappingTextBinding
    /**
     * Null until the first non-null setData; a button click does nothing while it is null.
     */
    var snippetData: ImageWithOverlappingTextSnippetData? = null
    
    companion object {
        const val INITIAL_INDEX: Int = 0
    }
    
    init {
        // Inflates with this view as the root, so the layout's children become the children that
        // the lookups below search.
        LayoutInflater.from(ctx).inflate(R.layout.qd_image_with_overlapping_text_layout, this)
        val view = this
        
        // Binding container
        val buttonView = androidx.viewbinding.ViewBindings.findChildViewById<CalvizoTextViewStub>(view, R.id.button)
            ?: view.missingView(R.id.button)
        val containerBackgroundView = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_background)
            ?: view.missingView(R.id.container_background)
        // The guidelines are not kept; looking them up only makes init fail when the layout lacks
        // them.
        androidx.viewbinding.ViewBindings.findChildViewById<Guideline>(view, R.id.end_guideline)
            ?: view.missingView(R.id.end_guideline)
        val imageView = androidx.viewbinding.ViewBindings.findChildViewById<BShapeableImageView>(view, R.id.image)
            ?: view.missingView(R.id.image)
        androidx.viewbinding.ViewBindings.findChildViewById<Guideline>(view, R.id.start_guideline)
            ?: view.missingView(R.id.start_guideline)
        val subtitleView = androidx.viewbinding.ViewBindings.findChildViewById<CalvizoTextViewStub>(view, R.id.subtitle)
            ?: view.missingView(R.id.subtitle)
        val titleView = androidx.viewbinding.ViewBindings.findChildViewById<CalvizoTextView>(view, R.id.title)
            ?: view.missingView(R.id.title)
        
        binding = OverlappingTextBinding(view, buttonView, containerBackgroundView, imageView, subtitleView, titleView)
        
        // The button is a stub, so the listener is attached only when it inflates. It reads
        // snippetData at click time, so it reports whichever snippet was bound last.
        buttonView.doOnInflate { inflatedView ->
            inflatedView.setOnClickListener {
                snippetData?.let { interaction?.onImageWithOverlappingTextButtonClicked(it) }
            }
        }
    }
    
    /**
     * Returns Nothing, so each lookup can use it after ?: and keep a non-null type; the message
     * carries the resource name of the missing id.
     */
    private fun missingView(id: Int): Nothing {
        val resName = getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }
    
    override fun setData(data: ImageWithOverlappingTextSnippetData?) {
        // A null snippet leaves both the views and snippetData as they were bound before.
        if (data == null) {
            return
        }
        snippetData = data
        binding.image.bindImageData(data.image)
        binding.text.bindTextDataWithDefaults(ZTextData.create(30, data.title))
        binding.text.setGravityFromString(data.title?.alignment, 17)
        
        val subtitle = data.subtitle
        if (subtitle != null) {
            binding.subtitle.setData(ProductCardTextBinder(subtitle, 12))
        } else {
            // GONE, so the missing subtitle takes no space rather than just being
            // hidden.
            binding.subtitle.setVisibility(View.GONE)
        }
        
        val button = data.button
        if (button != null) {
            binding.badge.setData(ImageWithOverlappingTextBinder(button, INITIAL_INDEX))
        } else {
            binding.badge.setVisibility(View.GONE)
        }
        
        val containerLayout = binding.containerLayout
        // Defaults to 0.5, the middle of the available height; for example, 0.2 places the text
        // block nearer the top.
        val yOffset = data.textSectionYOffset ?: 0.5f
        
        setVerticalBias(yOffset, containerLayout)
        
        val bgContainer = data.containerBgConfig
        val context = this.getContext()
        val bgColor = bgContainer?.color
        
        // A missing or unresolvable colour falls back to a translucent black resource.
        val resolvedColor = ColorUtils.resolveColor(context, bgColor)
            ?: ResourceUtils.getColor(com.calvizo.base.core.R.color.color_black_alpha_forty_four)
        
        val cornerRadiusData = CornerRadiusData(null, null, null, null, true)
        // Radii are given in dp and converted to pixels; with no config, both the top and bottom
        // corners use 8dp.
        val topRadius = ViewUtils2.dpToPx(bgContainer?.topRadius ?: 8f)
        val bottomRadius = ViewUtils2.dpToPx(bgContainer?.bottomRadius ?: 8f)
        
        val cornerRadii = ViewStyleUtils.buildCornerRadii(cornerRadiusData, topRadius.toFloat(), bottomRadius.toFloat())
        
        val border = bgContainer?.border
        val borderColors = border?.colors
        // Only the entry at index 0 of the border colours is used; a missing border or colour list
        // gives null here, which leads to the grey fallback below.
        val borderColorData = borderColors?.let { CommonUtils.getOrNull(INITIAL_INDEX, it) }
        
        val resolvedBorderColor = ColorUtils.resolveColorOrDefault(this.getContext(), borderColorData, null)
            ?: ResourceUtils.getColor(com.calvizo.base.core.R.color.sushi_grey_300)
        
        val width = border?.width
        // A configured width is in dp and is converted; otherwise the sushi_spacing_femto
        // dimension is used directly as a pixel size.
        val resolvedBorderWidth = if (width != null) {
            ViewUtils2.dpToPx(width)
        } else {
            ResourceUtils.getDimensionPixelSize(com.calvizo.base.core.R.dimen.sushi_spacing_femto)
        }
        
        // Fill, corner radii and border are drawn as one background on the text container, so all
        // three must be resolved before this call.
        ViewUtils2.setBackgroundWithStroke(
            containerLayout,
            resolvedColor,
            cornerRadii,
            resolvedBorderColor,
            resolvedBorderWidth,
            null,
            null
        )
    }
    
    /**
     * Nothing is cleared, so the previous data stays visible until the next setData.
     */
    override fun resetState() {
        // no-op
    }
    
    override fun releaseResources() {
        // no-op
    }
    
    interface Interaction {
        fun onImageWithOverlappingTextButtonClicked(snippetData: ImageWithOverlappingTextSnippetData?)
    }
}
