/*
 * Shows one promo offer: a title, an optional action button and a background built from the
 * offer's layout config. setDataWithVisibility is the entry point. A non-null offer is stored in
 * currentData, shown and styled, and a null offer hides the view. The button's click passes
 * currentData to the interaction listener, but only when that offer has a right button.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.PromoOfferBinding
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ViewPromoOffer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: PromoOfferBinding
    /**
     * Set only by setDataWithVisibility and read by the action button's click handler.
     */
    var currentData: PromoCardData.OfferDetailData? = null
    var interaction: PromoCardVH.PromoCardActionListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.promo_offer_container, this, true)
        binding = PromoOfferBinding.bind(view)
        // Clicks are dropped unless the stored offer has a right button, and nothing happens when
        // no interaction listener is set.
        binding.actionButton.setOnClickListener {
            currentData?.rightButton?.let {
                interaction?.onPromoCardOfferButtonClick(currentData)
            }
        }
    }

    /**
     * Missing color data gives a transparent background, and missing radius data gives a radius of
     * 0. buildCornerRadii gets both the corner data and that single radius, and the result is
     * applied to the binding root.
     */
    private fun setOfferBackground(layoutConfig: LayoutConfig?) {
        val bgColor = layoutConfig?.bgColorData?.let { ViewUtils2.resolveColor(context, it) }
        val resolvedBackgroundColor = bgColor
            ?: ResourceUtils.getColor2(R.color.color_transparent)

        val cornerRadius = layoutConfig?.cornerRadiusData
            ?.cornerRadius?.let { ViewUtils2.convertIntegerToFloat(it) } ?: 0f

        val bgRadii =
            ViewUtils2.buildCornerRadii(layoutConfig?.cornerRadiusData, cornerRadius)

        ViewUtils2.setBackgroundWithRadii(
            binding.root,
            resolvedBackgroundColor,
            bgRadii
        )
    }

    fun setDataWithVisibility(offerData: PromoCardData.OfferDetailData?) {
        with(binding) {
            if (offerData != null) {
                currentData = offerData
                root.visibility = View.VISIBLE

                ViewUtils2.setTextData(
                    titleText,
                    ZTextData.create(
                        45,
                        offerData.title,
                    )
                )

                actionButton.apply {
                    updateVisibility(offerData.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    // The button color comes from the offer's right button, or white when
                    // resolveColor returns null.
                    setBackgroundColor(
                        ColorUtils.resolveColor(
                            context,
                            offerData.rightButton?.bgColor
                        )
                            ?: ResourceUtils.getColor2(R.color.sushi_white)
                    )
                    // Only the top and bottom margins are set here, both to the macro spacing.
                    ViewUtils2.setLayoutConfig(
                        this,
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_macro
                        )
                    )
                }
                setOfferBackground(offerData.layoutConfig)
            } else {
                root.visibility = View.GONE
            }
        }
    }

}
