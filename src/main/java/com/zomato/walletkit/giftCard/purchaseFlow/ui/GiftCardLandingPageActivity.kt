/*
 * Hosts a single gift card landing fragment on a screen with a transparent status bar, and
 * finishes itself when a GiftCardCloseEvent is published on the EventBus. The top system inset
 * from the root view is passed to every attached fragment that implements PositionListener.
 * onCreate sets the layout, installs the inset listener, adds the fragment and subscribes, in that
 * order, and onDestroy unsubscribes. A flag written on save makes a recreated instance finish at
 * once instead of rebuilding.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.makeStatusBarTransparent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.lib.organisms.snippets.interactions.PositionListener
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.GiftCardCloseEvent

class GiftCardLandingPageActivity : ZToolBarActivity() {
    companion object {
        const val KEY_SOURCE = "source"
        const val INIT_MODEL = "init_model"
    }

    /**
     * The same observer instance goes to subscribe in onCreate and unsubscribe in onDestroy, so
     * the unsubscribe can match it.
     */
    private val closePage =
        ValueObserver<Event> {
            this@GiftCardLandingPageActivity.finish()
        }

    private fun addFragment() {
        // The tag looked up here is the class simple name, the same tag used when adding below, so
        // a fragment that already exists is not added twice.
        val fragment =
            supportFragmentManager
                .findFragmentByTag(GiftCardLandingPageFragment::class.java.simpleName)

        if (fragment is GiftCardLandingPageFragment) {
            return
        }

        val source: String? = intent.extras?.getString(KEY_SOURCE)
        // This extra is read by a literal key. The non-null assertion below throws if the
        // launching intent omits it.
        val x_service_type: String? = intent.extras?.getString("x-service-type")

        val giftCardLandingPageFragment: Fragment =
            GiftCardLandingPageFragment.newInstance(
                null,
                source,
                x_service_type!!,
            )

        // The add is committed even if state has already been saved, accepting that it may be
        // missing from that saved state.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragment_container,
                giftCardLandingPageFragment,
                giftCardLandingPageFragment::class.java.simpleName,
            )
            .commitAllowingStateLoss()
    }

    private fun setupChildInsets(top: Int) {
        // Each attached fragment implementing PositionListener receives the raw inset; for
        // example, a top inset of 72 px results in onPositionSelected(72).
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is PositionListener) {
                fragment.onPositionSelected(top)
            }
        }
    }

    /**
     * Hands the top system inset to the child fragments and passes the insets on unconsumed; used
     * as the root view's insets listener.
     */
    fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
        setupChildInsets(insets.systemWindowInsetTop)
        return insets
    }

    private fun setupInsets() {
        // If no R.id.root view is found, no listener is installed. Returning the insets unchanged
        // leaves them unconsumed for other views.
        findViewById<View?>(R.id.root)?.setOnApplyWindowInsetsListener { v, insets ->
            setupChildInsets(insets.systemWindowInsetTop)
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page is closed instead of being restored
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes true, so any bundle saved by this activity
            // triggers the finish. Returning here skips the layout, the fragment and the
            // subscription.
            if (savedInstanceState.getBoolean("has_page_recreated")) {
                finish()
                return
            }
        }
        setContentView(R.layout.activitiy_send_gift_card)
        makeStatusBarTransparent()
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        setupInsets()
        addFragment()
        EventBus.subscribe(GiftCardCloseEvent, closePage)
    }

    override fun onDestroy() {
        EventBus.unsubscribe(GiftCardCloseEvent, closePage)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written after super so it lands in the same bundle that onCreate later
        // receives.
        outState.putBoolean("has_page_recreated", true)
    }
}
