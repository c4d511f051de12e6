package com.calvizo.analytics.core.jumbo.tables.error.helper

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.helper.DigitAnimationController
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

// Deferred task whose work is selected by caseIndex; the captured values are kept untyped.
class ErrorEventSupplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int
) : () -> Any? {

    /**
     * Argument order is remapped so that first is the type, second the page name, third the
     * throwable and fourth the metadata, matching how case 0 reads them back.
     */
    constructor(
        type: String?,
        throwable: Throwable,
        pageName: String?,
        metadata: Map<String, Any>?
    ) : this(type, pageName, throwable, metadata, 0)

    /**
     * The formatted string goes into first and the view into second, so case 4 sets the text
     * before it starts the animation.
     */
    /**
     * An OOM_DETECTED event (case 3): the message, the class that reported it, the page name as tag
     * and the metadata.
     */
    constructor(message: String?, reason: String?, tag: String, data: Map<String, Any>) : this(message, reason, tag, data, 3)

    /**
     * An API_ERROR event (case 2): the request or trace id goes first, then the url, the HTTP
     * status code and the error description, which may be missing.
     */
    constructor(url: String, statusCode: String, traceId: String, description: String?) : this(traceId, url, statusCode, description, 2)

    constructor(text: ZTextView, formatted: String, animatorController: DigitAnimationController, textData: TextData) : this(formatted, text, animatorController, textData, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each case casts the captured values to the types its own constructor stored; pairing a
        // caseIndex with values in another layout fails with a ClassCastException when invoked.
        return when (caseIndex) {
            0 -> {
                val throwable = third as Throwable
                val metadata = fourth as Map<String, Any>?

                AppErrorEvent.newBuilder("DECOMPRESSION_ERROR").apply {
                    errorType = first as String?
                    errorMessage = throwable.localizedMessage
                    errorClassName = throwable.javaClass.simpleName
                    errorContext = throwable.stackTraceToString()
                    pageName = second as String?
                    // A null metadata map adds nothing, while an empty map is still passed on.
                    metadata?.let { addMetadata(it) }
                }.build()
            }
            1 -> {
                AppErrorEvent.newBuilder("RESPONSE_CACHING_FAILED").apply {
                    errorType = first as String
                    errorMessage = second as String
                    errorContext = (third as Throwable).stackTraceToString()
                    pageName = fourth as String
                }.build()
            }
            2 -> {
                AppErrorEvent.newBuilder("API_ERROR").apply {
                    requestId = first as String
                    apiUrl = second as String
                    httpStatusCode = third as String
                    errorType = "API_ERROR"
                    errorMessage = fourth as String?
                }.build()
            }
            3 -> {
                AppErrorEvent.newBuilder("OOM_DETECTED").apply {
                    errorMessage = first as String
                    errorClassName = second as String
                    pageName = third as String
                    // Unlike case 0, a null fourth value throws here, because the cast is to a
                    // non-null map.
                    addMetadata(fourth as Map<String, Any>)
                }.build()
            }
            4 -> {
                val text = second as ZTextView
                text.text = first as String
                val animatorController = third as DigitAnimationController
                val offset = animatorController.translationOffset

                // The view starts offset and fully transparent, so the animation moves it from
                // offset to 0 and fades alpha from 0 to 1.
                text.translationY = offset
                text.alpha = 0f
                animatorController.animate(
                    text,
                    offset to 0f,
                    0f to 1f,
                    ErrorReportTask(
                        animatorController,
                        4,
                        text,
                        fourth as TextData
                    )::invoke
                )
                // Unit is returned so callers of this case get no value.
                Unit
            }
            // Case 5; the CleverTap in-app evaluation task that shared this class is the library's
            // own and is built from its jar.
            // The view model's deferred handling of a page response: the curated list, the
            // request type and the response, as BaseRvDataHolderImpl.handleResponse takes them.
            else -> (third as CwViewModel).handleResponse(
                second as RvListHolder,
                first as ApiRequestType,
                fourth as CwBasePageResponse
            )
        }
    }
}
