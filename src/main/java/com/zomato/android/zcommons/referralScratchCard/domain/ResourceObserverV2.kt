/*
 * Maps each repository Resource update to DetailedScratchCardViewModelV2: success calls bind,
 * while loading and error post a no-content or error overlay to its internal _nitroOverlay. The
 * view model creates one instance per container mediator, and both variants bind on success,
 * differing only in the overlay builder and the retry flag.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.NitroOverlayUtils
import com.zomato.commons.network.Resource

// variant 0 observes for the bottom container, any other value for the top container
class ResourceObserverV2(val viewModel: DetailedScratchCardViewModelV2, val variant: Int): (Resource<DetailedScratchCardData>) -> Unit {
    override fun invoke(resource: Resource<DetailedScratchCardData>) {
        when (variant) {
            0 -> when (resource.status) {
                Resource.Status.SUCCESS -> viewModel.bind(resource.data)
                Resource.Status.LOADING -> {
                    viewModel._nitroOverlay.value = CommonsUtils.createNitroOverlayData(
                        showNoContent = true,
                    )
                }
                // Variant 0 passes retry flag 1 and the other branch passes 0, the reverse of
                // ResourceObserver's mapping.
                Resource.Status.ERROR -> {
                    viewModel._nitroOverlay.value = CommonsUtils.createNitroOverlayData(
                        showError = true,
                        retryClickHandler = ScratchCardV2FlagSetter(viewModel, 1)
                    )
                }
            }
            else -> when (resource.status) {
                Resource.Status.SUCCESS -> viewModel.bind(resource.data)
                Resource.Status.LOADING -> {
                    viewModel._nitroOverlay.value = NitroOverlayUtils.createNitroOverlayData(
                        showNoContent = true,
                    )
                }
                Resource.Status.ERROR -> {
                    viewModel._nitroOverlay.value = NitroOverlayUtils.createNitroOverlayData(
                        showError = true,
                        retryClickHandler = ScratchCardV2FlagSetter(viewModel, 0)
                    )
                }
            }
        }
    }
}
