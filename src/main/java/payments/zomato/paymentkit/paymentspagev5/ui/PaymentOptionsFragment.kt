/*
 * Shows the payment options page as a RecyclerView list driven by a PaymentOptionsVM, and fades a
 * sticky header in above the list once the matching PaymentSnippetType5Data row scrolls out of
 * view. onViewCreated binds the views, reads the init model from the arguments, obtains the view
 * model, builds the adapter and item decorations, registers one PaymentOptionsObserver per view
 * model LiveData and only then triggers the first page fetch. The scroll listener keeps a running
 * offset that drives the top separator, and compares the sticky row's position with the first
 * visible position to show or hide the header. Payment status events are subscribed in onAttach
 * and unsubscribed in onDetach, and activity results are passed on to the view model.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentSpacingConfig
import payments.zomato.paymentkit.common.SnippetListBuilder
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentStatusEvent
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import kotlin.math.max

/**
 * All view and helper fields are nullable and filled in onViewCreated or onAttach; every use goes
 * through safe calls, so a call made before the view exists does nothing.
 */
class PaymentOptionsFragment : Fragment() {
    var stickyCheckBoxContainer: LinearLayout? = null
    var stickyTitle: ZTextView? = null
    var stickyImage: ZRoundedImageView? = null
    var stickyCheckBox: ZCheckBox? = null
    /**
     * Kept in fields so the scroll listener can see whether a fade is still running and skip
     * starting another; onDestroy drops both references.
     */
    var expandAnimator: ObjectAnimator? = null
    var collapseAnimator: ObjectAnimator? = null
    var viewModel: PaymentOptionsVM? = null
    var initModel: PaymentOptionsInitModel? = null
    var adapter: UniversalAdapter? = null
    /**
     * Resolved in onAttach from the parent fragment, or from the context when there is no parent;
     * null when that object does not implement OpenAlertBoxListener.
     */
    var listener: OpenAlertBoxListener? = null
    var toolbar: Toolbar? = null
    var backButton: ZTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var noContentView: PaymentsNoContentView? = null
    var pageTitle: ZTextView? = null
    var separator: ZSeparator? = null
    var stickySeparator: ZSeparator? = null
    /**
     * Running sum of vertical scroll deltas since the listener was attached, clamped at zero; it
     * is not reset when the list contents change.
     */
    var scrollOffset = 0
    var refreshProgressContainer: View? = null
    var stickyHeadContainer: LinearLayout? = null
    /**
     * Compared in setUpToolbarStatusBarColor against the computed toolbar color, so the toolbar
     * and status bar are repainted only when the color differs.
     */
    var statusBarColor = ResourceUtils.getColorFromContext(context, R.color.sushi_indigo_050)

    /**
     * This is the observer registered with EventBus for PaymentStatusEvent in onAttach and removed
     * in onDetach; each PaymentOptionsObserver is built with this fragment and its own number.
     */
    val paymentEventObserver = PaymentOptionsObserver(this, 12)

