/*
 * Renders one product variant row (unit title, MRP, price, price per unit, tag chips and an image
 * tag) and forwards row taps to PdpItemInteraction. setData stores its argument in snippetData and
 * binds every view from it; bindTags and the click handler read that same field afterwards. Views
 * are shown or hidden on each bind from what the data holds.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdCalvizoPdpItemBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.updatePadding
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PdpVariantSnippetView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PdpItemInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<PdpVariantSnippetData> {

    private val binding: QdCalvizoPdpItemBinding =
        QdCalvizoPdpItemBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        // The whole row is the tap target; the handler reads snippetData at tap time rather than
        // capturing data here.
        setOnClickListener(this::onContainerClicked)
    }

    var snippetData: PdpVariantSnippetData? = null

    override fun setData(data: PdpVariantSnippetData?) {
        // A null bind returns before touching anything, so the row and snippetData keep the
        // previous item.
        data ?: return

        snippetData = data

        val title = data.title

        // The unit view is written on every bind. The MRP view is written only when its text is
        // non-null; otherwise it keeps whatever an earlier bind set.
        binding.productUnit.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                23,
                title
            )
        )

        if (snippetData?.mrp?.text != null) {
            binding.productMrp.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    23,
                    snippetData?.mrp
                )
            )
        }

        // Price text is bound only when price is present; the showIf further down then hides the
        // view whenever its text is null.
        if (snippetData?.price != null) {
            binding.productPrice.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    44,
                    snippetData?.price
                )
            )
        }

        val pricePerUnit = snippetData?.pricePerUnit
        if (pricePerUnit != null) {
            binding.pricePerUnit.setData(ProductCardTextBinder(pricePerUnit, 13))
        } else {
            binding.pricePerUnit.visibility = GONE
        }

        bindTags()

        val mrp = snippetData?.mrp?.text
        val subtitle = snippetData?.price?.text
        // MRP shows only when it has text that differs from the price text: MRP "50" with price
        // "45" shows it, while "45" and "45", or a null MRP, hide it.
        val hasStrikethrough = mrp != null && mrp != subtitle
        // Only nullness is checked, so an empty tags list still shows the tag view even though
        // bindTags binds nothing into it.
        val showTag = snippetData?.tags != null
        binding.productMrp.showIf(hasStrikethrough)
        binding.tag.showIf(showTag)
        binding.productPrice.showIf(subtitle != null)

        if (snippetData?.productState?.isUnavailableState() == true) {
            bindTags()
        }

        val paddingConfig = snippetData?.padding?.parsePaddingConfig()

        ViewUtils2.applyLayoutPadding(this, paddingConfig)

        val imageRightSideTagData = snippetData?.tag
        val imageTag = binding.tagView

        if (imageRightSideTagData == null) {
            imageTag.visibility = GONE
        } else {
            imageTag.visibility = VISIBLE

            imageTag.setTextData(imageRightSideTagData.tagText)

            // Corner radius comes from the tag's cornerRadius through dpToPx, falling back to the
            // micro spacing dimension when unset.
            val cornerRadius = imageRightSideTagData.cornerRadius?.dpToPx()
                ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // An explicit gradient wins and keeps its own corners; otherwise the single
            // tagColorData color becomes a gradient whose eight radius values, an x and a y per
            // corner, are all set to cornerRadius.
            val tagColorData = imageRightSideTagData.gradientColorData ?: imageRightSideTagData.tagColorData?.let {
                GradientColorData(listOf(it)).apply {
                    cornerRadiusArray = (
                        listOf(
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat(),
                            cornerRadius.toFloat()
                        )
                    )
                }
            }

            // If neither colour source is set, the safe call yields null and the tag's background
            // is cleared.
            imageTag.background = tagColorData?.getLinearGradientColorDrawable(
                context,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }

    private fun bindTags() {
        // Each tag is bound into the same binding.tag view, so with several tags the last one is
        // what remains.
        snippetData?.tags?.forEach {
            ZTag.bindWithStyle(binding.tag, it, defaultTagSize = 3)
            // Size and padding are set after bindWithStyle so these fixed values win over whatever
            // styling it applied.
            binding.tag.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sushi_textsize_050)
            )
            ViewUtils2.applyLayoutPadding(
                binding.tag,
                LayoutConfigData(
                    paddingTop = R.dimen.dimen_2,
                    paddingBottom = R.dimen.dimen_2,
                    paddingStart = R.dimen.dimen_4,
                    paddingEnd = R.dimen.dimen_4
                )
            )
        }
    }

    private fun onContainerClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        snippetData?.let {
            // Taps before any non-null bind are ignored, and a null productState counts as
            // available; only isUnavailableState returning true stops the callback.
            if (snippetData!!.productState?.isUnavailableState() != true) {
                interaction?.onTypeProductCardItemClicked(it)
            }
        }
    }
}
