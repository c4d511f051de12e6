/*
 * Shows a bottom sheet built from GenericBottomSheetData: a header, a snippet list, bottom
 * buttons, a snackbar and overlays, all driven by a view model. onCreate reads the model from
 * saved state or arguments and picks a light or dark style. createCommonsKitHandler builds the
 * view model, and onViewCreated binds the views, wires the LiveData observers and sets up the
 * adapter, layout manager and decorations. It then either preloads a top background image or calls
 * setupDefaultContent, which sizes the sheet and asks the view model to load content. Clicks from
 * buttons, snippets and the page-load action all go through handleClickAction, and a
 * download-complete receiver is registered only while the sheet is resumed.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.bottomsheets.GenericBottomSheetCallback
import com.zomato.android.zcommons.clickAction.FileDownloadShareHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.DownloadManagerBroadcastReceiver
import com.zomato.android.zcommons.utils.OrderEventKey
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.toggleButtonLoader
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeSafely
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.getViewHeight
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.postOnView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.AddRemoveDonationData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.ResetSnippetActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.ConfigurableSpacingProvider
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sheet fragment that also renders its list through ListRenderer and receives download results
 * through DownloadManagerBroadcastReceiver.Callback2 (onShare, onFinished).
 */
open class BaseGenericBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ListRenderer,
    DownloadManagerBroadcastReceiver.Callback2 {

    /**
     * Form values keyed by field key; the "send_back_result" action turns each entry into a
     * string: a text field's text, a type-5 snippet's value, or "" for anything else.
     */
    private val selectedFields = mutableMapOf<String, FormFieldData>()
    /**
     * The main-thread handler of the sheet's delayed work (dismissal, the background image
     * fallback), as a [Lazy] so the image callback and layout task share the one instance.
     */
    internal val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Delegates to handlerLazy, so the "dismiss" action's delayed post and its
     * removeCallbacksAndMessages act on the same instance that handlerLazy exposes.
     */
    private val handler by handlerLazy
    /**
     * Separate from handler, so clearing pending snackbar work on each snackbar emission does not
     * cancel a delayed dismissal, and the reverse.
     */
    private val snackbarHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Lazy, so onResume and onPause register and unregister the same receiver object; the receiver
     * reports back to this fragment.
     */
    private val downloadReceiver = lazy {
        DownloadManagerBroadcastReceiver(this)
    }
    /**
     * Fraction of the screen the sheet is meant to take; starts at 0.8, is changed by type in
     * setupDefaultContent and by bottomsheetHeightRatioLD, and whichever writes last wins.
     */
    var heightRatio: Double = 0.8
    private val defaultPeekHeight = 90f
    private val defaultScale = 1f
    /**
     * Read once per instance; it is the bottom padding given to both the inflated view and
     * rootContainer.
     */
    val baseSpacing: Float = ResourceUtils.getDimen(R.dimen.sushi_spacing_base).toFloat()

    /**
     * Speed of a smooth scroll within the sheet, in milliseconds per inch; a sheet scroller divides
     * it by the screen density to get its speed per pixel.
     */
    val millisPerInch: Float = 50f

    /**
     * Density the scroll speed is computed for when the display metrics are unknown: the
     * platform's baseline density (160 dpi).
     */
    val defaultDensityDpi: Int = android.util.DisplayMetrics.DENSITY_DEFAULT

    /**
     * The lateinit views below are bound in onViewCreated; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snackbarText: ZTextView
    lateinit var bottomButton: View
    lateinit var bottomButton2: View
    lateinit var bottomText1: ZTextView
    lateinit var bottomText: ZTextView
    private lateinit var container: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    private lateinit var dataContainer: LinearLayout
    lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    private lateinit var nitroZSeparator: NitroZSeparator
    lateinit var bottomNitroSeparator: NitroZSeparator
    private lateinit var overlayCrossButton: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    lateinit var snackBarContainer: FrameLayout
    private lateinit var root: ConstraintLayout
    private lateinit var subtitle: ZTextView
    private lateinit var title: ZTextView
    private lateinit var bgImage: ZRoundedImageView
    lateinit var genericHeaderContainer: FrameLayout
    lateinit var headerLayout: View
    lateinit var topBgImage: ZRoundedImageView
    lateinit var bottomBgImage: ZRoundedImageView
    lateinit var horizontalButtons: LinearLayout
    lateinit var leftBottomButton: View
    lateinit var rightBottomButton: View
    lateinit var bottomContainer: LinearLayout
    private lateinit var rootContainer: FrameLayout
    lateinit var rvOverlayBGView: View
    lateinit var rvOverlayBgImageView: ZRoundedImageView

    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Model the sheet is built from; null when neither saved state nor arguments held a
     * GenericBottomSheetData under "init_model".
     */
    var genericData: GenericBottomSheetData? = null
    /**
     * When true, the sheet gets a transparent background in setupBottomSheet and the visibility
     * check waits 250 ms instead of 100 ms.
     */
    var isTransparent: Boolean = false
    var adapter: UniversalAdapter? = null
    var viewModel: BaseGenericBottomSheetVM? = null
    /**
     * Shared scroller that snaps its target to the top; used by scrollToLd,
     * scrollToPositionInRecyclerView and the layout manager's smoothScrollToPosition.
     */
    private lateinit var smoothScroller: LinearSmoothScroller
    var buttonData: ButtonData? = null
    /**
     * Reloads the sheet content from genericData on every OrderEventKey event, whatever its
     * payload; subscribed in onViewCreated and unsubscribed in onDestroy.
     */
    private val eventListener = Observer<Event> { _ ->
        viewModel?.loadBottomSheetContent(genericData)
    }
    /**
     * The latest render job; notifyCompletelyVisibleItemEvent cancels it before starting another,
     * so only one render runs at a time.
     */
    private var visibleItemJob: Job? = null
    private var parentResultListener: BottomSheetResultCallback? = null

    /**
     * The result callback is looked up once at attach time: the parent fragment wins over the
     * activity, and it stays null if neither implements BottomSheetResultCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentResultListener = parentFragment as? BottomSheetResultCallback
            ?: activity as? BottomSheetResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments when it holds the model; otherwise the
        // model comes from the arguments the sheet was created with.
        val data = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        genericData = data?.getSerializable("init_model") as? GenericBottomSheetData
        // Only an explicit false selects the light style; a null flag or a null model falls
        // through to the dark style.
        if (genericData?.useDarkBackground == false) {
            setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        } else {
            setStyle(STYLE_NORMAL, R.style.EditTextDarkBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a context themed by AppTheme, so the layout resolves that theme's
        // attributes whatever theme the dialog window carries.
        val view = View.inflate(
            createThemedContext(R.style.AppTheme, requireActivity()),
            R.layout.layout_generic_bottomsheet,
            container
        )
        setPaddingValues(view, bottom = baseSpacing.toInt())
        return view
    }

    /**
     * The context callback runs before super.onDestroy, while the fragment is still attached; the
     * EventBus listener is removed afterwards so no reload arrives once the sheet is gone.
     */
    override fun onDestroy() {
        (context as? GenericBottomSheetCallback)?.onGenericBottomSheetDestroyed()
        super.onDestroy()
        EventBus.unsubscribe(OrderEventKey, eventListener)
    }

    /**
     * Each observer below is attached only when viewModel is already set; the adapter creation
     * further down uses viewModel!!, so this method requires createCommonsKitHandler to have
     * produced a view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        snackbarText = view.findViewById(R.id.bottomSheetSnackbar)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        bottomText1 = view.findViewById(R.id.bottom_text_1)
        bottomText = view.findViewById(R.id.bottom_text)
        container = view.findViewById(R.id.container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        overlay = view.findViewById(R.id.gbs_overlay)
        nitroZSeparator = view.findViewById(R.id.nitro_seperator_seperator)
        bottomNitroSeparator = view.findViewById(R.id.bottom_nitro_separator)
        overlayCrossButton = view.findViewById(R.id.overlay_cross_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        snackBarContainer = view.findViewById(R.id.snackBarContainer)
        root = view.findViewById(R.id.header_layout)
        subtitle = root.findViewById(R.id.subtitle)
        title = root.findViewById(R.id.title)
        bgImage = root.findViewById(R.id.bg_image)
        genericHeaderContainer = view.findViewById(R.id.generic_header_container)
        headerLayout = root.findViewById(R.id.header_layout)
        topBgImage = view.findViewById(R.id.top_bg_image)
        bottomBgImage = view.findViewById(R.id.bottom_bg_image)
        horizontalButtons = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        bottomContainer = view.findViewById(R.id.bottom_container)
        rootContainer = view.findViewById(R.id.root_container)
        rvOverlayBGView = view.findViewById(R.id.rv_overlay_bg_view)
        rvOverlayBgImageView = view.findViewById(R.id.rv_overlay_bg_image_view)
        setPaddingValues(rootContainer, bottom = baseSpacing.toInt())
        // The header's elevation comes from the model when given, otherwise from the pico spacing
        // dimension.
        root.elevation = genericData?.headerElevation?.toFloat() ?: ResourceUtils.getDimen(R.dimen.sushi_spacing_pico).toFloat()
        // Resizes the dialog window when the keyboard opens, so text fields inside the sheet stay
        // in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Null entries are dropped before the list is set, and the visible-item render is
        // scheduled after every new page.
        viewModel?.pageContent?.observeSafely(viewLifecycleOwner, Observer { data ->
            adapter?.setItems(data?.filterNotNull())
            postVisibilityCheck()
        })

        // Passes the payload to every current item as a partial rebind instead of replacing the
        // list; with no adapter the count is 0.
        viewModel?.pageRvPayload?.observeSafely(viewLifecycleOwner, Observer { payload ->
            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0, payload)
        })

        viewModel?.overlayLiveData?.observeSafely(viewLifecycleOwner, Observer { data ->
            overlay.setItem(data)
        })

        viewModel?.headerDataLD?.observeSafely(viewLifecycleOwner, Observer { data ->
            setHeaderData(data)
        })

        viewModel?.pageOverlayDataLD?.observe(viewLifecycleOwner) { data ->
            rvOverlayBGView.visibility = if (data != null) View.VISIBLE else View.GONE
        }

        // A null config leaves the dim unchanged; otherwise the window dims fully only when
        // shouldDim is exactly true, and is undimmed for false or null.
        viewModel?.bottomSheetConfigLD?.observeSafely(viewLifecycleOwner, Observer {
            if (it != null) {
                dialog?.window?.setDimAmount(if (it.shouldDim == true) 1f else 0f)
            }
        })

        // A null ratio keeps the previous heightRatio.
        viewModel?.bottomsheetHeightRatioLD?.observeSafely(viewLifecycleOwner, Observer { height ->
            if (height != null) {
                heightRatio = height.toDouble()
            }
        })

        // Keeps the latest primary button data in buttonData; null hides the button, otherwise the
        // data is applied when the view is a ZButtonWithLoader and its click action is wired.
        viewModel?.bottomButtonLD?.observeSafely(viewLifecycleOwner, Observer { data ->
            buttonData = data
            if (data == null) {
                bottomButton.visibility = View.GONE
            } else {
                bottomButton.visibility = View.VISIBLE
                (bottomButton as? ZButtonWithLoader)?.let { ZButtonWithLoader.applyButtonData(it, data) }
                setButtonClickListener(data, bottomButton)
            }
        })

        viewModel?.bottomButton2LD?.observeSafely(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                bottomButton2.visibility = View.GONE
            } else {
                bottomButton2.visibility = View.VISIBLE
                (bottomButton2 as? ZButtonWithLoader)?.let { ZButtonWithLoader.applyButtonData(it, data) }
                setButtonClickListener(data, bottomButton2)
            }
        })

        // The row shows when either side has data; only the non-null side gets its click listener,
        // and the row's other view keeps whatever listener it had.
        viewModel?.horizontalBottomButtons?.observeSafely(viewLifecycleOwner, Observer { data ->
            val leftButton = data?.leftButtonData
            val rightButton = data?.rightButtonData
            horizontalButtons.visibility =
                if (leftButton == null && rightButton == null) View.GONE else View.VISIBLE
            leftButton?.let { setButtonClickListener(it, leftBottomButton) }
            rightButton?.let { setButtonClickListener(it, rightBottomButton) }
        })

        // Any pending snackbar callbacks are dropped first, then null hides the container and
        // non-null shows it with the new title.
        viewModel?.snackBarDataLD?.observeSafely(viewLifecycleOwner, Observer { data ->
            snackbarHandler.removeCallbacksAndMessages(null)
            if (data == null) {
                snackBarContainer.visibility = View.GONE
            } else {
                ViewUtils2.setTextData(snackbarText, data.title)
                snackBarContainer.visibility = View.VISIBLE
            }
        })

        viewModel?.bottomTextLD?.observeSafely(viewLifecycleOwner, Observer { textData ->
            setTextData(bottomText, textData)
        })

        // The separator above the second bottom text shows only while that text has data.
        viewModel?.bottomTextLD1?.observeSafely(viewLifecycleOwner, Observer { textData ->
            setTextData(bottomText1, textData)
            bottomNitroSeparator.visibility = if (textData != null) View.VISIBLE else View.GONE
        })

        // Any non-null value turns off clipToPadding so items draw into the list's padding; null
        // turns it back on.
        viewModel?.fixRvMargin?.observeSafely(viewLifecycleOwner, Observer { fix ->
            recyclerView.clipToPadding = fix == null
        })

        viewModel?.scrollToLd?.observeSafely(viewLifecycleOwner, Observer { config ->
            // The target is the item whose id is the config's snippet id; with no match nothing
            // scrolls.
            val position = adapter?.items?.indexOfFirst {
                (it as? IdentifiableData)?.id == config?.snippetId
            } ?: -1
            if (position == -1) return@Observer
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        })

        // Subscribes before the adapter exists; an event that arrives now only calls
        // loadBottomSheetContent, whose results are applied through the pageContent observer.
        EventBus.subscribe(OrderEventKey, eventListener)
        // Renderers come from the view model plus an EmptySnippetVR; a null viewModel throws here.
        adapter = UniversalAdapter(
            SnippetRendererFactory.getSnippetRenderers(viewModel!!, listOf(EmptySnippetVR()))
        )
        smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // Children are recycled when the list detaches, so their views go back to the pool instead
        // of staying held by the layout manager.
        val layoutManager = getLayoutManager()
        layoutManager.setRecycleChildrenOnDetach(true)
        recyclerView.layoutManager = layoutManager
        // BottomSheetScrollListener gets this fragment as its reference.
        recyclerView.addOnScrollListener(BottomSheetScrollListener(this))

        // Two spacing decorations are added; RecyclerView sums the offsets of all decorations, so
        // an item's gap is the sum of what both providers return.
        recyclerView.addItemDecoration(SpacingItemDecoration(BottomSheetSpacingProvider(this)))

        // Must follow the adapter assignment above: getSpacingConfigProvider captures adapter at
        // the moment it is called.
        recyclerView.addItemDecoration(SpacingItemDecoration(getSpacingConfigProvider()))

        // Style, border and gradient decorations each get a provider built on this fragment.
        recyclerView.addItemDecoration(SnippetHelper(SheetItemStyleProvider(this)))
        recyclerView.addItemDecoration(BorderItemDecoration(BottomSheetItemStyleProvider(this)))
        recyclerView.addItemDecoration(GradientItemDecoration(BottomSheetDataProvider(this)))
        recyclerView.adapter = adapter
        // Only "wrapped_content" sheets skip the slide-from-bottom layout animation.
        if (genericData?.type != "wrapped_content")
            AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)

        val themedImageData = genericData?.topBgImage?.themedImageData
        // With a themed top image, the sheet first hides and preloads that image instead of
        // setting up content directly.
        if (themedImageData != null) {
            // A peek height of 0 keeps the collapsed sheet from showing part of itself while the
            // image loads.
            if (getView() != null) {
                val parent = requireView().parent as View
                val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                behaviour.peekHeight = 0
            }

            // Header and cross are hidden while the image loads.
            root.visibility = View.GONE
            crossButtonContainer.visibility = View.GONE
            // The image is requested at device width with height = width / aspectRatio, where
            // aspectRatio defaults to 1. For example, a width of 1080 and a ratio of 2 gives a
            // height of 540.
            val deviceWidth = getDeviceWidth()
            ZImageLoader.preload(
                context,
                themedImageData.url,
                8,
                deviceWidth,
                (deviceWidth.toFloat() / (themedImageData.aspectRatio ?: 1f)).toInt(),
                BackgroundImageCallback(this),
                null
            )
        } else
            setupDefaultContent()
    }

    /**
     * Span-aware layout manager whose spans come from BottomSheetItemLookup on this sheet.
     */
    private fun getLayoutManager(): LinearLayoutManager =
        object : SpanLayoutConfigGridLayoutManager(
            context,
            spanItemProvider = BottomSheetItemLookup(this@BaseGenericBottomSheet)
        ) {
            // Routes RecyclerView.smoothScrollToPosition through the shared snap-to-start
            // scroller, so a programmatic scroll lands the item at the top instead of just
            // bringing it into view.
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val scroller = smoothScroller
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }

    /**
     * Spacing provider that reads the current adapter and takes its background color from
     * getPageBgColor each time it needs one.
     */
    private fun getSpacingConfigProvider() = ConfigurableSpacingProvider(
        adapter = adapter,
        bgColorProvider = ::getPageBgColor
    )

    /**
     * ListRenderer hook; all the work, including the alpha, offset and scale callbacks, is done by
     * animController.
     */
    override suspend fun renderItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        view: View?,
        applyBgAlpha: (Any?) -> Any?,
        applyTopOffset: (Any?) -> Any?,
        applyTopScale: (Any?) -> Any?,
        applyTopRv: ((Any?) -> Any?)?
    ) {
        return animController.renderItems(
            recyclerView, adapter, view, applyBgAlpha,
            applyTopOffset, applyTopScale, applyTopRv
        )
    }

    /**
     * Visible fraction of a child, as computed by animController.
     */
    override fun getViewFraction(child: View): Float = animController.getViewFraction(child)

    /**
     * Before adding itself, removes any fragment tagged "GenericBottomSheetV2", whatever tag is
     * passed, so an old sheet under that tag is replaced. commitAllowingStateLoss lets this run
     * after state is saved, and then the transaction is not restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("GenericBottomSheetV2")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Unregisters the receiver registered in onResume, so download results reach onShare and
     * onFinished only while the sheet is resumed; list items are then told the lifecycle is
     * STARTED.
     */
    override fun onPause() {
        context?.unregisterReceiver(downloadReceiver.value)
        super.onPause()
        animController.dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    /**
     * Registers for DownloadManager's completion broadcast with RECEIVER_EXPORTED, and reports
     * RESUMED to the list's items.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            it.registerReceiver(
                downloadReceiver.value,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        }
        animController.dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * Builds the view model from genericData and an interaction provider tied to this sheet's tag.
     * A model with neither items nor an API URL dismisses the sheet and returns viewModel as it
     * stands, without building one.
     */
    override fun createCommonsKitHandler(): CommonsKitTagSetter? {
        if (genericData?.items == null &&
            genericData?.apiData?.url == null) {
            dismissSafely()
            return viewModel
        }
        val viewModelFactory = BaseGenericBottomSheetVMImpl.Factory(
            genericData,
            CommonsSnippetInteractionProvider(
                commonsKitTag,
                requireActivity(),
                "key_interaction_source_generic_bottomsheet"
            )
        )
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(BaseGenericBottomSheetVMImpl::class.java)
        return viewModel
    }

    /**
     * Skips everything when ActivityUtils reports the activity invalid. true uses
     * dismissAllowingStateLoss, which tolerates a call after state is saved; false or null uses
     * dismiss, which does not.
     */
    fun dismissSafely(sendResultBack: Boolean? = false) {
        if (!ActivityUtils.isActivityInvalid(activity)) {
            if (sendResultBack == true) {
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }
        }
    }

    /**
     * Runs the render after a short delay so the new items are laid out first: 250 ms for
     * transparent sheets, 100 ms otherwise. It does nothing without a view.
     */
    fun postVisibilityCheck() {
        view?.postDelayed({
            notifyCompletelyVisibleItemEvent()
        }, if (isTransparent) 250L else 100L)
    }

    /**
     * Cancels a still-active previous render so only the latest list state is processed.
     */
    fun notifyCompletelyVisibleItemEvent() {
        visibleItemJob?.run {
            if (isActive) {
                cancel()
            }
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            AtomicLibInit.logException(throwable)
        }
        // Runs off the main thread on Dispatchers.Default; any exception is logged through
        // AtomicLibInit instead of being thrown. With no adapter the job ends without rendering.
        visibleItemJob = lifecycleScope.launch(Dispatchers.Default + errorHandler) {
            val targetRecyclerView = recyclerView
            adapter?.let { renderWithDefaults(targetRecyclerView, it) }
        }
    }

    /**
     * The model's page color when it resolves against a context; otherwise, including when
     * detached, the primary background token.
     */
    fun getPageBgColor(): Int {
        context?.let { ctx ->
            getColorFromData(ctx, genericData?.pageBgColor)?.let { return it }
        }
        return getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    }

    /**
     * Single entry point for sheet actions: buttons, the page-load action and its own recursive
     * "dismiss_page" call. Actions that need an activity check first that the fragment is added
     * and its activity is neither finishing nor destroyed.
     */
    fun handleClickAction(clickAction: ActionItemData, view: View?) {
        when (clickAction.actionType) {
            "send_back_result" -> {
                // With a result callback, the form values go to the origin first and the inner
                // action second; null values become "" before the map is copied into a HashMap.
                if (parentResultListener != null) {
                    val resultAction = clickAction.actionData as? ActionItemData
                    val results = selectedFields.mapValues { entry ->
                        when (val value = entry.value) {
                            is TextFieldData -> value.text?.text
                            is ImageTextSnippetDataType5 -> value.value
                            else -> ""
                        }
                    }
                    parentResultListener?.propagateResultToOrigin(HashMap(results.mapValues { it.value ?: "" }))
                    parentResultListener?.sendBackResult(resultAction)
                } else {
                    // Without a callback, the inner action goes to the click handler registered
                    // for this sheet's tag.
                    val activity = takeIf { it.isAdded }?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                            clickAction.actionData as? ActionItemData,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                // The sheet is dismissed for every inner action type except "change_app_location";
                // for example, an inner "open_deeplink" closes it, while "change_app_location"
                // leaves it open.
                if ((clickAction.actionData as? ActionItemData)?.actionType != "change_app_location") {
                    dismissSafely(true)
                }
            }
            "reset_snippet" -> {
                // Finds the item with the action's id; only an InteractiveSnippetDataType7 is
                // rebound, and the rebind is posted to the list instead of run during the click.
                val resetData = clickAction.actionData as? ResetSnippetActionData
                val index = adapter?.items?.indexOfFirst {
                    (it as? IdentifiableData)?.id == resetData?.id
                } ?: -1
                if (index != -1 && index >= 0 && index < (adapter?.items?.size ?: 0)) {
                    if (adapter?.getItem(index) is InteractiveSnippetDataType7) {
                        postOnView(recyclerView) { adapter?.notifyItemChanged(index) }
                    }
                }
            }
            "download_and_share" -> {
                // A visible progress view inside the clicked view means a download is already
                // running, so a second tap is ignored.
                val downloadData = clickAction.actionData as? DownloadFileAndShareActionData
                if (downloadData != null) {
                    val progressView = view?.findViewById<ZProgressView>(R.id.progress_view)
                    if (progressView != null && progressView.visibility == View.VISIBLE) {
                        return
                    }
                    // The loader stays on until onShare or onFinished clears it; the completion
                    // flag is set on the action data before the download starts.
                    toggleButtonLoader(view, true)
                    downloadData.shouldHandleDownloadCompleted = true
                    FileDownloadShareHelper.downloadAndShare(context, downloadData)
                }
            }
            "mask_call" -> {
                // Without a live activity the action is dropped; otherwise the whole action goes
                // out under the crystal resolver flow type.
                val activity = takeIf { it.isAdded }?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                    clickAction,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
            "dismiss_page" -> {
                // Dismisses first, then decides what follows from the inner action's type.
                dismissSafely(true)
                val nextAction = clickAction.actionData as? ActionItemData
                // For an inner "mask_call", the outer clickAction is what gets forwarded, under
                // the crystal flow type.
                if (nextAction?.actionType.equals("mask_call", ignoreCase = false)) {
                    val activity = takeIf { it.isAdded }?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                    TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                        clickAction,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
                    return
                }
                // An inner "open_time_slot_selector" goes only to the result callback; with no
                // callback nothing happens.
                if (nextAction?.actionType.equals("open_time_slot_selector", ignoreCase = false)) {
                    parentResultListener?.sendBackResult(nextAction)
                    return
                }
                (clickAction.actionData as? ActionItemData)?.let {
                    handleClickAction(it, view)
                }
            }
            "add_remove_donation" -> {
                // Like "reset_snippet", but the click action is passed as the rebind payload, so
                // the snippet can apply the change as a partial update.
                val donationData = clickAction.actionData as? AddRemoveDonationData ?: return
                val index = adapter?.items?.indexOfFirst {
                    (it as? IdentifiableData)?.id == donationData.id
                } ?: -1
                if (index != -1 && index >= 0 && index < (adapter?.items?.size ?: 0)) {
                    if (adapter?.getItem(index) is InteractiveSnippetDataType7) {
                        postOnView(recyclerView) { adapter?.notifyItemChanged(index, clickAction) }
                    }
                }
            }
            "dismiss" -> {
                // The delay is in seconds and multiplied by 1000 for the handler; for example, a
                // delay of 2 dismisses after 2000 ms.
                val dismissData = clickAction.actionData as? DismissActionData
                val dismissAction = { dismissSafely(true) }
                if (dismissData?.delay != null) {
                    // Clears everything pending on the shared handler, so only the newest delayed
                    // dismissal remains queued.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(
                        { dismissAction() },
                        (dismissData.delay?.let { it * 1000 } ?: 0).toLong()
                    )
                } else {
                    dismissAction()
                }
            }
            else -> {
                // Any unlisted action type goes straight to the tag's click handler with the
                // action-item flow type, provided the activity is alive.
                val activity = takeIf { it.isAdded }?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (activity != null) {
                    TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                        clickAction,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }
    }

    /**
     * Called from onViewCreated when there is no top background image. A model with neither items
     * nor an API URL dismisses and logs its type and header title; otherwise the dim, header,
     * sheet size and background are applied before content is requested.
     */
    fun setupDefaultContent() {
        if (genericData?.items == null && genericData?.apiData?.url == null) {
            dismissSafely()
            UiLibBridge.communicator?.logException(
                Throwable(
                    "Generic bottom sheet opened " +
                        "with no data where type is ${genericData?.type} and header title is ${genericData?.header?.title?.text}"
                )
            )
            return
        }

        // An explicit dimAmount here may later be replaced by the bottomSheetConfigLD observer.
        genericData?.dimAmount?.run {
            dialog?.window?.setDimAmount(toFloat())
        }

        setHeaderData(genericData?.header)
        context?.let { ctx ->
            getColorFromData(ctx, genericData?.header?.bgColor)?.let {
                root.setBackgroundColor(it)
            }
        }

        // The overlay's cross dismisses with dismissAllowingStateLoss.
        overlayCrossButton.setOnClickListener {
            dismissSafely(true)
        }

        // Sizing, background and tracking are applied only when a view model exists; without one
        // the content load and cross setup below still run.
        if (viewModel != null) {
            // A null type becomes "", which matches none of the types below, so such a sheet gets
            // the minimum height and no ratio override.
            val type = genericData?.type ?: ""
            if (!type.equals(OFFER_INFO_SHEET) &&
                !type.equals(CALL_MASKING_SHEET) &&
                !type.equals(UNLOCK_PRO_PLUS_SHEET) &&
                !type.equals(CUSTOMER_NUMBER_SHARING_SHEET) &&
                !type.equals(WALLET_AUTOPAY_CANCEL_SHEET) &&
                !type.equals(DYNAMIC_SHEET) &&
                !type.equals("wrapped_height_sheet")
            ) {
                // Every type not listed above gets a list at least minSheetHeightPx tall.
                recyclerView.minimumHeight = minSheetHeightPx
            }

            // These type-based ratios replace the 0.8 default; gift card gets 0.9, while gold and
            // "location_city" get the full height of 1.0.
            if (type.equals(GIFT_CARD_SHEET)) {
                heightRatio = 0.9
            } else if (type.equals(GOLD_SHEET)) {
                heightRatio = 1.0
            } else if (type.equals("location_city")) {
                heightRatio = 1.0
            }
            // A wrapped-content sheet opens fully expanded and skips the collapsed state when
            // dragged down.
            if (type.equals("wrapped_content")) {
                val bottomSheet =
                    requireView().parent as? View
                val bottomSheetBehavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                    // Material 1.4's behavior has no maxHeight: the sheet view is held at the cap
                    // once its content lays it out taller.
                    bottomSheet.addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
                        if (bottom - top > maxSheetHeightPx && sheet.layoutParams.height != maxSheetHeightPx) {
                            sheet.layoutParams.height = maxSheetHeightPx
                            sheet.requestLayout()
                        }
                    }
                }
            }

            // The sheet background passed here is transparent for transparent sheets, else the
            // page color; closing it through BottomSheetUtils uses plain dismiss.
            BottomSheetUtils.setupBottomSheet(
                dialog,
                dataContainer,
                crossButtonContainer,
                crossButton,
                if (isTransparent)
                    ResourceUtils.getColor(context, R.color.color_transparent)
                else
                    getPageBgColor(),
                { dismissSafely() }
            )

            // The underlay shows the model's underlay color, or transparent when it is absent or
            // there is no context.
            rootContainer.setBackgroundColor(
                context?.let {
                    getColorFromData(it, genericData?.pageUnderlayBgColor)
                } ?: ResourceUtils.getColor(context, R.color.color_transparent)
            )

            // Tracking is sent only while UiLibBridge has a communicator.
            if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(genericData)
            }
        }

        // Requested whether or not a view model exists; results arrive through the observers set
        // in onViewCreated.
        viewModel?.loadBottomSheetContent(genericData)

        // A null shouldShowCross skips this block entirely and leaves the cross views as the
        // layout set them; the overlay cross is hidden either way.
        genericData?.shouldShowCross()?.let { showCross ->
            val shouldShowHeaderSeparator = genericData?.shouldShowHeaderSeparator == false
            val shouldHideHeaderSeparator = genericData?.shouldHideHeaderSeparator
            overlayCrossButton.visibility = View.GONE
            if (showCross) {
                crossButtonContainer.visibility = View.VISIBLE
                crossButton.visibility = View.VISIBLE

                // The separator shows only with no top or header image, the header visible, that
                // local false and shouldHideHeaderSeparator not true.
                val showSeparator = genericData?.topBgImage == null &&
                    genericData?.header?.bgImage == null &&
                    !shouldShowHeaderSeparator &&
                    root.visibility == View.VISIBLE &&
                    shouldHideHeaderSeparator != true
                nitroZSeparator.visibility = if (showSeparator) View.VISIBLE else View.GONE
                // With the cross shown, the container's padding is cleared.
                container.setPadding(0, 0, 0, 0)
            } else {
                crossButtonContainer.visibility = View.GONE
                crossButton.visibility = View.GONE
                nitroZSeparator.visibility = View.GONE
            }
        }

        // The page-load action runs once content setup is done, with no view, so view-dependent
        // branches such as the download loader have nothing to act on.
        genericData?.pageLoadAction?.let { pageLoadAction ->
            val activity = takeIf { it.isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
            if (activity != null) {
                handleClickAction(pageLoadAction, null)
            }
        }
    }

    /**
     * Download-and-share result: clears the loaders on both bottom buttons and starts the share
     * intent, provided the activity is alive.
     */
    override fun onShare(intent: Intent?) {
        val activity = takeIf { it.isAdded }?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            toggleButtonLoader(bottomButton, false)
            toggleButtonLoader(bottomButton2, false)
            activity.startActivity(intent)
        }
    }

    /**
     * Download ended without a share: only the button loaders are cleared.
     */
    override fun onFinished() {
        val activity = takeIf { it.isAdded }?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            toggleButtonLoader(bottomButton, false)
            toggleButtonLoader(bottomButton2, false)
        }
    }

    /**
     * Night navigation bar for a page color of type "black" or "night"; any other type, or no
     * color, uses the default.
     */
    override fun getDefaultNavigationBarConfig(): NavigationBarConfig {
        return if ((genericData?.pageBgColor?.type == "black") || (genericData?.pageBgColor?.type == "night")) {
            NavigationBarConfig.NIGHT
        } else {
            NavigationBarConfig.DEFAULT
        }
    }

    /**
     * Title is styled with type 26, and the subtitle with type 13 and a grey-700 default color.
     */
    fun setHeaderData(data: GenericBottomSheetData.Header?) {
        setTextData(title, ZTextData.create(26, data?.title))
        setTextData(
            subtitle,
            ZTextData.create(13, data?.subtitle, defaultTextColor = R.color.sushi_grey_700)
        )

        // Image height = screen width / aspect ratio, with 4.2 as the default ratio; for example,
        // 1080 / 4.2 gives 257 px, after truncation.
        val screenWidth = getDeviceWidth()
        val aspectRatio = data?.bgImage?.aspectRatio ?: 4.2f
        val imageHeight = (screenWidth / aspectRatio).toInt()

        ViewVisibilityUtils.setViewHeight(imageHeight, bgImage)
        setImageData(bgImage, data?.bgImage, null)
        // The header background is a rectangle with radius 0 in the header color, or the primary
        // background token when the color is absent or can't resolve.
        val headerBgColor = context?.let { getColorFromData(it, data?.bgColor) }
        if (headerBgColor != null) {
            root.background = ViewUtils2.getRoundedRectDrawable(headerBgColor, 0f, root)
        } else {
            root.background = ViewUtils2.getRoundedRectDrawable(
                getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                0f,
                root
            )
        }
        // A header with only a subtitle stays hidden: it shows only when there is a title or a
        // background image.
        root.visibility = if ((data?.title == null && data?.bgImage == null)) View.GONE else View.VISIBLE
    }

    /** Smooth-scrolls the list so the item at [position] snaps to its top. */
    fun scrollToPositionInRecyclerView(position: Int) {
        // Uses the shared snap-to-start scroller, so the target lands at the top of the list.
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Smooth-scrolls the list to [data], else to the item whose id is the config's snippet id; with
     * no match nothing scrolls. Scrolling up ([scrollDirection] -1) snaps the item to the bottom of
     * the list, otherwise to its top. When the config asks for it, the scrolled snippet is marked
     * to expand.
     */
    fun scrollBasedOnDataAction(
        data: UniversalRvData,
        config: GenericBottomSheetData.AutoScrollConfig,
        scrollDirection: Int?
    ) {
        val items = adapter?.items ?: return
        // indexOf matches by equals, so an equal copy of the item is found as well; the id lookup
        // is the fallback.
        var position = items.indexOf(data)
        if (position == -1) {
            position = items.indexOfFirst { (it as? IdentifiableData)?.id == config.snippetId }
        }
        if (position == -1) return
        if (config.shouldExpandScrolledSnippet == true) {
            config.expandScrolledSnippet = true
        }
        // Built per call so the snap side can follow this call's direction without changing the
        // shared scroller.
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int =
                if (scrollDirection == -1) SNAP_TO_END else SNAP_TO_START
        }
        scroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(scroller)
    }

    /** Brings the list back to its first item. */
    fun scrollRVToTop() {
        // Jumps without animation.
        recyclerView.scrollToPosition(0)
    }

    /**
     * Only data with a click action wires a listener; data without one leaves any earlier listener
     * on the button in place.
     */
    fun setButtonClickListener(data: ButtonData, button: View) {
        data.clickAction?.let { clickAction ->
            button.setOnClickListener {
                handleClickAction(clickAction, button)
            }
        }
    }

    companion object {
        /**
         * Derived from the screen height through percentOf, with 30 and 90, once per process; used
         * as the list's minimum height and the wrapped-content sheet's cap.
         */
        val minSheetHeightPx = ViewUtils2.getScreenHeight().percentOf(30)
        val maxSheetHeightPx = ViewUtils2.getScreenHeight().percentOf(90)

        /**
         * Stores the model under "init_model", the key onCreate reads back, and the tag under
         * "KeyCommonsTag".
         */
        fun newInstance(
            genericBottomSheetData: GenericBottomSheetData,
            commonsKitTag: String?
        ): BaseGenericBottomSheet {
            val fragment =
                BaseGenericBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", genericBottomSheetData)
            bundle.putSerializable("KeyCommonsTag", commonsKitTag)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Height of the view only while it is VISIBLE; INVISIBLE and GONE both count as 0.
         */
        @JvmStatic
        fun getVisibleHeight(view: View): Int =
            if (view.visibility == View.VISIBLE) getViewHeight(view) else 0

        /**
         * Sheet types that keep their natural height: setupDefaultContent gives them no minimum
         * list height.
         */
        const val CALL_MASKING_SHEET = "call_masking_bottom_sheet"
        const val CUSTOMER_NUMBER_SHARING_SHEET = "customer_number_sharing"
        const val OFFER_INFO_SHEET = "offer_info"
        const val UNLOCK_PRO_PLUS_SHEET = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        /**
         * Types that change heightRatio in setupDefaultContent.
         */
        const val GIFT_CARD_SHEET = "gift_card"
        const val GOLD_SHEET = "gold"
        const val WALLET_AUTOPAY_CANCEL_SHEET = "wallet_autopay_cancel"
        const val DYNAMIC_SHEET = "dynamic"
        /** A sheet of this type keeps its height: the visibility check that resizes it is skipped. */
        const val NON_ADJUSTABLE_TYPE = "non_adjustable"
    }

}
