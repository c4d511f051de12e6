/*
 * Turns each Resource update for DetailedScratchCardViewModel into either a bind or an overlay:
 * success binds the data, loading shows a no-content overlay and error shows an error overlay with
 * a retry handler. Being a function type, an instance can be wrapped in an Observer and added as a
 * LiveData source.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.NitroOverlayUtils
import com.zomato.commons.network.Resource

// variant 0 builds the overlay with CommonsUtils, any other value with NitroOverlayUtils
public class ResourceObserver(val viewModel: DetailedScratchCardViewModel, val variant: Int) : (Resource<DetailedScratchCardData>) -> Unit {
    override fun invoke(resource: Resource<DetailedScratchCardData>) {
        when (variant) {
            0 -> when (resource.status) {
                // resource.data is passed through unchanged, null included.
                Resource.Status.SUCCESS -> viewModel.bind(resource.data)
                // Loading is shown with showNoContent rather than a progress flag.
                Resource.Status.LOADING -> {
                    viewModel.nitroOverlay.value = CommonsUtils.createNitroOverlayData(
                        showNoContent = true
                    )
                }
                // The retry handler gets the same number as the branch: 0 here and 1 in the other
                // branch.
                Resource.Status.ERROR -> {
                    viewModel.nitroOverlay.value = CommonsUtils.createNitroOverlayData(
                        showError = true,
                        retryClickHandler = ScratchCardFlagSetter(viewModel, 0)
                    )
                }
            }
            else -> when (resource.status) {
                Resource.Status.SUCCESS -> viewModel.bind(resource.data)
                Resource.Status.LOADING -> {
                    viewModel.nitroOverlay.value = NitroOverlayUtils.createNitroOverlayData(
                        showNoContent = true
                    )
                }
                Resource.Status.ERROR -> {
                    viewModel.nitroOverlay.value = NitroOverlayUtils.createNitroOverlayData(
                        showError = true,
                        retryClickHandler = ScratchCardFlagSetter(viewModel, 1)
                    )
                }
            }
        }
    }
}
