package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.SwitcherCommunicator
import com.zomato.ui.lib.molecules.ViewSwitcherAnimator
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherPositionListener

/**
 * The [ActionHolder] of a restaurant card's bottom containers shown in a [ViewSwitcher]: a
 * ViewSwitcherAnimator (MediaHeaderDataProvider case 18) flips the switcher's two pages with the
 * in and out animations of [switchAnimData], and this binds each page (image, title, click
 * action), reports the page shown to [positionListener] and sends each page's impression.
 */
class ViewSwitcherHolder(
    val viewSwitcher: ViewSwitcher?,
    val switchAnimData: SwitchAnimData,
    val positionListener: SwitcherPositionListener?,
) : SwitcherCommunicator<ResBottomContainer> {

    /** The switcher's two pages, the one shown first and the one flipped in. */
    val viewPair: Pair<View?, View?>
        get() = viewSwitcher?.getChildAt(0) to viewSwitcher?.getChildAt(1)

    private var tracker: TrackingSource? = null
    private var uniqueId: String = ""

    /** Built on first use from this holder's switcher (MediaHeaderDataProvider case 18). */
    @Suppress("UNCHECKED_CAST")
    val animator: ViewSwitcherAnimator<ResBottomContainer> by lazy(
        MediaHeaderDataProvider(this, 18) as () -> ViewSwitcherAnimator<ResBottomContainer>
    )

    /** Starts flipping through the pages of [data]. */
    fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        uniqueId = data.data?.joinToString("|") { it.titleData?.text.orEmpty() }.orEmpty()
        animator.bindContainer(data)
    }

    fun setTracker(tracker: TrackingSource?) {
        this.tracker = tracker
    }

    override fun onBindPage(v: View?, data: ResBottomContainer?, positionIndependentAnimator: View) {
        v ?: return
        val image = v.findViewById<ImageView>(R.id.bottom_container_image)
        val title = v.findViewById<ZTextView>(R.id.bottom_container_title)
        ViewUtils2.loadImage(image, data?.imageData, null)
        ViewUtils2.setTextData(title, ZTextData.create(TITLE_TEXT_TYPE, data?.titleData))
        val clickAction = data?.clickAction
        if (clickAction != null) {
            v.setOnClickListener { positionListener?.fireAction(clickAction, data as? BaseTrackingData) }
        } else {
            v.setOnClickListener(null)
            v.isClickable = false
        }
    }

    override fun setCurrentPosition(pos: Int) {
        animator.viewSwitcherContainer?.currentPos = pos
        positionListener?.updateCurrentSwitcherPosition(pos, uniqueId)
    }

    override fun onPageShown(positionIndependentAnimator: View, data: ResBottomContainer) {
        sendTracking(data as? TrackingSource)
    }

    override fun sendTracking(source: TrackingSource?) {
        source ?: return
        AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(tracker ?: source)
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 12
    }
}
