/*
 * Hosts the gift card screens in one fragment container. onCreate reads intent extras and opens
 * one of three fragments: order summary, customisation or order history. If none fits, it
 * finishes. A back-stack listener tells GiftCardPageCallbacks fragments when the stack changes. An
 * instance rebuilt after its state was saved closes itself instead of restoring.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.walletkit.R
import java.io.Serializable
import java.util.HashMap

class PurchaseGiftCardActivity : ZToolBarActivity(), GiftCardCustomisationFragment.FragmentOpener {

    /**
     * Serializable so it can travel as an intent extra under KEY_CONFIG. With the defaults it has
     * no pageType, so onCreate finishes unless an order id is present.
     */
    class InitModel(
        val entryPoint: EntryPoint = EntryPoint.TYPE_SIDE_MENU,
        val pageType: GiftCardPageType? = null,
        val url: String? = null,
        val postBody: String? = null,
        val queryParams: HashMap<String, Any>? = null
    ) : Serializable

    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        // One entry means only the first pushed fragment remains. Finishing here avoids popping
        // back to an empty container. For example, after customisation opens from onCreate the
        // count is 1, so back closes the activity.
        if (fragmentCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun openGiftCardOrderCustomisationFragment(initModel: InitModel?, serviceType: String) {
        val fragmentName = "GiftCardCustomisationFragment"
        // A fragment already attached under this tag is not added a second time.
        if (supportFragmentManager.findFragmentByTag(fragmentName) is GiftCardCustomisationFragment) {
            //Fragment already exist ,do not push again
            return
        }
        // A null initModel yields a null fragment, which openFragment ignores.
        val giftCardFragment = initModel?.let {
            GiftCardCustomisationFragment.newInstance(it, serviceType)
        }
        openFragment(giftCardFragment, fragmentName)
    }

    private fun openGiftCardOrderHistoryFragment(
        source: String?,
        serviceType: String
    ) {
        val fragmentName = "GiftCardOrderHistoryFragment"
        if (supportFragmentManager.findFragmentByTag(fragmentName) is GiftCardOrderHistoryFragment) {
            //Fragment already exist ,do not push again
            return
        }
        val bundle = intent.extras
        val sourceString = bundle?.getString(KEY_SOURCE)
        GiftCardOrderHistoryFragment.newInstance(sourceString, serviceType)
            .let {
                supportFragmentManager.commit {
                    // This path uses replace, which removes the fragments already in the
                    // container. It also runs regardless of finishing state and without the slide
                    // animations.
                    replace(
                        R.id.fragment_container,
                        it,
                        "GiftCardOrderHistoryFragment"
                    )
                    addToBackStack(null)
                }
            }
    }

    private fun openGiftCardOrderSummaryFragment(
        orderId: String?,
        source: String?,
        serviceType: String
    ) {
        val fragmentName = "GiftCardOrderSummaryFragment"
        if (supportFragmentManager.findFragmentByTag(fragmentName) is GiftCardOrderSummaryFragment) {
            //Fragment already exist ,do not push again
            return
        }
        val fragment = GiftCardOrderSummaryFragment.newInstance(orderId, source, serviceType)
        openFragment(fragment, fragmentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written in onSaveInstanceState, so any restore after a save finishes at once
        // instead of rebuilding fragments.
        if (savedInstanceState != null && savedInstanceState.getBoolean("has_page_recreated")) {
            finish()
            return
        }
        setContentView(R.layout.activitiy_send_gift_card)
        val orderId = intent.getStringExtra(KEY_ORDER_ID)
        val sourceString = intent.getStringExtra(KEY_SOURCE)
        val ecommerceInitModel = intent.extras?.get(KEY_CONFIG) as? InitModel
        val serviceType = intent.extras?.getString("x-service-type")
        // Checks run in order, so a non-empty order id wins over any page type. Each branch throws
        // if the x-service-type extra is missing. With no order id and no CUSTOMISATION or HISTORY
        // page type, the activity finishes.
        when {
            (!orderId.isNullOrEmpty()) -> {
                openGiftCardOrderSummaryFragment(orderId, sourceString, serviceType!!)
            }
            ecommerceInitModel?.pageType == GiftCardPageType.CUSTOMISATION -> {
                openGiftCardOrderCustomisationFragment(ecommerceInitModel, serviceType!!)
            }
            (ecommerceInitModel?.pageType ?: null) == GiftCardPageType.HISTORY -> {
                openGiftCardOrderHistoryFragment(sourceString, serviceType!!)
            }
            else -> {
                finish()
            }
        }
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onDestroy() {
        // Paired with the registration in onCreate, so the listener does not outlive the activity.
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("has_page_recreated", true)
    }

    /**
     * Property initializers run during construction, so this is already set when onCreate
     * registers it even though it is declared later.
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateBackStack()
    }

    /**
     * Uses the fragments in the order the fragment manager reports them. The last one gets
     * onRefresh and then onDismiss, and the one before it gets onDismiss only. With
     * [customisation, summary], summary is refreshed and dismissed, and customisation is
     * dismissed.
     */
    fun updateBackStack() {
        val fragmentList = supportFragmentManager.fragments

        if (fragmentList.lastOrNull() is GiftCardPageCallbacks) {
            (fragmentList.last() as GiftCardPageCallbacks).onRefresh()
            (fragmentList.last() as GiftCardPageCallbacks).onDismiss()
        }

        // Size of at least 2 keeps the index size - 2 at zero or above.
        if (fragmentList.size >= 2) {
            val secondToLastItem =
                ListUtils.getItemSafely(fragmentList.size - 2, fragmentList) as? GiftCardPageCallbacks
            secondToLastItem?.onDismiss()
        }
    }

    override fun openFragment(fragment: Fragment?, tag: String) {
        takeIf {
            // Nothing is committed once the activity is finishing or destroyed. A null fragment is
            // also a no-op.
            !(isFinishing or isDestroyed)
        }?.apply {
            KeyboardUtils.hideKeyboardForActivity(this)
            fragment?.let {
                supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )
                    // add keeps the earlier fragment under the new one, and addToBackStack makes
                    // back pop only this one. All four animations, enter, exit, pop enter and pop
                    // exit, are slides.
                    add(
                        R.id.fragment_container,
                        it,
                        tag,
                    )
                    addToBackStack(null)
                }
            }
        }
    }

    companion object {
        /**
         * Private, so inside this class only createIntent writes the config extra that onCreate
         * reads.
         */
        private const val KEY_CONFIG = "KEY_CONFIG"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_SOURCE = "KEY_SOURCE"
        const val INIT_MODEL = "init_model"
        enum class EntryPoint {
            TYPE_DEEPLINK,
            TYPE_SIDE_MENU
        }
        /**
         * Always marks the entry as TYPE_DEEPLINK and sets no url or postBody. It also writes the
         * service type that onCreate needs for every branch that opens a fragment.
         */
        fun createIntent(
            context: Context,
            queryParams: HashMap<String, Any>?,
            pageType: GiftCardPageType,
            sourceString: String?,
            serviceType: String
        ): Intent = Intent(context, PurchaseGiftCardActivity::class.java).apply {
            val config = InitModel(
                entryPoint = EntryPoint.TYPE_DEEPLINK,
                pageType = pageType,
                queryParams = queryParams
            )
            putExtra(KEY_CONFIG, config)
            putExtra(KEY_SOURCE, sourceString)
            putExtra("x-service-type", serviceType)
        }
    }

}
