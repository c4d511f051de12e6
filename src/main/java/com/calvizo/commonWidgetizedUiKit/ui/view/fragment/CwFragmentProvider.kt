/*
 * Builds CwFragment's lazily created objects: the id fixed at construction picks what invoke()
 * returns, so one class can back many lazy values. Some branches return Unit and run only for
 * their side effects. Branches that use requireActivity or viewLifecycleOwner throw when the
 * fragment has no activity or no view. Each call builds a new object, so any reuse is left to the
 * caller.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ActionHandlerFactory
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.ParentBottomVisibilitySource
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.helpers.SharedElementTransitionHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky.LayoutStickyHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable
import java.lang.ref.WeakReference

// Lazy initializers of CwFragment, selected by id
internal class CwFragmentProvider(
    private val fragment: CwFragment,
    private val id: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            // Builds the recycler-view screen initializer from the fragment's views, view model
            // and snippet renderers, which include the fragment's extra vertical renderers; the
            // fragment itself fills three argument positions.
            0 -> {
                val activity = fragment.requireActivity()
                val recyclerView = fragment.binding.cwRecyclerView
                val viewModel = fragment.viewModel
                val renderers = CalvizoSnippetRegistry.createRenderersWithExtras(fragment.cwInteractionProvider, fragment.extraVerticalRenderers)
                val loadingErrorOverlay = fragment.binding.loadingErrorOverlay
                val stickyHeaderContainer = fragment.stickyHeaderContainer
                val stickyFooterContainer = fragment.getStickyFooterContainer()
                // The sticky helper reads the page's footer and header padding when it lays out.
                val stickyHelper = LayoutStickyHelper(
                    fragment.viewModel,
                    { fragment.stickyFooterPadding },
                    { fragment.stickyHeaderPadding }
                )
                // These lambdas defer to the fragment, so spacing, background decoration and
                // recycled pool sizes are worked out only when the initializer calls them, for
                // whichever adapter it passes.
                val rvCallback3 = { adapter: UniversalAdapter -> fragment.getSpacingConfigProviderFor(adapter) }
                val rvCallback4: (UniversalAdapter, () -> Int) -> RecyclerView.ItemDecoration? =
                    { adapter, bgColor -> fragment.getBackgroundDecorationFor(adapter, bgColor) }
                val rvCallback5 = { fragment.getMaxRecycledSnippetPoolSizeList() }
                BaseScreenWithRvInitializerImpl(
                    activity,
                    fragment,
                    recyclerView,
                    viewModel,
                    renderers,
                    loadingErrorOverlay,
                    stickyHeaderContainer,
                    stickyFooterContainer,
                    stickyHelper,
                    null,
                    rvCallback3,
                    fragment,
                    rvCallback4,
                    rvCallback5,
                    fragment
                )
            }
            // The helper holds the fragment only weakly, and the actions it produces reach
            // handlePageActions through CwFragmentSharedElementHandler.
            1 -> SharedElementTransitionHelper(WeakReference(fragment), CwFragmentSharedElementHandler(fragment))
            // Ids 2 to 5 return new instances of the fragment's inner helpers.
            2 -> fragment.CwActionManager()
            3 -> fragment.CwSnippetInteractionProvider()
            4 -> fragment.CwSnippetListUpdater(fragment)
            5 -> fragment.ScrollTracker()
            // Reads the model stored under "fragment_data". A default CwFragmentModel is returned
            // when the arguments are missing, the key is absent or the stored value is of another
            // class, so the result is never null.
            6 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    // From API 33 the typed getSerializable overload is used; older releases read
                    // the value untyped and treat one of the wrong class as null.
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("fragment_data", CwFragment.CwFragmentModel::class.java)
                    } else {
                        val fragmentData = arguments.getSerializable("fragment_data")
                        if (fragmentData !is CwFragment.CwFragmentModel) null else fragmentData
                    }
                    val model = serializable as CwFragment.CwFragmentModel?
                    if (model != null) {
                        return model
                    }
                }
                CwFragment.CwFragmentModel()
            }
            // Clears the RV listener's loading flag and stops the view model from deferring
            // response handling.
            7 -> {
                fragment.rvListener.setLoading(false)
                fragment.viewModel.setShouldDeferResponseHandling(false)
                Unit
            }
            8 -> {
                // Follows the same pattern as id 6 for "screen_transition_data" but has no
                // fallback, so it returns null when the arguments or the value are missing or of
                // another class.
                var screenTransitionData: ScreenTransitionData? = null
                val arguments = fragment.arguments
                if (arguments != null) {
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("screen_transition_data", ScreenTransitionData::class.java)
                    } else {
                        val transitionData = arguments.getSerializable("screen_transition_data")
                        transitionData as? ScreenTransitionData
                    }
                    screenTransitionData = serializable as ScreenTransitionData?
                }
                screenTransitionData
            }
            // Creates the page's action handlers, keyed by pageId and given the initial params of
            // a default request; the activity and the fragment are passed as weak references.
            9 -> (fragment.actionHandlerFactoryLazy.value as ActionHandlerFactory).createActionHandlers(
                actionType = fragment.pageId,
                apiParams = fragment.getInitialParams(ApiRequestType.DEFAULT),
                fragmentWR = WeakReference(fragment.requireActivity()),
                intentHandlerWR = WeakReference(fragment),
            )
            10 -> CwFragment.createPageHelper(fragment)
            // Applies whatever toolbar config the view model holds at this moment; later changes
            // are not observed here.
            11 -> {
                fragment.setToolbarConfig(fragment.viewModel.toolbarConfig.value)
                Unit
            }
            else -> {
                // When the host activity provides a parent bottom container visibility LiveData,
                // each value it emits during the view's lifecycle is forwarded through
                // CwFragmentCallback id 1 to onParentBottomContainerViewStateChange.
                val visibilitySource = fragment.activity as? ParentBottomVisibilitySource
                if (visibilitySource != null) {
                    val parentBottomContainerVisibilityLD = visibilitySource.parentBottomContainerVisibilityLD
                    if (parentBottomContainerVisibilityLD != null) {
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        val callback = CwFragmentCallback(fragment, 1)
                        parentBottomContainerVisibilityLD.observe(viewLifecycleOwner, Observer { callback(it) })
                    }
                }
                // The overlay is hidden only when transition data exists and the shared-element
                // transition was not handled, and only if the stub has already been inflated.
                // Reading screenTransitionDataLazy here may trigger its first evaluation.
                if (!fragment.sharedElementTransitionHandled && fragment.screenTransitionDataLazy.value != null) {
                    val inflatedView = fragment.binding.sharedElementOverlayStub.inflatedView
                    inflatedView?.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
