/*
 * Hosts a configurable bottom sheet whose content is a single child fragment, with its look and
 * behaviour taken from a serializable model read out of the fragment arguments. The model is
 * loaded in onAttach, the sheet is built in setupViews through setupSheet, and later changes
 * arrive as actions in handleAction, which write into the shared data.config and then re-run the
 * matching update method. updateSheetLayout turns the config's height rules into behaviour state,
 * peek height, expanded offset and a max-height constraint on the content container. A global
 * layout listener re-runs it whenever the content height changes. On dismissal that listener is
 * removed, the configured dismiss actions run, and a parent or host listener is told.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.utility.stack.fragment.interfaces.SkipStackFragment
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2 as ActionHandler
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.calvizo.calvizoCommonsKit.utils.extensions.toggleVisibility
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.CwBottomsheetBinding
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesActionDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesData
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior.CwBottomSheetBehavior
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog.CwBottomSheetDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.CwBaseDialogModel
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogDismissListener
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.StickyFooterProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.quickdelivery.ui.screens.customiseProduct.CustomiseProductBottomSheet
import com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet.ProductCustomisationBottomSheet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import timber.log.Timber
import java.util.LinkedHashMap

open class CwBottomSheetFragment<MODEL : CwBottomSheetFragment.CwBottomSheetModel> : 
    ViewBindingBottomSheetFragment<CwBottomsheetBinding>(), 
    DialogPersistenceConfig, PageIdProvider, StickyFooterProvider, 
    ActionHandler, Reloadable, SkipStackFragment {

    /**
     * Model carried in the fragment arguments; each persistence and dismissal flag below is read
     * from config on every access, so changes made to config after creation show up in these
     * values.
     */
    open class CwBottomSheetModel(
        override val apiParams: ApiParams,
        override val config: CwBottomSheetConfig,
        override var navType: NavigationType? = null,
        override val extras: Map<String, Any?> = mutableMapOf()
    ) : QDBottomSheetModel, CwBaseDialogModel {
        /**
         * Each read builds a new fragment carrying this model as its serialized argument: the
         * sheet that the config's page type names (customise_product, product_customisation), else
         * a plain one.
         */
        override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment =
            when (config.pageType) {
                "customise_product" -> CustomiseProductBottomSheet()
                "product_customisation" -> ProductCustomisationBottomSheet()
                else -> CwBottomSheetFragment<CwBottomSheetModel>()
            }.apply {
                // The key must match the one loadModelFromArguments reads, otherwise the new sheet
                // falls back to a reflectively created model.
                arguments = Bundle().apply {
                    putSerializable("bottom_sheet_data", this@CwBottomSheetModel)
                }
            }

        override val shouldDismissOnNewPageOpen: Boolean
            get() = config.shouldDismissOnNewPageOpen()

        override val shouldPersistOnActionTrigger: Boolean
            get() = config.shouldPersistOnNewDialogOpen()

        override val shouldPersistOnNewDialogOpen: Boolean
            get() = config.shouldPersistOnNewDialogOpen()

        override val shouldPersistPreviousDialogs: Boolean
            get() = config.shouldPersistPreviousDialogs()
    }

    /**
     * Dialog subclass that routes back presses and dismissal through the fragment, so the
     * isDismissible rule and the outer icon behaviour apply there too.
     */
    inner class CwBottomSheetFragmentDialog(
        activity: FragmentActivity, 
        theme: Int
    ) : CwBottomSheetDialog(activity, theme) {
        @SuppressLint("MissingSuperCall")
        override fun onBackPressed() {
            // With no super call the default back handling never runs; onDismissRequest decides
            // whether the sheet closes or the outer icon's click is triggered instead.
            onDismissRequest()
        }

        override fun onDismissed() {
            // When the dialog reports it was dismissed, a visible outer icon is clicked so its
            // listener from setupViews runs dismissIfShowing on the fragment.
            val iconView = this@CwBottomSheetFragment.binding.outerIcon
            if (iconView.visibility == View.VISIBLE) {
                this@CwBottomSheetFragment.binding.outerIcon.performClick()
            }
        }
    }

    /**
     * Fallback for action types handleAction does not know; the default answers false for every
     * type, and subclasses can supply their own through getActionHandler.
     */
    open inner class ActionHandler2 {
        open fun isActionTypeHandled(actionType: String?) = false
    }

    /**
     * Set by loadModelFromArguments from onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: MODEL
    /**
     * Last fragment container height seen by layoutListener; starting at 0 means the first
     * non-zero layout triggers an update.
     */
    var containerHeight = 0
    val stickyFooterLazy = lazy {
        // Needs the dialog to already be a CwBottomSheetDialog; a first read before onCreateDialog
        // has run throws a NullPointerException, and after that the lazy keeps the footer it got
        // first.
        bottomSheetDialog!!.stickyFooter
    }
    val actionHandlerLazy = lazy {
        ActionHandler2()
    }

    // Re-applies the sheet layout whenever the content height changes
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Comparing with containerHeight limits updateSheetLayout to real height changes, e.g. a
        // change from 0 to 800 triggers it, while a further pass at 800 does not.
        val height = binding.fragmentContainer.height
        if (height != containerHeight) {
            containerHeight = height
            updateSheetLayout()
        }
    }

    companion object {
        /**
         * A null config falls back to CwBottomSheetConfig.createDefault(); navType is left null,
         * so setupSheet adds the child with FragmentStackMethod.ADD.
         */
        fun createModel(
            apiParams: ApiParams,
            config: CwBottomSheetConfig?,
            extras: LinkedHashMap<String, Any?> = LinkedHashMap()
        ): CwBottomSheetModel {
            return CwBottomSheetModel(
                apiParams,
                config?.copyV2() ?: CwBottomSheetConfig.createDefault(),
                navType = null,
                extras
            )
        }
    }

    /**
     * These overrides switch off this container's own view model, screen tracking and sub-page
     * attributes; pageId is taken from the child instead.
     */
    final override val baseViewModel: BaseViewModel? = null

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CwBottomsheetBinding
        get() = CwBottomsheetBinding::inflate

    final override val leTrackingPageName: String? = null

    /**
     * Takes the page id of the first child fragment that provides one, or 0 when none is attached,
     * e.g. before setupSheet has added the content fragment.
     */
    final override val pageId: Int
        get() = childFragmentManager.fragments
            .filterIsInstance<PageIdProvider>()
            .getOrNull(0)
            ?.pageId ?: 0

    final override fun getPageVisitHandler(): ScreenTracker? = null

    final override val screenEventName: String? = null

    final override val screenType = ScreenType.Widgetized

    final override val screenVisitMode = ScreenVisitTrackMode.NONE

    override val shouldDismissOnNewPageOpen: Boolean
        get() = data.config.shouldDismissOnNewPageOpen()

    override val shouldPersistOnActionTrigger: Boolean
        get() = data.config.shouldPersistOnNewDialogOpen()

    override val shouldPersistOnNewDialogOpen: Boolean
        get() = data.config.shouldPersistOnNewDialogOpen()

    final override val shouldPersistPreviousDialogs: Boolean
        get() = data.config.shouldPersistPreviousDialogs()

    final override fun getSubScreenAttributesModel(): SubPageAttributesModel? = null

    final override val stickyFooterContainer: StickyFooterContainer
        get() = stickyFooterLazy.value

    final override fun getTheme(): Int = R.style.CwBottomSheetDialogTheme

    fun getBottomSheetBehavior2(): CwBottomSheetBehavior<*>? {
        // Null while no dialog exists or when it is not a CwBottomSheetDialog, so every caller
        // below uses safe calls and skips behaviour changes in that case.
        return bottomSheetDialog?.behavior
    }

    /**
     * Returns true for the three sheet action types handled here and otherwise the answer of
     * getActionHandler(); each branch writes into data.config first and then re-applies only the
     * parts of the sheet that depend on the changed fields.
     */
    final override fun handleAction(item: ActionItemData?): Boolean {
        val actionHandler = getActionHandler()
        return when (val actionData = item?.actionData) {
            is UpdateBottomSheetPropertiesData -> {
                // isNonCancellable is inverted into isDismissible; the outer icon is also cleared,
                // with the icon and layout refresh posted to the design sheet view so they run on
                // a later main-thread pass.
                actionData.isNonCancellable?.let {
                    data.config.isDismissible = !it
                    updateDismissibleState()
                    updateDraggable()
                    data.config.outerIcon = null
                    bottomSheetDialog
                        ?.designSheet
                        ?.post {
                            updateOuterIcon()
                            updateSheetLayout()
                        }
                }
                actionData.dismissActions?.let { data.config.dismissActions = it }
                // Height fields change only when shouldWrap is present; minHeight and fixedHeight
                // are then turned into fractions of the screen height, and any field left null
                // keeps its current value.
                actionData.shouldWrap?.let {
                    data.config.heightConfig = BaseBottomSheetConfig.HeightConfig(
                        shouldWrap = actionData.shouldWrap ?: data.config.heightConfig?.shouldWrap,
                        canExpand = data.config.heightConfig?.canExpand,
                        minHeightConfig = actionData.minHeight?.let {
                            // e.g. a minHeight of 400 on a screen height of 2000 gives
                            // SizeConfig(0.2).
                            SizeConfig(it.toFloat() / DeviceDetails.getScreenHeight(DeviceDetails))
                        } ?: data.config.heightConfig?.minHeightConfig,
                        defaultHeightConfig = actionData.fixedHeight?.let {
                            SizeConfig(it.toFloat() / DeviceDetails.getScreenHeight(DeviceDetails))
                        } ?: data.config.heightConfig?.defaultHeightConfig,
                        maxHeightConfig = data.config.heightConfig?.maxHeightConfig
                    )
                    updateSheetLayout()
                }
                true
            }
            is UpdateBottomSheetPropertiesActionDataV2 -> {
                // A new outerIcon wins; hideOuterIcon is consulted only when outerIcon is null,
                // because otherwise the let block returns a non-null Unit and the elvis branch is
                // skipped.
                actionData.outerIcon?.let {
                    data.config.outerIcon = it
                    updateOuterIcon()
                } ?: actionData.hideOuterIcon?.takeIf { it }?.let {
                    data.config.outerIcon = null
                    bottomSheetDialog
                        ?.designSheet
                        ?.post {
                            updateOuterIcon()
                            updateSheetLayout()
                        }
                }
                actionData.bgColor?.let {
                    data.config.bgColor = it
                    updateWindowBackground()
                }
                actionData.cornerRadius?.let {
                    data.config.cornerRadius = it.toFloat()
                    ViewUtils2.applyCornerRadius(0, data.config.cornerRadius(), binding.fragmentContainer)
                }
                actionData.shouldPersistOnNewDialogOpen?.let {
                    data.config.shouldPersistOnNewDialogOpen = it
                }
                actionData.shouldPersistPreviousDialogs?.let {
                    data.config.shouldPersistPreviousDialogs = it
                }
                actionData.shouldDismissOnNewPageOpen?.let {
                    data.config.shouldDismissOnNewPageOpen = it
                }
                actionData.isDismissible?.let {
                    data.config.isDismissible = it
                    updateDismissibleState()
                    updateDraggable()
                }
                actionData.dismissActions?.let {
                    data.config.dismissActions = it
                }
                actionData.isDraggable?.let {
                    data.config.isDraggable = it
                    updateDraggable()
                }
                (actionData.takeIf {
                    // The block runs when any of heightConfig, hasKeyboard or skipCollapsedState
                    // is set; each of the three then falls back to the current config value when
                    // null, and the layout is recomputed once.
                    actionData.heightConfig != null || actionData.hasKeyboard != null || actionData.skipCollapsedState != null
                } as BaseBottomSheetConfig?)?.let { bottomSheetConfig ->
                    data.config.heightConfig = bottomSheetConfig.heightConfig ?: data.config.heightConfig
                    data.config.hasKeyboard = bottomSheetConfig.hasKeyboard ?: data.config.hasKeyboard
                    data.config.skipCollapsedState = bottomSheetConfig.skipCollapsedState ?: data.config.skipCollapsedState
                    updateSheetLayout()
                }
                true
            }
            is DismissBottomSheetActionData -> {
                // delay is passed to postDelayed, so it is in milliseconds; without one the sheet
                // is dismissed at once. Either way the action is reported as handled.
                actionData.delay?.let {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissIfShowing()
                    }, it.toLong())
                } ?: dismissIfShowing()
                true
            }
            else -> actionHandler.isActionTypeHandled(item?.actionType)
        }
    }

    /**
     * Override to supply a handler with extra action types; the default instance is created once
     * and reused.
     */
    open fun getActionHandler(): ActionHandler2 = actionHandlerLazy.value

    /**
     * Null until onCreateDialog has run, or when the dialog is of another type.
     */
    val bottomSheetDialog: CwBottomSheetDialog?
        get() = dialog as? CwBottomSheetDialog

    /**
     * The child model shares the sheet's apiParams and extras; the extras map is cast unchecked to
     * non-null values.
     */
    fun createDialogModel(): CwFragmentForDialog.CwFragmentForDialogModel {
        return CwFragmentForDialog.CwFragmentForDialogModel(
            data.apiParams,
            @Suppress("UNCHECKED_CAST") (data.extras as Map<String, Any>)
        )
    }

    /**
     * Builds the content fragment added by setupSheet, passing createDialogModel() under the
     * "fragment_data" key; an override may return another DialogMarker, but setupSheet casts it to
     * BaseFragment.
     */
    open fun createDialogFragment(): DialogMarker {
        return CwFragmentForDialog().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", createDialogModel())
            }
        }
    }

    /**
     * Read from data.config on every access, so height changes written by handleAction take effect
     * on the next updateSheetLayout.
     */
    val heightConfig: BaseBottomSheetConfig.HeightConfig
        get() = data.config.heightConfig()

    final override fun onAttach(context: Context) {
        // Loads the model before the base attach so data is ready for every later lifecycle
        // callback, including onCreateDialog and setupViews.
        loadModelFromArguments()
        super.onAttach(context)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the custom dialog so back presses and dismissals reach onDismissRequest; theme
        // resolves through getTheme().
        return CwBottomSheetFragmentDialog(
            requireActivity(),
            theme
        )
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // Cleanup runs before the base dismiss, while binding and data are still in place.
        onDismissCleanup()
        super.onDismiss(dialog)
    }

    fun getOuterBgHeight(): Int {
        // Visible height of the outer background, its height less any downward translation, e.g.
        // 300 high moved down by 100 gives 200; 0 when no outer background is configured.
        return data.config.outerBgConfig?.let {
            binding.outerBg.height - binding.outerBg.translationY.toInt()
        } ?: 0
    }

    /**
     * Height of the outer icon view when an icon is configured, else 0; updateSheetLayout
     * subtracts it from the min and max heights.
     */
    fun getOuterIconHeight() = data.config.outerIcon?.let {
        binding.outerIcon.height
    } ?: 0

    fun loadModelFromArguments() {
        // Reads the model written by getBottomSheetDialogFragment, using the typed getSerializable
        // on API 33 and later and the deprecated untyped call before that.
        val bundle = arguments
        val argumentModel = if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("bottom_sheet_data", CwBottomSheetModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("bottom_sheet_data") as? CwBottomSheetModel
            }
        } else {
            null
        }
        // Debug logging of the fragment, the argument model, its apiParams and the fallback class
        // name.
        val logger = Timber.Forest
        logger.tag("CwBottomSheetFragment")
        logger.d("Class Name: $this")
        logger.tag("CwBottomSheetFragment")
        logger.d("Argument Model Name: $argumentModel")
        logger.tag("CwBottomSheetFragment")
        logger.d("Api Params: ${argumentModel?.apiParams}")
        logger.tag("CwBottomSheetFragment")
        logger.d("Fallback Model Name: ${CwBottomSheetModel::class.java}")
        // Without a usable argument the model comes from Class.newInstance() on
        // CwBottomSheetModel; either result is cast unchecked to MODEL.
        @Suppress("UNCHECKED_CAST")
        data = (argumentModel ?: CwBottomSheetModel::class.java.newInstance()) as MODEL
    }

    override fun onDismissRequest() {
        // A non-dismissible sheet never closes through the base request; instead a visible outer
        // icon is clicked, and its listener from setupViews dismisses the sheet.
        if (data.config.isDismissible()) {
            super.onDismissRequest()
        } else {
            val iconView = binding.outerIcon
            if (iconView.visibility == View.VISIBLE) {
                binding.outerIcon.performClick()
            }
        }
    }

    final override fun reload() {
        // Re-reads the arguments and repeats setupSheet, which also adds a content fragment again
        // through addFragment.
        loadModelFromArguments()
        setupSheet()
    }

    final override fun setupViews() {
        // The layout listener stays registered until onDismissCleanup removes it; the outer icon
        // dismisses when clicked, whatever isDismissible says.
        setupSheet()
        binding.fragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
        binding.outerIcon.setOnClickListener {
            dismissIfShowing()
        }
    }

    open fun setupSheet() {
        // Order: outer icon, outer background, window colour, corner radius, cancel and drag
        // flags, behaviour settings, then layout and finally the content fragment, whose stack
        // method comes from navType or defaults to ADD.
        updateOuterIcon()
        val bgView = binding.outerBg
        val backgroundConfig = data.config.outerBgConfig
        // Without an outer background config the view is hidden, and getOuterBgHeight then reports
        // 0.
        if (backgroundConfig != null) {
            applyGradientBackground(bgView, backgroundConfig.gradient)
        } else {
            bgView.visibility = View.GONE
        }
        updateWindowBackground()
        ViewUtils2.applyCornerRadius(
            0,
            data.config.cornerRadius(),
            binding.fragmentContainer
        )
        updateDismissibleState()
        updateDraggable()
        getBottomSheetBehavior2()?.savedStateFlags = -1
        getBottomSheetBehavior2()?.setHalfExpandedRatio(0.01F)
        // A wrapping sheet starts invisible; a fixed-height sheet is shown at once.
        bottomSheetDialog?.setSheetVisibility(
            if (heightConfig.shouldWrap()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        )
        updateSheetLayout()
        childFragmentManager.addFragment(
            createDialogFragment() as BaseFragment,
            binding.fragmentContainer.id,
            data.navType?.fragmentStackMethod ?: FragmentStackMethod.ADD
        )
    }

    open fun onDismissCleanup() {
        // Removes the listener added in setupViews so content height changes no longer call
        // updateSheetLayout on a dismissed sheet.
        binding.fragmentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
        SafeAnalytics.logEvent(hashMapOf("event_name" to "BOTTOMSHEET_DISMISSED"))
        // Each non-null dismiss action is copied with this sheet's pageId, taken from the child
        // fragment, and performed with the current context; afterwards the parent fragment is
        // notified if it is a DialogDismissListener, otherwise the host context if it is one.
        data.config.dismissActions
            ?.filterNotNull()
            ?.map { action ->
                action.copy(pageId = pageId)
            }
            ?.let { actions ->
                CommonsKitConfig.calvizoCommonsKitCallback.performActions(
                    context,
                    actions
                )
            }
        (parentFragment as? DialogDismissListener ?: context as? DialogDismissListener)
            ?.onDialogDismissed()
    }

    fun updateDismissibleState() {
        // Cancelable only when dismissible; clicks on the root view then dismiss the sheet, and
        // when not dismissible they go to an empty listener instead.
        if (data.config.isDismissible()) {
            bottomSheetDialog?.setCancelable(true)
            binding.root.setOnClickListener {
                dismissIfShowing()
            }
        } else {
            bottomSheetDialog?.setCancelable(false)
            binding.root.setOnClickListener {
                // no-op
            }
        }
    }

    fun updateDraggable() {
        getBottomSheetBehavior2()?.draggableEnabled = data.config.isDraggableEnabled()
    }

    fun updateWindowBackground() {
        // The colour is chosen by windowBgColor from the number of dialog fragments currently in
        // the parent fragment manager.
        val windowBgColor = data.config.windowBgColor(
            with(CommonUtils) { parentFragmentManager.countDialogFragments() }
        )
        bottomSheetDialog?.window?.setBackgroundDrawable(
            ColorDrawable(windowBgColor)
        )
    }

    fun updateSheetLayout() {
        // Expanded or collapsed as the height config decides; setState is skipped when the
        // behaviour is already in that state.
        val stateDefault = if (data.config.isExpandedByDefault(heightConfig)) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }
        if (getBottomSheetBehavior2()?.currentState != stateDefault) {
            getBottomSheetBehavior2()?.setState(stateDefault)
        }
        getBottomSheetBehavior2()?.skipCollapsedEnabled = data.config.shouldSkipCollapsedState(heightConfig)
        binding.let { bindingInner ->
            val minHeight = heightConfig.min() - getOuterIconHeight()
            // The minimum excludes the outer icon, e.g. a min of 600 with a 150-high icon gives
            // 450, while a min of 100 gives -50, clamped to 0.
            bindingInner.fragmentContainer.minimumHeight = maxOf(minHeight, 0)
            // Peek height is the config's default height, used in the collapsed state.
            getBottomSheetBehavior2()?.setPeekHeight(heightConfig.default())

            // The max height excludes the outer icon and the container's top margin, e.g. max
            // 1500, icon 150 and margin 50 give a 1300 constraint on the container.
            val applyConstraints = {
                val marginTop = ((bindingInner.fragmentContainer.layoutParams as? 
                    ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                val maxHeight = heightConfig.max() - getOuterIconHeight()
                ConstraintSet().apply {
                    clone(bindingInner.root)
                    constrainMaxHeight(
                        bindingInner.fragmentContainer.id,
                        maxHeight - marginTop
                    )
                }.applyTo(bindingInner.root)
            }
            // Constraints are applied now only after a finished layout, so icon height and margins
            // are measured; otherwise a one-shot layout listener removes itself and applies them
            // after the next layout.
            if (bindingInner.fragmentContainer.isLaidOut &&
                !bindingInner.fragmentContainer.isLayoutRequested
            ) {
                applyConstraints()
            } else {
                bindingInner.fragmentContainer.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v?.removeOnLayoutChangeListener(this)
                            applyConstraints()
                        }
                    }
                )
            }
        }
        getBottomSheetBehavior2()?.setExpandedOffset(
            (!heightConfig.shouldWrap()).takeIf { it }?.let {
                DeviceDetails.getScreenHeight(DeviceDetails) - heightConfig.max()
            } ?: 0
        )
        // Wrapping lets the behaviour fit the sheet to its content, and each CwFragmentForDialog
        // child is told the same wrap state.
        getBottomSheetBehavior2()?.setFitToContents(heightConfig.shouldWrap())

        childFragmentManager
            .fragments
            .filter { it is CwFragmentForDialog }
            .forEach {
                (it as CwFragmentForDialog).setWrapState(heightConfig.shouldWrap())
            }
        // The background view is shown only for wrapping sheets, and in every case it is moved
        // down by the full screen height.
        bottomSheetDialog?.backgroundView?.let {
            it.toggleVisibility(heightConfig.shouldWrap())
        }
        bottomSheetDialog
            ?.backgroundView
            ?.translationY = DeviceDetails.getScreenHeightFloat(DeviceDetails)
    }

    fun updateOuterIcon() {
        // With an icon configured it gets a size_50 by size_50 circular background in the resolved
        // colour, falling back to the sushi_black colour resource when there is no context;
        // without one the view is hidden, which also makes getOuterIconHeight return 0.
        val outerIcon = data.config.outerIcon
        if (outerIcon != null) {
            val bgColor = context?.let { ViewUtils2.resolveColor(it, outerIcon.bgColor) }
                ?: ResourceUtils.getColor(com.calvizo.commonWidgetizedUiKit.R.color.sushi_black)
            ViewUtils2.setColoredCircularBackground(
                binding.outerIcon,
                ResourceUtils.getDimen(com.calvizo.commonWidgetizedUiKit.R.dimen.size_50),
                ResourceUtils.getDimen(com.calvizo.commonWidgetizedUiKit.R.dimen.size_50),
                bgColor
            )
            binding.outerIcon.bindIconView(outerIcon)
        } else {
            binding.outerIcon.setVisibility(View.GONE)
        }
    }
}
