/*
 * Gives screen view models shared coroutine contexts that run work on the IO dispatcher and send
 * uncaught failures back to the model, plus LiveData for the loading/error overlay and page
 * tracking metadata. The default and paginated handlers both call doOnError with a request type.
 * doOnError switches to the main dispatcher and calls the overridable onErrorMain, so each
 * subclass decides how to show the error. The fetch-API handler instead logs the failure and emits
 * a fallback action list, which observers collect through fetchApiFlow.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * Created with no replay or buffer, so a value emitted while nothing is collecting is lost.
     */
    val fetchApiMutableFlow: MutableSharedFlow<FetchApiResponseModel> = MutableSharedFlow()

    val defaultExceptionHandler: CoroutineExceptionHandler = DefaultExceptionHandler(this)
    val exceptionHandlerForLogger: CoroutineExceptionHandler =
        CommonUtils.exceptionHandler

    /**
     * A coroutine launched with this context that throws, and does not catch the exception itself,
     * ends up in doOnError with ApiRequestType.DEFAULT.
     */
    val apiCoroutineContext: CoroutineContext =
        Dispatchers.IO + defaultExceptionHandler
    /**
     * Failures here never reach doOnError or onErrorMain; only the CommonUtils handler sees them.
     */
    val exceptionLoggingCoroutineContext: CoroutineContext =
        Dispatchers.IO + exceptionHandlerForLogger
    val paginatedApiCoroutineContext: CoroutineContext =
        Dispatchers.IO + PaginatedExceptionHandler(this)

    val _loadingErrorOverlayDataType: MutableLiveData<LoadingErrorOverlayDataType> =
        MutableLiveData()
    val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType> =
        _loadingErrorOverlayDataType

    /**
     * Stays null until a subclass posts page metadata.
     */
    val _pageTrackingMetaLd = MutableLiveData<PageMeta?>(null)
    val pageTrackingMetaLd: LiveData<PageMeta?> = _pageTrackingMetaLd

    val _subPageTrackingMetaLd = MutableLiveData<SubPageAttributesModel?>(null)
    val subPageTrackingMetaLD: LiveData<SubPageAttributesModel?> = _subPageTrackingMetaLd

    val fetchApiFlow: SharedFlow<FetchApiResponseModel> = fetchApiMutableFlow

    private class DefaultExceptionHandler(private val model: BaseViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            model.doOnError(ApiRequestType.DEFAULT, throwable)
        }
    }

    private class PaginatedExceptionHandler(private val model: BaseViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            model.doOnError(ApiRequestType.PAGINATED, throwable)
        }
    }

    private class FetchApiExceptionHandler(
        private val list: List<ActionItemData>?,
        private val model: BaseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Runs on the thread where the failure happened, so it must not touch UI state directly.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Timber.d(throwable)
            // A null list means the error is only logged and nothing is emitted.
            list?.let {
                // emit suspends but handleException does not, so the emit is launched as a new
                // coroutine.
                model.viewModelScope.launch {
                    model.fetchApiMutableFlow.emit(FetchApiResponseModel(it))
                }
            }
        }
    }

    /**
     * Each call builds a new handler that carries its own fallback list.
     */
    fun getExceptionHandlerForFetchApi(list: List<ActionItemData>?): CoroutineExceptionHandler {
        return FetchApiExceptionHandler(list, this)
    }

    fun doOnError(requestType: ApiRequestType, throwable: Throwable? = null) {
        // The handlers fire on IO threads, so this switch makes onErrorMain run on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            onErrorMain(requestType, throwable)
        }
    }

    /**
     * Does nothing by default, so errors reach the UI only if a subclass overrides this.
     */
    open fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {}
}
