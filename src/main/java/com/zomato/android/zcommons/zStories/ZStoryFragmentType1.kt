/*
 * Shows one multi-page story: a row of progress bars, one per page, above a gradient card with
 * title, subtitles, footer and a grid of snippet items. onViewCreated finds the views.
 * onActivityCreated builds the grid and tap handlers and launches setUpView, which takes the
 * resume page from the parent's stored record, rebuilds the bars and calls showStory. showStory
 * binds one page and starts an ObjectAnimator on that page's bar, and StoryTimerAnimatorListener
 * reacts when it stops. Tap handlers, that listener and the player callbacks coordinate through
 * wasPaused, movingForward, movingBackward and currentIndex.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.utils.SnippetSpacingConfigurationProvider
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.SnippetRendererFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZStoryFragmentType1 :
    BaseCommonsKitFragment(),
    ZStoryPlayerListener {

    var containerLayout: ConstraintLayout? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var descriptionView: ZTextView? = null
    var leftIconView: ZIconFontTextView? = null
    var profileImageView: ZCircularImageView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var progressContainer: LinearLayout? = null
    var leftTapView: View? = null
    var rightTapView: View? = null
    var adapter: UniversalAdapter? = null
    /**
     * Assigned only in setUpView, to the page it opens. showStory takes every timer's duration
     * from here, not from the page it is handed.
     */
    var storyData: ZStoryType1Data? = null
    /**
     * Holds the page list and parentStoryId. Timer-end paths and markStoryWatched unwrap
     * parentStoryId with !!, so it must be set first.
     */
    var piggybackData: ZStoryTypePiggybackData? = null
    var storyAnimator: ObjectAnimator? = null
    /**
     * Set by onStoryStarted just before it cancels the timer. The animator listener then empties
     * the bar and clears the flag instead of changing page.
     */
    var wasPaused: Boolean = false
    /**
     * Set by the right tap before cancelling. The listener then fills the bar and steps forward.
     */
    var movingForward: Boolean = false
    /**
     * Set by the left tap before cancelling. The listener empties the bar, clears the flag and
     * steps back.
     */
    var movingBackward: Boolean = false
    /**
     * Raised by a long press and lowered on release or cancel, so only a pause begun by holding is
     * resumed by lifting the finger.
     */
    var isTouchPaused: Boolean = false

    var bottomTextView: ZTextView? = null

    /**
     * Index of the page on screen and of its bar inside progressContainer. It is -1 until
     * onActivityCreated reads the arguments, and the listener makes no page step while it is -1.
     */
    var currentIndex: Int = -1
    /**
     * Always true, so showStory posts the timer start to the bar instead of starting it directly.
     */
    val shouldPostProgress = true

    /**
     * Parent job of every coroutine launched here. onDestroy cancels it, which drops pending page
     * fetches and redraws. Work runs on Main unless a launch names IO.
     */
    val coroutineJob = Job()
    val coroutineScope = CoroutineScope(Dispatchers.Main.plus(coroutineJob))

    // Holding a tap area pauses the running story until the finger is lifted
    val longPressListener =
        View.OnLongClickListener {
            isTouchPaused = true
            storyAnimator?.pause()
            true
        }

    val touchListener =
        object : View.OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent
            ): Boolean {
                // The view gets the event first, so its own click and long-click detection still
                // run before the release check below.
                v?.onTouchEvent(event)

                when (event.action) {
                    // A lifted finger or a cancelled gesture ends a long-press pause. The animator is resumed only
                    // if it is still paused, so a pause from another source is not cleared twice.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (isTouchPaused) {
                            if (storyAnimator?.isPaused == true) {
                                storyAnimator?.resume()
                            }

                            isTouchPaused = false
                        }
                    }
                }

                return false
            }
        }

    companion object {
        /**
         * Binds one page's content and, when asked, restarts the timer on the bar at currentIndex.
         * A null page returns before anything changes. It takes the fragment as a parameter so
         * StoryTimerAnimatorListener can call it after changing currentIndex.
         */
        fun showStory(
            fragment: ZStoryFragmentType1,
            data: ZStoryType1Data?,
            shouldStartTimer: Boolean
        ) {
            data ?: return fragment.run {}
            if (fragment.activity?.isFinishing == true) return
            val currentPosition = fragment.currentIndex

            // Showing the last page marks the story watched at once. Example: 3 stories give
            // lastStoryIndex 2, so showing index 2 records it. With no stories the value is -1.
            val lastStoryIndex =
                (fragment.piggybackData?.stories?.size ?: 0) - 1
            if (fragment.currentIndex == lastStoryIndex) {
                fragment.markStoryWatched()
            }
            if (shouldStartTimer) {
                val animatorPosition = currentPosition
                // Bars are children of progressContainer in page order, so the page index selects
                // its bar. If no bar exists at that index, no timer starts.
                val progressBarView = fragment.progressContainer?.getChildAt(animatorPosition)
                if (progressBarView != null) {
                    // The old animator is cancelled before being replaced, so it stops driving its
                    // bar.
                    fragment.storyAnimator?.cancel()
                    // Animates the bar's progress property from 0 to 1000000, the value the
                    // listener also treats as full.
                    fragment.storyAnimator =
                        ObjectAnimator.ofInt(
                            progressBarView,
                            "progress",
                            0,
                            1000000
                        )
                    // Duration is in seconds: 5 gives 5000 ms. A null duration gives 0 ms, so the
                    // timer ends on its first frame.
                    fragment.storyAnimator?.duration = (fragment.storyData?.duration ?: 0L) * 1000
                    fragment.storyAnimator?.interpolator = AccelerateInterpolator()
                    val listener =
                        StoryTimerAnimatorListener(
                            fragment,
                            progressBarView
                        )
                    fragment.storyAnimator?.addListener(listener)
                    if (fragment.shouldPostProgress) {
                        // The start is queued on the bar's handler, so it runs after the current
                        // main-thread work, once the bar and this page are in place.
                        progressBarView.post {
                            fragment.storyAnimator?.start()
                        }
                    }
                }
            }
            fragment.run {
                // Without a Context or a gradient, the background becomes null.
                containerLayout?.background = context?.let { data.gradient?.getLinearGradientColorDrawable(it) }
                profileImageView.setImageData(data.image)
                leftIconView?.text = ResourceUtils.getString(R.string.icon_font_double_quote_up)
                fragment.titleView.setTextData(
                    ZTextData.Companion.create(
                        37,
                        data.title,
                        colorRes = R.color.sushi_white
                    )
                )
                fragment.subtitleView.setTextData(
                    ZTextData.Companion.create(
                        23,
                        data.subtitle1,
                        colorRes = R.color.color_white_trans_forty
                    )
                )
                fragment.descriptionView.setTextData(
                    ZTextData.Companion.create(
                        25,
                        data.subtitle2,
                        colorRes = R.color.sushi_white
                    )
                )

                fragment.bottomTextView.setTextData(
                    ZTextData.Companion.create(
                        32,
                        data.footer
                    )
                )
                // Grid items come from the UI bridge delegate. With no delegate the grid keeps its
                // previous items, and null entries are dropped.
                val bottomItems =
                    UiLibBridge
                        .delegate
                        ?.buildTabSnippetDefaults(data.bottomItems)
                if (bottomItems != null) {
                    fragment.adapter?.replaceItems(bottomItems.filterNotNull())
                }
                // The flag is set before cancel, so the listener's cancel callback sees
                // movingBackward, empties this bar and then steps back one page.
                fragment.leftTapView?.setOnClickListener {
                    movingBackward = true
                    storyAnimator?.cancel()
                }
                // The cancel fills this bar and the end callback moves on. Example: at page 0 of
                // 3, page 1 is shown next.
                fragment.rightTapView?.setOnClickListener {
                    movingForward = true
                    storyAnimator?.cancel()
                }
            }
        }
    }

    /**
     * Halts a running timer without changing page: wasPaused makes the listener reset the bar to 0
     * and return. Does nothing if no timer is running.
     */
    override fun onStoryStarted() {
        if (storyAnimator?.isRunning == true) {
            wasPaused = true
            storyAnimator?.cancel()
        }
    }

    /**
     * true rebuilds the bars and page from the stored position and restarts the timer. false halts
     * the running timer through onStoryStarted.
     */
    override fun onPauseChanged(isPaused: Boolean) {
        if (isPaused) {
            piggybackData?.let { data ->
                piggybackData = data
                coroutineScope.launch(Dispatchers.IO) {
                    setUpView(data, true)
                }
            }
        } else {
            onStoryStarted()
        }
    }

    override fun onDismiss() {
    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? = null

    /**
     * Watched ids are stored in one preference string joined by "#", for example "a#b". The
     * check compares whole stored ids. A null parentStoryId throws.
     */
    fun markStoryWatched() {
        val watchedStories = BasePreferencesManager.getString("watched_stories_catch", "")!!

        if (watchedStories.isEmpty()) {
            BasePreferencesManager.putString(
                "watched_stories_catch",
                piggybackData?.parentStoryId!!
            )
        } else {
            // An id already in the list is not appended again, so marking twice leaves the string
            // unchanged.
            if (watchedStories.split("#").contains(piggybackData?.parentStoryId!!)) return
            val catchBuilder = StringBuilder()
            catchBuilder.append(watchedStories).append("#")
                .append(piggybackData?.parentStoryId!!)
            BasePreferencesManager.putString("watched_stories_catch", catchBuilder.toString())
        }
    }
    /**
     * Runs after onViewCreated, so the view fields are already found. The position argument seeds
     * currentIndex, but setUpView then replaces it with the stored resume index. A missing
     * should_start_timer argument means false.
     */
    @Suppress("LongMethod")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentIndex = arguments?.getInt("position") ?: 0
        val data = arguments?.getSerializable("zstory_type_1_data") as? ZStoryTypePiggybackData
        val shouldStartTimer =
            arguments?.getBoolean("should_start_timer") ?: false
        adapter =
            UniversalAdapter(
                SnippetRendererFactory.buildRenderers(
                    CommonsSnippetInteractionProvider(
                        commonsKitTag,
                        requireActivity(),
                        "key_interaction_source_story_type_1"
                    )
                )
            )

        // Old decorations are removed first so a repeat call does not stack spacing on the grid.
        while ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
        }
        recyclerView?.apply {
            val layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context = this.context,
                    spanItemProvider =
                        object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                            // Span lookup reads from the adapter field, so the adapter must be
                            // built above before the grid lays out.
                            override fun getItemAt(index: Int): Any? = this@ZStoryFragmentType1.adapter!!.getItem(index)
                        }
                )
            layoutManager.setRecycleChildrenOnDetach(true)
            setLayoutManager(layoutManager)
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.apply {
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                SnippetSpacingConfigurationProvider(
                    ResourceUtils.getDimensionPixelSize(R.dimen.snippets_between_spacing),
                    adapter!!
                )
            )
        )
        recyclerView?.adapter = adapter
        // Both tap areas share one long-press and one touch listener, so a hold on either side
        // pauses the timer and a release on either side resumes it.
        leftTapView?.setOnLongClickListener(longPressListener)
        leftTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longPressListener)
        rightTapView?.setOnTouchListener(touchListener)

        // Without serialized story data nothing is drawn and no timer starts. setUpView starts on
        // IO because it first loads the stored record.
        if (data != null) {
            piggybackData = data
            coroutineScope.launch(Dispatchers.IO) {
                setUpView(data, shouldStartTimer)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater
            .inflate(
                R.layout.fragment_story_type1,
                container,
                false
            )

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines still pending from coroutineScope, including page fetches and
        // their Main redraws.
        coroutineJob.cancel()
    }

    /**
     * Only looks up views. Setup that needs the adapter or arguments waits for onActivityCreated.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bottomTextView = view.findViewById(R.id.bottomText)
        containerLayout = view.findViewById(R.id.container)
        descriptionView = view.findViewById(R.id.description)
        recyclerView = view.findViewById(R.id.items)
        leftIconView = view.findViewById(R.id.leftIcon)
        leftTapView = view.findViewById(R.id.leftTapView)
        profileImageView = view.findViewById(R.id.profileImage)
        progressContainer = view.findViewById(R.id.progressContainer)
        rightTapView = view.findViewById(R.id.rightTapView)
        subtitleView = view.findViewById(R.id.subtitle)
        titleView = view.findViewById(R.id.title)
    }

    /**
     * Picks the page to open. It uses the stored currentStoryIndex when the parent has a record
     * not yet watched. Otherwise it opens 0: no parent listener, no record, or already watched.
     * Example: an unwatched record at index 2 opens page 2. That index must lie inside stories,
     * since get is called directly.
     */
    @Suppress("LongMethod")
    private suspend fun setUpView(
        piggyback: ZStoryTypePiggybackData,
        shouldStartTimer: Boolean
    ) {
        val entity = (parentFragment as? ZStoryPageListener)?.loadStoryFromDb(piggybackData?.parentStoryId!!)

        currentIndex = if (entity != null && !entity.isWatched) {
            entity.currentStoryIndex
        } else {
            0
        }

        val data = piggyback.stories?.get(currentIndex)?.storyPageData as? ZStoryType1Data

        // If the chosen page is missing or is not ZStoryType1Data, no bars are built and no timer
        // starts.
        data ?: return run {}

        withContext(Dispatchers.Main) {
            storyData = data
            AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(data)

            // Bars are rebuilt from scratch on each call, so a repeat call does not add a second
            // row.
            progressContainer?.removeAllViews()
            piggyback.stories!!.forEachIndexed { index, _ ->
                val progressBar =
                    layoutInflater.inflate(
                        R.layout.zstory_progress_view,
                        progressContainer,
                        false
                    ) as? ProgressBar
                (progressBar?.progressDrawable as? LayerDrawable)
                    ?.getDrawable(1)
                    ?.setColorFilter(
                        ResourceUtils.getColorFromContext(context, R.color.color_white_trans_eighty),
                        PorterDuff.Mode.SRC_IN
                    )
                // Width 0 with weight 1 splits the row equally among all pages.
                val layoutParams =
                    LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelOffset(R.dimen.size_6), 1f)
                // Every bar except the last one keeps a gap to its right neighbour
                if (index < piggyback.stories!!.size - 1) {
                    layoutParams.setMargins(
                        0,
                        0,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        0
                    )
                } else {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
                progressBar?.layoutParams = layoutParams
                // Pages before the opened one show full. Example: 4 stories opened at index 2 give
                // bars 0 and 1 full, bar 2 animated by showStory, and bar 3 empty.
                if (index < currentIndex) {
                    progressBar?.progress = 1000000
                }
                progressContainer?.addView(progressBar)
            }
            // currentIndex already holds the resume index here, so showStory picks the matching
            // bar.
            showStory(
                this@ZStoryFragmentType1,
                data,
                shouldStartTimer
            )
        }
    }
}
