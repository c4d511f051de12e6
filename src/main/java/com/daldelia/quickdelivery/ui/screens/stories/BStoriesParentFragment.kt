/*
 * Plays a sequence of stories inside one screen. It shows one child fragment at a time, chosen by
 * a current index into a collection that arrives on the view model's list-update flow. On the
 * first replace-items update, the index starts at the collection's activeIndex. Navigation
 * callbacks then move the index forward or back and swap the child fragment. Past the last story,
 * the screen runs dismiss and finish actions and closes the activity. currentIndex and
 * collectionData are the shared state that every callback reads and changes.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.collectWithLifecycle
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment.CwFragmentModel
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky.LayoutStickyHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.databinding.QdFragmentStoriesParentBinding
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoriesCollectionData
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoryType1Data
import com.zomato.commons.helpers.CommonUtils
import kotlinx.coroutines.launch

class BStoriesParentFragment :
    BaseCwFragment<QdFragmentStoriesParentBinding>(),
    StoryActionListener {

    companion object {
        /**
         * The parent fragment for the given page model, which it reads back from "fragment_data".
         */
        fun newInstance(model: CwFragmentModel): BStoriesParentFragment {
            return BStoriesParentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", model)
                }
            }
        }
    }

    /**
     * Position in collectionData.items of the story being shown. The callbacks never step it below
     * 0, and an out-of-range value makes getOrNull return null, so nothing new is shown.
     */
    private var currentIndex = 0
    private var collectionData: BStoriesCollectionData? = null

    /**
     * Reads the model back from the "fragment_data" argument, using the typed getSerializable on
     * API 33 and later and a cast below that. It falls back to an empty CwFragmentModel when the
     * argument is missing or of another type.
     */
    private val fragmentModel =
        lazy {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("fragment_data", CwFragmentModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("fragment_data") as? CwFragmentModel
                }
            } ?: CwFragmentModel()
        }

    /**
     * Lazy because it needs the activity, binding.root and the view model, which are only usable
     * once the view exists. It is first touched in setupViews. The footer padding is the bottom of
     * the parsed page padding, or 0 when there is no config or padding.
     */
    private val screenInitializer =
        lazy {
            BaseScreenInitializerImpl(
                activity = requireActivity(),
                owner = this,
                rootView = binding.root,
                viewModel = viewModel,
                verticalRenders = CalvizoSnippetRegistry.createRenderersWithExtras(viewModel.snippetInteractionProvider ?: cwInteractionProvider, extraVerticalRenderers),
                stickyHelper =
                    LayoutStickyHelper(
                        viewModel = viewModel,
                        getFooterPadding = {
                            viewModel.cwPageLayoutConfig.value
                                ?.padding
                                ?.let { com.calvizo.calvizoCommonsKit.utils.CommonUtils.parseScaledSpacing(it) }
                                ?.bottom ?: 0
                        },
                    ),
            )
        }

    /**
     * Runs the current story's dismiss actions, then disables itself. Disabling it means the
     * following activity.onBackPressed call passes to the next handler instead of coming back
     * here.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onDismiss()
                isEnabled = false
                activity?.onBackPressed()
            }
        }

    /**
     * Returns with no change when the collection or its items are null. Only items whose data is
     * BStoryType1Data get a fragment, so any other kind leaves the previous child in place. The
     * child receives the total count and the current index, for example 5 and 2.
     */
    fun showCurrentStory(collectionData: BStoriesCollectionData?) {
        val items = collectionData?.items ?: return
        val fragment =
            CommonUtils
                .getOrNull(currentIndex, items)
                ?.data
                ?.let { it as? BStoryType1Data }
                ?.let { storyData ->
                    BStoryType1Fragment().also {
                        it.arguments =
                            Bundle()
                                .apply {
                                    putSerializable(
                                        "fragment_data",
                                        BStoryType1Fragment.BStoryType1Model(
                                            storyData,
                                            items.size,
                                            currentIndex,
                                        ),
                                    )
                                }
                    }
                }
        fragment?.let {
            // Replaces without adding to the back stack, so back press never steps through earlier
            // stories. allowStateLoss lets the commit go through even after state is saved.
            childFragmentManager.addOrReplaceFragment(
                fragment = it,
                containerId = binding.childFragmentContainer.id,
                method = FragmentStackMethod.REPLACE,
                addToBackStack = false,
                tag = null,
                allowStateLoss = true,
            )
        }
    }

    /**
     * Moving to the next story takes the same path as a finished progress bar.
     */
    override fun showNextStory() {
        onProgressComplete()
    }

    override fun getBindingInflater():
        (
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
        ) -> QdFragmentStoriesParentBinding = QdFragmentStoriesParentBinding::inflate

    override val data: BaseCwFragment.BaseCwFragmentModel get() = fragmentModel.value

    /**
     * Passes the current story's dismissActions to handlePageActions. The value is null when the
     * index is out of range or the data is not BStoryType1Data.
     */
    override fun onDismiss() {
        val snippetData =
            collectionData
                ?.items
                ?.let { CommonUtils.getOrNull(currentIndex, it) }
                ?.data
        handlePageActions(
            (snippetData as? BStoryType1Data)?.dismissActions,
        )
    }

    /**
     * Empty, so this fragment does not apply the page's toolbar config.
     */
    override fun setToolbarConfig(toolbarConfig: CwToolbarConfig?) {}

    /**
     * Steps back one story. At index 0 it calls onProgressComplete instead. With 3 stories that
     * moves to index 1; with a single story it dismisses and finishes.
     */
    override fun hideStoryControls() {
        if (currentIndex == 0) {
            onProgressComplete()
        } else if (currentIndex > 0) {
            currentIndex--
            showCurrentStory(collectionData)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Only ReplaceItemsUpdater is acted on here. If it holds no BStoriesCollectionData,
        // collectionData becomes null, the index resets to 0 and nothing is shown.
        viewModel.universalListUpdateFlow.collectWithLifecycle(viewLifecycleOwner) { adapterListProcessor ->
            if (adapterListProcessor is ReplaceItemsUpdater) {
                val storiesData =
                    adapterListProcessor.items.firstOrNull {
                        it is BStoriesCollectionData
                    } as? BStoriesCollectionData
                collectionData = storiesData
                currentIndex = storiesData?.activeIndex ?: 0
                showCurrentStory(storiesData)
            }
        }
        viewModel.loadingErrorOverlayDataType.observe(
            viewLifecycleOwner,
        ) {
            // In every state other than NONE, the child container is hidden and the overlay is
            // given the state. This observer sets the overlay's visibility only in the NONE case.
            if (it.state == LoadingErrorState.NONE) {
                binding.childFragmentContainer.visibility = View.VISIBLE
                binding.loadingErrorOverlay.visibility = View.GONE
            } else {
                binding.childFragmentContainer.visibility = View.GONE
                binding.loadingErrorOverlay.setData(it)
            }
        }
    }

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        // First access here builds the initializer, which is why it must come after
        // super.setupViews, once the binding exists.
        screenInitializer.value.onRefresh()
    }

    /**
     * Ignores null data. emit suspends, so it runs in lifecycleScope. Actions raised by the
     * updater go to handlePageActions.
     */
    override fun updateAdapterWithData(data: Any?) {
        data ?: return
        lifecycleScope.launch {
            viewModel.universalListUpdateFlow.emit(
                LayoutDetailsItemUpdater(
                    updatedData = data,
                    layoutConfigProvider = viewModel,
                    updaterCallback = {
                        handlePageActions(it)
                    }
                )
            )
        }
    }

    override fun onProgressComplete() {
        // storySize is the last valid index. With 4 items it is 3, so indices 0 to 2 advance and
        // index 3 finishes. A null collection gives 0 and an empty list gives -1, and both finish
        // at once.
        val storySize = collectionData?.items?.let { it.size - 1 } ?: 0
        if (currentIndex < storySize) {
            currentIndex++
            showCurrentStory(collectionData)
        } else {
            // The finish sequence runs the current story's dismiss actions, then the collection's
            // finishActions, then closes the activity with a slide-out-down exit animation.
            onDismiss()
            handlePageActions(collectionData?.finishActions)
            activity?.finish()
            activity?.overridePendingTransition(0, R.anim.slide_out_down)
        }
    }
}
