/*
 * Full-screen, portrait-only activity that hosts the stories fragment in a container driven by a
 * bottom-sheet behavior, so dragging it down closes the screen. preSetup starts a rendering trace
 * named from the page URL and sets the enter transition. setup then locks portrait, installs the
 * drag handling, adds the fragment and completes the activity setup, in that order. The screen
 * model is read lazily from the intent extras, and both the trace and the fragment use its
 * apiParams. The trace stops when onPageRenderingCompleted reports the page name.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.interaction.PageRenderingListener
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.completeActivitySetup
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.daldelia.quickdelivery.databinding.QdActivityStoriesBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import java.util.UUID

class BStoriesActivity : ViewBindingActivity<QdActivityStoriesBinding>(), PageIdProvider, PageRenderingListener {

    /**
     * onSlide fires many times during one drag, so this flag keeps the dismissal to a single run.
     */
    private var isPageDismissed = false

    companion object {
        /**
         * Any slide offset below zero starts the dismissal.
         */
        private const val MIN_SLIDE_OFFSET_TO_DISMISS = 0.0f

        /** The screen model the activity was started with, as StoryArgsProvider reads it. */
        @JvmStatic
        fun provideStoryArgs(activity: BStoriesActivity): BStoriesScreenModel = activity.data
    }

    /**
     * getClazz ties this model to this activity class.
     */
    class BStoriesScreenModel(apiParams: ApiParams? = null) : CwActivity.CwModel(apiParams) {
        override fun getClazz(): Class<*> {
            return BStoriesActivity::class.java
        }
    }

    /**
     * Reads the extra under "model" with the typed call on Tiramisu and above, and with a cast
     * below that. A missing or mismatched extra gives an empty model whose apiParams is null.
     */
    private val data: BStoriesScreenModel by lazy {
        val extras = intent.extras
        if (extras != null) {
            val screenModel: BStoriesScreenModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("model", BStoriesScreenModel::class.java)
                } else {
                    extras.getSerializable("model") as? BStoriesScreenModel
                }
            if (screenModel != null) {
                return@lazy screenModel
            }
        }
        BStoriesScreenModel()
    }
    /**
     * Each activity instance gets an id hashed from a random UUID string; different instances are
     * not guaranteed distinct ints.
     */
    override val pageId = UUID.randomUUID().toString().hashCode()

    override fun customStatusBar(): QdStatusBarConfig = QdStatusBarConfig.FULL_SCREEN

    override val bindingInflater: (LayoutInflater) -> QdActivityStoriesBinding get() = QdActivityStoriesBinding::inflate

    override fun preSetup(intent: Bundle?) {
        super.preSetup(intent)
        // This is the first use of data, so the intent extras are read here.
        startPageRenderingTrace()
        overridePendingTransition(com.daldelia.quickdelivery.R.anim.slide_in_up, com.daldelia.quickdelivery.R.anim.slide_out_down)
    }

    override fun setup(intent: Bundle?) {
        super.setup(intent)
        setOrientationPortrait()
        setupDragDownBehavior()
        openFragment()
        completeActivitySetup()
    }

    /**
     * The fragment gets the same apiParams the activity was started with.
     */
    private fun openFragment() {
        supportFragmentManager.addOrReplaceFragment(
            BStoriesParentFragment.newInstance(CwFragment.CwFragmentModel(data.apiParams)),
            binding.container.id,
        )
    }


    override fun onPageRenderingCompleted(pageName: String?) {
        // A null page name leaves the trace running.
        pageName?.let { PerformanceTracer.stopTrace(pageName) }
    }

    private fun setupDragDownBehavior() {
        ViewPagerBottomSheetBehavior.from(binding.container)?.apply {
            bottomSheetCallback = object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (slideOffset < MIN_SLIDE_OFFSET_TO_DISMISS) {
                        // Hide the sheet and close the screen once it is dragged down
                        state = BottomSheetBehavior.STATE_HIDDEN
                        // The block waits until the activity is at least started, and the flag
                        // keeps repeated slides from finishing twice.
                        lifecycleScope.launchWhenStarted {
                            if (!isPageDismissed) {
                                isPageDismissed = true
                                val fragment = supportFragmentManager.findFragmentById(binding.container.id)
                                (fragment as? StoryActionListener)?.onDismiss()
                                finish()
                                overridePendingTransition(com.daldelia.quickdelivery.R.anim.slide_in_up, 0)
                            }
                        }
                    } else {
                        // Any offset of zero or above snaps back to expanded, so the sheet rests
                        // only expanded or hidden.
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The collapsed state is never kept; it is pushed back to expanded.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            // The sheet starts expanded.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun startPageRenderingTrace() {
        // No trace starts when the URL is null or no page name can be derived from it.
        CwWidgetUtils.getPageNameFromUrl(data.apiParams?.url)?.let { PerformanceTracer.startTrace(it) }
    }
}