    val updateObserver = PaymentOptionsObserver(this, 13)

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            /* Record the total offset at all times */
            scrollOffset += dy
            // A net upward scroll larger than the stored offset would make it negative. For
            // example, offset 3 followed by dy -10 gives -7, which is clamped to 0, and the
            // separator stays hidden.
            scrollOffset = max(0, scrollOffset)
            // Threshold in pixels: an offset of 6 shows the top separator, and an offset of 5 or
            // less hides it.
            if (scrollOffset > 5) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }

            val layoutManager = recyclerView.layoutManager

            // Falls back to -1 when the layout manager is of another type. Any real sticky
            // position is then not below it, so the header takes the hide branch.
            val firstVisibleItemPosition =
                (layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: -1

            var stickySnippetPosition = -1

            // Linear scan that stops at the first PaymentSnippetType5Data. Later rows of that type
            // are ignored, and if there is none the position stays -1.
            for ((index, item) in (adapter?.items ?: emptyList()).withIndex()) {
                if (item is PaymentSnippetType5Data) {
                    stickySnippetPosition = index
                    break
                }
            }

            // Without sticky header data in the view model, the header is left as it is.
            viewModel?.stickyHeaderLD?.value ?: return
            // The row counts as the sticky one only if its id equals the id of the current
            // stickyHeaderLD value. On a mismatch the listener returns without changing the header
            // or the sticky separator.
            val stickyPos = if ((adapter?.getItem(stickySnippetPosition) as? PaymentSnippetType5Data)?.id ==
                viewModel?.stickyHeaderLD?.value?.id
            ) {
                stickySnippetPosition
            } else {
                return
            }
            // The sticky row has scrolled above the top of the list. For example, with the sticky
            // row at 2, a first visible position of 3 shows the header, while a first visible
            // position of 2 hides it.
            if (stickyPos < firstVisibleItemPosition) {
                separator?.visibility = View.GONE
                stickySeparator?.visibility = View.VISIBLE
                // Already shown: returning here stops each later scroll event from restarting the
                // fade-in.
                if (stickyHeadContainer?.visibility == View.VISIBLE) {
                    return
                }
                // A fade-in already under way is left to finish rather than being restarted
                // mid-animation.
                if (expandAnimator?.isRunning == true) return
                expandAnimator?.cancel()
                stickyHeadContainer?.apply {
                    // 500 ms fade-in; the secondary background token color is applied each time
                    // the header is shown.
                    expandAnimator = AnimatorUtil.fadeIn(this, 500L)
                    expandAnimator?.start()
                    setBackgroundColor(
                        ViewUtils2.getColorFromToken(
                            this@PaymentOptionsFragment.context,
                            ColorToken.COLOR_BACKGROUND_SECONDARY
                        )
                    )
                }
            } else if (stickyPos >= firstVisibleItemPosition) {
                // Only the sticky separator is hidden here; the top separator keeps the visibility
                // set by the offset rule above.
                stickySeparator?.visibility = View.GONE
                if (stickyHeadContainer?.visibility == View.GONE) {
                    return
                }
                if (collapseAnimator?.isRunning == true) return
                collapseAnimator?.cancel()
                stickyHeadContainer?.apply {
                    // 300 ms fade-out, which is shorter than the 500 ms fade-in.
                    collapseAnimator = AnimatorUtil.fadeOut(this, 300L, true)
                    collapseAnimator?.start()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result codes are not interpreted here; the view model gets every result
        // unchanged.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the hosting context as the alert box listener.
        listener = (parentFragment ?: context) as? OpenAlertBoxListener
        EventBus.subscribe(PaymentStatusEvent, paymentEventObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payments_options_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        expandAnimator = null
        collapseAnimator = null
        // Removing the listener here stops scroll callbacks from reaching this fragment's fields
        // after it is destroyed.
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        EventBus.unsubscribe(PaymentStatusEvent, paymentEventObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        separator = view.findViewById(R.id.separator)
        stickySeparator = view.findViewById(R.id.sticky_separator)
        noContentView = view.findViewById(R.id.ncv)
        pageTitle = view.findViewById(R.id.page_title)
        stickyHeadContainer = view.findViewById(R.id.sticky_head_container)
        stickyTitle = stickyHeadContainer?.findViewById(R.id.sticky_title)
        stickyImage = stickyHeadContainer?.findViewById(R.id.sticky_image)
        stickyCheckBox = stickyHeadContainer?.findViewById(R.id.sticky_checkbox)
        stickyCheckBoxContainer = stickyHeadContainer?.findViewById(R.id.check_box)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        // Must run after toolbar and refreshProgressContainer are looked up, because it paints
        // both.
        setUpToolbarStatusBarColor()
        val arguments = arguments
        // A missing "init_model" argument, or one of another type, leaves initModel null.
        initModel = arguments?.getSerializable("init_model") as? PaymentOptionsInitModel
        val context = context
        if (context != null) {
            // Request headers are built only while a context is attached; otherwise headerMap is
            // left unchanged.
            initModel?.headerMap = PaymentHeaders.HeadersBuilder.buildHeaders(context)
        }
        // Scoped to this fragment through ViewModelProvider, so the factory receives this fragment
        // and later calls return the same instance while the fragment's ViewModelStore lives.
        viewModel =
            ViewModelProvider(this, PaymentOptionsViewModelFactory(this))
                .get(PaymentsOptionsViewModelImpl::class.java)
        toolbar?.visibility = View.VISIBLE
        (activity as? PaymentsOptionsActivityV5)?.apply {
            hideToolBar()
            setSupportActionBar(toolbar)
            supportActionBar?.show()
        }

        // Retry repeats the same fetch as the initial load, with false as its argument.
        noContentView?.setRetryClickListener {
            viewModel?.fetchPageData(false)
        }

        refreshProgressContainer?.setOnTouchListener(
            AutoSizeEditTextTouchListener(18)
        )

        recyclerView?.apply {
            // RecyclerView accepts the same listener twice, so it is removed before being added,
            // which keeps one registration when the view is recreated.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        viewModel?.let { vm ->
            adapter =
                UniversalAdapter(
                    SnippetListBuilder.createSnippetList(vm)
                )
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        // Spacing uses the page-side dimension and is given the adapter, so it can inspect the
        // items it spaces.
        adapter?.also { recyclerView?.addItemDecoration(SpacingItemDecoration(PaymentSpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side), it))) }
        // Decorations run in the order they are added: spacing, then this one, then borders.
        recyclerView?.addItemDecoration(SnippetHelper(OptionsSnippetDataProvider(this)))
        recyclerView?.addItemDecoration(
            BorderItemDecoration(OptionsBorderDataProvider(this))
        )
        // Every LiveData is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed even if the fragment instance stays. Each observer gets its own number.
        viewModel?.headerLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 14)
        )
        viewModel?.rvItemsLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 3)
        )
        viewModel?.stickyHeaderLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 4)
        )
        viewModel?.startActivityForResult?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 5)
        )
        viewModel?.openAlertBoxType2Fragment?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 6)
        )
        viewModel?.setResultAndFinish?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 7)
        )
        viewModel?.overlayVisibilityStateLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 8)
        )
        viewModel?.openAlertPopupLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 9)
        )
        viewModel?.loadingOrErrorStateLD?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 10)
        )
        viewModel?.updateItemsFromGetAllWalletsResponse?.observeWithOwner(
            viewLifecycleOwner,
            PaymentOptionsObserver(this, 11)
        )
        viewModel?.apply {
            showToastLD?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 15))
            collapsePaymentSnippetItem?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 16))
            refreshContainerVisibilityStateLD?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 17))
            openZCreditsPage?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 18))
            openLinkWalletPage?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 19))
            startVerifyCardFlow?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 0))
            openTokenizationFlow?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 1))
            resolveClickAction?.observeWithOwner(viewLifecycleOwner, PaymentOptionsObserver(this@PaymentOptionsFragment, 2))
        }
        // The first fetch is started only after every observer above is attached.
        viewModel?.fetchPageData(false)
    }

    @SuppressLint("InlinedApi")
    private fun setUpToolbarStatusBarColor() {
        // Indigo 050, with the secondary background token given as bucket data.
        val colorData =
            ColorData(
                "indigo",
                "050",
                bucketData =
                    BucketData(
                        ColorToken.COLOR_BACKGROUND_SECONDARY
                    )
            )
        // With no context, the color comes straight from the secondary background token.
        val newColor =
            context?.let { ViewUtils2.getColorFromData(it, colorData) } ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_BACKGROUND_SECONDARY
            )
        // The toolbar and status bar are repainted only when the new color differs from the one
        // stored last.
        if (newColor != statusBarColor) {
            toolbar?.setBackgroundColor(newColor)
            // In dark theme the activity's default status bar setup is used, and only when the
            // host is PaymentsOptionsActivityV5. Light theme paints the status bar directly.
            if (AppThemeManager.isDarkTheme()) {
                val parentActivity = activity
                if (parentActivity is PaymentsOptionsActivityV5) {
                    parentActivity.setupDefaultStatusBar(activity)
                }
            } else {
                // The window is touched only while the fragment is added and the activity is
                // neither finishing nor destroyed.
                val parentActivity = if (isAdded) activity else null
                if (parentActivity != null && !parentActivity.isFinishing && !parentActivity.isDestroyed) {
                    // A failure while setting the status bar color is logged through
                    // PaymentTracker when a tracker is set, and then the light-status-bar flag is
                    // still applied.
                    try {
                        parentActivity.window?.statusBarColor = newColor
                    } catch (e: Exception) {
                        PaymentSdk.tracker?.let { PaymentTracker.logException(it, e) }
                    }
                    val decorView = parentActivity.window.decorView
                    // OR-ing keeps all existing system UI flags and only adds the light-status-bar
                    // flag.
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            statusBarColor = newColor
        }

        // Runs on every call, after the comparison above, so the stored value ends as the surface
        // primary token color whatever branch was taken.
        statusBarColor = ViewUtils2.getColorFromToken(
            context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )

        // The refresh overlay gets the primary background token at 30% alpha; nothing is painted
        // when there is no context.
        context?.let {
            ViewUtils2.getColorFromData(
                it,
                ColorData(
                    alpha = 0.3,
                    bucketData = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                )
            )
        }?.let { refreshProgressContainer?.setBackgroundColor(it) }
    }

    /**
     * Implemented by the parent fragment or host activity that shows the alert box popup; onAttach
     * looks for it there.
     */
    interface OpenAlertBoxListener {
        fun openAlertBoxType2Fragment(popup: Popup)
    }

    companion object Companion
}
