/*
 * Puts many unrelated lookups and actions behind one zero-argument function, so a caller holding
 * only this function gets its value by calling invoke. The two constructor values decide
 * everything: classId picks a branch, and target is cast to the type that branch expects, so
 * whoever builds the callback must pair them correctly. A branch either reads a nested property,
 * runs a view side effect and returns Unit, or builds and returns a ViewModel. No state is kept
 * between calls, so each invoke reads the target afresh.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.os.Bundle
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetType4
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetType1View
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextViewHolder
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.LottiePopUp
import com.zomato.ui.lib.utils.SnackbarView
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType4ViewHolder
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceViewModelFactory
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardViewModelFactory
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModelImpl
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.promoforward.viewmodels.PromoForwardViewModel
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TextTextImageGenericBottomSheetData
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TitleImageGenericBottomSheet
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModel
import payments.zomato.paymentkit.wallets.activity.LinkWalletTransparentActivity

/**
 * Shared callback that runs one of several small actions, chosen by [classId], on [target].
 */
class TicketActionCallback(val target: Any?, val classId: Int) : Function0<Any?> {
    /**
     * Every branch casts target with an unchecked as. A target of the wrong type throws
     * ClassCastException. A null target throws in every branch except 16 and 17, which cast to
     * nullable types.
     */
    override fun invoke(): Any? {
        when (classId) {
            // The safe calls stop at the first null, so a missing data object gives null rather
            // than an exception.
            0 -> return (target as ZTicketSnippetType12).data?.rightTag
            1 -> return (target as ZTicketSnippetType5).currentData?.rightContainerData?.iconData
            2 -> return (target as ZTicketSnippetType7).data
            3 -> return (target as TimerSnippetType4).data?.buttonData
            4 -> return (target as TimerSnippetType6).currentTagData
            5 -> {
                // Starts a shimmer on every tip pill inside the container and leaves its other
                // children untouched.
                val contentContainer = (target as TipOptionViewHolder).container
                for (view in contentContainer.children) {
                    // A child that is not a pill maps to null and is skipped. An empty container
                    // starts no shimmer.
                    val zTipPillView = if (view is ZTipPillView) view else null
                    if (zTipPillView != null) {
                        // Each pill gets its own overlay, using the size_8 dimension and the
                        // sushi_grey_200 colour.
                        ImageUtils.createShimmerOverlay(zTipPillView, R.dimen.size_8, R.color.sushi_grey_200).startShimmerAnimation()
                    }
                }
                return Unit
            }
            6 -> {
                val shimmerView = (target as TipsSnippetType1ViewHolder).shimmerView
                // One overlay covers the dedicated shimmer view, with the same size and colour as
                // branch 5.
                ImageUtils.createShimmerOverlay(shimmerView, R.dimen.size_8, R.color.sushi_grey_200).startShimmerAnimation()
                return Unit
            }
            7 -> return (target as TextData).suffixIcon
            8 -> return (target as TipsSnippetType3).snippetData?.resetButton
            9 -> return (target as ToggleSnippetType1View).snippetData
            10 -> return (target as TooltipDataType4).bottomButton
            // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder has no bound
            // position. The value is returned as is.
            11 -> return (target as VideoTextViewHolder).adapterPosition
            12 -> {
                val context = (target as ImageVideoPlayerSnippetView).context
                // The screen width cancels out, so the result is twice the size_40 offset in
                // pixels. For example, with width 1080 and offset 40: 1080 - (1080 - 80) = 80.
                return ViewUtils2.getScreenWidth() - (ViewUtils2.getScreenWidth() - ViewUtils2.resolveDimenPixelOffset(R.dimen.size_40, context) * 2)
            }
            13 -> {
                (target as LottiePopUp).dismiss()
                // The popup is dismissed as a side effect. Unit is returned so every branch yields
                // a value.
                return Unit
            }
            14 -> return (target as SnackbarView).data?.rightButton
            15 -> return (target as ImageTextViewRendererType30.ImageTextViewHolder).snippetData?.rightButton
            16 -> {
                // Only this branch accepts a null holder. In that case it changes nothing and
                // returns Unit.
                val dataViewHolder = target as DataViewHolder<*>?
                if (dataViewHolder != null && dataViewHolder.itemView.width > dataViewHolder.itemView.height) {
                    // Makes a wider-than-tall item square, using its current width. For example,
                    // width 300 and height 200 become 300 by 300. Items that are square or taller
                    // keep their layout.
                    val layoutParams = dataViewHolder.itemView.layoutParams
                    layoutParams.height = dataViewHolder.itemView.width
                    layoutParams.width = dataViewHolder.itemView.width
                    // Reassigning the params is what makes the view lay itself out again with the
                    // new size.
                    dataViewHolder.itemView.layoutParams = layoutParams
                }
                return Unit
            }
            // Returns the target itself. A null target passes through as null, but a non-null
            // target of another type throws.
            17 -> return target as TextTagItemData?
            18 -> return (target as VideoSnippetType4ViewHolder).adapterPosition
            19 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                val giftCardBalanceViewModelFactory = GiftCardBalanceViewModelFactory(giftCardBalanceFragment)
                // ViewModelProvider returns the ViewModel already stored for this fragment if one
                // exists. Otherwise it asks the factory to create one. The result is exposed
                // through the interface type.
                return ViewModelProvider(giftCardBalanceFragment, giftCardBalanceViewModelFactory)
                    .get(GiftCardBalanceViewModelImpl::class.java) as GiftCardBalanceViewModel
            }
            20 -> {
                val giftCardClaimFragment = target as GiftCardClaimFragment
                val giftCardViewModelFactory = GiftCardViewModelFactory(giftCardClaimFragment)
                // This is the same lookup in the claim fragment's own store, with a different
                // factory but the same implementation class.
                return ViewModelProvider(giftCardClaimFragment, giftCardViewModelFactory)
                    .get(GiftCardBalanceViewModelImpl::class.java) as GiftCardBalanceViewModel
            }
            21 -> return BankOptionsActivity.createViewModel(target as BankOptionsActivity)
            22 -> {
                val cardCVVFragment = target as CardCVVFragment
                // The LiveData's current value is read once. If nothing has been posted yet, the
                // sheet gets a null title, subtitle and image.
                val value = cardCVVFragment.viewModel.cvvDetailsPopupLiveData.value
                val textTextImageGenericBottomSheetData = TextTextImageGenericBottomSheetData(
                    value?.title,
                    value?.subtitle,
                    value?.imageUrl
                )
                val titleImageGenericBottomSheet = TitleImageGenericBottomSheet()
                val bundle = Bundle()
                // The data travels in the fragment arguments, so it is restored if the sheet is
                // recreated.
                bundle.putSerializable("BOTTOM_SHEET_DATA", textTextImageGenericBottomSheetData)
                titleImageGenericBottomSheet.arguments = bundle
                // The sheet is shown through the child fragment manager, which ties it to the CVV
                // fragment's lifecycle.
                titleImageGenericBottomSheet.show(cardCVVFragment.childFragmentManager, "AlertBoxFragment")
                return Unit
            }
            23 -> return NativeOTPActivity.openRedirectWebview(target as NativeOTPActivity)
            24 -> {
                val multipleEligibleFragment = target as MultipleEligibleFragment
                val multipleEligibleData = multipleEligibleFragment.multipleEligibleData
                val bottomSheetData = multipleEligibleFragment.bottomSheetData
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it is attached.
                val application = multipleEligibleFragment.requireActivity().application
                // The ViewModel is built directly rather than through ViewModelProvider. Each call
                // therefore returns a new instance with a new repository, and nothing is retained.
                return PromoForwardViewModel(multipleEligibleData, bottomSheetData, application, PaymentOptionsRepository())
            }
            25 -> {
                val noneEligibleFragment = target as NoneEligibleFragment
                val noneEligibleData = noneEligibleFragment.noneEligibleData
                val bottomSheetData2 = noneEligibleFragment.bottomSheetData
                val resources = noneEligibleFragment.resources
                val promoBasedPaymentMethodRequest = noneEligibleFragment.promoBasedPaymentMethodRequest
                // This is built directly in the same way, from the fragment's current fields, so
                // repeated calls give separate instances.
                return NoneEligibleViewModel(noneEligibleData, bottomSheetData2, resources, promoBasedPaymentMethodRequest)
            }
            26 -> {
                val bankTransferVerificationFrag = target as BankTransferVerificationFrag
                // The repository comes from the fragment's communicator, so the communicator must
                // be set before this branch runs.
                val repositoryImpl = bankTransferVerificationFrag.communicator.getRepositoryImpl()
                val resources2 = bankTransferVerificationFrag.resources
                // A new instance is returned on each call, like branches 24 and 25.
                return VerificationViewModel(repositoryImpl, resources2)
            }
            else -> return LinkWalletTransparentActivity.obtainViewModel(target as LinkWalletTransparentActivity)
        }
    }
}
