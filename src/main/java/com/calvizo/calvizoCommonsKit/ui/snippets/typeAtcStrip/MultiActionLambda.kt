/*
 * Packs many unrelated one-argument callbacks into one function object. The constructor takes a
 * captured object, target, and a selector, kind, and invoke switches on kind. Each branch casts
 * target and the argument p1 to the types it expects and then does its work. Most branches bind
 * data onto the view passed in, some forward p1 to a method of target, and a few run payment,
 * search or web-view flows. The class holds no state beyond its two constructor values, so an
 * instance always runs the same branch, and a kind paired with mismatched objects fails at the
 * first cast.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setGravityFromString
import com.calvizo.base.utility.extensions.ExtensionsActionFunction
import com.calvizo.calvizoCommonsKit.R as CommonsKitR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelegateActionToPaymentSdkData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FileDetails
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.databinding.WebViewPageBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.BaseStepper
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.CircularCountdownTimerView
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerTickAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerViewData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMe3DView
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2ClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.OfferData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.hasSearchListingFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.removeAllFragments
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.calvizo.consumerappsdk.R as ConsumerSdkR
import com.calvizo.consumerappsdk.databinding.AnimatedImagesBinding
import com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding.OnboardingCompositionLoadedListener
import com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding.OnboardingController
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.droiddex.utils.Logger
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.monitoring.memory.pressure.DroidLibsMemoryPressureMonitoring
import com.calvizo.monitoring.memory.pressure.level.MemoryPressureLevel
import com.google.gson.Gson
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioRecyclerView
import com.daldelia.quickdelivery.common.custom.crop.main.CroppyActivity
import com.daldelia.quickdelivery.config.response.BottomTabStateData
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment
import com.daldelia.quickdelivery.ui.screens.webView.WebViewFragment
import com.squareup.wire.Message
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.reflect.MergedHelpers
import org.json.JSONObject
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.paymentszomato.model.PaymentFlowEvent
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper
import timber.log.Timber

/**
 * A plain (Any?) -> Any? function, so an instance can go anywhere such a callback is accepted, and
 * its behaviour is fixed by the kind it is built with.
 */
class MultiActionLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only branches that cast to a nullable type accept a null target or p1; every other cast
     * throws on null or on an object of another type, before the branch has any effect.
     */
    override fun invoke(p1: Any?): Any? {
        // Branches that only cause side effects return Unit; kinds 16, 21, 22, 26 and
        // the fallback return the value of their call instead, so callers of those kinds read the
        // result.
        return when (kind) {
            0 -> {
                val view = p1 as CustomStripView
                // Hands the ProductAtcStripView's interaction, as it stands at this call, to the
                // CustomStripView being passed in.
                view.interaction = (target as ProductAtcStripView).interaction
                Unit
            }
            1 -> {
                val view = p1 as CalvizoIconView
                // The cast is nullable, so a null target reaches bindIconView unchanged.
                view.bindIconView(target as IconData?)
                Unit
            }
            2 -> {
                val viewHolder = target as BCarouselVH
                // Passes runAfterLayout a callback built from the same view holder with selector
                // 9, so that work waits for runAfterLayout rather than running here.
                viewHolder.runAfterLayout(ExtensionsActionFunction(viewHolder, 9))
                Unit
            }
            3 -> {
                val stepper: BaseStepper = p1 as Stepper3D
                stepper.setData(target as StepperData)
                Unit
            }
            4 -> {
                val view: View = p1 as ZTextView
                // Each call builds a new listener from the footer view holder and selector 1,
                // replacing any click listener the text view had before.
                view.setOnClickListener(BFooterSnippetV2ClickListener(target as BFooterSnippetV2VH, 1))
                Unit
            }
            5 -> {
                val view = p1 as CalvizoTextView
                val grid = target as ImageTextSnippetDataTypeCategoryGrid
                val offerData: OfferData? = grid.offerData
                // offerData may be null, and then null text is handed to the binding with the size
                // and black colour still applied.
                view.bindTextDataWithDefaults(
                    ZTextData.create(25, offerData?.text, textColorRes = CommonsKitR.color.sushi_black)
                )
                // The alignment is read through the same nullable chain, so a missing offer or
                // text passes a null alignment along with the fixed second argument.
                view.setGravityFromString(grid.offerData?.text?.alignment, 8388611)
                Unit
            }
            6 -> {
                val view = p1 as NotifyMe3DView
                val notifyMeData = target as NotifyMeData
                // orEmpty turns a null id into an empty string, so bindData always gets a non-null
                // id; the view is then shown whatever its visibility was.
                view.bindData(notifyMeData.id.orEmpty(), notifyMeData)
                view.visibility = View.VISIBLE
                Unit
            }
            7 -> {
                val view = p1 as BShapeableImageView
                val keywordsData: ImageTextSnippetDataTypeSuggestedKeywords? =
                    (target as ImageTextSnippetTypeSuggestedKeywords).currentData
                // currentData may be null, in which case a null image is passed on; the size is
                // fixed at 36 by 36.
                view.bindImageData(keywordsData?.rightImage, 36, 36)
                Unit
            }
            8 -> {
                val view = p1 as CircularCountdownTimerView
                view.setData(target as TimerViewData)
                // Cancelling the old timer first stops two countdowns ticking on one view when
                // this branch runs again; totalDuration is read after setData, so the new timer
                // uses the duration setData left on the view.
                view.countDownTimer?.cancel()
                view.countDownTimer = TimerTickAdapter(view, view.totalDuration).start()
                Unit
            }
            9 -> {
                // Pending requests are keyed by the file details' hashCode, so this removes
                // whatever entry shares that hash.
                ShareUtils.activeFileRequests.remove((target as FileDetails).hashCode())
                Unit
            }
            // target is a no-argument callable here, and p1 is ignored.
            10 -> {
                (target as CaseDispatchLambda).invoke()
                Unit
            }
            11 -> {
                val view = p1 as ZLottieAnimationView
                // Resets the animation to a hidden start: moved 1000 pixels down, gone, vertical
                // margins of 0 and the extra spacing offset, and progress 0, before the
                // composition listener is attached.
                view.translationY = 1000.0f
                view.visibility = View.GONE
                ViewUtils2.updateVerticalMargins(
                    0,
                    ResourceUtils.getDimensionPixelOffset(ConsumerSdkR.dimen.sushi_spacing_extra),
                    view
                )
                view.progress = 0.0f
                // The listener holds both the onboarding controller and this view, so the
                // controller's work waits for the composition to load.
                view.addLottieOnCompositionLoadedListener(
                    OnboardingCompositionLoadedListener(target as OnboardingController, view)
                )
                Unit
            }
            12 -> {
                val view = p1 as CalvizoIconView
                // A null tab state yields a null icon for bindIconView.
                val tabStateData = target as BottomTabStateData?
                view.bindIconView(tabStateData?.icon)
                Unit
            }
            13 -> {
                val view = p1 as BShapeableImageView
                view.bindImageData((target as BannerItemData).image)
                Unit
            }
            14 -> {
                val type = p1 as ConstraintType
                // Ties the constraint's top to the bottom of the binding's anchor view by the
                // anchor's view id.
                type.topToBottomOf = (target as AnimatedImagesBinding).anchorView.id
                Unit
            }
            15 -> {
                val logger: Logger = DroidexLogHolder.getLogger()
                @Suppress("UNCHECKED_CAST")
                val pairs = target as Array<Pair<String, Any?>>
                logger.d(*pairs, level = p1 as PerformanceLevel)
                Unit
            }
            16 -> {
                // Returns whether the weak reference points at this exact snippet, by identity; a
                // cleared reference yields null, so a null target then also gives true.
                val reference: Reference<*> = p1 as WeakReference<*>
                (target as InteractiveLottieSnippetType1?) === reference.get()
            }
            17 -> {
                // Only a LOW performance level triggers a report, and it always reports HIGH; null
                // and every other level do nothing.
                if ((p1 as PerformanceLevel?) == PerformanceLevel.LOW) {
                    (target as DroidLibsMemoryPressureMonitoring).reportMemoryPressure(MemoryPressureLevel.HIGH)
                }
                Unit
            }
            // Kinds 18 to 20 were lambdas of the CleverTap SDK's own internals (its shrunk j0, b_2,
            // CtCacheType and InAppController.i), which no file of the project constructs and the
            // SDK on the class path does not have; they are left out.
            21 -> (target as AspectRatioRecyclerView).onAspectRatioItemSelected(p1 as AspectRatioItemViewState)
            // Like kind 21, returns whatever the receiving method returns, with p1 as its
            // argument.
            22 -> (target as CroppyActivity).onPhotoPrintConfigChanged(p1 as PhotoPrintConfig)
            23 -> {
                // A null client skips the whole flow, and the branch still returns Unit.
                val sdkHelper: PaymentSdkHelper? = p1 as CalvizoPaymentClient?
                if (sdkHelper != null) {
                    val delegateData = target as DelegateActionToPaymentSdkData
                    val action: ActionItemData? = delegateData.action
                    // The cart's selected instrument is stored under the cart type; the unicorn
                    // service type belongs to the unicorn cart and any other to the product cart
                    // (the reverse of CartUtils.resolveServiceType).
                    val cartType = if (delegateData.serviceType == PaymentServiceType.UNICORN.value) {
                        CartType.UNICORN.value
                    } else {
                        CartType.PRODUCT.value
                    }
                    val instrument: PaymentInstrument? = CartDataProvider.getPaymentInstrument(cartType)
                    // The completion data wraps the delegated action and the cart's instrument,
                    // either of which may be null.
                    val completionData = PaymentsCompletionData(action, paymentInstrument = instrument)
                    val interactionId = completionData.completionActionData?.interactionId
                    // With an interaction id, only "payments_page" leads anywhere, through the
                    // event bus, and other ids are dropped; without an id the action is handled
                    // directly with the client's context.
                    if (interactionId != null) {
                        if (interactionId == "payments_page") {
                            // The instrument is attached only for a dismiss_with_result action
                            // when the cart has one; otherwise the event is published with the
                            // action data as it was.
                            if (completionData.completionActionData?.actionType == "dismiss_with_result" &&
                                completionData.paymentInstrument != null
                            ) {
                                val completionAction = completionData.completionActionData!!
                                // The action data becomes a DismissWithResultActionData carrying
                                // the instrument, whatever action data it held before.
                                completionAction.actionData =
                                    (completionData.completionActionData!!.actionData as? DismissWithResultActionData)
                                        ?.copy(paymentInstrument = completionData.paymentInstrument)
                                        ?: DismissWithResultActionData(completionData.paymentInstrument)
                            }
                            EventBus.publish(Event(PaymentFlowEvent, completionData))
                        }
                    } else {
                        ActionHandler2.handleClickAction(sdkHelper.context, completionData.completionActionData)
                    }
                }
                Unit
            }
            24 -> {
                // Calls the three-argument function with a fresh update action and null for the
                // other two arguments; p1 is not used.
                val data = InformationStripRulesAction.UpdateInfoStripData()
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(data, null, null)
                Unit
            }
            25 -> {
                val view: TextView = p1 as ZIconFontTextView
                // The icon shows the global sound state that the carousel video player follows.
                view.text = VideoControlsViewModel.getSoundIcon()
                Unit
            }
            // Returns the activity's result; the list's element type is not checked by the cast,
            // only that p1 is a List.
            26 -> (target as ScratchCardActivity).handlePageActions(p1 as List<ActionItemData?>)
            27 -> {
                val fragment = target as ProductSearchFragment
                val params = p1 as ApiParams?
                if (params != null) {
                    val searchBar: QdSearchBar = fragment.binding.qdSearchBar
                    // A null query leaves the search bar untouched, but the params are still
                    // applied below.
                    val searchQuery = MergedHelpers.getQuery(params)
                    if (searchQuery != null) {
                        // A query equal to the bar's text leaves the bar alone, keeping text and
                        // caret; otherwise, for example, a bar holding "milk" given "milk bread"
                        // is set to "milk bread" with the caret at 10.
                        val argument = searchQuery.takeIf { it != searchBar.text }
                        if (argument != null) {
                            searchBar.text = searchQuery
                            searchBar.setSelection(argument.length)
                        }
                    }
                    // Runs for every non-null params, whether or not the query changed.
                    fragment.updateSearchParams(params)
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    // The listing fragment is built only when the child fragment manager holds
                    // none, so repeated calls do not stack listing fragments.
                    if (!childFragmentManager.hasSearchListingFragment()) {
                        val model = SearchListingFragment.SearchListingFragmentModel(
                            fragment.data.searchApiParams,
                            fragment.data.autoSuggestionApiParams,
                            fragment.searchPageConfig
                        )
                        val searchListingFragment = SearchListingFragment()
                        val bundle = Bundle()
                        // The model travels as a serializable argument under "fragment_data",
                        // built from the fragment's current search and auto-suggestion params and
                        // page config.
                        bundle.putSerializable("fragment_data", model)
                        searchListingFragment.arguments = bundle
                        fragment.childFragmentManager.addOrReplaceFragment(
                            searchListingFragment,
                            fragment.binding.containerFrame.id,
                            FragmentStackMethod.ADD,
                            true,
                            "SearchListingFragment"
                        )
                    }
                    // Called for every non-null params, after the bar and child fragments are set.
                    fragment.showKeyboard(false)
                } else if (fragment.childFragmentManager.hasSearchListingFragment()) {
                    // Null params clear every child fragment, but only when a listing fragment is
                    // present.
                    fragment.childFragmentManager.removeAllFragments()
                }
                Unit
            }
            28 -> {
                val fragment = target as WebViewFragment
                val data = p1 as SubscriberState.SubscriberData
                // Sends the selected address to the page as a "receive_address" DOM event
                try {
                    val gson: Gson = CommonsKitConfig.gson
                    val updaterData = data.updaterData
                    // Serialising twice makes the address JSON a quoted, escaped string literal,
                    // so the page receives a string rather than an object; when updaterData is not
                    // an Address, Gson gives "null" and the page receives the string "null".
                    val addressJson = gson.toJson(updaterData as? Address)
                    val addressLiteral = gson.toJson(addressJson)
                    (fragment.binding as WebViewPageBinding).webView.evaluateJavascript(
                        "javascript: document.dispatchEvent(new CustomEvent(\"receive_address\", {detail: { address: " +
                            addressLiteral + " }}))",
                        null
                    )
                } catch (e: Exception) {
                    // Any serialisation or script failure is only logged at debug level, and the
                    // page then gets no event.
                    Timber.d(e)
                }
                Unit
            }
            else -> {
                // For any other kind, reads the reflected field held in target from the builder
                // and returns its value.
                val builder = p1 as Message.Builder<*, *>
                (target as Field).get(builder)
            }
        }
    }
}
