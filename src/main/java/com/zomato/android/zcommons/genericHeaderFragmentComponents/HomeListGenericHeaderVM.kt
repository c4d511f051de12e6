package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.base.init.PageEventTracker
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLiveDataProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.action.ActionCompletionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ItemClickHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

// View model of the generic home list page. It holds the page state and list data and
// forwards snippet interactions, header scroll handling and footer mapping to its helpers.
class HomeListGenericHeaderVM(
    private val homeListGenericRepo: HeaderLiveDataProvider,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val homeListHeaderHelperImpl: HeaderScrollComponents = HomeListHeaderHelperImpl(),
    private val homeListFooterHelperImpl: HomeListFooterHelper = HomeListFooterHelperImpl(),
    private val curator: HomeListGenericSnippetCurator = HomeListGenericSnippetCurator()
) : ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
    HeaderScrollComponents by homeListHeaderHelperImpl,
    HomeListFooterHelper by homeListFooterHelperImpl {

    var shouldShowFullPageLoader = false
        private set

    private var postBody: String? = null

    /**
     * Every read returns the one mediator created by rvDataDelegate, so observers all share a
     * single stream.
     */
    val rvData: MediatorLiveData<Resource<List<UniversalRvData>>>
        get() = rvDataDelegate.value

    /**
     * Reading this or any other lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerData: MediatorLiveData<List<UniversalRvData>>
        private set

    /**
     * Lazy, so the repository's live data is only observed once rvData is first read. Each update
     * goes to handleResourceUpdate with this same mediator as the target.
     */
    private val rvDataDelegate = lazy {
        MediatorLiveData<Resource<List<UniversalRvData>>>().apply {
            homeListGenericRepo.liveData.let {
                addMediatorSource(it) { resource ->
                    handleResourceUpdate(
                        data = this,
                        vm = this@HomeListGenericHeaderVM,
                        resource = resource
                    )
                }
            }
        }
    }

    lateinit var bottomStickyButtonData: LiveData<ButtonData?>
        private set

    lateinit var bottomStickyButtonContainerData: LiveData<BottomButtonContainer?>
        private set

    lateinit var pageConfigData: LiveData<HomeListGenericResponseConfig?>
        private set

    lateinit var clickActionLiveData: MutableLiveData<ActionItemData?>
        private set

    fun fetchInitialData() {
        // Set before the request starts so the view can read it when the first LOADING state
        // arrives.
        shouldShowFullPageLoader = true
        // A null body requests the first page. postBody is not used here.
        fetchData(body = null)
    }

    companion object {
        fun handleResourceUpdate(
            data: MediatorLiveData<Resource<List<UniversalRvData>>>,
            vm: HomeListGenericHeaderVM,
            resource: Resource<HomeListGenericResponse>
        ) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val responseData = resource.data

                    // The page success event is sent only once per response.
                    if (responseData != null && !responseData.isTracked) {
                        // With no UiLibBridge delegate the event is not sent, but the response is
                        // still marked as tracked below, so it is never sent later for that
                        // response.
                        if (UiLibBridge.delegate != null) {
                            PageEventTracker().trackEvent("page_success")
                        }
                        responseData.isTracked = true
                    }

                    // A SUCCESS with null data or null results leaves the current value unchanged.
                    // No empty list is posted in that case.
                    responseData?.results?.let { items ->
                        val finalRvData =
                            UiLibBridge.delegate?.buildTabSnippetDefaults(
                                items = items.filterNotNull()
                            )
                                ?.apply {
                                    forEach { item ->
                                        if (item is HorizontalRvData) {
                                            // This changes the item objects returned by the
                                            // delegate in place before they are posted.
                                            item.setShouldClipToPadding(true)
                                        }
                                    }
                                }

                        // When the bridge delegate is null, the list starts empty and can hold
                        // only the footer.
                        val mutableRvData = (finalRvData ?: listOf()).toMutableList()

                        val footerData =
                            vm.getRvDataFromFooterTypes(
                                responseData?.footer?.snippetData as? FooterSnippetData
                            )

                        // The footer, when present, always goes after every result snippet.
                        footerData?.let {
                            mutableRvData.add(it)
                        }

                        data.value = Resource.success(mutableRvData)
                    }
                }
                // An error or loading state replaces the list. Observers see no data until the
                // next SUCCESS.
                Resource.Status.ERROR -> data.value = Resource.error(resource.message)
                Resource.Status.LOADING -> data.value = Resource.loading()
            }
        }
    }

    /**
     * Goes straight to the repository. Results arrive only through rvData, so nothing shows unless
     * rvData has been read.
     */
    override fun fetchData(body: String?) {
        homeListGenericRepo.fetchData(body)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        data1: SnippetClickHandlerData?,
        callback: ApiCallCallback?,
        completionCallback: ActionCompletionCallback?,
        clickHolder: ItemClickHolder?,
        view: View?
    ) {
        // Passes every argument through unchanged to the same provider the class delegates to.
        snippetInteractionProvider.handleClickActionEvent(
            data,
            data1,
            callback,
            completionCallback,
            clickHolder,
            view
        )
    }
}
