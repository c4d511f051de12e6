/*
 * Binds the pages of a restaurant card's bottom switcher and relays the switcher's state.
 * setAnimContainer builds a key from the page titles and hands the container to the lazily built
 * animator, which this holder also exposes as its renderer and pauser. Both page-binding entry
 * points end in bindViews, which fills the image and title, sets or clears the click handler, and
 * adds the page to a LinearLayout parent when it has none. Position changes go to the animator's
 * container and to the position listener along with that key, and each shown page is tracked.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BaseAnimationData
import com.zomato.ui.atomiclib.data.interfaces.ActionFirer
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.molecules.BottomViewSwitcher
import com.zomato.ui.lib.molecules.SwitcherCommunicator
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherPositionListener

/**
 * The working view switcher behind a restaurant card's bottom containers: a molecules
 * BottomViewSwitcher cycles the pages inside [container] (with [view], the separator, as its
 * placeholder) every [animData], and this binds each page (image, title, click action),
 * reports the page shown to [positionListener] and sends each page's impression.
 */
class ActionHolder(
    val container: LinearLayout?,
    val view: View?,
    val animData: BaseAnimationData,
    val positionListener: SwitcherPositionListener?
) : VideoTrackingSource<ResBottomContainer>, SwitcherCommunicator<ResBottomContainer> {

    /** Fires a page's click action; the position listener, when there is one. */
    @JvmField
    val actionFirer: ActionFirer? = positionListener

    /** Fires the actions of the switcher's slider pages. */
    val interaction: ActionFirer? = positionListener

    private var tracker: TrackingSource? = null
    private var sliderCallback: SliderCardCallbacks? = null
    private var titleMaxWidth: Int = 0
    /**
     * Set by setAnimContainer and passed with every position update.
     */
    private var uniqueId: String = ""

    /** Built on first use from this holder's views (MediaHeaderDataProvider case 17). */
    @Suppress("UNCHECKED_CAST")
    private val animator: BottomViewSwitcher<ResBottomContainer> by lazy(
        MediaHeaderDataProvider(this, 17) as () -> BottomViewSwitcher<ResBottomContainer>
    )

    override fun setProgress(progress: Float) {
        // The value is truncated toward zero, so 120.7f gives 120; zero or less leaves the title's
        // maxWidth untouched in bindViews.
        titleMaxWidth = progress.toInt()
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        // Titles are joined with "|", so pages titled A and B give "A|B", and a page with no title
        // adds an empty part.
        uniqueId = data.data?.joinToString("|") { it.titleData?.text.orEmpty() }.orEmpty()
        animator.bindContainer(data)
    }

    override fun bindView(viewSwitcher: View, data: ResBottomContainer?) {
        // The holder's own container is the layout that a parentless page is added to.
        bindViews(container, data, viewSwitcher)
    }

    override fun bindViews(switcherLayout: View?, data: ResBottomContainer?, viewSwitcher: View) {
        val image = viewSwitcher.findViewById<ImageView>(R.id.bottom_container_image)
        val title = viewSwitcher.findViewById<ZTextView>(R.id.bottom_container_title)
        ViewUtils2.loadImage(image, data?.imageData, null)
        // A missing or hidden title is left as it is, and so is its width cap.
        if (title != null && title.visibility == View.VISIBLE) {
            ViewUtils2.setTextData(title, ZTextData.create(TITLE_TEXT_TYPE, data?.titleData))
            if (titleMaxWidth > 0) title.maxWidth = titleMaxWidth
        }
        if (data?.clickAction != null) {
            viewSwitcher.setOnClickListener(ViewSwitcherClickHandler(this, data, 0))
        } else {
            // Clearing both the listener and clickability keeps a reused page from firing an
            // earlier page's action.
            viewSwitcher.setOnClickListener(null)
            viewSwitcher.isClickable = false
        }
        // Only a page without a parent is added, so a page already in place is not added again.
        if (switcherLayout is LinearLayout && viewSwitcher.parent == null) {
            switcherLayout.addView(viewSwitcher)
        }
    }

    override fun getRenderer(): ViewRenderer = animator

    override fun getContainerView(): AnimationPauserListener = animator

    override fun setTracker(tracker: TrackingSource?) {
        this.tracker = tracker
    }

    override fun setSliderCallback(sliderCallback: SliderCardCallbacks?) {
        this.sliderCallback = sliderCallback
    }

    override fun setCurrentPosition(position: Int) {
        // When the animator has no container, only the listener hears the position.
        animator.viewSwitcherContainer?.currentPos = position
        positionListener?.updateCurrentSwitcherPosition(position, uniqueId)
    }

    override fun onBindPage(v: View?, data: ResBottomContainer?, positionIndependentAnimator: View) {
        // A missing page view is skipped; otherwise the animator's view is the layout the page may
        // join.
        v ?: return
        bindViews(positionIndependentAnimator, data, v)
    }

    override fun onPageShown(positionIndependentAnimator: View, data: ResBottomContainer) {
        // A page that is not a TrackingSource sends nothing.
        sendTracking(data as? TrackingSource)
    }

    override fun sendTracking(source: TrackingSource?) {
        // With no source nothing is sent, even when a tracker is set; otherwise a set tracker is
        // sent in place of the page.
        source ?: return
        AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(tracker ?: source)
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 12
    }
}
