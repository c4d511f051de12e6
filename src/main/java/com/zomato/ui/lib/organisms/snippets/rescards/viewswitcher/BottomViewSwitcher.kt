/*
 * Turns a card's bottom image-subtitle entries into a switching animation. bind filters the
 * entries, builds a ViewSwitcherAnimContainer, stores it on the holder when the holder is an
 * AnimDataHolder, and passes it to setAnimContainer. With null data it hides the views instead.
 * Every other call is forwarded to one ActionHolder delegate built from the same layout, separator
 * and animation data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.ui.atomiclib.data.BaseAnimationData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.BottomResAnimConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class BottomViewSwitcher constructor(
    val switcherLayout: LinearLayout?,
    val separator: View?,
    animDuration: BaseAnimationData
) : ResCardViewSwitcherHost, VideoTrackingSource<ResBottomContainer> {

    /**
     * Looks up both views by id in the given view and fixes the animation data at 3300 ms; either
     * lookup may give null, which the primary constructor accepts.
     */
    constructor(view: View) : this(
        view.findViewById(R.id.circular_views_switcher),
        view.findViewById(R.id.separator1),
        BaseAnimationData(3300L)
    )

    /**
     * Built once at construction with a null position listener, so it works on the same layout and
     * separator passed in.
     */
    private val delegate: VideoTrackingSource<ResBottomContainer> =
        ActionHolder(switcherLayout, separator, animDuration, null)

    override fun bind(data: BottomImageSubtitleHolder?) {
        // The separator turns INVISIBLE and keeps its space, while the layout turns GONE; the
        // delegate gets no new container and keeps any earlier one.
        if (data == null) {
            separator?.let {
                separator.visibility = View.INVISIBLE
            }
            switcherLayout?.apply {
                visibility = View.GONE
            }
            return
        }
        // Only entries carrying an image or a title are shown
        val bottomImageSubtitle: MutableList<ResBottomContainer>? =
            data.bottomImageSubtitle?.filterNotNull()
                ?.filter { it.imageData != null || it.titleData != null }
                ?.toMutableList()
        // When an earlier bind stored a container on this holder, its pauser set is reused;
        // otherwise a default set with one key is used.
        val animationPauserSet = (data as? AnimDataHolder)?.baseAnimData?.animationPauserSet
            ?: mutableSetOf("animation_pauser_completely_visible")
        // Switching needs shouldDisableBottomResAnim not to be true and at least two filtered entries.
        // For example, three entries with the flag true, or one entry with the flag false, both
        // give shouldSwitch false. A null list counts as size 0.
        val viewSwitcherAnimContainer =
            ViewSwitcherAnimContainer<ResBottomContainer>(
                bottomImageSubtitle ?: emptyList(),
                false,
                animationPauserSet,
                shouldSwitch = (data as? BottomResAnimConfig)?.shouldDisableBottomResAnim != true && bottomImageSubtitle?.size ?: 0 > 1
            )
        (data as? AnimDataHolder)?.baseAnimData = viewSwitcherAnimContainer
        // Runs after the write-back, so the holder and the delegate hold the same container
        // object.
        setAnimContainer(viewSwitcherAnimContainer)
    }

    /**
     * This override and all those below only forward to the delegate.
     */
    override fun setProgress(progress: Float) {
        delegate.setProgress(progress)
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        delegate.setAnimContainer(data)
    }

    override fun bindView(viewSwitcher: View, data: ResBottomContainer?) {
        delegate.bindView(viewSwitcher, data)
    }

    override fun getRenderer(): ViewRenderer {
        return delegate.getRenderer()
    }

    override fun getContainerView(): AnimationPauserListener {
        return delegate.getContainerView()
    }

    override fun setTracker(tracker: TrackingSource?) {
        delegate.setTracker(tracker)
    }

    override fun setSliderCallback(sliderCallback: SliderCardCallbacks?) {
        delegate.setSliderCallback(sliderCallback)
    }

    override fun setCurrentPosition(position: Int) {
        delegate.setCurrentPosition(position)
    }

    override fun bindViews(switcherLayout: View?, data: ResBottomContainer?, viewSwitcher: View) {
        delegate.bindViews(switcherLayout, data, viewSwitcher)
    }

}
