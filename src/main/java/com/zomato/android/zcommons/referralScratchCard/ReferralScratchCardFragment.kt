/*
 * Shows a grid of reward cards under a collapsing app bar, with data loaded through
 * ReferralScratchCardVM and rendered by a UniversalAdapter. onCreateView reads the arguments and
 * builds the view model. The view model gets a repository and a snippet interaction provider. That
 * provider opens a detail screen with a shared-element transition for type 20 cards, and launches
 * a scratch card directly for type 40 cards on loyalty pages. onViewCreated then binds the views,
 * wires the adapter, pagination and decorations, observes the view model's live data and requests
 * the first page. The event bus listener for scratch card status updates is subscribed in onStart
 * and removed in onDestroy. Action item taps show a tooltip when they carry tooltip data, and go
 * to the generic click handler otherwise.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.CallbackForwarder
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity.PageType
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1VR
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1View
import com.zomato.android.zcommons.utils.CommonsLoadMoreViewHolder
import com.zomato.android.zcommons.utils.UpdateEventKey
import com.zomato.android.zcommons.utils.setStatusBarColor2
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.view.nitro.nitroTooltip.ArrowDrawable
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.StickySnippetType1VR
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Passes itself to GameSnippetType1VR as the game snippet interaction, so taps inside game
 * snippets reach this fragment.
 */
