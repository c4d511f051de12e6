/*
 * Receives ViewStub inflation callbacks and hands each inflated view to the owner object that
 * created the stub, with an integer purpose choosing the owner's type. Each branch casts
 * contextParameter to that type, stores the inflated view or a binding of it in the owner's field,
 * then calls the owner's refresh method. Storing first matters: the refresh reads that field, so
 * data set before the stub inflated is applied now. One listener class serves card, pager,
 * snippet, view holder, address view model and overlay owners alike.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.base.data.AddressTooltipType
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewPromoOffer
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPager
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.DashProgressIndicator
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper.ProductCardWithOverlappingStepperView
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30
import com.calvizo.calvizoCommonsKit.utils.extensions.bindProductImage
import com.calvizo.calvizoCommonsKit.utils.extensions.setRoundedBackground
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActionCardBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressActionClickListener
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.TranslationRunnable
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setIconData
import payments.zomato.paymentkit.ui.setVisible

/**
 * Shared ViewStub inflate listener; [purpose] selects which owner ([contextParameter]) receives the inflated view.
 */
class ViewInflateListener(val contextParameter: Any, val purpose: Int) : ViewStub.OnInflateListener {
    /**
     * Purposes 0 to 7 each have a branch and every other value falls to the overlay branch. A
     * contextParameter whose type does not match its purpose throws ClassCastException.
     */
    override fun onInflate(stub: ViewStub?, view: View?) {
        when(purpose){
            0 -> {
                with(contextParameter as BaseProductCardView<*>){
                    // A safe cast is used, so a view of another type leaves notifyMeView null and
                    // the later calls on it are skipped.
                    notifyMeView = (view as? NotifyMeView)
                    updateNotifyMe()
                    notifyMeView?.run {
                        // The bridge wraps the card itself (this@with), not the NotifyMeView, so
                        // interactions from the notify-me view reach the card.
                        interaction = ProductCardInteractionBridge(this@with)
                    }
                }
            }
            1 -> {
                (contextParameter as BViewPager).run {
                    dashProgressIndicator = view as? DashProgressIndicator
                    // Setup runs after the assignment, so it sees the newly inflated indicator.
                    setupDashProgressIndicator()
                }
            }
            2 -> {
                (contextParameter as ImageColorTextVariantSnippet).run {
                    imageView = (view as? ZRoundedImageView)
                    // The refresh depends on imageView being set just above; it is null if the
                    // view is not a ZRoundedImageView.
                    updateSelectedTagImage()
                }
            }
            3 -> {
                with(contextParameter as ProductCardWithOverlappingStepperView){
                    // A binding needs a real view, so a null view throws NullPointerException here
                    // instead of being skipped.
                    badgeBinding = BadgeLayoutBinding.bind(view!!)
                    updateBadge()
                }
            }
            4 -> {
                (contextParameter as PromoCardVH).run {
                    val offer = view as? ViewPromoOffer
                    offerView = offer
                    offer?.interaction = actionListener
                    // The offer data comes from the holder's cardData; if the view is not a
                    // ViewPromoOffer, both this line and the interaction assignment do nothing.
                    offerView?.setDataWithVisibility(cardData?.offerDetail)
                }
            }
            5 -> {
                (contextParameter as RewardCardSnippetVH).run {
                    val grid = view as? HorizontalGroupImageGrid
                    imageGrid = grid
                    // The grid is passed even when null, together with the product image, grouped
                    // product info, spacing and overlay colour from the holder's data.
                    binding.productImage.bindProductImage(
                        grid,
                        null,
                        data?.uiData?.productData?.image,
                        data?.uiData?.productData?.groupedProductInfo,
                        spacingDimen,
                        overlayColor
                    )
                    // Action code 0 tells the shared RewardCardSnippetClickListener that the tap
                    // came from the image grid.
                    imageGrid?.setOnClickListener(RewardCardSnippetClickListener(this, 0))
                }
            }
            6 -> {
                with(contextParameter as ZV3ImageTextSnippetType30){
                    overlayImageTagView = view as? ZTextView
                    // The refresh reads overlayImageTagView, so it runs after the assignment.
                    updateOverlayImageTag()
                }
            }
            7 -> {
                with(contextParameter as AddressItemViewModel){
                    // As in purpose 3, a null view throws NullPointerException when bound.
                    val binding1 = ActionCardBinding.bind(view!!)
                    tooltipBinding = binding1
                    // Tooltip text is applied whether or not an address exists; the styling below
                    // runs only when address is non-null.
                    updateTooltipText()
                    address?.let { currentAddress ->
                        when (currentAddress.uiData?.tooltipType) {
                            AddressTooltipType.SHARE -> {
                                tooltipBinding?.run {
                                    // The runnable is queued with post, so it runs on a later
                                    // main-thread pass and not during inflation. It receives the
                                    // triangle, the view model and mode 1, and it is posted on
                                    // secondIconContainer.
                                    binding.secondIconContainer.post(
                                        TranslationRunnable(
                                            triangle,
                                            this@with,
                                            1
                                        )
                                    )
                                    // The triangle and the bottom container get the same cider
                                    // colour, and the container has all corners rounded by
                                    // size_12.
                                    triangle.setBackground(ResourceUtils.context.getDrawable(R.color.sushi_cider_100))
                                    bottomContainerBg.setBackgroundWithRadii(ResourceUtils.getColor(R.color.sushi_cider_100), getCornerRadii(CornerRadiusData(allCorners = true), ResourceUtils.getDimension(R.dimen.size_12)))
                                    bottomContainerText.setTextColor(ResourceUtils.getColor(R.color.sushi_cider_700))
                                    leftIcon.setRoundedBackground(ResourceUtils.getColor(R.color.white), ResourceUtils.getDimension(R.dimen.dimen_0), null, null)
                                    leftIcon.setIconData(
                                        IconData(
                                            ResourceUtils.getString(R.string.ic_code_share_up_thick),
                                            fontWeight = "400"
                                        )
                                    )
                                    rightIcon.setIconData(
                                        IconData(
                                            ResourceUtils.getString(R.string.ic_code_cross_circle_fill),
                                            fontWeight = "600"
                                        )
                                    )
                                    // Action code 4 identifies this close tap to
                                    // AddressActionClickListener.
                                    rightIcon.setOnClickListener(AddressActionClickListener(this@with, 4))
                                    rightIcon.contentDescription =ResourceUtils.getString(R.string.qd_drawer_close)
                                    // In SHARE mode the tooltip uses icons instead of the bottom
                                    // button.
                                    bottomContainerButton.setVisible(false)
                                }
                            }

                            AddressTooltipType.INVALID -> {
                                tooltipBinding?.run {
                                    // Same queued runnable as SHARE, but posted on locationTitle
                                    // with mode 0.
                                    binding.locationTitle.post(
                                        TranslationRunnable(
                                            triangle,
                                            this@with,
                                            0
                                        )
                                    )
                                    triangle.setBackground(ResourceUtils.context.getDrawable(R.color.sushi_red_050))
                                    bottomContainerBg.setBackgroundWithRadii(ResourceUtils.getColor(R.color.sushi_red_050), getCornerRadii(CornerRadiusData(allCorners = true), ResourceUtils.getDimension(R.dimen.size_12)))
                                    bottomContainerText.setTextColor(ResourceUtils.getColor(R.color.sushi_red_500))
                                    // In INVALID mode the whole tooltip root is tappable,
                                    // dispatching code 13 with the current address.
                                    root.setOnClickListener(ClickDispatcher(13,
                                        this@with, currentAddress ))
                                    // INVALID is the reverse of SHARE: both icons are hidden and
                                    // the bottom button is shown.
                                    leftIcon.setVisible(false)
                                    rightIcon.setVisible(false)
                                    bottomContainerButton.setVisible(true)
                                }
                            }

                            else -> {}
                        }
                    }

                }
            }
            else -> {
                with(contextParameter as BaseNitroOverlay<*>){
                    // Unlike the safe casts above, this is a hard cast: a null view passes, but a
                    // non-null view that is not a FrameLayout throws ClassCastException.
                    shimmerContainer = view as FrameLayout?
                    updateChildViews()
                }
            }
        }

    }
}
