package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecorderActions
import com.zomato.android.zcommons.viewModels.AudioRecorderViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ListRenderer {
    lateinit var recyclerView: RecyclerView

    private val scrollListener = ScrollListener()

    var errorOverlay: GenericFormErrorView? = null

    lateinit var container: LinearLayout

    lateinit var separator: NitroZSeparator

    lateinit var pageLoaderContainer: FrameLayout

    lateinit var audioPlayerViewModel: AudioPlayerActions
    lateinit var audioRecordingViewModel: AudioRecorderActions

    private var confirmButton: ZButton? = null

    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    private var checkboxIcon: ZIconFontTextView? = null

    private var checkboxContainer: FrameLayout? = null

    lateinit var header: View
    var recyclerContainer: FrameLayout? = null

    lateinit var contentLayout: LinearLayout

    lateinit var dataContainer: View

    lateinit var bottomContainer: LinearLayout

    lateinit var bottomButton2Container: FrameLayout
    lateinit var stickyContainer: FrameLayout
    private var contentView: View? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var bottomSpacer: View? = null
    private var progressContainer: FrameLayout? = null
    private var snackbarContainer: FrameLayout? = null

    private var footerContainer: LinearLayout? = null

    lateinit var bottomDivider: View
    lateinit var bottomDivider2: View

    lateinit var bottomButton: ZButton

    lateinit var bottomButton2: ZButton

    private var closeButton: ZIconFontTextView? = null

    var backButton: ZIconFontTextView? = null
    var selectionSubtitle: ZTextView? = null
    var subtitleText: ZTextView? = null

    var progressView: ZProgressView? = null
    var bottomProgressView: ZProgressView? = null

    private var sheetData: GenericFormBottomSheetData? = null

    private var viewModel: GenericFormBottomSheetVM? = null

    private var tabSnippet: ZTabSnippetType5? = null

    private var backgroundColor: Int = 0

    /**
     * Final so subclasses cannot skip the view binding; every lateinit view property is assigned
     * here, and reading one before this runs throws.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The root elevation is set only when the layout has a view with that id.
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
        checkboxIcon = view.findViewById(R.id.crossButton)
        checkboxContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        bottomButton = dataContainer.findViewById(R.id.bottom_button)
        footerContainer = dataContainer.findViewById(R.id.titleSubtitleContainer)
        bottomButton2 = dataContainer.findViewById(R.id.bottom_button2)
        stickyContainer = dataContainer.findViewById(R.id.bottom_button_container)
        bottomButton2Container = dataContainer.findViewById(R.id.bottom_button_2_container)
        contentView = dataContainer.findViewById(R.id.bottom_shadow)
        bottomContainer = dataContainer.findViewById(R.id.form_bottom_container)
        errorOverlay = dataContainer.findViewById(R.id.gbs_custom_error_overlay)
        nitroOverlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progressView = dataContainer.findViewById(R.id.progress)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        recyclerContainer = dataContainer.findViewById(R.id.rv_container)
        backButton = header.findViewById(R.id.backButton)
        closeButton = header.findViewById(R.id.closeButton)
        selectionSubtitle = header.findViewById(R.id.subtitle)
        subtitleText = header.findViewById(R.id.title)
        confirmButton = header.findViewById(R.id.right_button)
        bottomProgressView = dataContainer.findViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        container = dataContainer.findViewById(R.id.container)
        separator = dataContainer.findViewById(R.id.separator)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        rootConstraintLayout = view.findViewById(R.id.bottom_sticky_snippet)
        bottomSpacer = view.findViewById(R.id.bottom_sticky_snippet_separator)
        progressContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        snackbarContainer = view.findViewById(R.id.bottomSnippetStub_container)
        contentLayout = view.findViewById(R.id.horizontal_buttons_ll)
        bottomDivider = view.findViewById(R.id.left_bottom_button)
        bottomDivider2 = view.findViewById(R.id.right_bottom_button)
        // Runs after the view lookups and before the view models are created; it returns early
        // when the fragment has no view, so the height is then left unchanged.
        applySheetHeight()
        backgroundColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // Null when there is no context or no external cache directory; the recorder factory gets
        // this path as it is, null included.
        val cacheDir = context?.externalCacheDir?.absolutePath
        val commonService =
            RetrofitHelper.createRetrofitService(
                InstructionServiceApi::class.java,
                commonsKitTag,
            )
        val factory =
            AudioRecorderViewModel.Factory(
                filePath = cacheDir,
                instructionApi = commonService,
            )
        // The recorder needs a factory because it takes the cache path and the service; both view
        // models are scoped to this fragment, not the activity.
        audioRecordingViewModel =
            ViewModelProvider(this, factory).get(AudioRecorderViewModel::class.java)
        // Setting a click listener on the loader container keeps taps from reaching the views
        // underneath while the loader is shown.
        pageLoaderContainer.setOnClickListener(ClickActionListener(5))
        // Gives the bottom container base spacing on one side and zero on the other.
        ViewUtils.applySpacing(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), bottomContainer)
        // The scroll listener is a single instance created with the fragment and is added on every
        // view creation.
        recyclerView.addOnScrollListener(scrollListener)
        ViewUtils.setupRecyclerView(recyclerView, SheetViewCallback(this, 26))
        // Track impression
        sheetData?.let { setData ->
            AtomicLibInit.createTrackingProvider()?.trackEvent(setData, "impression")
        }
    }

    /**
     * Safe to call at any time; does nothing before onCreateView or after the view is destroyed.
     */
    fun applySheetHeight() {
        val rootView = view ?: return
        val sheetHeight = getSheetHeight()
        applyMaxHeight(sheetHeight, rootView)
    }

    fun dispatchActionItem(actionItemData: ActionItemData?) {
        // Returns without doing anything when the fragment is detached or has no activity, so
        // click actions never run against a missing host.
        val activity = (this as? Fragment)?.takeIf { it.isAdded }?.activity ?: return
        // A finishing or destroyed activity also drops the action, since launching a flow from it
        // would act on a host that is going away.
        if (activity.isFinishing || activity.isDestroyed) return
        // A null action item is ignored rather than passed on to the resolver.
        if (actionItemData != null) {
            handleClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        }
    }

    final override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Drop a sheet already registered under this class's tag before adding this one
        val ft = manager.beginTransaction()
        // Only a fragment registered under the literal tag "GenericFormBottomSheet" is removed,
        // whatever tag this sheet is added with; a sheet shown under any other tag can stay
        // alongside the new one.
        val prev = manager.findFragmentByTag("GenericFormBottomSheet")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        // Committing while allowing state loss lets show() run after the host has saved its state
        // instead of throwing; the add can be lost if the host is then restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * The view model's data takes priority, but only when it has a non-null type; otherwise the
     * type falls back to sheetData, and null is returned when neither gives one.
     */
    fun getSheetType(): String? {
        val setupViewModel = viewModel
        if (setupViewModel != null) {
            if (setupViewModel.getBottomSheetData?.type != null) {
                return setupViewModel.getBottomSheetData?.type
            }
        }
        val setData = sheetData
        if (setData != null) {
            return setData.type
        }
        return null
    }

    companion object {

        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String,
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val bundle =
                Bundle().apply {
                    // The form data is stored as Serializable under "init_model", so it must stay
                    // serializable to survive fragment recreation.
                    putSerializable("init_model", genericFormBottomSheetData)
                    // The commons tag travels in the arguments so it is kept when the fragment is
                    // recreated.
                    putString("KeyCommonsTag", commonsKitTag)
                }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A host implements this to provide location data for sticky snippets, to learn when the sheet
     * is destroyed, and to get back a result action, which may be null.
     */
    interface GenericFormBottomSheetCallback {
        fun getGenericFormBottomSheetLocationData(snippetData: BottomStickySnippetData): CartLocationData?

        fun onGenericFormBottomSheetDestroyed()

        fun sendBackResult(actionItem: ActionItemData?)
    }
}
