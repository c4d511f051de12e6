/*
 * Shows a widgetized page inside a dialog or bottom sheet, adapting its layout, keyboard, loader
 * and analytics to whatever parentFragment hosts it. A CwBottomSheetFragment parent supplies
 * fixed-height and keyboard-persistence settings and a background view. A StickyFooterProvider
 * parent supplies the footer. Any DialogFragment parent is dismissed when the list is empty at
 * scroll-to-top. The loading-error overlay state switches between enableLoader and disableLoader,
 * which freeze or release the page height. Analytics are reported as a sub-page of
 * PageAttributesTracker.currentPage, through a tracker built once and cached.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.calvizo.calvizoCommonsKit.utils.extensions.takeIfNotEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.CwBaseDialogModel
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.StickyFooterProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.SubPageTracker
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.utils.ViewVisibilityUtils

open class CwFragmentForDialog : CwFragment(), DialogMarker {
    companion object {
        /**
         * A fragment for a dialog's page: the dialog's api params and extras become its model,
         * stored under the argument key that the model provider reads.
         */
        fun createFragment(model: CwBaseDialogModel): CwFragmentForDialog = CwFragmentForDialog().apply {
            arguments = Bundle().apply {
                // The unchecked cast only changes the map's static type; no values are checked or
                // converted before being stored.
                putSerializable(
                    "fragment_data",
                    @Suppress("UNCHECKED_CAST")
                    CwFragmentForDialogModel(model.apiParams, model.extras as Map<String, Any>)
                )
            }
        }
    }

    /**
     * A theme of the page's own (a sheet colour, ...) that its views are inflated with; null keeps
     * the host dialog's theme.
     */
    open fun customTheme(): Int? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // A null theme returns the host inflater untouched; otherwise the clone's context is
        // wrapped in the theme, so attributes resolve against customTheme applied over the host's
        // theme.
        val theme = customTheme() ?: return inflater
        return inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
    }

    /**
     * Built by CwDialogModelProvider on first access, then cached for the fragment's lifetime.
     */
    private val modelLazy by lazy(CwDialogModelProvider(this))

    final override val data: BaseCwFragment.BaseCwFragmentModel
        get() = fragmentModel

    /**
     * Casts the lazy result, so a provider that returns any other type fails here with
     * ClassCastException.
     */
    final override val fragmentModel: CwFragmentForDialogModel
        get() = modelLazy as CwFragmentForDialogModel

    /**
     * The SubPageTracker is created against whatever page is current at the first call, then
     * reused for as long as trackSubScreenManger holds it.
     */
    final override fun getPageVisitHandler(): ScreenTracker? =
        trackSubScreenManger ?: SubPageTracker(PageAttributesTracker.currentPage)
            .also { trackSubScreenManger = it }

    /**
     * The parent id is read from PageAttributesTracker.currentPage on every call, so the sub-page
     * attaches to whichever page is current at that moment.
     */
    final override fun getSubScreenAttributesModel(): SubPageAttributesModel =
        SubPageAttributesModel(
            pageInstanceUniqueId = getScreenUUID(),
            pageMeta = PageMetaUtils.applyPageMeta(
                pageTrackingMeta
                    ?.leMeta
                    ?.toAnalyticsPageMeta(),
                screenType = screenType,
                customScreenProperties = customScreenProperties
            ),
            eventName = screenEventName,
            parentPageInstanceId = PageAttributesTracker.currentPage.pageInstanceUniqueId
        )

    /**
     * Ignores the parent's bottom container translation, so this page is not shifted along with
     * it.
     */
    final override fun onParentBottomContainerViewStateChange(viewData: TranslateData) = Unit

    final override fun processPreTransformationResponse(
        type: ApiRequestType?,
        response: CwResponse
    ) {
        super.processPreTransformationResponse(type, response)
        // Once the list next lays out, both y and translationY of the refresh layout are zeroed,
        // pinning it to the top of its parent.
        runAfterLayout(binding.tabRecyclerView) {
            binding.swipeRefreshLayout.y = 0f
            binding.swipeRefreshLayout.translationY = 0f
        }

        // Uses the same mapping as setupObservers: NONE and ERROR release the loader, every other
        // state engages it, and a null state is ignored.
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            it?.state?.let { state ->
                when (state) {
                    LoadingErrorState.NONE, LoadingErrorState.ERROR -> {
                        disableLoader()
                    }
                    else -> {
                        enableLoader()
                    }
                }
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // A wrapping sheet starts hidden; the page-rendered action shows it once the page is drawn.
        executeTaskOnPageRender { CwFragmentDialogAction(this, 0).invoke(null) }
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            it?.state?.let { state ->
                when (state) {
                    LoadingErrorState.NONE, LoadingErrorState.ERROR -> {
                        disableLoader()
                    }
                    else -> {
                        enableLoader()
                    }
                }
            }
        }
    }

    /**
     * The default counts adapter items; subclasses may define emptiness differently.
     */
    open fun isItemListEmpty(): Boolean {
        return rvListener.getAdapter().itemCount == 0
    }

    final override fun handleScrollToTop(dx: Int, dy: Int) {
        super.handleScrollToTop(dx, dy)
        // At scroll-to-top an empty list closes the hosting dialog; a parent that is not a
        // DialogFragment stays open.
        if (isItemListEmpty()) {
            (parentFragment as? DialogFragment)?.dismiss()
        }
    }

    final override val stickyHeaderContainer: StickyHeaderContainer?
        get() = super.stickyHeaderContainer

    /**
     * The parent's footer takes priority; the inherited one is used only when the parent is not a
     * StickyFooterProvider or returns null.
     */
    final override fun getStickyFooterContainer(): StickyFooterContainer? {
        return (parentFragment as? StickyFooterProvider)?.stickyFooterContainer
            ?: super.getStickyFooterContainer()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.applyConstraints { ItemUpdaterCallbackDispatcher(3)(this) }
        ViewVisibilityUtils.setViewHeight(-2, binding.swipeRefreshLayout)
        updateWrapStateFromSheet()
        super.setupViews(savedInstanceState)
        // On drag-enabled sheets the list shows no overscroll effect.
        if (CwWidgetUtils.isBottomSheetDragEnabled(this)) {
            binding.tabRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onFragmentReady() {
        // Traced: shouldPersistKeyboardOnSwipe true sets hideableOverride to false, so the
        // keyboard stays open; a null config, a non-sheet parent or a missing dialog gives null or
        // nothing, and the CLOSE keyboard action runs.
        val isPersistKeyboard = (parentFragment as? CwBottomSheetFragment<*>)?.bottomSheetDialog?.let {
            it.hideableOverride == false
        } ?: false
        if (!isPersistKeyboard) {
            handlePageAction(KeyboardActionData.buildActionItem("CLOSE"))
        }
    }

    final override fun applyAdjustPanOnSoftInput(config: CwPageConfig?) {
        // The sheet's hideableOverride then becomes the negation of shouldPersistKeyboardOnSwipe,
        // or null when the config or flag is null; onFragmentReady reads it back.
        super.applyAdjustPanOnSoftInput(config)
        (parentFragment as? CwBottomSheetFragment<*>)?.bottomSheetDialog?.hideableOverride =
            config?.shouldPersistKeyboardOnSwipe?.not()
    }

    final override fun applyPageLayoutConfig(layoutConfig: CwPageLayoutConfig?) {
        super.applyPageLayoutConfig(layoutConfig)
        (parentFragment as? CwBottomSheetFragment<*>)?.bottomSheetDialog?.let {
            // The sheet's background view takes the page background colour, so the area behind the
            // page matches it.
            it.backgroundView.setBackgroundColor(getPageBackgroundColor(layoutConfig))
        }
    }

    final override fun trackScreenVisit() {
        // Sub-page attributes are always published; the visit event is sent only when
        // screenEventName survives takeIfNotEmpty.
        PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
        val handler = getPageVisitHandler()
        if (screenEventName?.takeIfNotEmpty() != null) {
            handler?.trackSubPage(getSubScreenAttributesModel())
        }
    }

    /**
     * Publishes the sub-page attributes and registers this screen's id with PageEntryRegistry,
     * without sending a visit event.
     */
    final override fun updatePageAttributes() {
        PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
        PageEntryRegistry.ensurePage(getScreenUUID())
    }

    fun setWrapState(shouldWrap: Boolean) {
        // The write happens only while the fragment is added and its activity is neither finishing
        // nor destroyed; launchWhenStarted defers it until the lifecycle is at least started.
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            lifecycleScope.launchWhenStarted {
                binding.swipeRefreshLayout.shouldWrap = shouldWrap
            }
        }
    }

    /**
     * Content wraps unless the parent sheet reports a fixed height; with no sheet parent or no
     * height config, wrapping is on.
     */
    fun updateWrapStateFromSheet() {
        setWrapState(
            (parentFragment as? CwBottomSheetFragment<*>)?.heightConfig?.hasFixedHeight()?.not() ?: true
        )
    }

    /**
     * Passes both values to CwFragmentModel unchanged, and getClazz names CwFragmentForDialog as
     * the fragment class for this model.
     */
    open class CwFragmentForDialogModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any> = mapOf()
    ) : CwFragment.CwFragmentModel(apiParams, extras) {

        override fun getClazz(): Class<*> {
            return CwFragmentForDialog::class.java
        }
    }
}
