/*
 * Holds the FAQ screen state and starts fetches. fetchFaqData posts a loading resource, builds a
 * JSON body and a URL from faqType, and enqueues the call; its callback posts the result to the
 * repository's LiveData. Every exposed LiveData is derived from that one source, so each new
 * resource updates the overlay, toolbar texts, status and background colour together. Set faqType,
 * planType and extraParams before fetching. The nested factory hands the repository to the view
 * model.
 */
package com.zomato.android.zcommons.faq.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.models.GenericFaqSnippetData
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.faq.repo.FaqRepository
import com.zomato.android.zcommons.faq.repo.FaqResponseCallback
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import androidx.camera.camera2.internal.MergedResourceMapper
import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class GenericFaqViewModel(val repo: FaqRepository) : BaseCommonsKitViewModel() {

    var items: List<UniversalRvData> = mutableListOf()
    var snippetList: MutableList<GenericFaqSnippetData?> = mutableListOf()
    var faqType: String? = null
    var planType: String? = null
    var extraParams: HashMap<String, String>? = null
    val cachedItems: HashMap<String, List<UniversalRvData?>?> = HashMap()
    var selectedIndex: Int = -1
    /**
     * Shows no overlay, a loader or a retry screen, chosen by ResourceOverlayMapper on each
     * resource.
     */
    val overlayData: MediatorLiveData<NitroOverlayData?> =
        MediatorLiveData<NitroOverlayData?>().apply {
            this.addSource(repo.resourceLiveData, ResourceOverlayMapper(this, this@GenericFaqViewModel))
        }

    /**
     * data is null while loading or on error, so the title becomes null then too.
     */
    val titleLiveData = Transformations.map(repo.resourceLiveData) {
        val response: GenericFaqResponse? = (it as Resource<*>).data as GenericFaqResponse?
        return@map response?.toolbar?.titleData
    }

    /** The page's toolbar, built from each successful response (MergedResourceMapper's toolbar mapping, 9). */
    val toolbarModelLiveData = Transformations.map(repo.resourceLiveData) { MergedResourceMapper(9).apply(it) as ZGenericFaqToolbarModel? }

    val subtitleLiveData = Transformations.map(repo.resourceLiveData) {
        val response: GenericFaqResponse? = (it as Resource<*>).data as GenericFaqResponse?
        return@map response?.toolbar?.subtitleData
    }

    /**
     * The state of each fetch; the page list is rebuilt when it turns to success.
     */
    val resourceStatusLiveData = Transformations.map(repo.resourceLiveData) {
        return@map (it as Resource<*>).status
    }

    val bgColorLiveData = Transformations.map(repo.resourceLiveData) {
        val response: GenericFaqResponse? = (it as Resource<*>).data as GenericFaqResponse?
        return@map response?.bgColor
    }

    /** The page's list items, built from each successful response (GenericFaqLiveDataProvider). */
    @Suppress("UNCHECKED_CAST")
    val rvItemsLiveData by lazy { GenericFaqLiveDataProvider(this, 0).invoke() as LiveData<List<UniversalRvData?>> }

    @Suppress("UNCHECKED_CAST")
    val snippetsLiveData by lazy { GenericFaqLiveDataProvider(this, 2).invoke() as LiveData<List<GenericFaqSnippetData?>> }

    /**
     * Seeded once with selectedIndex on first access; later writes to the field are not pushed to
     * it.
     */
    val selectedIndexLiveData by lazy { MutableLiveData(selectedIndex) }

    fun fetchFaqData() {
        // Posted before the request, so the loader overlay shows while the call is in flight.
        repo.resourceLiveData.postValue(Resource.loading())
        val bodyParams: HashMap<String, String?> = HashMap()
        // plan_type is written first, so an extra param named plan_type overrides it; null extra
        // values are skipped.
        if (faqType == FaqRepository.FAQ_TYPE_SUBSCRIPTIONS) {
            bodyParams["plan_type"] = planType
            bodyParams.apply {
                extraParams?.forEach {
                    it?.value?.let { value ->
                        this[it.key] = value
                    }
                }
            }

        } else if (faqType == FaqRepository.FAQ_TYPE_MEAL_PLANS) {
            // Meal plans send only the extra params, without faq_types.
            bodyParams.apply {
                extraParams?.forEach {
                    it?.value?.let { value ->
                        this[it.key] = value
                    }
                }
            }
        } else {
            // Every other type, business profile and money linking included, sends only faq_types.
            bodyParams[FaqRepository.FAQ_TYPE] = faqType
        }

        // JSONObject.toString() may return null, so an empty object is sent instead
        val requestBody =
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                JSONObject(bodyParams).toString() ?: "{}"
            )

        // For example, faqType business_profile posts {"faq_types":"business_profile"} to
        // businessProfileFaqUrl; a null or unknown type goes to the page URL.
        val apiUrl = when (faqType) {
            FaqRepository.FAQ_TYPE_SUBSCRIPTIONS -> repo.subscriptionFaqUrl
            FaqRepository.FAQ_TYPE_BUSINESS_PROFILE -> repo.businessProfileFaqUrl
            FaqRepository.FAQ_TYPE_MEAL_PLANS -> repo.mealPlansFaqUrl
            FaqRepository.FAQ_TYPE_MONEY_LINKING -> repo.zomatoMoneyFaqUrl
            else -> repo.faqPageUrl
        }

        // Asynchronous; the result only reaches the screen through the callback's post to the
        // repository.
        repo.faqService.getFaqData(
            apiUrl,
            requestBody
        ).enqueue(FaqResponseCallback(repo))
    }

    class ViewModelFactory(val genericFaqRepo: FaqRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(GenericFaqViewModel::class.java)) {
                GenericFaqViewModel(genericFaqRepo) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
    }
}
