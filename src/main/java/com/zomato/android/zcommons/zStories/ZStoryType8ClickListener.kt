/*
 * Click handler for a type 8 story fragment whose behaviour is chosen by clickType. One type runs
 * the story's button action, two forward tap or view tracking to the fragment's storyListener, and
 * any other value rebinds the fragment's content, which is how the retry button works. For a
 * screenshot action, the handler first builds an invisible copy of the story's main views inside
 * the fragment's root layout. It then gives that copy, weakly referenced, to the action data
 * before the action is resolved.
 */
package com.zomato.android.zcommons.zStories

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.ref.WeakReference

class ZStoryType8ClickListener(
    val storyFragment: ZStoryFragmentType8,
    val clickType: Int,
) : View.OnClickListener {
    /**
     * These values are matched in onClick; LISTENER_TYPE_RETRY has no branch of its own and is
     * handled by the else case.
     */
    companion object {
        const val LISTENER_TYPE_BUTTON: Int = 0
        const val LISTENER_TYPE_TRACK_TAP: Int = 1
        const val LISTENER_TYPE_TRACK_VIEW: Int = 2
        const val LISTENER_TYPE_RETRY: Int = 3
    }

    /**
     * Runs the button's click action, returning at once if the fragment has no activity or its
     * activity is finishing or destroyed.
     */
    private fun button() {
        val activity =
            storyFragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                ?: return
        // Button tracking is sent only when a UiLibBridge delegate is set.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider()
                .trackWithDataProvider(storyFragment.storyData?.buttonData)
        }
        // Screenshot actions take their own path. If actionData is a ScreenshotActionData, it gets
        // the generated view and shouldShare before the action is resolved, so the resolver sees
        // both.
        if (storyFragment.storyData?.buttonData
                ?.clickAction
                ?.actionType == "screenshot"
        ) {
            (
                storyFragment
                    .storyData
                    ?.buttonData
                    ?.clickAction
                    ?.actionData as?
                    ScreenshotActionData
            )?.let { data ->
                data.view = WeakReference(generateScreenShotView(storyFragment))
                data.shouldShare = true
            }
            // The action is resolved through the fragment with FLOW_TYPE_ACTION_ITEM_RESOLVER. If
            // the view could not be built, the WeakReference holds null.
            storyFragment.handleClickAction(
                storyFragment
                    .storyData
                    ?.buttonData
                    ?.clickAction,
                FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                null,
            )
        } else {
            // Other actions also need the fragment to be added. They go through
            // CommonsSnippetInteractionProvider with the story source key and with no extra data,
            // providers, listener or widget view.
            val context = storyFragment.takeIf { it.isAdded }?.activity
            context?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                CommonsSnippetInteractionProvider(
                    storyFragment.commonsKitTag,
                    context,
                    "key_interaction_source_story_type_6",
                ).handleClickActionEvent(
                    actionItemData = storyFragment.storyData
                        ?.buttonData
                        ?.clickAction,
                    data = null,
                    provider = null,
                    actionProvider = null,
                    listener = null,
                    widgetView = null,
                )
            }
        }
    }

    /**
     * Each listener instance does the one thing fixed by clickType at construction.
     */
    override fun onClick(view: View) {
        when (clickType) {
            LISTENER_TYPE_BUTTON -> {
                button()
            }
            LISTENER_TYPE_TRACK_TAP -> {
                storyFragment.storyListener?.trackStoryTap(storyFragment.storyData)
            }
            LISTENER_TYPE_TRACK_VIEW -> {
                storyFragment.storyListener?.trackStoryView(storyFragment.storyData)
            }
            else -> {
                // Covers LISTENER_TYPE_RETRY and any unknown type by calling bindContent on the
                // fragment.
                storyFragment.bindContent()
            }
        }
    }

    /**
     * Builds a full-screen FrameLayout holding a vertical, horizontally centred LinearLayout. The
     * story's views are converted by ButtonViewBinder.asView and added in order: background image
     * behind, then top image, centre image and centre text. Returns null if the fragment is not
     * added, has no activity, or its activity is finishing or destroyed.
     */
    private fun generateScreenShotView(storyFragment: ZStoryFragmentType8): FrameLayout? {
        if (storyFragment.isAdded && !(storyFragment.activity?.isFinishing == true) && !(
                storyFragment.activity?.isDestroyed ==
                    true
            )
        ) {
            storyFragment.activity?.let {
                FrameLayout(it)
                    .apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                    }.also { baseView ->
                        val contentView =
                            LinearLayout(it)
                                .apply {
                                    orientation = LinearLayout.VERTICAL
                                    layoutParams =
                                        FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                        )
                                    // Horizontal padding uses sushi_spacing_extra and vertical
                                    // padding uses sushi_spacing_loose.
                                    setPadding(
                                        ViewUtils2.dimenToPixels(R.dimen.sushi_spacing_extra, it),
                                        ViewUtils2.dimenToPixels(R.dimen.sushi_spacing_loose, it),
                                        ViewUtils2.dimenToPixels(R.dimen.sushi_spacing_extra, it),
                                        ViewUtils2.dimenToPixels(R.dimen.sushi_spacing_loose, it),
                                    )
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                        baseView.removeAllViews()
                        contentView.removeAllViews()
                        // The background is added only when storyData has a bgImage. It goes
                        // straight into baseView, so it lies beneath contentView, which is added
                        // last.
                        if (storyFragment.storyData?.bgImage != null) {
                            val backgroundImage =
                                storyFragment.backgroundImage?.let { image -> ButtonViewBinder.asView(image) }
                            backgroundImage?.apply {
                                layoutParams =
                                    FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                            }
                            baseView.addView(backgroundImage)
                        }

                        // The top image keeps its wrapped size.
                        storyFragment.topImage?.let { image ->
                            ButtonViewBinder.asView(image).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                    )
                                contentView.addView(this)
                            }
                        }

                        if (storyFragment.storyData?.centerImage != null) {
                            val centerImage =
                                storyFragment.centerImage?.let { image -> ButtonViewBinder.asView(image) }
                            centerImage?.apply {
                                // The width is 70% of the screen width and the height divides it
                                // by 0.6, e.g. a 1080 px screen gives 756 by 1260 px.
                                val imageWidth = (ViewUtils2.getScreenWidth(AtomicLibInit.requireContext()) * 0.7f).toInt()
                                val imageHeight = (imageWidth / 0.6f).toInt()
                                layoutParams =
                                    LinearLayout
                                        .LayoutParams(imageWidth, imageHeight)
                                        .apply {
                                            topMargin = ViewUtils2.dimenToPixels(R.dimen.size_60, it)
                                        }
                            }
                            contentView.addView(centerImage)
                        }
                        // The centre text fills its parent, has a size_30 bottom margin and is
                        // made VISIBLE in the copy.
                        storyFragment.centerText?.let { text ->
                            ButtonViewBinder.asView(text).apply {
                                layoutParams =
                                    LinearLayout
                                        .LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                        ).apply {
                                            bottomMargin = ViewUtils2.dimenToPixels(R.dimen.size_30, it)
                                        }
                                visibility = View.VISIBLE
                                contentView.addView(this)
                            }
                        }
                        baseView.addView(contentView)
                        // Alpha 0 keeps the copy in the view tree without showing it. If
                        // rootLayout is null, the view is returned unattached.
                        baseView.alpha = 0f
                        storyFragment.rootLayout?.addView(baseView)
                        return baseView
                    }
            }
        }
        return null
    }
}
