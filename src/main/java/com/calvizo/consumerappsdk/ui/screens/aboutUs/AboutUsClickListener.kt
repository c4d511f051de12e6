/*
 * Handles taps on the About Us rows: it reads a link from remote config, puts it in a new Bundle
 * under "about_us_url", and asks the hosting AboutUsActivity to load a fragment with code 101. The
 * two branches differ only in which remote config key they read.
 */
package com.calvizo.consumerappsdk.ui.screens.aboutUs

import android.os.Bundle
import android.view.View
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils

// type 0 opens the privacy policy, any other value opens the terms and conditions
class AboutUsClickListener(
    private val fragment: AboutUsFragment,
    private val type: Int,
) : View.OnClickListener {

    /**
     * The fragment must be attached to an AboutUsActivity when a row is tapped, because the cast
     * of fragment.activity throws if the activity is null or of another type.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val subBundle = Bundle()
                val privacyPolicyUrlText: String =
                    RemoteConfigUtils.remoteConfig.getString("link_privacy_policy")
                subBundle.putString("about_us_url", privacyPolicyUrlText)
                (fragment.activity as AboutUsActivity).loadFragment(
                    subBundle, 101, null
                )
            }

            else -> {
                val ctBundle = Bundle()
                // This branch uses the same bundle key and code 101 as the privacy branch, so the
                // loaded fragment reads one key whichever link was chosen.
                val ctUrlText: String =
                    RemoteConfigUtils.remoteConfig.getString("link_terms_and_conditions")
                ctBundle.putString("about_us_url", ctUrlText)
                (fragment.activity as AboutUsActivity).loadFragment(
                    ctBundle, 101, null
                )
            }
        }
    }
}
