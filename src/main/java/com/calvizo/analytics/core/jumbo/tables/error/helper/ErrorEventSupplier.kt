package com.calvizo.analytics.core.jumbo.tables.error.helper

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.helper.DigitAnimationController
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.clevertap.android.sdk.b0
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inapp.evaluation.d_2
import com.clevertap.android.sdk.inapp.evaluation.e_2
import com.clevertap.android.sdk.variables.JsonUtil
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
        type: String,
        throwable: Throwable,
        pageName: String,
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
                    errorType = first as String
                    errorMessage = throwable.localizedMessage
                    errorClassName = throwable.javaClass.simpleName
                    errorContext = throwable.stackTraceToString()
                    pageName = second as String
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
                    apiErrorType = first as String
                    apiUrl = second as String
                    httpStatusCode = third as String
                    errorType = "API_ERROR"
                    errorMessage = fourth as String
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
                    )
                )
                // Unit is returned so callers of this case get no value.
                Unit
            }
            5 -> CwViewModel.handlePageResponse(
                first as ApiRequestType,
                second as RvListHolder,
                third as CwViewModel,
                fourth as CwBasePageResponse
            )
            else -> {
                val controller = first as InAppController
                // Properties of the captured b0 become the "App Launched" event attributes that
                // are evaluated.
                val eventProperties = JsonUtil.c((second as b0).d())
                val evaluationManager = third as d_2
                val matchedInApps = evaluationManager.d(listOf(e_2("App Launched", eventProperties)))
                // The controller is called only when at least one in-app entry matched.
                if (matchedInApps.length() > 0) {
                    controller.e(matchedInApps)
                }
                null
            }
        }
    }
}
