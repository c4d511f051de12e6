/*
 * Dispatches clicks for many snippet views through one View.OnClickListener: the integer
 * actionType, fixed at construction, picks a branch that casts container to the matching view
 * type. That branch then forwards the view's current data to its interaction or listener callback,
 * changes local selection or expansion state, or triggers a child view's own click. All state
 * lives on the container views themselves (their data objects, bindings and flags), so the
 * listener holds only the container and the code. The actionType must match the container's real
 * type, because every branch uses an unchecked cast.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.CheckboxState
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.calvizoCommonsKit.ui.animation.common.expand
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerView
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper.ProductCardWithOverlappingStepperView
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.CarouselOverlayAnimatorListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.preventDoubleClick
import android.animation.ObjectAnimator

/**
 * Shared click listener; [actionType] selects which kind of snippet view [container] is
 * and which click handling applies to it.
 */
class CartDeliveryClickListener(val container: ViewGroup, val actionType: Int) :
    View.OnClickListener {
    /**
     * Each branch starts with a smart cast of container, so a mismatched actionType throws
     * ClassCastException at that line. Any value outside 0..28, including negatives, falls through
     * to the chip branch at the end.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                container as CartDeliveryInstructionView
                // Delegates to the checkbox's own click handling rather than toggling here, so the
                // checkbox's own OnClickListener runs.
                container.binding.checkBox.performClick()
            }
            1 -> {
                container as CheckboxWithTextView
                val binding = container.binding
                binding.checkbox.toggle()
                // The state is read back from the widget after toggling, so the stored
                // CheckboxState matches what is shown. Null data skips this write silently.
                container.data?.state =
                    if (binding.checkbox.isChecked) CheckboxState.CHECKED else CheckboxState.UNCHECKED

                // The state update above still happens when no interaction is attached; only the
                // two callbacks are skipped.
                val interactionProvider = container.interaction ?: return
                // The form field update reports the enum name, e.g. "CHECKED", and it fires before
                // the checkbox click callback.
                interactionProvider.onFormFieldUpdated(
                    container.data,
                    (container.data)?.state?.name,
                    null
                )
                interactionProvider.onCheckboxWithTextClicked(container.data)
            }
            2 -> {
                container as BHorizontalContainerView
                container.listener?.onHorizontalContainerBgClicked(
                    data = container
                        .currentData
                )
            }
            3 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1VH
                container.clickListener?.onSnippetClicked(container.data)
            }
            4 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsView
                container.handleRightIconClick()
                container.interaction?.onRightIconClicked(container.instructionsData)
            }
            5 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.checkboxInstructionPill.CheckboxInstructionPillView

                // Only an explicit true counts as disabled; null data or a null flag takes the
                // toggle branch.
                val isDisabled = container.currentData?.checkBoxData?.isDisabled == true
                if (isDisabled) {
                    // When disabled, the stored and displayed check state are left untouched; the
                    // listener is told and the click is tracked.
                    container.listener?.onCheckChanged(container.currentData)
                    container.trackClickEvent()
                } else {
                    // Flips the stored flag: true becomes false and false becomes true, while null
                    // stays null because of the safe call.
                    container.currentData?.checkBoxData?.isChecked =
                        container.currentData?.checkBoxData?.isChecked?.not()
                    // When the stored flag is null, the checkbox falls back to being shown
                    // checked.
                    container.checkBox?.isChecked =
                        container.currentData?.checkBoxData?.isChecked
                            ?: true
                }
            }
            6 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1View
                // Whether to expand or collapse is decided from the view's current collapsed
                // state, not from data.isExpanded.
                val isViewCollapsed: Boolean = container.isCollapsed()
                val binding = container.binding
                val interaction = container.interaction
                if (isViewCollapsed) {
                    interaction?.onExpandButtonClicked(container.data)
                    // In both branches the data flag is written before updateBottomCta runs and
                    // before the bullets animate.
                    container.data?.isExpanded = true
                    container.updateBottomCta()
                    binding.primaryBullets.expand()
                } else {
                    interaction?.onCollapseButtonClicked(container.data)
                    container.data?.isExpanded = false
                    container.updateBottomCta()
                    collapseAndStart(
                        view = binding.primaryBullets,
                    )
                }
            }

            7 -> {
                container as FoodProductCardUnboundedV2View
                val data = container.currentData
                if (data != null) {
                    container.interaction?.onTypeBaseProductCardV2CustomButtonClicked(data)
                }
                // v is force-unwrapped, so this branch needs a non-null clicked view. The callback
                // fires before the double-click guard is applied.
                v!!.preventDoubleClick()
            }
            8 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVH
                container.listener?.onGiftWrappingSnippetClick(container.data)
            }
            9 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetVH
                container.clickListener?.onGroupImageV2SnippetClick(container.data)
            }
            10 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippet
                // Only an explicit false triggers the callback; an already selected variant, null
                // data or a null flag does nothing.
                if (container.snippetData?.isSelected == false) {
                    container.interaction?.onImageTextColorVariantSnippetClicked(container.snippetData)
                }
            }
            11 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextView
                val interaction = container.interaction
                interaction?.onImageWithOverlappingTextButtonClicked(container.snippetData)
            }
            12 -> {
                container as InstructionListSnippet
                container.binding.bottomButton.performClick()
            }
            13 -> {
                container as InteractiveLottieSnippetType1
                container.interaction?.onInteractiveLottieSnippetType1Clicked(container.snippetData)
            }
            14 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
                // The double-click guard is applied before the notify-me actions are built and
                // delivered.
                v!!.preventDoubleClick()
                container.interaction?.onListResult(
                    CartUtils.buildNotifyMeActions(container.productId)
                )
            }
            15 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetView
                container.interaction?.onTypeProductCardItemClicked(container.snippetData)
            }
            16 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetView
                container.interaction?.onPdpVideoSnippetClicked(container.data)
            }
            17 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2VH
                // Null data fails this check and goes to the else branch, which then reports a
                // null item and null pillData.
                if (container.data?.isSelected == false) {
                    container.listener?.onPillType2Clicked(
                        item = container.data,
                        pillData = container.data?.unselectedPillData
                    )
                    // After reporting with the unselected pill data, the item is marked selected
                    // and the view rebinds itself. The selected path only reports and changes no
                    // state.
                    container.data?.isSelected = true
                    container.setData(container.data)
                } else {
                    container.listener?.onPillType2Clicked(
                        item = container.data,
                        pillData = container.data?.selectedPillData
                    )
                }
            }
            18 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH
                container.interaction.onProductBundlePreviewSubtitleClicked(container.bundleData)
            }
            19 -> {
                container as ProductCardWithOverlappingStepperView
                container.interactionListener?.onTypeBaseProductCardItemClicked(container.productData)
            }
            20 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardVH
                container.listener?.onTicketClick(container.currentData)
            }
            21 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailProductCardVH

                container.interactionProvider?.onReceiverDetailsSnippetClicked(container.currentData?.addActions)
            }
            22 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet.ReferralStickySnippetView
            }
            23 -> {
                container as SearchBarWithToggle
                container.updateToggleState()
            }
            24 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetV2Type1
                container.interaction?.onCrystalV2Type1Clicked(data = container.data)
            }
            25 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
                // Clicks whose snippet data has no clickAction are ignored.
                if (container.snippetData?.clickAction != null)
                    container.interaction?.onCrystalSnippetV2Type2Clicked(container.snippetData)
            }
            26 -> {
                container as
                        com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.AspirationImageCardV2Vh
                container.interaction.onImageAspirationCardType2Clicked(container.data)
            }
            27 -> {
                container as
                        com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView

                // With null data, no callback is made.
                container.data?.let {
                    container.interaction?.onTypeProductAtcStripCustomButtonClicked(it)
                }
            }
            28 -> {
                container as com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
                val vp: RecyclerView? = container.viewPagerRv
                var currentView: View? = null
                if (vp != null) {
                    // Uses the stored carousel position, falling back to the view's initial
                    // position when the data or its position is null. The view holder can be null
                    // if that page is not currently laid out.
                    val currentPos = container.currentData?.currentPosition
                        ?: container.initialPosition(container.currentData)
                    val vh = vp.findViewHolderForAdapterPosition(currentPos)
                    currentView = vh?.itemView
                }
                // Playback starts only when the current page is a BVImageTextSnippetType68; any
                // other page, or a missing RecyclerView, skips it.
                val video: BVImageTextSnippetType68? = currentView as? BVImageTextSnippetType68
                if (video != null) video.playVideo()
                // Slides the overlay image to an X translation of -100 pixels from its layout
                // position. The animator's listener receives 0 and the carousel.
                val shift = ObjectAnimator.ofFloat(
                    container.overlayImage,
                    View.TRANSLATION_X,
                    -100f
                )
                shift.addListener(CarouselOverlayAnimatorListener(0, container))
                shift.start()
                // The pending flag is cleared right after the animation starts, not when it ends.
                container.overlayExpansionPending = false
            }
            else -> {
                container as ChipImageTextView
                // Toggles selection: null or false becomes true, and true becomes false. Both the
                // chip listener and the form-field update then receive the chip along with its
                // title text.
                container.data?.let { chipData ->
                    chipData.isSelected = chipData.isSelected != true
                    v!!.preventDoubleClick()
                    container.listener?.onChipClicked(chipData)
                    container.listener?.onFormFieldUpdated(
                        chipData,
                        chipData.titleTextData?.text,
                        true
                    )
                }
                // refreshState is called even when data is null.
                container.refreshState()
            }
        }
    }
}
