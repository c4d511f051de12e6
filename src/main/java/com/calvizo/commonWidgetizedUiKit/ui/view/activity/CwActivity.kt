/*
 * Hosts a server-driven page in a single activity. It reads a CwModel and optional screen
 * transition data from the intent extras, then places the fragment built by that model into the
 * layout's container. preSetup loads the data and starts a performance trace. setup then chooses
 * between a drag-to-dismiss bottom-sheet container and a plain one, and setupViews opens the
 * fragment. onNewIntent and reload repeat the load with fresh data. Back presses, dialog attach
 * and detach events and overlay media calls are passed on to hosted fragments or to an
 * OverlayMediaHandler, while the nested CwModel builds fragment and bottom-sheet models.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.interaction.PageRenderingListener
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.IExtrasProvider
import com.calvizo.calvizoCommonsKit.models.base.INavTypeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDActivityModel
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.forEachActivityFragment
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayMediaHandler
import com.calvizo.commonWidgetizedUiKit.databinding.CwActivityBinding
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior.CwBottomSheetBehavior
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.UUID
import kotlin.math.min

open class CwActivity<MODEL : CwActivity.CwModel> :
    ViewBindingActivity<CwActivityBinding>(),
    PageRenderingListener,
    PageIdProvider,
    BackPressPropagator,
    DialogLifecycleListener,
    Reloadable,
    OverlayMediaController {
    
    /**
     * Set by setData. Reading it before preSetup has run throws, because it is lateinit.
     */
    lateinit var data: MODEL
    /**
     * Becomes true once a drag-down has started closing the page. From then on, later slide events
     * and onBackPressed do nothing.
     */
    private var isPageDismissed: Boolean = false
    /**
     * Keeps the callback registered by setupDragDownBehavior so a later call can remove it instead
     * of stacking duplicates.
     */
    private var dragDownCallback: CwBottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Non-null only when the intent carried "screen_transition_data". It decides whether setup
     * enables drag-down.
     */
    private var screenTransitionData: ScreenTransitionData? = null
    private val overlayMediaHandler = OverlayMediaHandler()
   /**
    * Made fresh for each activity instance from a random UUID's hash and never saved, so a
    * recreated activity gets a different id.
    */
   override val pageId: Int = UUID.randomUUID().toString().hashCode()
    
    private val modelClass: Class<MODEL>
        get() = CwModel::class.java as Class<MODEL>
    
    /**
     * Each read builds a new instance reflectively. setData uses it when the intent has no usable
     * "model" extra.
     */
    private val defaultModel: MODEL
        get() = modelClass.newInstance()

    override fun dismiss() {
        overlayMediaHandler.hideOverlay(false)
    }
    /**
     * Returns the first fragment in the support fragment manager that implements BackPressHandler,
     * or null when none does.
     */
    override val backPressConsumer: BackPressHandler?
        get() {
            val fragments = supportFragmentManager.fragments
            return fragments.find { it is BackPressHandler } as? BackPressHandler
        }

    override val bindingInflater: (LayoutInflater) -> CwActivityBinding
        get() = CwActivityBinding::inflate

    open val fragmentStackMethod: FragmentStackMethod
        get() = FragmentStackMethod.ADD

    /**
     * Reports false when no fragment consumes the back press.
     */
    override fun onBackPress() = backPressConsumer?.onBackPress() ?: false

    /**
     * Once drag-down has dismissed the page, further back presses are ignored so the activity is
     * not popped twice.
     */
    override fun onBackPressed() {
        if (!isPageDismissed) {
            super.onBackPressed()
        }
    }



    override fun onDialogAttach() {
        // Dialog fragments are left out
        forEachActivityFragment { fragment ->
            if (fragment !is DialogFragment) (fragment as? DialogLifecycleListener)?.onDialogAttach()
        }
    }

    /**
     * Mirrors onDialogAttach and skips dialog fragments in the same way.
     */
    override fun onDialogDetach() {
        forEachActivityFragment { fragment ->
            if (fragment !is DialogFragment) (fragment as? DialogLifecycleListener)?.onDialogDetach()
        }
    }

    companion object {
        /**
         * Reads the navigation type from extras["nav_type"] only when that value is a String;
         * otherwise fromString receives null.
         */
        @JvmStatic
        fun getModel(
            apiParams: ApiParams,
            extras: Map<String,Any> = mutableMapOf()
        ): CwModel {
            return CwModel(
                apiParams = apiParams,
                navType = NavigationType.fromString(extras["nav_type"] as? String),
                extras = extras
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before setData, because setData reads the extras from the activity's
        // current intent.
        setIntent(intent)
        setData()
        // REPLACE swaps out the current page instead of stacking a new one. A navType on the new
        // model still takes precedence inside openFragment.
        openFragment(FragmentStackMethod.REPLACE)
    }

    /**
     * Finishes the performance trace started under the same page name. A null name does nothing.
     */
    override fun onPageRenderingCompleted(pageName: String?) {
        pageName?.also {
            PerformanceTracer.dispatch(it)
        }
    }

    /**
     * No trace starts when no page name can be taken from the URL.
     */
    open fun startPageRenderingTrace() {
        CwWidgetUtils.getPageNameFromUrl(data.apiParams?.url)?.also {
            PerformanceTracer.start(it)
        }
    }

    fun openFragment(
        fragmentStackMethod: FragmentStackMethod = this.fragmentStackMethod,
        savedInstanceState: Bundle? = null
    ) {
        // A restored activity already has its fragments brought back by the fragment manager, so
        // adding one again would duplicate it. The model's navType stack method wins over the
        // argument.
        if(savedInstanceState == null) supportFragmentManager.addOrReplaceFragment(
            data.createFragmentInstance(
                transitionData = screenTransitionData
            ),
            binding.container.id,
            data.navType?.fragmentStackMethod ?: fragmentStackMethod
        )
    }

    final override fun preSetup(savedInstanceState: Bundle?) {
        super.preSetup(savedInstanceState)
        // setData must run before the trace, which reads data.apiParams.
        setData()
        startPageRenderingTrace()
    }

    final override fun setup(savedInstanceState: Bundle?) {
        // With transition data the container becomes a draggable sheet. Without it, the
        // container's CoordinatorLayout behavior is cleared so it lays out as a plain child.
        screenTransitionData?.also { setupDragDownBehavior() } ?: run {
            binding.container.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                behavior = null
            }
        }

        super.setup(savedInstanceState)

        setupViews(savedInstanceState)
    }

    /**
     * By default this only opens the fragment. Passing savedInstanceState through lets
     * openFragment skip the add after recreation.
     */
    open fun setupViews(savedInstanceState: Bundle?) {
        openFragment(savedInstanceState = savedInstanceState)
    }
    
    open class CwModel(
        open val apiParams: ApiParams? = null,
        override var navType: NavigationType? = null,
        override val extras: Map<String, Any> = mutableMapOf()
    ) : QDActivityModel, INavTypeProvider,IExtrasProvider {
        override fun getClazz(): Class<*> = CwActivity::class.java
        /**
         * A non-null overriddenFallbackFlag replaces requestFallbackToNativeLayout on a copy of
         * apiParams. A null flag keeps the params as they are, and null apiParams stay null.
         */
        override fun createFragmentInstance(
            animate: Boolean,
            overriddenFallbackFlag: Boolean?,
            transitionData: ScreenTransitionData?,
        ): ViewBindingFragment<*> {
            
            return CwFragment.newInstance(
                CwFragment.CwFragmentModel(apiParams?.let { params ->
                    overriddenFallbackFlag?.let { flag -> params.copy(requestFallbackToNativeLayout =  flag) } ?: params
                },extras),
                animate,
                transitionData
            )
        }
        
        /**
         * Picks a sheet height by page name, compared against upper-cased literals. For example,
         * page "EMI_OFFERS" gets a non-wrapping sheet at 0.6, and "GST/MANAGE" gets 0.5 with
         * canExpand. takeIf passes the config only when shouldAutoExpand is true; otherwise it
         * passes null. Missing apiParams become a default ApiParams().
         */
        override fun createBottomSheetModel(shouldAutoExpand: Boolean): CwBottomSheetFragment.CwBottomSheetModel = CwBottomSheetFragment.createModel(
            apiParams ?: ApiParams(),
            when (CwWidgetUtils.getPageNameFromUrl(apiParams?.url)) {
                "emi_offers".uppercase() -> {
                    CwBottomSheetConfig.createWithHeight(
                        BaseBottomSheetConfig.HeightConfig(
                            shouldWrap = false,
                            defaultHeightConfig = SizeConfig(0.6f)
                        )
                    )
                }

                "items_emi_details".uppercase(), "emi_tnc_details".uppercase() -> {
                    CwBottomSheetConfig.createWithHeight(
                        BaseBottomSheetConfig.HeightConfig(
                            shouldWrap = false,
                            defaultHeightConfig = SizeConfig(0.7f)
                        )
                    )
                }
                "gst/manage".uppercase() -> {
                    CwBottomSheetConfig.createWithHeight(
                        BaseBottomSheetConfig.HeightConfig(
                            shouldWrap = false, canExpand = true, defaultHeightConfig = SizeConfig(0.5f)
                        )
                    )
                }
                "giftcard_receiver_bottomsheet".uppercase() -> {
                    CwBottomSheetConfig.createWithHeight(
                        BaseBottomSheetConfig.HeightConfig(
                            shouldWrap = false,
                            defaultHeightConfig = SizeConfig(0.5f)
                        )
                    )
                }


                else -> {
                    // Unlisted pages keep the default wrap setting and are only capped at 0.95.
                    CwBottomSheetConfig.createWithHeight(
                        BaseBottomSheetConfig.HeightConfig(
                            maxHeightConfig = SizeConfig(0.95f)
                        )
                    )
                }
            }.takeIf { shouldAutoExpand }
        )



    }

    override fun updateVerticalPosition(slidePosition: Int) {
        overlayMediaHandler.updateVerticalPosition(slidePosition)
    }

    /**
     * Clearing the view model store drops activity-scoped view models before setup runs again. The
     * null bundle lets openFragment add the new fragment.
     */
    override fun reload() {
        setData()
        viewModelStore.clear()
        setup(null)
    }

    override fun setOverlayMediaData(context: Context, data: ShowOverlayMediaActionData?) {
        overlayMediaHandler.setOverlayMediaData(context,data)
    }

    // Lets the user drag the page down to dismiss it
    private fun setupDragDownBehavior() {
        // Does nothing when the container has no CwBottomSheetBehavior.
        CwBottomSheetBehavior.from(binding.container)?.apply {
            isDraggable = true
            val listener = object : CwBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // At or below 0.4 the page closes. The isPageDismissed check makes hiding and
                    // going back happen at most once.
                    if (slideOffset <= 0.4f) {
                        // 1: still being dragged
                        if (state != BottomSheetBehavior.STATE_DRAGGING && !isPageDismissed) {
                            isPageDismissed = true
                            state = BottomSheetBehavior.STATE_HIDDEN
                            this@CwActivity.lifecycleScope.launchWhenStarted {
                                // Calls the superclass directly because this class's onBackPressed
                                // would now be blocked by isPageDismissed. launchWhenStarted waits
                                // until the activity is started.
                                super@CwActivity.onBackPressed()
                            }
                        }
                    } else {
                        this@CwActivity.lifecycleScope.launchWhenStarted {
                            // Maps slideOffset from 1 to 0.4 onto 0 to 1. For example, 0.7 gives
                            // (0.7 - 1) / -0.6 = 0.5, so the corner radius is half its expanded
                            // value.
                            val offset = min(1f, (slideOffset - 1f) / -0.6f)
                            // Only SharedElementTransitionData supplies a radius, converted from
                            // dp to px. Any other data gives 0, which leaves the corners square.
                            val cornerRadius = (screenTransitionData?.data as? SharedElementTransitionData)
                                ?.expandedStateCornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
                            ViewUtils2.setCornerRadius(0, cornerRadius * offset, binding.container)
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapsed sheet (4) snaps back to expanded (3)
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                        state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // A callback added by an earlier call, including through reload, is removed first so
            // only one stays registered.
            dragDownCallback?.let { callbacks.remove(it) }
            callbacks.add(listener)
            dragDownCallback = listener
            // Opens the sheet fully as soon as setup finishes.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setData() {
        // Android 13 and later use the typed getSerializable. Older versions cast, so a wrong type
        // falls back to defaultModel.
        data = (intent.extras?.let { b ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("model", CwModel::class.java)
            } else {
                b.getSerializable("model") as? CwModel
            }
        } ?: defaultModel) as MODEL
        // Stays null when there are no extras or the key is missing, which turns drag-down off in
        // setup.
        screenTransitionData = intent.extras?.let { b ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("screen_transition_data", ScreenTransitionData::class.java)
            } else {
                b.getSerializable("screen_transition_data") as? ScreenTransitionData
            }
        }
    }
}
