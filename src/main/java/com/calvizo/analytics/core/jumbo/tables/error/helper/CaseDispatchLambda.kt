/*
 * Picks one deferred action by an integer case and runs it on two untyped captured arguments, so
 * that one class can stand in for many small closures across error reporting, map rendering, cart
 * strips, view binding, dialogs and login setup. Each branch casts the two arguments to the types
 * it needs and then either builds and returns an object or does its side effects and returns Unit.
 * The caller chooses the case and the argument order when it constructs the object, and nothing is
 * checked until invoke runs. If a cast does not match, invoke throws ClassCastException at that
 * point. There are 30 branches: cases 0 through 28, plus a fallback that handles every other
 * index.
 */
package com.calvizo.analytics.core.jumbo.tables.error.helper

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Switch
import android.widget.TextView
import androidx.camera.core.processing.CenteredScrollRunnable
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.base.core.domain.util.Result2
import com.calvizo.calvizoCommonsKit.R as CommonsR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.MarkerAnimationState
import com.calvizo.calvizoCommonsKit.base.gms.MapRefreshListener
import com.calvizo.calvizoCommonsKit.base.gms.RiderMapState
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.databinding.CrystalMapSnippetBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV3Binding
import com.calvizo.calvizoCommonsKit.databinding.DualLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.MediaTextStubsBinding
import com.calvizo.calvizoCommonsKit.databinding.PrefixMediaTextBinding
import com.calvizo.calvizoCommonsKit.databinding.SearchBarSwitchBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperTouchDelegate
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3D
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripV2
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripViewContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1SnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.OffsetSmoothScroller
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.PerformOperationOnSavedSnippets
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.CwDialogFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.CwDialogRunnable
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressBottomSheet
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressesFragment
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetailResponse
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.login.view.ClickHandler
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLogin
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginFragmentAction
import com.calvizo.consumerappsdk.utils.extensions.BackgroundExtensions
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.molecules.ZTipPillView
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundProviderImpl
import payments.zomato.paymentkit.nativeotp.view.DashedUnderlineSpan
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Runs one of several deferred actions, chosen by [caseIndex], on the two captured arguments.
 */
