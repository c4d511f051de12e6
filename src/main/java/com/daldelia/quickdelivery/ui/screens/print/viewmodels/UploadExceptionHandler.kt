package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UploadExceptionHandler(
    private val vm: UploadFilesVM
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Records a generic upload failure whatever the exception is. It receives only exceptions left
     * uncaught by the upload coroutine.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.setUploadError(true, "Upload Data Call Failed")
    }
}
