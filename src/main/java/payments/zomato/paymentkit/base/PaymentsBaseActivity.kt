package payments.zomato.paymentkit.base

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.ValueObserver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.StatusBarConfig

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.ObserverProvider
import payments.zomato.paymentkit.paymentszomato.model.PaymentFlowEvent
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Base for payment screens. It wraps each layout in a shared toolbar, keeps the SDK globals across
 * process death and unsubscribes its event observer when destroyed.
 */
abstract class PaymentsBaseActivity : BaseActivity(), ObserverProvider {
    /* Our custom base activity used for the payments flow.
        * Extends BaseActivity.
        */
    private var pageTitle: ZTextView? = null
    private var backButton: ZTextView? = null
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK globals are restored only after super.onCreate, and before any subclass onCreate
        // body runs.
        restoreGlobalVariables(savedInstanceState)
    }

    /**
     * A null return means the activity has no observer, so onDestroy unsubscribes nothing.
     * Subclasses that subscribe to PaymentFlowEvent should return that same observer here.
     */
    override fun getObserver(): ValueObserver<Event>? {
        return null
    }

    override fun applyThemedStyling() {
        try {
            PaymentSdk
        } catch (e: Exception) {
            // The failure is reported only when the SDK has a tracker. Otherwise it is dropped.
            val tmpOne = PaymentSdk.paymentsTracker
            if (tmpOne != null) {
                PaymentTracker.trackExceptionWithTracker(
                    tmpOne,
                    e
                )
            }
        }
    }

    override fun setupDefaultStatusBar(activity: Activity?) {
        // The activity argument is ignored. The status bar always uses the light indigo config on
        // this activity.
        configureDefaultStatusBar(StatusBarConfig.lightIndigoConfig, this)
    }

    override fun onDestroy() {
        getObserver()?.let {

            // This uses the same event key and observer instance that the subclass subscribed
            // with, so the bus keeps no reference to a destroyed activity.
            EventBus.unsubscribe(PaymentFlowEvent, it)
        }
        super.onDestroy()
    }
    /* Overriding onDestroy to unsubscribe the observer of the deriving classes from the EventBus.
        */


    override fun onSaveInstanceState(outState: Bundle) {
        // The globals are written before super.onSaveInstanceState, so they go into the same
        // outState bundle.
        saveGlobalVariables(outState)
        super.onSaveInstanceState(outState)
    }
    /* Overriding onSaveInstanceState to save global variables of the SDK
* calls the base function saveGlobalVariables, which calls GlobalStateHelper.saveState
* */
    /**
     * utility function for saving global members of the SDK
     *
     * @param outState the bundle in which the variables are to be saved
     *
     * calls GlobalStateHelper.saveState
     */
    open fun saveGlobalVariables(outState: Bundle) = GlobalStateHelper.saveState(outState)
    /**
     * utility function for restoring global members of the SDK
     *
     * @param savedInstanceState the bundle from which the variables are to be fetched
     *
     * calls GlobalStateHelper.restoreState
     */
    open fun restoreGlobalVariables(savedInstanceState: Bundle?) =
        GlobalStateHelper.restoreState(savedInstanceState, applicationContext, WeakReference(this))

    //Overridden setContentView to provide automatic wrapping of a toolbar on to the page
    override fun setContentView(layoutResID: Int) {
        // The toolbar shell is inflated without a parent, and the page layout is then placed
        // inside its activity_content frame.
        val pageContent = inflatePageWithToolBar()
        fillPageContents(pageContent, layoutResID)

        // These lookups only succeed after super.setContentView has attached the shell, which
        // happens inside fillPageContents.
        pageTitle = findViewById(R.id.PageTitle)
        backButton = findViewById(R.id.BackButton)
        toolbar = findViewById(R.id.toolbar)

        setToolBarToPage()
    }

    private fun inflatePageWithToolBar(): LinearLayout {
        return layoutInflater.inflate(R.layout.activity_base, null) as LinearLayout
    }

    private fun fillPageContents(pageContentView: LinearLayout, layoutResID: Int) {
        val frameLayout: FrameLayout = pageContentView.findViewById(R.id.activity_content)
        // attachToRoot is true, so the page's views become children of the frame instead of being
        // returned on their own.
        layoutInflater.inflate(layoutResID, frameLayout, true)
        super.setContentView(pageContentView)
    }

    private fun setToolBarToPage() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // The back button comes from the shell layout and hands off to the normal back handling.
        backButton?.setOnClickListener { onBackPressed() }
    }

    fun setTitle(title: String) {
        // Before setContentView runs, pageTitle is still null, so this call does nothing.
        pageTitle?.setText(title)
    }

    // Other helper functions
    fun hideToolBar() {
        toolbar?.visibility = View.GONE
    }

    fun setToolbarColour(color: Int) {
        // The color argument is a theme colour attribute, resolved in this activity's theme.
        toolbar?.background = ColorDrawable(ThemeUtils.getThemeColor(color, this))
    }

    companion object {

        /**
         * Click of the toolbar's back button: hands off to the activity's normal back handling.
         */
        @JvmStatic
        fun handleClick(activity: PaymentsBaseActivity, view: View?) {
            activity.onBackPressed()
        }
    }
}