class CaseDispatchLambda(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : () -> Any? {
    /**
     * The result type depends on the case. Builder cases return the built event, binding,
     * decoration, observer or Rect, while side-effect cases return Unit. Cases 19 to 21 return
     * whatever the static helper they delegate to returns. Case 20 returns null when the
     * RecyclerView has no layout manager. Any index outside 0 to 28, including negative ones,
     * falls through to the else branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Turns a Throwable and the Thread it came from into an error event. firstArg must
                // be a Throwable and secondArg must be a Thread, or the casts below throw.
                val builder = AppErrorEvent.newBuilder("DATABASE_INIT_ERROR")

                // localizedMessage can be null, so the event may carry no message. The full stack
                // trace string goes into errorContext, so the class name and the trace stay
                // available even when the message is empty.
                builder.errorMessage = (firstArg as Throwable).localizedMessage
                builder.errorClassName = firstArg.javaClass.simpleName
                builder.errorContext = firstArg.stackTraceToString()
                builder.threadName = (secondArg as Thread).name
                builder.build()
            }
            1 -> {
                // Delegates the drawing to a static helper on CrystalMapView, which receives the
                // untyped pair together with the view it should draw into.
                val mapData = firstArg as Pair<*, *>
                val crystalMapView = secondArg as CrystalMapView

                CrystalMapView.renderMapData(mapData, crystalMapView)
            }
            2 -> {
                val riderMapState = firstArg as RiderMapState
                // Only the listener is wrapped in a WeakReference, so the animation state does not
                // keep that listener alive. The rider and path are passed as strong references.
                MarkerAnimationState(
                    riderMapState.rider,
                    riderMapState.mapPathWrapper,
                    WeakReference(secondArg as MapRefreshListener)
                )
            }
            3 -> {
                val screen = firstArg as BaseScreenWithRvInitializerImpl<*>
                // A null header list means that the headers already stored on the view model are
                // kept. A non-null list, even an empty one, replaces them.
                val headerList = secondArg as List<Nothing>?
                val pageData = screen.viewModel
                if (headerList != null) pageData.pageLevelHeaders = headerList
                // Reads the headers back from the view model instead of using headerList directly.
                // This way the overlay also gets refreshed from earlier headers when null was
                // passed in.
                val stickyData = pageData.pageLevelHeaders
                val stickyOverlay = screen.headerStickyListener
                // The overlay is updated only when a sticky listener is attached and headers
                // exist. The second argument to updateStickyData is always null here, and the
                // header config is passed only if a container config is set.
                if (stickyOverlay != null && stickyData != null) {
                    val stickyContainerConfig = pageData.stickyContainerConfig
                    stickyOverlay.updateStickyData(stickyData, null, stickyContainerConfig?.header)
                }
                Unit
            }
            4 -> {
                // A null result or any non-Success result does nothing. secondArg is cast only
                // inside the Success branch, so in other cases it is never read.
                val resource = firstArg as Result2<*>?
                if (resource is Result2.Success<*>) {
                    val pageData = secondArg as BaseScreenWithRvInitializerImpl<*>
                    // Tells the view model that the page has been drawn, and this happens only
                    // after a successful load.
                    pageData.viewModel.onPageDrawComplete()
                }
                Unit
            }
            // Builds an inner-class observer tied to this screen instance and the given activity.
            // Registering it with a lifecycle is left to the caller.
            5 -> (firstArg as BaseScreenWithRvInitializerImpl<*>).ScreenLifecycleObserver(secondArg as FragmentActivity)
            // Delegates to a static builder that receives both the error and the view model it
            // belongs to.
            6 -> BaseApiVMImpl.buildRetryErrorEvent(firstArg as Throwable, secondArg as BaseApiVMImpl<*>)
            7 -> {
                // The pill's x position is truncated to an int, so 120.7 becomes 120. If the pill
                // is null, both left and rightSpace fall back to 0, and the scroll is still
                // scheduled with those zero values.
                val left = (secondArg as ZTipPillView?)?.x?.toInt() ?: 0
                val rightSpace = secondArg?.measuredWidth ?: 0
                val view = firstArg as CartRiderTipOptionView
                // Clears every pending callback on this handler before posting. If calls come in
                // quickly, only the latest centering request runs, 100 ms after the last call.
                view.scrollHandler.removeCallbacksAndMessages(null)
                view.scrollHandler.postDelayed(CenteredScrollRunnable(left, rightSpace, 1, view), 100)
                Unit
            }
            8 -> {
                // Reads the target through Ref.ObjectRef when invoked, so it sees the value the
                // captured variable holds at that moment, not the value it held when this object
                // was created. The argument order is the reverse of case 7: here the ref comes
                // first and the tip view second.
                val targetView = (firstArg as Ref.ObjectRef<*>).element as View?
                if (targetView != null) {
                    val left = targetView.x.toInt()
                    val rightSpace = targetView.measuredWidth
                    val view = secondArg as CartRiderTipOptionView
                    view.scrollHandler.removeCallbacksAndMessages(null)
                    view.scrollHandler.postDelayed(CenteredScrollRunnable(left, rightSpace, 1, view), 100)
                }
                Unit
            }
            9 -> {
                val ctx = firstArg as Context
                val view = secondArg as PrefixMediaTextView
                // Inflates the binding into the given view as its parent and returns the binding.
                PrefixMediaTextBinding.inflate(LayoutInflater.from(ctx), view)
            }
            10 -> {
                val view = firstArg as View?
                val slop = ViewConfiguration.get(view!!.context).scaledTouchSlop
                val strategy = secondArg as StepperTouchDelegate
                // Copies the bounds so the delegate's own Rect is not changed. A negative inset
                // grows the rectangle outward by one touch slop on every side. For example, bounds
                // (0,0,40,40) with a slop of 8 become (-8,-8,48,48).
                Rect(strategy.bounds).apply {
                    inset(-slop, -slop)
                }
            }
            11 -> {
                val container = secondArg as OverlayContainer
                val adapter = container.rvAdapter
                val context = firstArg as Context
                // The decoration draws from the overlay container's RecyclerView adapter. It is
                // returned here and not attached to any list.
                val provider = CornerBackgroundProviderImpl(context, adapter)
                CornerBackgroundDecoration(provider)
            }
            12 -> {
                val vh = firstArg as BImageTextSnippetType1VH
                // Uses the root's measured width, so it only gives a useful value after a measure
                // pass. Before that, the width can be 0, and so can the result.
                val maxWidth = vh.binding.root.measuredWidth
                val data = secondArg as BImageTextSnippetType1Data
                // A missing image height counts as 0 dp, which makes the computed size 0. The
                // height is converted from dp to px before it is compared with the width in px.
                val maxHeight = ViewUtils.dpToPx(data.imageData?.height ?: 0)
                // Takes the smaller of the root width and the image height. For example, a width
                // of 300 px and a height of 100 dp at density 2, which is 200 px, give 200.
                val width = kotlin.math.min(maxWidth, maxHeight)
                // Passes 0 together with that smaller value to the image's size.
                ViewUtils.setViewSize(vh.binding.image, 0, width)
                Unit
            }
            13 -> {
                val container = firstArg as CartStrip3D
                val stripData = container.stripData
                // The animation runs unless the strip data says enableAnimation is false. Null
                // strip data and a null flag both count as enabled.
                if (stripData?.enableAnimation != false) {
                    // The animator set is added to the container's running list before it starts,
                    // so the list already holds it when it begins.
                    container.runningAnimations.add(secondArg as AnimatorSet)
                    secondArg.start()
                } else {
                    // Without animation, the strip is shown right away and the animation view is
                    // hidden.
                    container.showCartStrip()
                    container.binding.animationView.visibility = View.GONE
                }
                Unit
            }
            14 -> {
                val container = firstArg as CartStripV2
                // The click goes through unless the data explicitly sets disableClick to true.
                // Null data or a null flag still lets it through. If the container is null, the
                // notification is skipped.
                if (container.data?.disableClick != true) {
                    (secondArg as CartStripViewContainer?)?.notifyItemClicked(container.data)
                }
                Unit
            }
            15 -> {
                val container = firstArg as CartStripV3
                // Follows the same rule as case 13: the animation runs when enableAnimation is
                // true or null, and when the data is null.
                if (container.cartData?.enableAnimation != false) {
                    container.runningAnimators.add(secondArg as AnimatorSet)
                    secondArg.start()
                } else {
                    // Without animation, the views are bound at once and the animation view is
                    // hidden.
                    container.bindViews()
                    container.binding.animationView.visibility = View.GONE
                }
                Unit
            }
            16 -> {
                val ctx = firstArg as Context
                val view = secondArg as CrystalMapSnippetVH
                // Inflates the map snippet binding into the view holder, which acts as the parent
                // view.
                CrystalMapSnippetBinding.inflate(LayoutInflater.from(ctx), view)
            }
            17 -> {
                val inflater = LayoutInflater.from(firstArg as Context)
                val view = secondArg as ScratchCardOfferType1SnippetVH?
                    ?: throw NullPointerException("parent")
                // The layout is inflated and attached to the parent. After that, the required
                // children are looked up in a fixed order.
                inflater.inflate(CommonsR.layout.layout_scratch_card_offer_type_1, view)
                // Tracks the id being looked up so the error names the missing view
                var missingId = CommonsR.id.button1
                // Each lookup runs only if the one before it succeeded. This means the first child
                // that cannot be found is the one named in the exception. If every lookup
                // succeeds, invoke returns the binding directly and skips the throw below.
                val attachedView = ViewBindings.findChildViewById<View>(view, missingId) as ZTextViewStub?
                if (attachedView != null) {
                    missingId = CommonsR.id.button2
                    val secondButton = ViewBindings.findChildViewById<View>(view, missingId) as ZTextViewStub?
                    if (secondButton != null) {
                        missingId = CommonsR.id.lottie_image_view
                        val mediaView = ViewBindings.findChildViewById<View>(view, missingId) as BMediaView?
                        if (mediaView != null) {
                            missingId = CommonsR.id.separator1
                            val separator1 = ViewBindings.findChildViewById<View>(view, missingId) as View?
                            if (separator1 != null) {
                                missingId = CommonsR.id.separator2
                                val separator2 = ViewBindings.findChildViewById<View>(view, missingId) as View?
                                if (separator2 != null) {
                                    missingId = CommonsR.id.subtitle
                                    val subtitle = ViewBindings.findChildViewById<View>(view, missingId) as ZTextViewStub?
                                    if (subtitle != null) {
                                        missingId = CommonsR.id.subtitle2
                                        val subtitle2 = ViewBindings.findChildViewById<View>(view, missingId) as ZTextViewStub?
                                        if (subtitle2 != null) {
                                            missingId = CommonsR.id.title
                                            val title = ViewBindings.findChildViewById<View>(view, missingId) as ZTextViewStub?
                                            if (title != null) {
                                                return MediaTextStubsBinding(view, attachedView, secondButton, mediaView, separator1, separator2, subtitle, subtitle2, title)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The code reaches this point only when one of the eight lookups returned null.
                // The lookup itself works on whatever ids the loaded layout has.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 -> {
                val inflater = LayoutInflater.from(firstArg as Context)
                val view = secondArg as SearchBarWithToggle?
                    ?: throw NullPointerException("parent")
                inflater.inflate(CommonsR.layout.qd_search_bar_with_toggle, view)
                // Tracks the id being looked up so the error names the missing view
                var missingId = CommonsR.id.right_barrier
                // The barrier only has to be present. It is checked but not kept, so the returned
                // binding has no field for it.
                if ((ViewBindings.findChildViewById<View>(view, missingId) as Barrier?) != null) {
                    missingId = CommonsR.id.search_bar
                    val searchBar = ViewBindings.findChildViewById<View>(view, missingId) as VSearchBar?
                    if (searchBar != null) {
                        missingId = CommonsR.id.toggle
                        val switchAttached = ViewBindings.findChildViewById<View>(view, missingId) as Switch?
                        if (switchAttached != null) {
                            missingId = CommonsR.id.toggle_background_view
                            val layer = ViewBindings.findChildViewById<View>(view, missingId) as Layer?
                            if (layer != null) {
                                missingId = CommonsR.id.toggle_container
                                val toggleContainer = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?
                                if (toggleContainer != null) {
                                    missingId = CommonsR.id.toggle_image
                                    val toggleImage = ViewBindings.findChildViewById<View>(view, missingId) as BShapeableImageView?
                                    if (toggleImage != null) {
                                        // The binding is returned only when all six children are
                                        // found.
                                        return SearchBarSwitchBinding(view, searchBar, switchAttached, layer, toggleContainer, toggleImage)
                                    }
                                }
                            }
                        }
                    }
                }
                // If any lookup fails, this throws with the resource name of the first id that
                // could not be found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            19 -> {
                val listener = firstArg as ImageTextSnippetTypeSuggestedKeywords.KeywordClickListener
                val view = secondArg as ImageTextSnippetTypeSuggestedKeywords
                // Delegates to a static helper that notifies the listener about this view.
                ImageTextSnippetTypeSuggestedKeywords.notifyListener(listener, view)
            }
            20 -> {
                val rv = firstArg as RecyclerView
                val smoothScroller = secondArg as OffsetSmoothScroller
                // If the RecyclerView has no layout manager, nothing scrolls and the branch yields
                // null.
                rv.layoutManager?.startSmoothScroll(smoothScroller)
            }
            21 -> {
                val operation = firstArg as PerformOperationOnSavedSnippets
                val callback = secondArg as (List<ActionItemData>) -> Unit
                // Delegates to a static helper that delivers the operation's actions to the
                // callback.
                PerformOperationOnSavedSnippets.deliverActions(operation, callback)
            }
            22 -> {
                val loc = Rect()
                val pivotX = firstArg as View
                // Fills loc with the anchor view's visible rectangle in window coordinates. Only
                // loc.top is used below.
                pivotX.getGlobalVisibleRect(loc)
                val dialogFragment = secondArg as CwDialogFragment<*>

                // Starts the dialog root collapsed vertically, so the later scaleY animation
                // unfolds it from the pivot.
                dialogFragment.binding.root.scaleY = 0f
                // Places the root at the pivot height minus the anchor's visible top. For example,
                // a pivotY of 500 and a top of 200 put it at y 300.
                dialogFragment.binding.root.y = dialogFragment.data.pivotY - loc.top
                dialogFragment.binding.root.pivotX = dialogFragment.data.pivotX
                val activity = dialogFragment.activity
                // Moves the pivot into the root's own coordinates. It subtracts the visible frame
                // top, using 0 if the dialog has no activity, the anchor's top margin if it has
                // margin params, and the root's y. For example, 500 − 50 − 0 − 300 gives 150.
                val pivotY =
                    dialogFragment.data.pivotY - (if (activity != null) CommonUtils.getVisibleFrameTop(
                        activity
                    ) else 0) - ((pivotX.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - dialogFragment.binding.root.y
                dialogFragment.binding.root.pivotY = pivotY
                dialogFragment.updateOuterViewVisibility()
                // The scale animation starts after a 100 ms delay and lasts as long as the
                // config's animation duration. The runnable set as the end action runs once the
                // animation finishes.
                val animation =
                    dialogFragment.binding.root.animate().scaleY(1.0f).setStartDelay(100L)
                        .setDuration(dialogFragment.data.config.animationDuration().toLong())
                animation.withEndAction(CwDialogRunnable(dialogFragment, 1))
                animation.start()
                Unit
            }
            23 -> {
                val fragment = firstArg as CwFragment?
                if (fragment != null) {
                    // The actions run only if the fragment is non-null, added, and has an activity
                    // that is neither finishing nor destroyed. If any check fails, nothing happens
                    // and Unit is returned.
                    val validFragment =
                        if (fragment.isAdded) fragment else null

                    if (validFragment != null) {
                        val activityObj = validFragment.activity
                        if (activityObj != null) {
                            val isNotFinishing = !activityObj.isFinishing
                            // The double negative keeps the activity only when it is neither
                            // destroyed nor finishing. Otherwise act becomes null.
                            val act = if (!(!activityObj.isDestroyed && isNotFinishing)) null else activityObj
                            if (act != null) {
                                val callback = CommonsKitConfig.getCalvizoCommonsKitCallback()
                                val context = fragment.context
                                // secondArg is cast only after every guard has passed. The global
                                // callback must be a QuickDeliveryLib, or the cast throws.
                                val actions = (secondArg as PostPageRenderActionData).actions
                                (callback as QuickDeliveryLib).performActions(context, actions)
                            }
                        }
                    }
                }
                Unit
            }
            24 -> {
                val sheet = firstArg as SearchAddressBottomSheet

                val address = secondArg as Address
                // Passes the picked address to the bottom sheet's handler.
                sheet.onAddressSelected(address)
                Unit
            }
            25 -> {
                val fragment = firstArg as UserAddressesFragment

                val address = secondArg as Address
                // Passes the picked address to the fragment's handler, in the same way as case 24.
                fragment.onAddressSelected(address)
                Unit
            }
            26 -> {
                val state = Lifecycle.State.CREATED
                val instance = firstArg as FragmentLogin

                // All of the setup runs only once the fragment's lifecycle has reached at least
                // CREATED. At any earlier state, the branch does nothing.
                if (instance.lifecycle.currentState.isAtLeast(state)) {
                    val zomatoLoginCard = instance.binding.footer
                    // Two click handlers are made for the same fragment. The one built with 0 goes
                    // on the footer layout, and the one built with 1 goes on the subtitle text.
                    val zLoginButtonClickListener = ClickHandler(instance, 0)
                    val phoneLoginTextClickListener = ClickHandler(instance, 1)
                    val contentLayout = zomatoLoginCard.contentLayout
                    // Gives the content layout a white background with a grey stroke and rounded
                    // corners of the base spacing size. The outline provider and clipping below
                    // use that background.
                    ViewUtils.setBackgroundWithStroke(
                        contentLayout, ResourceUtils.getColor(R.color.sushi_color_white),
                        ViewUtils.getCornerRadii(
                            CornerRadiusData(
                                null,
                                null,
                                null,
                                null,
                                true
                            ), ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                        ),
                        ResourceUtils.getColor(R.color.sushi_grey_200),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five),
                        null,
                        null
                    )
                    ViewUtils.setOutlineCornerRadius(
                        0,
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                        contentLayout
                    )
                    contentLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
                    contentLayout.setClipToOutline(true)
                    // On API 28 and higher, setOutlineSpotShadowColor exists there, and this base
                    // elevation is replaced by the base spacing elevation.
                    contentLayout.setElevation(ResourceUtils.getDimension(R.dimen.dimen_2))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        contentLayout.setOutlineSpotShadowColor(
                            ResourceUtils.getColor(
                                R.color.sushi_grey_200
                            )
                        )
                        contentLayout.setElevation(
                            ResourceUtils.getDimension(
                                R.dimen.sushi_spacing_base
                            )
                        )
                    }
                    // The button container is raised one pixel above whatever elevation the
                    // content layout ended up with. This keeps it above the content on every API
                    // level.
                    val elevation = contentLayout.getElevation() + 1
                    val buttonContainer = zomatoLoginCard.buttonContainer
                    buttonContainer.setElevation(elevation)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        buttonContainer.setOutlineSpotShadowColor(
                            ResourceUtils.getColor(
                                R.color.sushi_grey_200
                            )
                        )
                    }
                    // The button container reuses the same background drawable object as the
                    // content layout. It does not get its own copy.
                    buttonContainer.setBackground(contentLayout.getBackground())
                    val drawable = ResourceUtils.context.getDrawable(R.drawable.zomato)
                    zomatoLoginCard.imageView.setImageDrawable(drawable)
                    val footerLayout = zomatoLoginCard.footerLayout
                    // Gives the footer layout a rounded red background, and its outline corners
                    // are clipped to the same radius.
                    BackgroundExtensions.setRoundedBackground(
                        footerLayout,
                        ResourceUtils.getColor(R.color.sushi_red_500),
                        ResourceUtils.getColor(
                            R.color.sushi_red_500
                        ),
                        ResourceUtils.getColor(R.color.sushi_red_600),
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                    ViewUtils.setOutlineCornerRadius(
                        0,
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                        footerLayout
                    )
                    footerLayout.setOnClickListener(zLoginButtonClickListener)
                    val subtitleText = zomatoLoginCard.subtitleText
                    val dashedUnderlineSpan = DashedUnderlineSpan(
                        ThemeUtils.getColorFromAttr(
                            R.attr.themeColor500,
                            subtitleText.getContext()
                        ),
                        ResourceUtils.getString(
                            R.string.phone_number_choice_text
                        ), subtitleText.getContext()
                    )
                    // The dashed underline span covers the whole choice string, from index 0 to
                    // its full length. The string is read from resources three times, so all three
                    // reads must match.
                    val spannable = SpannableStringBuilder(
                        ResourceUtils.getString(
                            R.string.phone_number_choice_text
                        )
                    )
                    spannable.setSpan(
                        dashedUnderlineSpan,
                        0,
                        ResourceUtils.getString(R.string.phone_number_choice_text).length,
                        17
                    )
                    subtitleText.setText(spannable, TextView.BufferType.SPANNABLE)
                    subtitleText.setOnClickListener(phoneLoginTextClickListener)
                    // Without consent, the consent intent is launched through the fragment's
                    // result launcher. With consent, the user details are shown directly.
                    if (!LoginUtils.consentGranted) {
                        try {
                            val intent = Intent("com.application.zomato.loginConsent").apply {
                                putExtra("hide_loader", true)
                                putExtra("dismiss_on_error", true)
                                putExtra(
                                    "client_id",
                                    instance.getSourceId()
                                )
                            }
                            instance.resultLauncher.launch(intent)
                        } catch (loginException: Throwable) {
                            Timber.Forest.d(
                                Throwable(
                                    "ZOMATO_LOGIN: " + loginException.message,
                                    loginException
                                )
                            )
                            (secondArg as LoginFragmentAction).invoke()
                        }
                    } else {
                        instance.showUserDetailsState()
                        val viewModel = instance.loginViewModel
                        // User details are bound only if the view model, its live data, the
                        // current value, the data and the details are all non-null. Any null in
                        // that chain skips binding but not the steps after it.
                        if (viewModel != null) {
                            val liveData = viewModel.userDetails
                            if (liveData != null) {
                                val response = liveData.value
                                if (response != null) {
                                    val data = response.data
                                    if (data != null) {
                                        val userDetails = data.userDetails
                                        if (userDetails != null) {
                                            instance.bindUserDetails(userDetails)
                                        }
                                    }
                                }
                            }
                        }
                        val phone = instance.selectedPhone
                        // The phone sheet is shown only when a phone number has been selected, and
                        // the number is passed under the key "phone_number".
                        if (phone != null) {
                            instance.show(
                                instance.childFragmentManager,
                                Bundle().apply {
                                    putString("phone_number", phone)
                                })
                        }
                        // These two steps run whenever consent is already granted, even if no
                        // details or phone number were available.
                        instance.isSetupDone = false
                        instance.hideLoadingOverlay()
                    }
                }
                Unit
            }
            27 -> {
                val hashMapOf = hashMapOf(
                    "event_name" to "Zomato Login Shown"
                )
                // The impression event is tracked before anything else, on every call to this
                // case.
                ImpressionAnalytics.trackEvent(hashMapOf)

                val loginFragment = firstArg as FragmentLoginV2
                val zomatoLoginUtil = loginFragment.partnerLoginUtil

                // When login is already possible, no intent is built and setup runs directly.
                // Otherwise canLogin is set to true before launching, so later calls skip the
                // launch.
                val intent: Intent? = if (zomatoLoginUtil.canLogin) {
                    null
                } else {
                    zomatoLoginUtil.canLogin = true
                    Intent("com.application.zomato.loginConsent").apply {
                        putExtra("hide_loader", true)
                        putExtra("dismiss_on_error", true)
                        putExtra("client_id", zomatoLoginUtil.clientId)
                    }
                }

                if (intent != null) {
                    try {
                        loginFragment.phoneLoginLauncher.launch(intent)
                    } catch (exception: Throwable) {
                        Timber.Forest.d(
                            Throwable(
                                "ZOMATO_LOGIN: ${exception.message}",
                                exception
                            )
                        )
                        loginFragment.setupZomatoLogin()
                    }
                } else {
                    loginFragment.setupZomatoLogin()
                }
                Unit
            }
            28 -> {
                (firstArg as CrystalFragmentV3?)?.let {
                    if (it.isAdded) {
                        // Uses the same guards as case 23 written as a takeIf: the fragment must
                        // be added, and its activity must be non-null, not finishing and not
                        // destroyed.
                        val act = it.activity.takeIf { activity -> activity?.isFinishing == false && activity.isDestroyed == false }

                        if (act != null) {
                            val config2 = CommonsKitConfig.getCalvizoCommonsKitCallback()
                            val context = it.context
                            // secondArg is read only after the guards pass, and the global
                            // callback must be a QuickDeliveryLib, or the cast throws.
                            val actions = (secondArg as PostPageRenderActionData).actions
                            (config2 as QuickDeliveryLib).performActions(context, actions)
                        }
                    }
                }
                Unit
            }
            else -> {
                val instance = firstArg as CrystalFragmentV3

                val crystalBinding = instance.binding
                val consumerLiveStatusBinding = crystalBinding.recyclerView
                // The dual layout binding may be null, and it is passed to the runnable unchanged.
                val dualLayoutBinding = secondArg as DualLayoutBinding?

                val action = com.google.android.exoplayer2.video.SwitchingRunnable(20, dualLayoutBinding, instance)
                // Posting to the recycler view defers the runnable until a later turn of the main
                // loop. It does not run inside this call.
                consumerLiveStatusBinding.post(action)
                Unit
            }
        }
    }
}
