/*
 * Hosts the intro page fragment in a full-screen activity. onCreate sets the layout, makes the
 * status bar transparent with light icons, installs a root-view insets listener, then adds the
 * fragment once, passing on the intent's init model and service type as arguments.
 * onSaveInstanceState marks the bundle so that any system recreation ends the page at once instead
 * of rebuilding it. The top system inset flows from the root listener to every attached fragment
 * that implements PositionListener.
 */
package com.zomato.walletkit.money.intro

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.commit
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.enableLightStatusBarIcons
import com.zomato.android.zcommons.utils.makeStatusBarTransparent
import com.zomato.ui.lib.organisms.snippets.interactions.PositionListener
import com.zomato.walletkit.R
import java.io.Serializable

class ZomatoMoneyIntroPageActivity : ZToolBarActivity() {

    companion object {
        const val INIT_MODEL = "init_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is written only by onSaveInstanceState, so a recreated instance finishes before
        // any layout or fragment work is done.
        if (savedInstanceState != null && savedInstanceState.getBoolean("has_page_recreated")) {
            // Kill the page if recreated by the system with saved instance
            finish()
            return
        }

        setContentView(R.layout.activitiy_send_gift_card)
        makeStatusBarTransparent()
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        enableLightStatusBarIcons()
        setupInsets()
        addFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate: restoring from this bundle ends the activity rather than
        // restoring its fragment.
        outState.putBoolean("has_page_recreated", true)
    }

    /**
     * Walks the fragments attached at the moment of dispatch, so a fragment added later gets the
     * inset only on the next insets pass.
     */
    private fun setupChildInsets(top: Int) {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is PositionListener) {
                fragment.onPositionSelected(top)
            }
        }
    }

    private fun addFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("ZomatoMoneyIntroPageFragment")
        // The tag lookup keeps a second copy from being added when a fragment with this tag
        // already exists.
        if (fragment !is ZomatoMoneyIntroPageFragment) {
            // A missing extra, or one that is not an InitModel, yields null, and that null is
            // still put into the arguments.
            val initModel = intent.extras?.get(INIT_MODEL) as? InitModel
            // The intent must carry this string: without it the !! throws a NullPointerException
            // during onCreate.
            val serviceType = intent.extras?.getString("x-service-type")!!

            // allowStateLoss lets the commit proceed even if the activity's state has already been
            // saved.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, ZomatoMoneyIntroPageFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(INIT_MODEL, initModel)
                        putString("x-service-type", serviceType)
                    }
                }, "ZomatoMoneyIntroPageFragment")
            }
        }
    }

    /**
     * Hands the top system inset to the child fragments and passes the insets on unconsumed; used
     * as the root view's insets listener.
     */
    fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        setupChildInsets(insets.systemWindowInsetTop)
        return insets
    }

    private fun setupInsets() {
        // Forward the top system inset to the child fragments
        findViewById<View?>(R.id.root)?.setOnApplyWindowInsetsListener { v, insets ->
            setupChildInsets(insets.systemWindowInsetTop)
            insets
        }
    }

    /**
     * Serializable so it can pass through intent extras and fragment arguments; postbackParams is
     * its only mutable field.
     */
    class InitModel(
        val url: String? = null,
        val postBody: String? = null,
        var postbackParams: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null,
        val source: String? = null
    ) : Serializable
}
