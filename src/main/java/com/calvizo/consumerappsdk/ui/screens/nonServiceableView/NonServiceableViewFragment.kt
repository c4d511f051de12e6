/*
 * Builds the not-available screen with two layouts, chosen by whether the login config marks the
 * user as international. setup fills in the title, message, image, status bar colour and location
 * buttons in one pass. The international layout overwrites several of the defaults set earlier in
 * setup, hides the message and selectLocation, and styles selectLocationTv as a rounded, bordered
 * button that animates in. The base fragment's screen tracking reads the fixed screen identifiers
 * and the current latitude and longitude.
 */
package com.calvizo.consumerappsdk.ui.screens.nonServiceableView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.base.core.extensions.setStatusBarColor
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.animateView
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentNonServiceViewBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.common.helpers.InternationalOrderFlowHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateLayoutConfig

class NonServiceableViewFragment : BaseFragment<FragmentNonServiceViewBinding>() {

    companion object {}

    /**
     * These three overrides return constant screen identifiers for the base fragment's
     * screen-visit tracking.
     */
    override val screenEventName: String
        get() = ScreenEventName.NonServiceableScreen.event
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO
    override val screenType: ScreenType
        get() = ScreenType.NonServiceable
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNonServiceViewBinding =
        FragmentNonServiceViewBinding::inflate

    /**
     * Read once, on first access in setup, then cached for this fragment instance. A missing login
     * config response counts as not international.
     */
    val isInternational by lazy {
        InternationalOrderFlowHelper.getLoginConfigResponse()?.isInternationalUser ?: false
    }

    /**
     * No view model is supplied to the base fragment.
     */
    override val baseViewModel: BaseViewModel?
        get() = null

    /**
     * getLocationOrDefault is called separately for each coordinate, so latitude and longitude
     * come from two independent reads.
     */
    override fun getCustomScreenProperties(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "latitude" to LocationAddressHelper.getLocationOrDefault().latitude,
            "longitude" to LocationAddressHelper.getLocationOrDefault().longitude,
        )
    }

    override fun setup(savedInstanceState: Bundle?) {
        // Title string depends on isInternational. Text type 45 and the colour are passed to
        // ZTextData.create as given.
        binding.tvNotAvailableText.setTextData(
            ZTextData.create(
                type = 45,
                textData = TextData(ResourceUtils.getString(if (isInternational) R.string.international_location_title else R.string.not_available)),
                colorRes = com.zomato.ui.lib.R.color.sushi_black
            )
        )
        // This is the default image from the SDK callback. The international branch replaces it
        // with international_nsa.
        binding.noLocationImage.setImageResource(
            ConsumerAppSdkInit.callback.getNoLocationImage()
        )
        // The message is filled in for both layouts, but the international branch hides it
        // afterwards.
        binding.tvNotAvailableMessage.setTextData(
            ZTextData.create(
                type = 13,
                textData = TextData(if (isInternational) ResourceUtils.getString(R.string.international_location_subtitle) else ResourceUtils.getString(R.string.not_available_message)),
                colorRes = com.zomato.ui.lib.R.color.sushi_grey_700
            )
        )
        // Every view change in this branch runs after the shared setup above, so it overrides
        // those values.
        if (isInternational) {
            activity?.setStatusBarColor(ResourceUtils.getThemeColor(R.attr.color_background_secondary), true)
            binding.selectLocation.visibility = View.GONE
            val data = ButtonData()
            data.text = ResourceUtils.getString(R.string.set_location)
            data.borderColor = ColorData("green", "700")
            data.bgColor = ColorData("white", "700")
            // The button gets a green border on a white background with a 24f corner radius.
            binding.selectLocationTv.setButtonData(data, cornerRadius = 24f)
            binding.selectLocationTv.updateLayoutConfig(
                LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    R.dimen.margin_12,
                    R.dimen.margin_12,
                    R.dimen.margin_24,
                    R.dimen.margin_24
                )
            )
            // The root background is set here only; the domestic layout keeps whatever background
            // the layout file defines.
            binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
            binding.noLocationImage.setImageResource(R.drawable.international_nsa)
            binding.tvNotAvailableMessage.visibility = View.GONE
            binding.selectLocationTv.animateView(AnimationType.ALPHA_EFFECT)
        } else {
            activity?.setStatusBarColor(ResourceUtils.getThemeColor(R.attr.color_background_primary), true)
            // Only selectLocation's visibility is set here. selectLocationTv keeps the visibility
            // from the layout file.
            binding.selectLocation.visibility = View.VISIBLE
        }

        // Both listeners are always attached, but only the view that is visible can be tapped.
        // selectLocation opens the location-IQ flow and selectLocationTv opens the Calvizo one.
        binding.selectLocation.setOnClickListener(NonServiceableViewClickListener(this, 0))

        // Both listeners receive this fragment. The integer argument is the only thing that tells
        // the two views apart.
        binding.selectLocationTv.setOnClickListener(NonServiceableViewClickListener(this, 1))
    }
}
