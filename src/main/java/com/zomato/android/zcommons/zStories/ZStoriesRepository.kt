/*
 * Fetches story collections and vibes from a remote fetcher on the IO dispatcher and publishes
 * each result into its own LiveData, while story state (current index, watched flag, saved
 * collections) is read and written through the DAO. setSavedState must supply a scope first, since
 * every fetch launches in it. Each fetch cancels the earlier job of its kind and switches to Main
 * to set the value. Non-cancellation failures go to a per-stream handler that posts an error
 * resource.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesDAO
import com.zomato.android.zcommons.zStories.db.ZStoriesEntity
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZStoriesRepository(
    private val commonsKitTag: String,
    private val iZStoryDataFetcher: ZStoriesApi,
    private val zStoriesDAO : ZStoriesDAO) : ZStoriesRepository2 {

    private var storyJob: Job? = null
    private val storyLiveData = MutableLiveData<Resource<ZStoriesResponseData>>()

    /**
     * Catches uncaught failures of story fetches; it uses postValue because it may run off the
     * main thread, and it skips cancellation so a superseded request posts no error.
     */
    private val storyErrorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            if (e !is CancellationException) {
                storyLiveData.postValue(Resource.error())
            }
        }
    }

    private var vibesJob: Job? = null
    private val vibesLiveData = MutableLiveData<Resource<ZStoriesResponseData>>()

    private val vibesErrorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            if (e !is CancellationException) {
                vibesLiveData.postValue(Resource.error())
                // Unlike the story handler, vibes failures are also logged through the host, when
                // one is set.
                AtomicLibInit.host?.logException(e)
            }
        }
    }

    /**
     * The handler element goes into the coroutine context so fetch failures reach it; this returns
     * null and launches nothing while no scope is set.
     */
    fun executeOnBackground(
        element : AbstractCoroutineContextElement,
        block: suspend () -> Unit) : Job? = scope?.launch(Dispatchers.IO + element) { block.invoke() }

    /**
     * Runs the block on the main dispatcher within the saved scope.
     */
    fun executeOnMain(block: suspend () -> Unit) : Job? = scope?.launch(Dispatchers.Main) { block.invoke() }

    /**
     * We need to store the post body for all subsequent calls to api.
     */
    private var postBodyParams: String = ""


    override suspend fun loadStoryFromDb(storyId : String) : ZStoriesEntity? {
        return zStoriesDAO.getStoryById(storyId)
    }

    /**
     * There can only be one stories at a time. So everytime a new request is made for the
     * stories we cancel the previous ones and notify the caller through the live data
     */

    override fun getZVibesDetails(
        postBody: String?,
        deeplinkParamsMap : Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    ) {
        // Cancels any earlier vibes fetch still running before a new one starts.
        vibesJob?.cancel()

        // A null body keeps the stored one, so a follow-up call without a body resends what the
        // last response supplied.
        postBody?.let {
            postBodyParams = postBody
        }

        vibesJob = executeOnBackground(vibesErrorHandler) {
            iZStoryDataFetcher
                .fetchStoriesData(
                    commonsKitTag,
                    postBodyParams,
                    deeplinkParamsMap,
                    apiCallActionData
                ).let { vibesResource ->
                    executeOnMain {
                        // Runs on Main so setValue is allowed; the next body comes from the
                        // response, e.g. "a" is sent, the response returns "b", and a later
                        // null-body call sends "b", while a response without one leaves an empty
                        // body.
                        postBodyParams = vibesResource.data?.postBodyParams ?: ""
                        vibesLiveData.value = vibesResource
                    }
                }
        }
        vibesJob?.start()
    }

    override suspend fun fetchCurrentStoryIndex(storyId: String) : Int {
        val storyEntity = zStoriesDAO.getStoryById(storyId)
        // No stored entity or no saved index both give 0.
        return storyEntity?.currentStoryIndex?:0
    }

    override suspend fun fetchStoriesPage(currentPage : Int, collectionId : String) {
        // Only records the page as the collection's current story index in the database; nothing
        // is fetched.
        zStoriesDAO.updateCurrentStoryIndex(currentPage,collectionId)
    }

    override fun getStoriesLiveData() = storyLiveData

    override suspend fun fetchCollectionStories(collectionId: String) {
        // Only marks the collection as watched in the database.
        zStoriesDAO.markWatched(collectionId)
    }

    override fun getCollectionLiveData() = vibesLiveData
    override fun setSavedState(scope: CoroutineScope?) {
        // Until this is called with a non-null scope, both detail requests do nothing and their
        // LiveData stays unchanged.
        this.scope = scope
    }

    override suspend fun saveCollection(
        collectionEntity: ZStoriesCollectionData
    ) {
        zStoriesDAO.addZStory(collectionEntity)
    }

    private var scope : CoroutineScope? = null

    /**
     * The collection the last story request asked for; an empty id picks the first collection of
     * the response.
     */
    var storyId: String? = null

    override fun getZStoryDetails(
        storyId: String,
        postBody: String?,
        deeplinkParamsMap: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?) {
        storyJob?.cancel()
        this.storyId = storyId
        storyJob = executeOnBackground(storyErrorHandler) {
            // Unlike the vibes path, the post body is passed as given and not stored for later
            // calls.
            iZStoryDataFetcher.fetchStoriesCollection(
                commonsKitTag,
                postBody,
                deeplinkParamsMap,
                apiCallActionData
            ).let { storyResource ->
                executeOnMain {
                    storyLiveData.value = storyResource
                }
            }
        }
        storyJob?.start()
    }

}
