/*
 * Maps each FAQ resource state to the overlay drawn over the page: none on success, a loader while
 * loading, and a no-content view with a retry button on error. It is registered as a source of the
 * view model's overlay LiveData, so it runs for every resource the repository posts.
 */
package com.zomato.android.zcommons.faq.viewmodels

import androidx.lifecycle.MediatorLiveData

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.faq.helpers.ClickCommand
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.repo.FaqRepository
import com.zomato.android.zcommons.nocontentview.NoContentIcons
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource

class ResourceOverlayMapper(
    val overlayData: MediatorLiveData<NitroOverlayData?>,
    val viewModel: GenericFaqViewModel
) : (Resource<GenericFaqResponse>) -> Unit {
    override fun invoke(resource: Resource<GenericFaqResponse>) {
        when (resource.status) {
            // Posting null removes whatever loader or error view was showing.
            Resource.Status.SUCCESS -> overlayData.postValue(null)
            Resource.Status.LOADING -> overlayData.postValue(NitroOverlayData().apply {
                sizeType = 5
                overlayType = 2
            })
            Resource.Status.ERROR -> overlayData.postValue(NitroOverlayData().apply {
                val message = resource.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                // Retry calls fetchFaqData again, which reads the view model's current faqType and
                // params at that moment.
                val action = viewModel::fetchFaqData
                // Only the subscriptions type gets the error icon; every other type uses the
                // edition image.
                val imageRes = when (viewModel.faqType) {
                    FaqRepository.FAQ_TYPE_SUBSCRIPTIONS -> NoContentIcons.ERROR
                    else -> R.drawable.ncv_edition_image
                }
                sizeType = 5
                overlayType = 1
                refreshClickListener = ClickCommand(action, 0)
                noContentViewData = NoContentViewData(-1).apply {
                    this.message = message
                    title = ""
                    imageResId = imageRes
                    refreshButtonText = ResourceUtils.getString(R.string.data_kit_try_again)
                }
            })
        }
    }
}
