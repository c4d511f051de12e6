/*
 * Hosts a ReferralScratchCardFragment and logs how a share flow ended. onCreate reads the page
 * type and optional map from the intent, defaulting the page type to GENERIC_REWARDS, and adds the
 * fragment under the tag "ReferralScratchCardFragment". onActivityResult finds the fragment by
 * that same tag and reads its lastSelectedId for the analytics event.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

class ReferralScratchCardActivity : BaseAppCompactActivity(), ViewModelHolder {
    /**
     * Returns null, so this activity supplies no tag setter.
     */
    override fun getViewModel(): CommonsKitTagSetter? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the share flow
        if (requestCode == 17) {
            val fragment: Fragment? =
                supportFragmentManager?.findFragmentByTag("ReferralScratchCardFragment")
            // If the fragment is missing or is another type, var1 of the event is sent as null.
            val scratchCardFragment = fragment as? ReferralScratchCardFragment
            if (resultCode == Activity.RESULT_OK) {
                val builder = AnalyticsEvent2.builder()
                builder.eventName = "ReferProceed"
                builder.var1 = scratchCardFragment?.lastSelectedId
                builder.var2 = SHARE_SUCCESS_VAL
                Jumbo.trackRecord(builder.build())
            } else {
                val builder = AnalyticsEvent2.builder()
                builder.eventName = "ReferProceed"
                builder.var1 = scratchCardFragment?.lastSelectedId
                builder.var2 = SHARE_CANCELLED_VAL
                Jumbo.trackRecord(builder.build())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResourceToHostFragment = R.layout.activity_fragment_container
        setContentView(layoutResourceToHostFragment)
        // The safe cast turns a missing or non-PageType extra into null, which then falls back to
        // GENERIC_REWARDS.
        var pageType: PageType? = intent.getSerializableExtra(PAGE_TYPE) as? PageType
        var otherParams: HashMap<Any, Any>? = null
        val tempParams = intent.getSerializableExtra(MAP)
        // A map of any other type is ignored and leaves otherParams null.
        if (tempParams is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            otherParams = (tempParams as? HashMap<Any, Any>)
        }
        if (pageType == null) {
            pageType = PageType.GENERIC_REWARDS
        }
        val referralScratchCardFragment = ReferralScratchCardFragment()
        // The launch extras (such as use_case and source, which the NU request reads) are kept;
        // page type and map are replaced by the values prepared above.
        val bundle = (intent.extras ?: Bundle()).apply { remove(MAP) }
        // "page_type" is the same key as PAGE_TYPE, so this overwrites whatever value the caller
        // passed.
        bundle.putSerializable("page_type", pageType)
        // An empty map is not put back, so the fragment then finds no MAP key at all.
        if (otherParams != null && otherParams.isNotEmpty()) {
            bundle.putSerializable(MAP, otherParams)
        }
        referralScratchCardFragment.arguments = bundle
        // The tag string must match the lookup in onActivityResult, or share results lose the
        // selected id.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                referralScratchCardFragment,
                "ReferralScratchCardFragment"
            )
            .commit()
    }

    /**
     * Enum constants are Serializable, which lets callers pass them through intent extras under
     * PAGE_TYPE.
     */
    enum class PageType {
        GENERIC_REWARDS, LOYALTY_REWARDS, ZPL_REWARDS, ZPAY_REWARDS, NU_REWARDS, TRIVIA, RESTAURANT_REWARDS
    }

    companion object {
        const val PAGE_TYPE = "page_type"
        const val MAP = "map"
        const val ENDPOINT_TYPE = "endpoint_type"
        const val ENDPOINT_TYPE_GATEWAY = "gateway"
        const val SHARE_CANCELLED_VAL = "cancel"
        const val SHARE_SUCCESS_VAL = "share"
    }
}
