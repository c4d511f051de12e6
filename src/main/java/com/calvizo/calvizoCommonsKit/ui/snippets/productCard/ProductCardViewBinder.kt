/*
 * Binds the child views of a ProductCardTypeUnbounded from the product data held by that owner
 * card. One binder instance is tied to one owner, and every method reads the owner's productData
 * at call time. The call-to-action button is styled from the CTA style: it is either a fixed-width
 * or a full-width button, or it is hidden. Text and image rounding is handed to the card's
 * companion helpers.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.utils.extensions.toImageTagDataList
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.setPaddingRes

class ProductCardViewBinder(private val owner: ProductCardTypeUnbounded) {

    fun bindAtcClick(addBtn: ZButtonWithLoader) {
        // Each call installs a new listener object and replaces any earlier one on the button.
        addBtn.setOnClickListener(ProductCardClickListener(owner, 2))
    }

    fun bindText(textView: CalvizoTextView) =
        ProductCardTypeUnbounded.setupRoundedTextView(owner, textView)

    fun bindImage(imageView: BShapeableImageView) =
        ProductCardTypeUnbounded.setupRoundedImage(owner, imageView)

    /**
     * The button must sit inside a ConstraintLayout, because both visible styles cast its
     * layoutParams to ConstraintLayout.LayoutParams.
     */
    fun bindAtc(addBtn: ZButtonWithLoader) = with(owner) {
        addBtn.run {
            when (productData?.bCtaData?.style) {
                ProductCtaStyles.atc_default -> {
                    visibility = View.VISIBLE
                    // The default style always shows the non-loading state and ignores
                    // productData.isLoading, unlike the full-width style.
                    updateLoaderButton(this, false)
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_72)
                    // Assigning layoutParams back is what applies the changed width, since editing
                    // lp in place alone does not request a new layout.
                    layoutParams = lp
                    setPaddingRes(start = R.dimen.sushi_spacing_nano)
                }
                ProductCtaStyles.atc_full_width -> {
                    visibility = View.VISIBLE
                    updateLoaderButton(addBtn, productData?.isLoading == true)
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams = lp
                    setPaddingRes(start = R.dimen.dimen_0)
                }
                else -> {
                    // A null product, a missing CTA or an unknown style all hide the button, and
                    // the width and padding are left as they were.
                    visibility = View.GONE
                }
            }
        }
    }

    fun bindGrid(gridView: HorizontalGroupImageGrid) = with(owner) {
        gridView.run {
            // The grid is made visible even when groupedProductInfo or its images are null; the
            // images are passed to toImageTagDataList as they are.
            visibility = View.VISIBLE
            bindContent(
                productData?.groupedProductInfo?.images.toImageTagDataList(),
                productData?.groupedProductInfo?.moreCountLabel,
            )
        }
    }

}
