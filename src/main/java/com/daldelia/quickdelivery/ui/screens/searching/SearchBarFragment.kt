/*
 * Shows a configurable search bar above a child page fragment, styled from the model passed in the
 * arguments. setupViews adds the child page into containerFrame. setToolbarConfig binds the
 * toolbar and then runs updateSearchBarUi, which applies the background, hint, left icon, padding,
 * margins and mic settings. Recycler scroll callbacks set elevation on the toolbar and bar.
 * Overlay visibility callbacks store selectedPosition, which updateSearchBarShadow reads. That
 * method restores savedOutlineProvider, so updateSearchBarUi must run first; until it does, the
 * field is null.
 */
package com.daldelia.quickdelivery.ui.screens.searching

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.base.utility.stack.fragment.interfaces.SkipStackFragment
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style.CwToolbarStyle
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.RecyclerScrollListener
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyStyleStatusBar
import com.daldelia.quickdelivery.databinding.QdFragmentBaseSearchBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.calvizo.calvizoCommonsKit.R as CommonsKitR
import com.daldelia.quickdelivery.R as QdR

open class SearchBarFragment :
    BaseCwFragment<QdFragmentBaseSearchBinding>(),
    RecyclerScrollListener,
    OverlayScrollCallback,
    SkipStackFragment,
    VSearchBar.SearchBarListener {

    /**
     * Captured from flSearchBar in updateSearchBarUi before any shadow update can clear it, so
     * updateSearchBarShadow can put the original outline back later.
     */
    private var savedOutlineProvider: ViewOutlineProvider? = null

    /**
     * Reads the "fragment_data" argument. If it is missing or of another type, an empty model is
     * used, and its null searchBarConfig makes every config step in updateSearchBarUi a no-op.
     */
    override val data: SearchingFragmentModel by lazy {
        arguments?.getSerializable("fragment_data") as? SearchingFragmentModel ?: SearchingFragmentModel()
    }

    /**
     * Last position reported by onVisibilityChanged. Null and negative values both count as
     * nothing selected in updateSearchBarShadow.
     */
    private var selectedPosition: Int? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentBaseSearchBinding {
        return QdFragmentBaseSearchBinding::inflate
    }

    /**
     * Subclasses can override this to host a different child. By default the child's page model is
     * built from this fragment's apiParams.
     */
    open fun createSearchDialog(): BaseFragment {
        val model = CwFragment.CwFragmentModel(data.apiParams)
        return SearchableCwFragmentForDialog.newInstance(model)
    }

    /**
     * Ignores anything that is not KeyboardActionData. Otherwise it posts to the main looper, so
     * the action runs after data.delay milliseconds, or on the next loop pass when delay is null.
     */
    fun handleKeyboardAction(data: Any?) {
        if (data !is KeyboardActionData) return
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Applies the keyboard action to the search bar once the delay has passed
                binding.qdSearchBar.applyKeyboardAction(data)
            },
            data.delay ?: 0L
        )
    }

    /** Opens the soft keyboard on the search bar when [show] is true, else closes it. */
    fun showKeyboard(show: Boolean) {
        if (show) {
            binding.qdSearchBar.startTyping()
        } else {
            binding.qdSearchBar.stopTyping()
        }
    }

    /**
     * Adds, rather than replaces, the child page into containerFrame, tagged so it can be found
     * again in childFragmentManager.
     */
    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        childFragmentManager.addOrReplaceFragment(
            fragment = createSearchDialog(),
            containerId = binding.containerFrame.id,
            method = FragmentStackMethod.ADD,
            tag = "SearchableCwFragment"
        )
    }

    fun updateSearchBarUi() {
        // Runs only while the fragment is added and the activity is neither finishing nor
        // destroyed. Otherwise nothing changes, not even the shadow.
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { act ->
            savedOutlineProvider = binding.flSearchBar.outlineProvider
            binding.flSearchBar.setVisible(true)

            // The background is only overridden when bgColorHex parses; otherwise the layout's own
            // background stays.
            data.searchBarConfig?.bgColorHex?.let { ColorUtils.parseHexOrNull(it) }?.toInt()
                ?.let {
                    binding.flSearchBar.setBackgroundColor(it)
                }

            val searchBarUIConfig = data.searchBarConfig

            binding.qdSearchBar.apply {
                // With no config, the bar's visibility and listeners are left as they are, and
                // only the container padding below is applied.
                if (searchBarUIConfig != null) {
                    visibility = View.VISIBLE
                    val vSearchBar = this
                    vSearchBar.progressBar.visibility = View.GONE
                    // The clear icon is shown only if the bar already holds text, for example when
                    // the UI is re-applied after typing.
                    vSearchBar.iconCross.visibility =
                        if (!TextUtils.isEmpty(vSearchBar.text)) View.VISIBLE else View.GONE
                    vSearchBar.updateMicVisibility()

                    // Blank or missing hints keep the bar's current hint.
                    searchBarUIConfig.hint?.text?.takeIf { it.isNotEmpty() }?.let {
                        setHint(it)
                    }

                    setOnTextChangeListener(this@SearchBarFragment)

                    val leftIconData = searchBarUIConfig.leftIcon
                    // A configured left icon becomes a back button with a themed ripple, and the
                    // keyboard action switches to DONE. Without one, setupLeftIcon gets an empty
                    // IconData.
                    if (leftIconData != null) {
                        setupLeftIcon(leftIconData)
                        setImeOptions(EditorInfo.IME_ACTION_DONE)
                        findViewById<View>(R.id.leftIcon).apply {
                            contentDescription = leftIconData.contentDescription?.accessibilityTextToRead
                            val outValue = TypedValue()
                            context.theme.resolveAttribute(
                                android.R.attr.selectableItemBackground,
                                outValue,
                                true
                            )
                            setBackgroundResource(outValue.resourceId)
                            setOnClickListener {
                                act.onBackPressed()
                            }
                        }
                    } else {
                        setupLeftIcon(IconData())
                    }

                    // Falls back to 0 when no padding is configured or parseScaledSpacing yields
                    // nothing. The offset is then resolved through resolveSpacingDimen, with
                    // dimen_0 as its fallback resource.
                    val horizontalPadding = searchBarUIConfig.padding?.let { paddingData ->
                        CommonUtils.parseScaledSpacing(paddingData)?.offset
                    } ?: 0

                    setHorizontalPadding(
                        horizontalPadding.resolveSpacingDimen(CommonsKitR.dimen.dimen_0)
                    )

                    // A margin that produces no padding config becomes a default LayoutConfigData,
                    // so the margin is always reset.
                    val layoutConfigData = CommonUtils.createPaddingConfig(searchBarUIConfig.margin)
                    setParentContainerMargin(layoutConfigData ?: LayoutConfigData())

                    val micData = searchBarUIConfig.micData

                    if (micData != null) {
                        val micColor = resolveColorOrNull(context, micData.colorData)
                        // Uses sushi_black when colorData does not resolve to a color.
                        setMicIconColor(micColor ?: ResourceUtils.getColor2(R.color.sushi_black))
                        // The mic stays off unless showMic is explicitly true.
                        setEnableMic(micData.showMic ?: false)
                        setMic { ViewSupplier(act, 26).invoke() }
                    } else {
                        // With no mic config, the mic is disabled outright.
                        setEnableMic(false)
                    }
                }

                // Applied whether or not a config exists.
                setParentContainerPadding(spacing = QdR.dimen.sushi_spacing_femto)
            }

            updateSearchBarShadow(true)
        }
    }

    /**
     * Example: with elevation 0 and selectedPosition null, the outline is removed and searchShadow
     * is shown, since elevationMatchParent is true. With elevation 4 and position 2, the outline
     * is removed and the shadow hidden. With elevation 4 and position -1, savedOutlineProvider is
     * restored.
     */
    fun updateSearchBarShadow(elevationMatchParent: Boolean) {
        val elevation = data.searchBarConfig?.elevation ?: 0f
        val isVisible = (selectedPosition ?: -1) >= 0
        if (elevation <= 0f) {
            // Without elevation the shadow view stands in for it while no position is selected
            binding.flSearchBar.outlineProvider = null
            binding.searchShadow.visibility =
                if (elevationMatchParent && !isVisible) View.VISIBLE else View.GONE
        } else {
            binding.flSearchBar.outlineProvider = if (isVisible) null else savedOutlineProvider
            binding.searchShadow.visibility = View.GONE
        }
    }

    /**
     * Search bar listener callbacks are accepted but have no effect here.
     */
    override fun onQueryDelivered(clearedText: String) {
    }

    override fun onTextChanged(text: String) {
    }

    override fun onClearTapped() {
    }

    override fun onEditFinished() {
    }

    /**
     * The toolbar is bound relative to flSearchBar, inside the root only when the root is a
     * ConstraintLayout.
     */
    override fun setToolbarConfig(toolbarConfig: CwToolbarConfig?) {
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { act ->
            binding.toolbar.bindConfig(
                activity = act,
                rootLayout = binding.root as? ConstraintLayout,
                viewId = binding.flSearchBar.id,
                data = toolbarConfig,
                fragment = this,
                actionListener = { handlePageActions(it) }
            )
        }
        // Called outside the guard above; updateSearchBarUi applies the same activity checks
        // itself.
        updateSearchBarUi()
    }

    /**
     * Always resets the status bar to the DEFAULT style, whatever toolbar config was last bound.
     */
    final override fun refreshToolbarConfig() {
        activity?.let {
            it.applyStyleStatusBar(
                config = CwToolbarConfig(
                    style = CwToolbarStyle("DEFAULT")
                )
            )
        }
    }

    final override fun onScrolled(
        scrollState: Int,
        layoutManager: RecyclerView.LayoutManager,
        dx: Int,
        dy: Int
    ) {
        // Toolbar and bar always share one elevation: femto spacing when idle, elevation_regular
        // while scrolling.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.toolbar.elevation = ResourceUtils.getDimension3(QdR.dimen.sushi_spacing_femto)
            binding.flSearchBar.elevation = ResourceUtils.getDimension3(QdR.dimen.sushi_spacing_femto)
        } else {
            binding.toolbar.elevation = ResourceUtils.getDimension3(QdR.dimen.elevation_regular)
            binding.flSearchBar.elevation = ResourceUtils.getDimension3(QdR.dimen.elevation_regular)
        }
    }

    /**
     * These overlay and recycler callbacks are empty here, and final, so subclasses cannot hook
     * them.
     */
    final override fun onScrollStateChanged(newState: Int) {
    }

    final override fun updateAdapterWithData(data: Any?) {
    }

    /**
     * The position is stored whatever isVisible says. The shadow is then recomputed, treating any
     * position of 0 or more as selected.
     */
    final override fun onVisibilityChanged(position: Int, isVisible: Boolean) {
        selectedPosition = position
        updateSearchBarShadow(true)
    }

    final override fun onAlphaChanged(alpha: Float) {
    }

    final override fun onHeaderOffset(offset: Int) {
    }

    final override fun onFooterOffset(offset: Int) {
    }

    final override fun onRightContainerBound(rightContainer: FrameLayout, toolTipProvider: SearchBarRightContainerData) {
    }

    final override fun onReset() {
    }

    /**
     * Open so subclasses can extend the model. getClazz reports this class.
     */
    open class SearchingFragmentModel(
        override val apiParams: ApiParams? = null,
        open val searchBarConfig: SearchBarUIConfig? = null
    ) : BaseCwFragment.BaseCwFragmentModel(apiParams) {
        override fun getClazz(): Class<*> = SearchingFragmentModel::class.java
    }

    companion object SearchBarFragmentCompanion {
        const val defaultIndex = 0
    }
}
