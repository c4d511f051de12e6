/*
 * Shows the About Us screen with a title, the host app version, a description from the primary
 * config response rendered as HTML, and two rows that open links through AboutUsClickListener. It
 * plugs into BaseToolbarFragment by supplying the binding inflater, the toolbar title and the
 * analytics screen name and type with automatic visit tracking. It returns no view model and no
 * custom screen properties.
 */
package com.calvizo.consumerappsdk.ui.screens.aboutUs

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentAboutUsBinding
import com.calvizo.consumerappsdk.ui.toolbar.BaseToolbarFragment
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.config.ConfigCall
import com.zomato.commons.helpers.ResourceUtils

class AboutUsFragment : BaseToolbarFragment<FragmentAboutUsBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutUsBinding =
        FragmentAboutUsBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        binding.let {
            it.titleAboutUs.text = getString(R.string.title_aboutUs)
            it.aboutUsVersion.visibility = View.VISIBLE
            // The about_us_v format string is filled with the host app's version name, so the
            // shown version follows the host app and not this SDK.
            it.aboutUsVersion.text = ResourceUtils.getFormattedString(R.string.about_us_v, HostAppUtils.getVersionName())
            // If the config response or its about text is null, the let is skipped and the
            // description is set to null, so the view shows no text.
            it.descAboutUs.text = ConfigCall.primaryConfigResponse?.appAboutUsText?.let { desc ->
                Html.fromHtml(desc)
            }

            // The privacy row passes type 0, and the terms row passes 1, which falls into the
            // listener's else branch; any value other than 0 would also open the terms.
            it.relativePrivacyPolicy.setOnClickListener(AboutUsClickListener(this, 0))
            it.relativeTermsConditions.setOnClickListener(AboutUsClickListener(this, 1))
        }
    }

    override val screenEventName: String
        get() = ScreenEventName.AboutUs.event

    override val screenType: ScreenType
        get() = ScreenType.AboutUs

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override val baseViewModel: BaseViewModel?
        get() = null

    override fun getToolbarTitle(): String {
        return ResourceUtils.getString(R.string.title_aboutUs)
    }

    override fun getCustomScreenProperties(): HashMap<String, Any>? {
        return null
    }

    companion object
}
