package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * A view switcher that cycles through pages of [T] (a restaurant card's bottom containers): it is
 * given the pages with their animation state, binds each page's view, reports the page shown and
 * its tracking, and exposes its animator as the renderer that gets window events and as the
 * listener that pauses the cycling.
 */
interface VideoTrackingSource<T> {

    /** The width left for a page's title once its images are laid out, in pixels. */
    fun setProgress(progress: Float)

    /** Shows the pages of [data] from its current position and starts cycling them. */
    fun setAnimContainer(data: ViewSwitcherAnimContainer<T>)

    /** Binds one page's view [viewSwitcher] with [data]. */
    fun bindView(viewSwitcher: View, data: T?)

    /** Binds page [data] into [viewSwitcher], shown inside [switcherLayout]. */
    fun bindViews(switcherLayout: View?, data: T?, viewSwitcher: View)

    /** The animator, which starts and stops cycling as the view attaches and detaches. */
    fun getRenderer(): ViewRenderer

    /** The animator, which pauses the cycling while any pauser holds it. */
    fun getContainerView(): AnimationPauserListener

    /** Tracking data sent in place of a page's own when a page is shown; null sends the page's. */
    fun setTracker(tracker: TrackingSource?)

    fun setSliderCallback(sliderCallback: SliderCardCallbacks?)

    /** Moves the switcher's stored position to [position] (the page shown). */
    fun setCurrentPosition(position: Int)
}