class ReferralScratchCardFragment :
    BaseCommonsKitFragment(),
    GameSnippetType1View.GameSnippetInteraction {

    companion object {}

    lateinit var toolbarArrowBack: ZIconFontTextView
    lateinit var toolbarRestaurant: Toolbar
    lateinit var restaurantName: ZTextView
    lateinit var subtitle: ZTextView
    var stickyHeaderContainer: View? = null
    lateinit var stickyHeaderStub: ViewStub

    lateinit var layoutPreferences: ConstraintLayout
    lateinit var toolbarContainer: ConstraintLayout
    lateinit var rightIcon: ZIconFontTextView
    lateinit var contentRecyclerView: ZTouchInterceptRecyclerView
    private lateinit var restaurantAppBarLayout: AppBarLayout
    lateinit var nitroOverlay: BaseNitroOverlay<NitroOverlayData>
    /**
     * Built in onCreateView only when an activity is attached. onViewCreated dereferences it with
     * !!, so it must exist by then.
     */
    var viewModel: ReferralScratchCardVM? = null
    var adapter: UniversalAdapter? = null
    lateinit var cardTitle: ZTextView
    private lateinit var image: ZRoundedImageView
    lateinit var headerParent: FrameLayout
    /**
     * Read from the "page_type" argument. When it is null, the view model is built with
     * GENERIC_REWARDS, but configureAppBar compares this raw value and so takes its non-NU_REWARDS
     * branch.
     */
    var pageType: PageType? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var collapsingLayout: CollapsingToolbarLayout? = null
    lateinit var bottomButton: ZButton
    /**
     * Read from the "map" argument and passed unchanged to hitInitialData.
     */
    var params: Map<String, String>? = null
    /**
     * Replaced in onViewCreated by the COLOR_BACKGROUND_PRIMARY token. It is the end color of the
     * NU_REWARDS toolbar fade.
     */
    var backgroundColor = ResourceUtils.getColorFromContext(context, R.color.sushi_white)
    /**
     * Debounce flag for type 20 card taps. It is cleared on a tap and set back to true 300 ms
     * later through handler.
     */
    var clickEnabled = true
    /**
     * Tracking payload of the last tapped bottom button, as text (a missing payload is "null").
     */
    var clickPayload: String? = null
    /**
     * Bound to the main looper, so the delayed reset of clickEnabled runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    val integerLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Kept as one instance so that the unsubscribe call in onDestroy removes the same listener
     * that onStart subscribed.
     */
    private val eventListener = ReferralScratchCardObserver(this, 2)
    var lastSelectedId: String = "-1"

    /**
     * Created on the first app bar offset change, so only NU_REWARDS pages build it.
     */
    private val argbEvaluator by lazy {
        ArgbEvaluator()
    }
    /**
     * Start color of the NU_REWARDS toolbar fade; progress 0 gives exactly this color.
     */
    private val transparentColor = ResourceUtils.getColorFromContext(context, R.color.color_transparent)

    /**
     * Uses the app bar, toolbar and header views, so it can run only after onViewCreated has bound
     * them. Each call adds one more offset listener to the app bar.
     */
    fun configureAppBar() {
        if (pageType == PageType.NU_REWARDS) {
            restaurantAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    if (appBarLayout != null && appBarLayout.totalScrollRange != 0) {
                        // progress runs from 0 when fully expanded to 1 when fully collapsed. For
                        // example, an offset of -150 with a totalScrollRange of 300 gives 0.5, so
                        // the toolbar is halfway between transparent and the background color and
                        // the header is at half alpha. A totalScrollRange of 0 is skipped, as it
                        // would divide by zero.
                        val progress = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        // Set toolbar background progressively
                        toolbarRestaurant.setBackgroundColor(argbEvaluator.evaluate(progress, transparentColor, backgroundColor) as Int)

                        // Fade out the header parent content with increasing scroll
                        headerParent.alpha = 1 - progress
                    }
                }
            })
            // On NU_REWARDS pages the back arrow stays visible for every scroll position, because
            // only colors and alpha change with the offset.
            toolbarArrowBack.visibility = View.VISIBLE
        } else {
            // The state listener reacts to discrete states, not to every pixel. COLLAPSED restores
            // the opaque toolbar, and every other state makes it transparent with the title
            // hidden.
            restaurantAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.COLLAPSED -> {
                            restoreToolbar()
                        }
                        else -> {
                            toolbarArrowBack.setTextColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_ICON_DEFAULT))

                            toolbarArrowBack.visibility = View.VISIBLE
                            toolbarRestaurant.setBackgroundColor(Color.TRANSPARENT)
                            restaurantName.visibility = View.GONE
                            // Guarded because requireActivity throws when the fragment is
                            // detached.
                            if (activity != null) {
                                setStatusBarColor2(requireActivity(), R.color.color_transparent)
                                if (AppThemeManager.isDarkTheme()) {
                                    (activity as? ReferralScratchCardActivity)?.configureStatusBar(StatusBarConfig.darkSlateConfig, activity)
                                } else {
                                    (activity as? ReferralScratchCardActivity)?.configureStatusBar(StatusBarConfig.lightWhiteConfig, activity)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it shows the title and back arrow
     * on a primary background, and picks the dark slate or light white status bar config from the
     * current theme.
     */
    fun restoreToolbar() {
        context?.let {
            toolbarRestaurant.visibility = View.VISIBLE
            toolbarArrowBack.setTextColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_ICON_DEFAULT))
            restaurantName.visibility = View.VISIBLE
            toolbarArrowBack.visibility = View.VISIBLE
            toolbarRestaurant.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))

            if (activity != null) {
                if (AppThemeManager.isDarkTheme()) {
                    (activity as? ReferralScratchCardActivity)?.configureStatusBar(StatusBarConfig.darkSlateConfig, activity)
                } else {
                    (activity as? ReferralScratchCardActivity)?.configureStatusBar(StatusBarConfig.lightWhiteConfig, activity)
                }
            }
        }
    }

    /**
     * Returns null until onCreateView has built the view model.
     */
    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return viewModel
    }

    /**
     * Sets the image height from the screen width and the aspect ratio: for example, a width of
     * 1080 and a ratio of 2.0 give 540 px. A null ratio leaves the height unchanged, while the
     * image data is still applied.
     */
    fun bindImage(imageData: ImageData?) {
        imageData?.aspectRatio?.let {
            ViewVisibilityUtils.setViewHeight((ViewUtils2.getScreenWidth() / it).toInt(), image)
        }
        ViewUtils2.setZImageData(image, ZImageData.fromImageData(imageData))
    }

    /**
     * Both casts are safe casts, so a missing argument or one of another type yields null instead
     * of throwing. It runs in onCreateView, but only when an activity is attached, and again in
     * onViewCreated.
     */
    private fun readArguments() {
        pageType = arguments?.getSerializable("page_type") as? PageType
        params = arguments?.getSerializable("map") as? Map<String, String>
    }

    /**
     * The layout is inflated even when no activity is attached, in which case viewModel stays
     * null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize view model
        activity?.let { activity ->
            readArguments()

            // ViewModelProvider is scoped to this fragment, so an existing ReferralScratchCardVM
            // is reused and the factory is called only when none is stored yet.
            viewModel = ViewModelProvider(
                this,
                ReferralScratchCardVM.ViewModelFactory(
                    ReferralScratchCardRepoImpl(
                        RewardsAPIService.ServiceFactory.create(commonsKitTag)
                    ),
                    object : CommonsSnippetInteractionProvider(commonsKitTag, activity, "key_interaction_source_referral_scratch_card_flow") {
                        // The base handling runs first. The detail screen opens only if the
                        // snippet has a click action and no other tap happened in the last 300 ms.
                        override fun onZV2ImageTextSnippetType20Clicked(view: View, snippetData: V2ImageTextSnippetDataType20?) {
                            super.onZV2ImageTextSnippetType20Clicked(view, snippetData)
                            snippetData?.clickAction?.let {
                                if (clickEnabled) {
                                    clickEnabled = false
                                    // For example, a second tap 100 ms after the first finds
                                    // clickEnabled false and is ignored.
                                    handler.postDelayed({ clickEnabled = true }, 300)
                                    val sharedElements: MutableList<androidx.core.util.Pair<View, String>> = mutableListOf()
                                    val container = view.findViewById<CardView>(R.id.scratchviewcontainer)
                                    val navigationBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
                                    // The card container is shared only when it exists and is
                                    // visible. It is matched by its own transitionName, so the
                                    // detail screen must use that same name.
                                    if (container != null && container.isVisible) {
                                        sharedElements.add(androidx.core.util.Pair.create(container, container.transitionName))
                                    }
                                    if (navigationBar != null) {
                                        // The navigation bar background is added under its
                                        // standard transition name so that it takes part in the
                                        // shared-element transition.
                                        sharedElements.add(androidx.core.util.Pair.create(navigationBar, "android:navigation:background"))
                                    }
                                    val intent = Intent(activity, ReferralScratchCardDetailActivity::class.java).apply {
                                        putExtra("key_data", snippetData)
                                    }
                                    // This lookup yields null when container is missing, and the
                                    // overlay snapshot is then skipped.
                                    val overlayView: View? = container?.findViewById(R.id.overlay_container)
                                    var byteArray: ByteArray? = null
                                    // Both dimensions must be positive, because
                                    // Bitmap.createBitmap throws for a zero width or height, for
                                    // example before layout.
                                    if (overlayView != null && overlayView.width.takeIf { it > 0 } != null && overlayView.height.takeIf { it > 0 } != null) {
                                        val bitmap = Bitmap.createBitmap(
                                            overlayView.width,
                                            overlayView.height,
                                            Bitmap.Config.ARGB_8888
                                        )
                                        val canvas = Canvas(bitmap)
                                        // Draws the overlay's current pixels into an offscreen
                                        // bitmap and stores it as JPEG at quality 100. JPEG keeps
                                        // no alpha channel.
                                        overlayView.draw(canvas)
                                        val stream = ByteArrayOutputStream()
                                        bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            stream
                                        )
                                        byteArray = stream.toByteArray()
                                    }
                                    // The extra is null when no snapshot was taken, so the detail
                                    // screen has to cope with a missing bitmap.
                                    intent.putExtra("key_overlay_bitmap", byteArray)

                                    // An empty shared element list still produces a scene
                                    // transition, just with nothing shared.
                                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                        activity,
                                        *sharedElements.toTypedArray()
                                    )
                                    startActivity(intent, options.toBundle())
                                }
                            }
                        }

                        // On LOYALTY_REWARDS pages the scratch card launches directly with the
                        // source "loyalty_reward_page". Every other page type uses the base
                        // handling.
                        override fun onZV2ImageTextSnippetType40Clicked(view: View, cardData: V2ImageTextSnippetDataType40?) {
                            if (pageType == PageType.LOYALTY_REWARDS) {
                                (if (this@ReferralScratchCardFragment.isAdded) this@ReferralScratchCardFragment else null)?.activity?.let { activity ->
                                    val isFinishing = activity.isFinishing
                                    val isDestroyed = activity.isDestroyed
                                    if (isFinishing || isDestroyed) {
                                        // This return leaves onZV2ImageTextSnippetType40Clicked
                                        // itself, because let is inline, so nothing launches for a
                                        // finishing or destroyed activity.
                                        return
                                    }
                                    ScratchCardLauncher.launchScratchCard(
                                        activity, cardData?.clickAction, "loyalty_reward_page", commonsKitTag)
                                }
                            } else
                                super.onZV2ImageTextSnippetType40Clicked(view, cardData)
                        }
                    },
                    pageType ?: PageType.GENERIC_REWARDS,
                    ReferralScratchCardCurator()
                )
            )[ReferralScratchCardVM::class.java]
            // Gives the view model the full arguments bundle, including keys this fragment does
            // not read.
            viewModel?.bundle = arguments
        }
        return inflater.inflate(R.layout.fragment_referral_scratchcard, container, false)
    }

    /**
     * Pairs with the subscribe call in onStart. The listener stays subscribed from onStart until
     * onDestroy, which includes the stopped state.
     */
    override fun onDestroy() {
        EventBus.unsubscribe(UpdateEventKey.UPDATE_SCRATCH_CARD_STATUS, eventListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        EventBus.subscribe(UpdateEventKey.UPDATE_SCRATCH_CARD_STATUS, eventListener)
    }

    /**
     * The order matters here. Views are bound before the adapter and listeners use them, and
     * observers are attached to viewLifecycleOwner before hitInitialData requests the first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // VIEW INIT
        cardTitle = view.findViewById(R.id.card_title)
        contentRecyclerView = view.findViewById(R.id.contentRecyclerView)
        headerParent = view.findViewById(R.id.header_parent)
        image = view.findViewById(R.id.image)
        nitroOverlay = view.findViewById(R.id.referralFragmentNitroOverlay)
        restaurantAppBarLayout = view.findViewById(R.id.restaurantAppBarLayout)
        restaurantName = view.findViewById(R.id.restaurantName)
        subtitle = view.findViewById(R.id.subtitle)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        toolbarRestaurant = view.findViewById(R.id.toolbar_restaurant)
        stickyHeaderStub = view.findViewById(R.id.stickyHeaderStub)
        bottomButton = view.findViewById(R.id.bottomBtn)
        layoutPreferences = view.findViewById(R.id.layoutPreferences)
        toolbarContainer = view.findViewById(R.id.toolbar_container)
        rightIcon = view.findViewById(R.id.rightIcon)
        view.findViewById<NestedScrollView>(R.id.scroll_view)
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout)
        collapsingLayout = view.findViewById(R.id.collapsingLayout)
        // Resolved here because the context is available once the view exists.
        backgroundColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        readArguments()

        // UI SETTINGS

        adapter = UniversalAdapter(
            SnippetRendererFactory.buildAllRenderers(viewModel!!, listOf(
                StickySnippetType1VR(),
                GameSnippetType1VR(this),
                EmptySnippetVR()
            ))
        )

        // Decides which rows rebind by means of ScratchCardDiffCallback.
        adapter?.diffCallback = ScratchCardDiffCallback()

        // Pagination asks the view model for more data through PaginationLoadMoreProvider.
        adapter?.setLoadMoreProvider(PaginationLoadMoreProvider())
        val footerProvider = HasMoreFooterProvider(this, 0)
        // The same footer provider instance is given to the adapter and to the registered footer
        // renderer, so footer rows render through it.
        adapter?.footerProvider = footerProvider

        adapter?.getRendererFactory()?.registerRenderer(
            UniversalFooterViewRenderer(footerProvider) as BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>
        )
        // UI SETTINGS
        toolbarArrowBack.setOnClickListener(ReferralScratchCardClickListener(this, 0))

        // RecyclerView Initializations & helpers
        contentRecyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = ReferralScratchCardItemLookup(this)
            )

        contentRecyclerView.adapter = adapter

        // Adding item decoration spacers to RV
        adapter?.let { adapter ->
            contentRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    ReferralSpacingConfigProvider(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_page_side),
                        adapter
                    )
                )
            )
            contentRecyclerView.addItemDecoration(
                SnippetHelper(ReferralScratchCardStyleProvider(this))
            )
        }

        nitroOverlay.setItem(
            NitroOverlayData().apply {
                this.horizontalOffset = 3
                this.spanCount = 1
                this.elevation = R.layout.shimmer_home_order
            }
        )

        nitroOverlay.setOverlayClickInterface(MultiEventDispatcher(this, 10))
        // CALL BINDINGS
        viewModel?.responseLiveData?.observeWithOwner(viewLifecycleOwner, ReferralScratchCardObserver(this, 0))
        viewModel?.responseData?.observeWithOwner(viewLifecycleOwner, ReferralScratchCardObserver(this, 1))
        viewModel?.blockerData?.observeWithOwner(
            viewLifecycleOwner,
            CallbackForwarder(ReferralScratchCardHandler(this, 0), 25)
        )

        // Starts the first load with the argument map. Results arrive through the observers
        // attached above.
        viewModel?.hitInitialData(params, null)
    }

    /**
     * Does nothing at all when the fragment is detached, not even the fallback click handling.
     */
    override fun onActionItemClicked(data: ActionItemData?, clickedView: View?) {
        val fragment = if (isAdded) this else null
        var dataSet = false
        fragment?.activity?.let { activity ->

            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            // Only TooltipActionData shows a tooltip. dataSet marks the tap as handled so that the
            // generic handler is skipped.
            val nitroData = data?.actionData as? TooltipActionData
            if (nitroData != null && clickedView?.context != null) {
                dataSet = true
                // Never takes the return, because clickedView was already checked through
                // clickedView?.context.
                val anchor = clickedView ?: return
                // The close, dismiss and outside listeners are created before build(), so they
                // read the tooltip through this holder once element is assigned. A tap before that
                // finds null and does nothing.
                val tooltipRef = Ref.ObjectRef<NitroTooltip>()
                NitroTooltip.Builder(anchor.context).let { tooltipBuilder ->
                    tooltipBuilder.anchorView = anchor
                    tooltipBuilder.gravity = Gravity.TOP
                    tooltipBuilder.arrowDrawable = ArrowDrawable(
                        ResourceUtils.getColorFromContext(context, R.color.sushi_white),
                        3
                    )
                    tooltipBuilder.margin = ResourceUtils.getDimension3(R.dimen.sushi_spacing_micro_negative)
                    tooltipBuilder.contentView = LayoutInflater.from(tooltipBuilder.context).inflate(R.layout.layout_game_snippet_tooltip, null, false)
                    tooltipBuilder.textViewId = 0
                    tooltipBuilder.closeClickListener = TooltipCloseListener(tooltipRef)
                    tooltipBuilder.dismissClickListener = TooltipDismissListener(tooltipRef)
                    val tooltip = tooltipBuilder.build()
                    tooltipRef.element = tooltip
                    // Replaces any click listener already set on the anchor's root view, so that a
                    // tap outside the tooltip dismisses it.
                    tooltip.anchorView?.rootView?.setOnClickListener(TooltipOutsideClickListener(tooltipRef))

                    val contentContainer = tooltip.contentLayout.findViewById<FrameLayout>(R.id.content_container)
                    val tooltip_title =
                        tooltip.contentLayout.findViewById<ZTextView>(R.id.tooltip_title)
                    val tooltip_subtitle =
                        tooltip.contentLayout.findViewById<ZTextView>(R.id.tooltip_subtitle)
                    val tooltip_image =
                        tooltip.contentLayout.findViewById<ZRoundedImageView>(R.id.tooltip_image)
                    val tooltip_rightButton =
                        tooltip.contentLayout.findViewById<ZButton>(R.id.tooltip_rightButton)

                    ViewUtils.setRoundedBackground(
                        ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                        ResourceUtils.getDimension3(R.dimen.sushi_spacing_base),
                        contentContainer
                    )

                    // Each view lookup may return null if the layout lacks the id, hence the
                    // null-safe calls.
                    tooltip_title?.let { _tooltip_title ->
                        ViewUtils2.setZTextData(
                            _tooltip_title,
                            ZTextData.create(17, nitroData.title))
                    }

                    tooltip_subtitle?.let { _tooltip_subtitle ->
                        ViewUtils2.setZTextData(
                            _tooltip_subtitle,
                            ZTextData.create(15, nitroData.subtitle))
                    }

                    ViewUtils2.setImageData(tooltip_image, nitroData.image)

                    tooltip_rightButton?.let { _tooltip_rightButton ->
                        _tooltip_rightButton.updateVisibility(
                            nitroData.btn,
                            com.zomato.ui.atomiclib.R.dimen.dimen_0
                        )
                    }

                    // The button's action goes to the click handler registered for this fragment's
                    // tag. This listener does not dismiss the tooltip.
                    tooltip_rightButton?.setOnClickListener(
                        TooltipButtonClickListener(
                            nitroData,
                            this
                        )
                    )
                    tooltip.show()
                }
            }

            if (!dataSet) {
                // Any other action, including a null one, goes to the generic handler with the
                // crystal action item flow type.
                handleClickAction(data, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
        }
    }
    /**
     * Compares only whether overlayContainer is present. Type 20 or type 40 pairs count as
     * unchanged when both overlays are null or both are non-null. Every other pair is always
     * reported as changed and rebinds.
     */
    inner class ScratchCardDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            when {
                oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20 -> {
                    // True exactly when one side has an overlay and the other does not. For
                    // example, an old item with an overlay and a new one without gives false, so
                    // the row rebinds.
                    if ((oldItem.overlayContainer != null || newItem.overlayContainer != null) && ((oldItem.overlayContainer == null) || (newItem.overlayContainer == null) )){
                        return false
                    }
                    return true
                }

                oldItem is V2ImageTextSnippetDataType40  && newItem is V2ImageTextSnippetDataType40 -> {

                    if ((oldItem.overlayContainer != null || newItem.overlayContainer != null ) && ((oldItem.overlayContainer==null) || (newItem.overlayContainer==null))) {
                        return false
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Type 20 and type 40 items match by id. Any other pair matches by class, so a type 20
         * next to a type 40 never matches.
         */
        override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            when {
                oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20 -> return oldItem.id == newItem.id
                oldItem is V2ImageTextSnippetDataType40  && newItem is V2ImageTextSnippetDataType40 -> return oldItem.id == newItem.id
                else -> return oldItem.javaClass == newItem.javaClass
            }
        }
    }

    /**
     * Pagination stops when the view model is null, because hasMore then returns false.
     */
    inner class PaginationLoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun createViewHolder(context: Context): LoadMoreViewHolder {
            return CommonsLoadMoreViewHolder(context, this)
        }
        override fun onLoadMore(data: Any?) {
            viewModel?.hitPaginationData()
        }
        override fun hasMore(): Boolean {
            return viewModel?.getHasMore() ?: false
        }
    }

    /**
     * Dismisses the tooltip held in the shared reference, if one has been built.
     */
    class TooltipCloseListener(private val ref: Ref.ObjectRef<NitroTooltip>) : View.OnClickListener {
        override fun onClick(v: View?) {
            ref.element?.dismiss()
        }
    }

    /**
     * Dismisses through the same shared reference as the close listener.
     */
    class TooltipDismissListener(private val ref: Ref.ObjectRef<NitroTooltip>) : View.OnClickListener {
        override fun onClick(v: View?) {
            ref.element?.dismiss()
        }
    }

    /**
     * Attached to the anchor's root view, so any tap there closes the tooltip.
     */
    class TooltipOutsideClickListener(private val ref: Ref.ObjectRef<NitroTooltip>) : View.OnClickListener {
        override fun onClick(v: View?) {
            ref.element?.dismiss()
        }
    }

    /**
     * Holds a strong reference to the fragment for as long as the tooltip button keeps this
     * listener.
     */
    class TooltipButtonClickListener(
        private val data: TooltipActionData,
        private val fragment: ReferralScratchCardFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Nothing happens when the button or its click action is null, or when no click
            // handler is registered for the fragment's tag.
            data.btn?.clickAction?.let {
                val clickHandler = TagRegistry.getClickActionHandler(fragment.commonsKitTag)
                clickHandler?.handleClickAction(
                    clickAction = it,
                    flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
        }
    }
}
