/*
 * Shows a money-selection bottom sheet whose header, snippet list, bottom button and overlay are
 * all driven by LiveData from ZMoneyBottomSheetLandingVMImpl. onCreate reads the service type and
 * an optional serialized init model from the arguments. onViewCreated passes them into the view
 * model factory, the Retrofit-backed NetworkPageDataFetcher and a
 * CommonsSnippetInteractionProvider. That method then binds views, caps the sheet height and sets
 * up the grid list and its decorations. After that it subscribes one observer per view-model
 * stream and asks for the first page. Separately, an EventBus subscription on callback lives from
 * onAttach to onDetach.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkLaunchConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericformbottomsheet.BottomSheetShowListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.BottomSheetViewHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.walletkit.R
import com.zomato.walletkit.money.intro.IntroSpacingProvider
import com.zomato.walletkit.wallet.cart.CartForwardingObserver
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

class ZMoneyBottomSheet : BaseBottomSheetProviderFragment() {
    var recyclerView: ZTouchInterceptRecyclerView? = null

    var serviceType: String? = null

    var initModel: MoneySelectionBottomSheetData? = null

    var crossButton: ZIconFontTextView? = null

    /**
     * Largest share of the screen height the sheet may take. For example, on a 2000 px tall screen
     * the cap in onViewCreated is (2000 × 0.80).toInt() = 1600 px.
     */
    val maxHeightRatio = 0.80

    var title: ZTextView? = null

    var subtitle: ZTextView? = null

    /**
     * Container shown while a paginating refresh runs. It gets a touch listener in onViewCreated,
     * and its visibility follows showRefreshProgress through an observer.
     */
    var refreshProgressContainer: View? = null

    var refreshProgressBar: ProgressBar? = null

    var bottomButton: ZButtonWithLoader? = null

    /**
     * Assigned once in onViewCreated from the ViewModelProvider, so it is null before that and
     * stays null for a restored instance, which returns early.
     */
    var viewModel: ZMoneyBottomSheetVM? = null

    /**
     * Built only when the fragment has an activity; while it is null, the list gets no adapter and
     * no item decorations.
     */
    var adapter: UniversalAdapter? = null

    var bottomViewContainer: FrameLayout? = null

    var crossButtonContainer: FrameLayout? = null

    var dataContainer: View? = null

    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    var walletPaymentHandler: WalletSdkLaunchConfig? = null

    /**
     * The one subscriber this sheet registers on the EventBus under BottomSheetEventKey. The same
     * instance must be passed to subscribe in onAttach and unsubscribe in onDetach so the two
     * calls match.
     */
    val callback = BottomSheetObserver(this, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribing here rather than in onViewCreated means bus events can arrive before any
        // view exists and even for a restored instance that onCreate dismisses.
        EventBus.subscribe(BottomSheetEventKey, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is dismissed rather than rebuilt. Its arguments are not read here,
        // so serviceType stays null and onViewCreated skips its setup for that instance.
        if (savedInstanceState != null) {
            dismiss()
        } else {
            // With no arguments bundle, both serviceType and initModel stay null.
            val intent = arguments
            serviceType = intent?.getString("x-service-type")
            // The as? cast leaves initModel null when the entry is missing or of another type,
            // instead of throwing; a null init model is passed through to the view model factory
            // as is.
            initModel = intent?.getSerializable("init_model")
                as? MoneySelectionBottomSheetData

            // setStyle must run before the dialog is created, which is why it sits in onCreate and
            // is skipped on the restore path that dismisses anyway.
            val bottomSheetStyle = R.style.EditTextBottomSheet
            setStyle(
                STYLE_NORMAL,
                bottomSheetStyle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val padding = ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)
        // The layout is inflated through a context themed with AppTheme on top of the activity, so
        // its attributes resolve against that theme regardless of the host activity's own theme.
        val contentView =
            View.inflate(
                createThemedContext(
                    R.style.AppTheme,
                    requireActivity()
                ),
                R.layout.layout_zmoney_bottomsheet,
                container
            )
        ViewUtils2.setVerticalPadding(0, padding, contentView)
        // The listener is attached to the dialog before it is shown, so it fires on the first
        // show.
        dialog?.setOnShowListener(BottomSheetShowListener(4))
        return contentView
    }

    override fun onDetach() {
        // Unsubscribes before the base detach so the bus stops holding callback once the sheet
        // leaves its context.
        EventBus.unsubscribe(BottomSheetEventKey, callback)
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tracking only runs when a provider is registered, and that provider is cast to
        // AnalyticsTrackingProvider, so whatever is registered must be of that type.
        val trackingProvider = AtomicLibInit.getTrackingProvider()
        if (trackingProvider != null) {
            viewModel?.bottomSheetData?.value

            (trackingProvider as AnalyticsTrackingProvider).validateTrackingType("page_dismiss")
        }
        // The base dismiss handling runs after tracking, so the page-dismiss check happens while
        // the sheet's state is still in place.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance has already been dismissed in onCreate and has a null serviceType,
        // so all setup below is skipped for it.
        if (savedInstanceState != null) return
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        overlay = view.findViewById(R.id.overlay)
        // Title
        title = view.findViewById(R.id.title)

        // Subtitle
        subtitle = view.findViewById(R.id.subtitle)

        // uv snippet list
        recyclerView = view.findViewById(R.id.recycler_view)

        bottomButton = view.findViewById(R.id.bottom_button)

        bottomViewContainer = view.findViewById(R.id.bottom_view_container)

        dataContainer = view.findViewById(R.id.data_container)

        crossButton = view.findViewById(R.id.cross_button)

        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)

        // The parent of this fragment's root view is the sheet container inside the dialog, and it
        // is the view whose height gets capped below.
        val bottomSheetBehavior = BottomSheetBehavior.from(this.view?.parent as View)
        // Computed once here, so a later change in screen height, such as rotation, does not
        // update the cap for this view.
        val maxSheetHeight = (ViewUtils2.getScreenHeight() * maxHeightRatio).toInt()
        // Material 1.4's behavior has no maxHeight: the sheet view is held at the cap once its
        // content lays it out taller.
        (this.view?.parent as View).addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
            if (bottom - top > maxSheetHeight && sheet.layoutParams.height != maxSheetHeight) {
                sheet.layoutParams.height = maxSheetHeight
                sheet.requestLayout()
            }
        }

        // The factory is used only when no instance exists yet for this fragment. Its arguments
        // are evaluated here in any case, so serviceType and activity must be non-null by now.
        viewModel = ViewModelProvider(
            this,
            ZMoneyBottomSheetLandingVMImpl.LandingVMFactory(
                serviceType!!,
                initModel,
                NetworkPageDataFetcher(
                    RetrofitHelper.createRetrofitService(
                        ZMoneyBottomSheetService::class.java,
                        serviceType!!,
                    ),
                    serviceType!!,
                ),
                CommonsSnippetInteractionProvider(
                    serviceType!!,
                    activity!!,
                    "key_interaction_source_generic_bottomsheet",
                ),
            ),
        ).get(ZMoneyBottomSheetLandingVMImpl::class.java)


        // Renderers are built against the view model, so snippet callbacks raised by rows reach
        // ZMoneyBottomSheetLandingVMImpl. EmptySnippetVR is added to the list the factory builds
        // from.
        if (activity != null) {
            val renderers = SnippetRendererFactory.buildAllRenderers(
                viewModel!!,
                listOf(
                    EmptySnippetVR(),
                )
            )
            adapter = UniversalAdapter(renderers)
        }

        // Span sizes for the grid come from BottomSheetSpanProvider, which is given this sheet.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = BottomSheetSpanProvider(
                this,
            )
        )

        recyclerView?.adapter = adapter

        // The layout animation is applied to the list before any items arrive, so the first batch
        // set from rvItemsLD plays it.
        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_fall, recyclerView)

        // Both decorations are given the same adapter so they can inspect the items they decorate.
        // They are only added when an adapter was built above.
        adapter?.let { adapter ->
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    IntroSpacingProvider(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_page_side),
                        adapter,
                    )
                )
            )
            recyclerView?.addItemDecoration(
                SnippetHelper(
                    BottomSheetRadiusProvider(
                        adapter = adapter,
                        sheet = this,
                    )
                )
            )
        }

        // The close action is a lambda that builds a new BottomSheetCallback each time it runs and
        // invokes it.
        BottomSheetViewHelper.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton,
            { BottomSheetCallback(this, 0).invoke() }
        )

        dataContainer?.run { setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)) }

        // The bottom button gets two handlers: BottomSheetCallback(this, 1) and a
        // TicketSnippetType9ClickHandler bound to this sheet.
        bottomButton?.let {
            ViewUtils2.setClickListener(
                it,
                BottomSheetCallback(this, 1),
                TicketSnippetType9ClickHandler(this, 24),
            )
        }

        refreshProgressContainer?.run { setOnTouchListener(AutoSizeEditTextTouchListener(16)) }

        // Every observer is registered with viewLifecycleOwner, not the fragment, so the
        // subscriptions end with this view while the view model can outlive it.
        viewModel?.rvItemsLD?.observeWithOwner(viewLifecycleOwner, BottomSheetObserver(this, 3))
        viewModel?.topContainerLD?.observeWithOwner(viewLifecycleOwner, BottomSheetObserver(this, 1))
        viewModel?.bottomContainerLD?.observeWithOwner(viewLifecycleOwner, BottomSheetObserver(this, 2))
        // Streams from here on are wrapped in CartForwardingObserver around a
        // BottomSheetActionHandler bound to this sheet, each with its own pair of numeric
        // arguments.
        viewModel?.overlayLD?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 0), 8))
        viewModel?.resolveClickActionLD?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 1), 9))
        viewModel?.showRefreshProgress?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 2), 10))
        viewModel?.onMoneySelectionSuccess?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 3), 11))
        viewModel?.showBottomButtonLoader?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 4), 12))
        viewModel?.disableTouchOnPage?.observeWithOwner(viewLifecycleOwner, CartForwardingObserver(BottomSheetActionHandler(this, 5), 7))
        // The first load is a full, non-paginating fetch with no override data, so it shows the
        // overlay loader and sends whatever initModel already holds.
        viewModel?.fetchPageData(false, null)
    }

    companion object
}
