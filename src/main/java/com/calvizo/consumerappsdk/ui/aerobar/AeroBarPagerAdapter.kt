/*
 * Builds one pager page per AeroBarData entry by reusing or inflating a tagged item view. It binds
 * image, texts, icon, button, an optional rating bar and an optional Lottie animation. It sends
 * one impression event per aerobarId for as long as the adapter lives. Returning POSITION_NONE
 * makes every notifyDataSetChanged rebuild all pages through instantiateItem.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.consumerappsdk.R
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AeroBarPagerAdapter(val context: Context, val listener: AeroBarListener?) :
    PagerAdapter() {

    /**
     * getCount treats null as empty, but instantiateItem dereferences this with !!, so it must be
     * non-null whenever the count is above 0.
     */
    var data : ArrayList<AeroBarData>? = ArrayList()

    /**
     * Kept across data replacements, so an id seen earlier is never tracked again; null is stored
     * like any id, so only the first entry without an id is tracked.
     */
    private val shownAeroBarIds = mutableSetOf<String?>()


    override fun getCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Marks every page as changed, so the pager destroys and re-instantiates all of them on each
     * data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The page key is the item view itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val aeroBarData = data!![position]

        val itemView: View

        // Looks up the tag by position equality, so an existing view for this position is rebound
        // rather than added a second time.
        if (container.findViewWithTag<View>(position) == null) {
            // Inflated with no parent, so the container supplies default layout params on addView.
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_aerobar_item, null)
            itemView.tag = position
            container.addView(itemView)
        } else {
            itemView = container.findViewWithTag<View>(position)
        }

        val aeroBarViewHolder = AeroBarViewHolder(itemView, listener)
        aeroBarViewHolder.aeroBarData = aeroBarData
        ViewUtils2.setImageData(
            aeroBarViewHolder.imageView, aeroBarData.image, null
        )
        ViewUtils2.setTextData(aeroBarViewHolder.titleView, aeroBarData.title)
        ViewUtils2.setTextData(aeroBarViewHolder.subtitleView, aeroBarData.subtitle)
        ViewUtils2.setIconData(aeroBarViewHolder.rightIconView, aeroBarData.rightIcon)
        ZButton.applyButtonDataDefault(aeroBarViewHolder.rightButton, aeroBarData.button)

        // The rating listener is attached only when the snippet is visible; a hidden bar keeps any
        // listener set earlier on a reused view.
        val textVisible = aeroBarData.isRatingSnippetVisible
        with(aeroBarViewHolder.ratingBar) {
            if (textVisible) {
                visibility = View.VISIBLE
                setOnRatingChangeListener(AeroBarRatingListener(aeroBarViewHolder, aeroBarData))
            } else {
                visibility = View.GONE
            }
        }

        // A non-null URL loads, plays and shows the animation; null hides the view.
        aeroBarData.lottieUrl?.let { lottie ->
            val lottieView = aeroBarViewHolder.lottieView
            lottieView.setAnimationFromUrl(lottie)
            lottieView.playAnimation()
            lottieView.visibility = View.VISIBLE
        } ?: run { aeroBarViewHolder.lottieView.visibility = View.GONE }

        // the impression is tracked only once per aerobar id
        if (!shownAeroBarIds.contains(aeroBarData.aerobarId)) {
            // Missing order, cart or state values are sent as the analytics default string rather
            // than null.
            val event: HashMap<String, Any?> =
                hashMapOf(
                    Pair(
                        "event_name",
                        AnalyticsEvent.AerobarShown.event
                    ),
                    Pair(
                        "order_id",
                        aeroBarData.orderId ?: AnalyticsDefaultValue.STRING.value
                    ),
                    Pair(
                        "cart_id",
                        aeroBarData.cartId ?: AnalyticsDefaultValue.STRING.value
                    ),
                    Pair(
                        "order_state",
                        aeroBarData.orderState ?: AnalyticsDefaultValue.STRING.value
                    ),
                    Pair(
                        "position",
                        aeroBarData.position
                    )
                )
            ImpressionAnalytics.trackEvent(event)
            // Recorded only after the event is sent, so the same id is skipped on later binds.
            shownAeroBarIds.add(aeroBarData.aerobarId)
        }
        return itemView
    }

}
