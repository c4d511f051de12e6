/*
 * Renders a ScratchCardOfferType1Data inside a ConstraintLayout built from MediaTextStubsBinding.
 * setData sizes and borders the media, fills or hides three text stubs and two button stubs, then
 * applies background color and corner radius. Click wiring for the button stubs is set up once, in
 * init, through ScratchCardViewInitializer callbacks that run when each stub inflates. setData
 * therefore supplies only content and visibility.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1

import com.zomato.ui.atomiclib.utils.dpToPx
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.MediaTextStubsBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextBinder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.toPixelFloat

class ScratchCardOfferType1SnippetVH @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val listener: ScratchCardClickListener? = null

) : ConstraintLayout(context, attributeSet, defStyleAttr), SnippetLifecycleHolder<ScratchCardOfferType1Data> {

    /**
     * Lazy, but first touched in init during construction; inflating with this as parent attaches
     * the layout straight into this view.
     */
    private val binding: MediaTextStubsBinding by lazy {
        MediaTextStubsBinding.inflate(LayoutInflater.from(context), this)
    }

    @JvmField
    var snippetData: ScratchCardOfferType1Data? = null

    init {
        with(binding) {
            // Stub one gets initializer index 0 and stub three gets index 1;
            // ScratchCardViewInitializer turns these into click-listener arguments 1 and 0
            // respectively.
            binding.detailStubOne.onInflated = ScratchCardViewInitializer(0, this@ScratchCardOfferType1SnippetVH)
            binding.detailStubThree.onInflated = ScratchCardViewInitializer(1, this@ScratchCardOfferType1SnippetVH)
        }
    }

    override fun resetState() {

    }

    override fun releaseResources() {

    }


    override fun setData(data: ScratchCardOfferType1Data?) {
        // A null argument returns at once, leaving the previous content and snippetData unchanged.
        data?: return
        snippetData = data

        val mediaAspectRatio = data.media?.getMediaAspectRatio()

        with(binding) {
            // A known aspect ratio lets the width follow the constraints, otherwise the media fills the parent
            mediaView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A null ratio also clears any ratio left by an earlier bind of this view.
                dimensionRatio = mediaAspectRatio?.toString()
                width = if (mediaAspectRatio != null) 0 else ViewGroup.LayoutParams.MATCH_PARENT
            }

            mediaView.setMedia(
                media = snippetData?.media,
                layoutParams = mediaView.layoutParams
            )

            with(mediaView) {
                // Only ImageData media carries a border; any other media type yields null, giving
                // zero radius, zero stroke width and a transparent stroke.
                val border = (snippetData?.media?.mediaData as? ImageData)?.border
                // The stroke color is the first entry of border.colors, falling back to
                // transparent when the list is empty or missing.
                ViewUtils2.setRoundedRectBackground(
                    this,
                    bgColor = ResourceUtils.getColor(R.color.color_transparent),
                    cornerRadius = border?.radius?.toPixelFloat() ?: 0F,
                    strokeColor = CalvizoUiHelpers.resolveColorResource(
                        R.color.color_transparent,
                        ColorUtils,
                        this@ScratchCardOfferType1SnippetVH.context,
                        border?.colors?.let { CommonUtils.getOrNull(0, it) }
                    ),
                    strokeWidth = border?.width?.dpToPx() ?: 0
                )
                // The same radius and width are computed again for clipping, with the stroke width
                // passed as the inset.
                val r = border?.radius?.toPixelFloat() ?: 0F
                val w = border?.width?.dpToPx() ?: 0
                applyCornerRadius(
                    inset = w,
                    radius = r,
                    view = this
                )
            }

            // Each text line is hidden when absent; the branch that sets data does not itself
            // change visibility.
            data.title?.let {
                binding.titleStub.setData(ProductCardTextBinder(it, 15))
            } ?: run { binding.titleStub.isVisible = false }

            data.subtitle?.let {
                binding.detailStubTwo.setData(ProductCardTextBinder(it, 16))
            } ?: run { binding.detailStubTwo.isVisible = false }

            data.subtitle2?.let {
                binding.subtitleStub.setData(ProductCardTextBinder(it, 17))
            } ?: run { binding.subtitleStub.isVisible = false }

            // Button one drives detailStubOne and spacerBottom together, so that spacer shows only
            // with the button; its binder gets 1 as second argument.
            data.button?.let {
                binding.detailStubOne.setData(ImageWithOverlappingTextBinder(it, 1))
                binding.detailStubOne.isVisible = true
                binding.spacerBottom.isVisible = true
            } ?: run {
                binding.detailStubOne.isVisible = false
                binding.spacerBottom.isVisible = false
            }

            // Button two mirrors this with detailStubThree, spacerTop and binder argument 2.
            data.button2?.let {
                binding.detailStubThree.setData(ImageWithOverlappingTextBinder(it, 2))
                binding.detailStubThree.isVisible = true
                binding.spacerTop.isVisible = true
            } ?: run {
                binding.detailStubThree.isVisible = false
                binding.spacerTop.isVisible = false
            }


            // Inside with(binding) this resolves to the snippet root, so the color sits behind
            // every stub, not just the media.
            setBackgroundColor(ColorUtils.parseColorOrDefault(data.bgColorHex))

            ViewStyleUtils.applyCornerRadius(this@ScratchCardOfferType1SnippetVH, data)
        }
    }

    /**
     * One callback per button, each receiving the bound data, which may be null.
     */
    interface ScratchCardClickListener {
        fun onButton1Clicked(data: ScratchCardOfferType1Data?)
        fun onButton2Clicked(data: ScratchCardOfferType1Data?)
    }
}
