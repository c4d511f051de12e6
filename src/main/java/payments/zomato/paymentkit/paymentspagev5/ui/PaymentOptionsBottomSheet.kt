/*
 * Shows payment options in a bottom sheet dialog whose content comes entirely from a view model.
 * The init model is read in onCreate. onViewCreated binds the views, caps the sheet at a fraction
 * of the screen height and builds the grid list with its adapter and decorations. It then
 * subscribes to the view model's LiveData streams for list items, header, bottom container,
 * overlay, click actions, button state, partial refreshes and the final result. Only after all
 * that wiring does it ask the view model to fetch the sheet's response, and any dismissal of the
 * sheet finishes the host activity.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.BottomSheetViewHelper
import com.zomato.walletkit.wallet.cart.CartForwardingObserver
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.common.PaymentSpacingConfig
import payments.zomato.paymentkit.common.SnippetListBuilder
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl

class PaymentOptionsBottomSheet : BaseBottomSheetProviderFragment() {
    /**
     * Read from the "init_model" key in onCreate; null when neither saved state nor arguments hold
     * that key.
     */
    var initialModel: PaymentOptionsInitModel? = null

    var crossButtonContainer: FrameLayout? = null

    private var crossButton: ZIconFontTextView? = null

    var title: StaticTextView? = null

    var subtitle: StaticTextView? = null

    var recyclerView: ZTouchInterceptRecyclerView? = null

    var bottomButton: ZButtonWithLoader? = null

    var overlayView: BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * Null until onViewCreated creates it; the adapter, every observer and the final fetch go
     * through it, so each is skipped while it is null.
     */
    var viewModel: PaymentOptionsVM? = null

    private var rvAdapter: UniversalAdapter? = null

    /** The list's adapter, set once the view model exists; read by the sheet's helpers. */
    val adapter: UniversalAdapter?
        get() = rvAdapter

    var bottomViewContainer: FrameLayout? = null

    private var dataContainer: View? = null

    private var refreshProgressContainer: View? = null

    /**
     * Fraction of the screen height the sheet may take; with a 2000 px screen the cap works out to
     * 1600 px.
     */
    internal val MAX_HEIGHT_RATIO = 0.8

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed to the view model; before onViewCreated has created it, the call does
        // nothing.
        viewModel?.handleActivityResult(requestCode,resultCode,data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read first when it holds "init_model"; otherwise, as for fresh
        // instances, the arguments give it, and if neither holds it the model stays null.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        initialModel = bundle?.getSerializable("init_model") as? PaymentOptionsInitModel
        // The dialog style has to be set here, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL,R.style.EditTextBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are inflated with an AppTheme-wrapped context, so the layout's styling does not
        // depend on the host activity's theme.
        val context = createThemedContext(R.style.AppTheme, requireActivity())
        val view = View.inflate(
            context,
            R.layout.payments_options_bottomsheet,
            container
        )
        val padding = ResourceUtils.getDimen(R.dimen.sushi_spacing_base)
        ViewUtils.setVerticalPadding(0, padding, view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal of the dialog also finishes the host activity, so closing the sheet
        // closes the whole page.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        overlayView = view.findViewById(R.id.overlay)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        dataContainer = view.findViewById(R.id.data_container)
        crossButton = view.findViewById(R.id.cross_button)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        val refreshProgressBar = view.findViewById<ProgressBar>(R.id.refresh_progress_bar)
        // The fragment view's parent is the sheet container that carries the BottomSheetBehavior,
        // so the view must already be attached to the dialog by this point.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val maxSheetHeight = (ViewUtils.getScreenHeight() * MAX_HEIGHT_RATIO).toInt()
        // Material 1.4's behavior has no maxHeight: the sheet view is held at the cap once its
        // content lays it out taller.
        bottomSheet.addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
            if (bottom - top > maxSheetHeight && sheet.layoutParams.height != maxSheetHeight) {
                sheet.layoutParams.height = maxSheetHeight
                sheet.requestLayout()
            }
        }
        // The view model is scoped to this fragment, so it survives configuration changes and the
        // factory builds it only the first time.
        viewModel = ViewModelProvider(this,BottomSheetViewModelFactory(this)).get(PaymentsOptionsViewModelImpl::class.java)
        viewModel?.let {
            // The adapter exists only when the view model does, and the snippet list it renders is
            // built from the view model.
            rvAdapter = UniversalAdapter(SnippetListBuilder.createSnippetList(it))
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = SpanSizeProvider(this)
        )
        recyclerView?.adapter = rvAdapter
        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_fall, recyclerView)
        // Both decorations take the adapter to look up items, so they are added only when it
        // exists.
        rvAdapter?.let {
            val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(PaymentSpacingConfig(spacing, it))
            )
            recyclerView?.addItemDecoration(SnippetHelper(SnippetDataProvider(it,this)))
        }

        BottomSheetViewHelper.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton,
            { PaymentOptionsBottomSheetLambda(this, 0).invoke() }

        )
        dataContainer?.apply {
            setBackgroundColor(ViewUtils.getColorFromToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_SECONDARY
                )
            )
        }
        bottomButton?.apply {
            ViewUtils.setClickListeners(
                this,
                PaymentOptionsBottomSheetLambda(this@PaymentOptionsBottomSheet, 1),
                TicketSnippetType9ClickHandler(this@PaymentOptionsBottomSheet, 28)
            )

        }
        refreshProgressContainer?.apply {
            setOnTouchListener(AutoSizeEditTextTouchListener(17))
        }

        viewModel?.rvItemsLD?.observeWithOwner(viewLifecycleOwner, {
            // Each emitted list replaces the adapter's items wholesale.
            rvAdapter?.setItems(it)
        })

        // The header's texts and the bottom button are bound by the sheet's observer.
        viewModel?.headerLD?.observeWithOwner(viewLifecycleOwner, BottomSheetObserver(this, 2))

        viewModel?.bottomContainerLD?.observeWithOwner(viewLifecycleOwner, BottomSheetObserver(this, 3))

        viewModel?.overlayLD?.observeWithOwner(viewLifecycleOwner,CartForwardingObserver(BottomSheetLambda(this, 2), 23))

        viewModel?.overlayVisibilityStateLD?.observeWithOwner(viewLifecycleOwner, { isVisible ->
            isVisible?.let {
                overlayView?.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        viewModel?.resolveClickAction?.observeWithOwner(viewLifecycleOwner,CartForwardingObserver(BottomSheetLambda(this, 3), 24))

        viewModel?.bottomButtonEnabledStateLD?.observe(viewLifecycleOwner,Observer<Boolean> {
            // Disabling also dims the button to 60% opacity and enabling restores full opacity; a
            // null value is ignored.
            if (it != null) {
                if (it) {
                    bottomButton?.apply {
                        setButtonEnabled(true)
                        alpha = 1f
                    }
                } else {
                    bottomButton?.apply {
                        setButtonEnabled(false)
                        alpha = 0.6f
                    }
                }
            }
        })

        viewModel?.payloadsLD?.observe(viewLifecycleOwner,Observer<Pair<Float, Boolean>> {
            it?.let { pair ->
                when (pair.second) {
                    // With a true flag the pair's first value is the count of items to refresh
                    // from the top, so (3.0, true) refreshes positions 0 to 2 without rebuilding
                    // the list.
                    true -> {
                        rvAdapter?.notifyItemRangeChanged(0, pair.first.toInt())
                    }
                    else -> {
                        rvAdapter?.notifyItemRangeChanged(pair.first.toInt(), pair.first.toInt() + 1)
                    }
                }
            }
        })

        // The chosen method goes back to the activity as RESULT_OK, keyed by the method's name,
        // before it finishes.
        viewModel?.setResultAndFinish?.observeWithOwner(viewLifecycleOwner, {
            activity?.apply {
                setResult(Activity.RESULT_OK, Intent().apply { putExtra(it.paymentMethod, it.paymentMethodData) })
                finish()
            }
        })

        // The fetch starts only after every observer above is attached, so whatever it publishes
        // is bound to the views.
        viewModel?.fetchPaymentsBottomSheetResponse()
    }
}
