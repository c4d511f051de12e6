package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UploadExceptionHandler(
    private val vm: UploadFilesVM
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Records a generic upload failure whatever the exception is. It receives only exceptions left
     * uncaught by the upload coroutine, on its IO thread, so the error is set on the main thread.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Handler(Looper.getMainLooper()).post { vm.setUploadError(true, "Upload Data Call Failed") }
    }
}
