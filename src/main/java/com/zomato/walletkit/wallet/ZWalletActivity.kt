/*
 * Hosts the wallet screens. The launching intent carries an InitModel and a service type. onCreate
 * picks the dashboard or the add-money fragment from the model's page type, and finishes for any
 * other type. Each open method adds its fragment under a fixed tag only when no fragment of that
 * type is attached under that tag. Back presses go first to the add-money fragment's view model. A
 * saved-state flag makes a recreated activity finish instead of rebuilding.
 */
package com.zomato.walletkit.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import java.io.Serializable

class ZWalletActivity : BaseCommonsActivity() {

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        const val INIT_MODEL = "init_model"

        /**
         * Wraps the page type and query params in an InitModel under KEY_CONFIG, leaving the other
         * fields null. The service type goes in its own extra, which onCreate requires for both
         * page types.
         */
        fun createIntent(context: Context, deeplinkQueryParams: HashMap<String, Any>?, pageType: ZWalletPageType, serviceType: String) = Intent(context, ZWalletActivity::class.java).apply {
            putExtra(KEY_CONFIG, InitModel(pageType = pageType, deeplinkQueryParams = deeplinkQueryParams))
            putExtra("x-service-type", serviceType)
        }
    }

   /**
    * It is Serializable so it can travel as an intent extra.
    */
   class InitModel(val pageType: ZWalletPageType? = null,
                        val url: String? = null,
                        val postBody: String? = null,
                        val deeplinkQueryParams: HashMap<String, Any>? = null,
                        val amount: String? = null,
                        val minRechargeAmount: String? = null,
                        val source: String? = null,
                        val trackId: String? = null) : Serializable

    private fun openZWalletAddMoney(initModel: InitModel?, serviceType: String) {
        val externalUserInfoFragment = supportFragmentManager.findFragmentByTag("ZWalletCartFragment")
        // The tag check avoids adding a second cart fragment. A null initModel adds nothing.
        if (externalUserInfoFragment !is ZWalletCartFragment) {
            val fragment = initModel?.let { ZWalletCartFragment.newInstance(initModel, serviceType) }
            fragment?.let {
                 with(supportFragmentManager.beginTransaction()) {
                    add(R.id.root, it, "ZWalletCartFragment")
                    commit()
                }
            }
         }
    }

    private fun openZWalletDashboard(initModel: InitModel?, serviceType: String) {
        val externalUserInfoFragment = supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment")
        if (externalUserInfoFragment !is ZWalletDashboardFragment) {
            val fragment = initModel?.let { ZWalletDashboardFragment.newInstance(initModel, serviceType) }
            fragment?.let {
                with(supportFragmentManager.beginTransaction()) {
                    add(R.id.root, it, "ZWalletDashboardFragment")
                    commit()
                }
            }
        }
    }

    override fun onBackPressed() {
        val fragment =  supportFragmentManager.findFragmentByTag("ZWalletCartFragment")
        when(fragment){
            is ZWalletCartFragment -> {
                // True from the view model means it handled the press. False or a null view model
                // falls back to the default back behavior.
                if(fragment.viewModel?.onBackPressed() != true) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page is closed instead of being restored
        if (savedInstanceState?.getBoolean("has_page_recreated") == true) {
            finish()
        } else {
            setContentView(R.layout.payments_activity_placeholder)
            window?.statusBarColor = ViewUtils2.getColorFromToken(findViewById<FrameLayout>(R.id.root).context, ColorToken.COLOR_BACKGROUND_SECONDARY)
            findViewById<FrameLayout>(R.id.root)?.setBackgroundColor(ContextCompat.getColor(this@ZWalletActivity, R.color.color_transparent))
            // A missing or wrongly typed extra gives a null model, so the when falls through to
            // finish().
            val initModel = intent.extras?.get(KEY_CONFIG) as? InitModel
            val serviceType = intent.extras?.getString("x-service-type")
            when (initModel?.pageType) {
                ZWalletPageType.DASHBOARD -> openZWalletDashboard(initModel, serviceType!!)
                ZWalletPageType.ADD_MONEY -> openZWalletAddMoney(initModel, serviceType!!)
                else -> finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this flag, so any restore from saved state, such as after a configuration
        // change, ends the activity.
        outState.putBoolean("has_page_recreated", true)
    }

 }
