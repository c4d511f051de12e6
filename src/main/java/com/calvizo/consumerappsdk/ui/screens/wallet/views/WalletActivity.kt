/*
 * Hosts the wallet screen. On a fresh start it adds one WalletFragment into R.id.container under
 * the "wallet" tag; after recreation it leaves the fragment manager to restore that fragment.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet.views

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActivityWalletBinding
import com.calvizo.consumerappsdk.ui.base.BaseActivity

class WalletActivity : BaseActivity<ActivityWalletBinding>() {

    companion object {
        /** The page model that opens the wallet screen (the "wallet" deeplink). */
        fun getModel(): QDPageModel = object : QDPageModel {
            override fun getClazz(): Class<*> = WalletActivity::class.java
        }

        private const val TAG_WALLET = "wallet"
        const val ID_WALLET = 100
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletBinding
        get() = ActivityWalletBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // A non-null state means the activity was recreated and its fragment already restored, so
        // adding it again would stack a second copy in the container.
        if (savedInstanceState == null) loadFragment(null, ID_WALLET, TAG_WALLET)
    }

    override fun loadFragment(bundle: Bundle?, id: Int, tag: String?) {
        super.loadFragment(bundle, id, tag)
        val fragment: Fragment = WalletFragment().apply {
            // From setup the bundle is null, so the fragment starts with no arguments.
            arguments = bundle
        }
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        transaction.add(R.id.container, fragment, tag)
        // commit schedules the transaction to run later on the main thread rather than
        // immediately.
        transaction.commit()
    }
}
