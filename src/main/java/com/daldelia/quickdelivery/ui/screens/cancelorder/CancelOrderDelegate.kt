/*
 * Bundles several unrelated single-method callbacks into one class, and the constructor's kind
 * picks the behaviour wherever a method branches on it. As a Supplier it builds a new view model
 * for the screen that its kind names. As a data-source resolver or spec transformer it adds the UI
 * headers to each request. As a length listener it forwards cached byte counts to the atomic
 * library host, and as a task listener it stores the wallet health-check result in
 * PaymentSdk.walletFlag and tracks it. The companion holds stateless helpers for text bounds,
 * error responses, string building, text styling and chat attachment icons.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.util.Supplier
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheWriter

import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.daldelia.quickdelivery.ui.screens.personalizedCard.PersonalizedCardFragment
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingBottomSheet
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingRepository
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingViewModel
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardViewModel
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchRepository
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitControllerFragment
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitDetailFragment
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitPrimaryFragment
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.curator.AudioBottomSheetCurator
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.LengthVerifyingDataSource
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

import okio.Buffer

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker

import java.util.ArrayList

// Shared implementation of several single-method callbacks; [kind] selects the behaviour.
class CancelOrderDelegate(val kind: Int): Supplier<Any>, AppDebugEventsTracking.EventName2, ResolvingDataSource.Resolver, LengthVerifyingDataSource.LengthListener, LengthVerifyingDataSource.SpecTransformer, CacheWriter.ProgressListener, OnCompleteListener<Any?> {
    companion object {
        /**
         * Reads the resources through the atomic library's context on each call, so nothing is
         * cached between calls.
         */
        fun accessgetAppResources(atomicLibInit: AtomicLibInit): Resources {
            return atomicLibInit.requireContext().resources
        }

        /**
         * The bounds of the characters from start up to end are written into r, so callers read
         * the measured bounds from r; the returned Rect is a new, separate object.
         */
        fun access_getTextBounds(paint: Paint, text: String, start: Int, end: Int, r: Rect): Rect {
            paint.getTextBounds(text,start,end,r)
            return Rect()
        }

        /**
         * The error message is e.toString(), which is the exception's class name followed by ": "
         * and its message when it has one; for example, an IOException with message "timeout"
         * gives "java.io.IOException: timeout".
         */
        fun access_fromNullable(e: Exception, factory: ApiResponse.ApiResponseFactory): ApiResponse<Any?> {
            return factory.error(e.toString())
        }
        /**
         * Builds a new string of msg followed by the buffer's string form; msg itself is not
         * changed.
         */
        fun access_appendEncodable(buf: Buffer, msg: String):String{
            return StringBuilder(msg).append(buf).toString()
        }
        /**
         * The colour is set after the type, so ViewUtils2's colour for the view's context is the
         * one left on the view even if setting the type also sets a colour.
         */
        fun access_skeltext(text_view: NitroTextView, textViewType: Int){
            text_view.setTextViewType(textViewType)
            text_view.setTextColor(ViewUtils2.getTextColor(text_view.context))
        }
        /**
         * Appends exactly one AttachmentIconData to items for each of the six kinds listed below,
         * and any other kind adds nothing; nothing stops a duplicate if the same kind is passed
         * twice. Each entry takes the configured icon when there is one, otherwise a fallback code
         * chosen by the input mode, and its content description comes from that same config.
         */
        fun access_addAttachmentIcon(payload: AudioBottomSheetCurator, attachmentIcon: AttachmentIcon, items: ArrayList<AttachmentIconData>){
            // The mode is ticketing only when a chat window config exists and its snippet type
            // equals the ticketing type; a null config or any other value selects chat.
            val inputType =
                if (ChatSdkSettings.chatWindowConfig?.inputSnippetType == InputSnippetType.TICKETING.type) {
                    InputSnippetType.TICKETING
                } else {
                    InputSnippetType.CHAT
                }
            when (attachmentIcon) {
                AttachmentIcon.AUDIO -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.AUDIO,
                        icon = ChatSdkSettings.audioConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("E967")
                            } else {
                                IconData("EC7E")
                            },
                        contentDescription = ChatSdkSettings.audioConfig.icon_name))
                }
                AttachmentIcon.CAMERA -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.CAMERA,
                        icon = ChatSdkSettings.cameraConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("E94D")
                            } else {
                                IconData("E94E")
                            },
                        contentDescription = ChatSdkSettings.cameraConfig.icon_name))
                }
                AttachmentIcon.LIBRARY -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.LIBRARY,
                        icon = ChatSdkSettings.libraryConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("E867")
                            } else {
                                IconData("EC7A")
                            },
                        contentDescription = ChatSdkSettings.libraryConfig.icon_name))
                }
                // Contact, and PDF below, use the same fallback code in both modes, so for them
                // the mode does not change the result.
                AttachmentIcon.CONTACT -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.CONTACT,
                        icon = ChatSdkSettings.contactConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("EC87")
                            } else {
                                IconData("EC87")
                            },
                        contentDescription = ChatSdkSettings.contactConfig.icon_name))
                }
                AttachmentIcon.LOCATION -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.LOCATION,
                        icon = ChatSdkSettings.locationConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("E92B")
                            } else {
                                IconData("EA94")
                            },
                        contentDescription = ChatSdkSettings.locationConfig.icon_name))
                }

                AttachmentIcon.PDF -> {
                    items.add(AttachmentIconData(type = AttachmentIcon.PDF,
                        icon = ChatSdkSettings.pdfAttachmentConfig.icon
                            ?: if (inputType == InputSnippetType.CHAT) {
                                IconData("EA06")
                            } else {
                                IconData("EA06")
                            },
                        contentDescription = ChatSdkSettings.pdfAttachmentConfig.iconName))
                }
            }
        }

        /**
         * The four values are appended in order with no separators, and ZTextData values are
         * written through their toString. StringBuilder writes a null argument as the text "null",
         * so with all four null the builder gains "nullnullnullnull".
         */
        fun access_append(builder: StringBuilder, leftData: ZTextData?, emptyHex: String?, rightData: ZTextData?, resetHex: String?){
            builder.append(leftData)
            builder.append(emptyHex)
            builder.append(rightData)
            builder.append(resetHex)
        }

    }
    /**
     * Every kind takes the same path and returns a copy of the spec with UiInitHolder's headers
     * added. Those headers replace any existing header with the same key, and the incoming
     * DataSpec is left unchanged because it is immutable.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        when (kind) {
            12 -> return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            14 -> return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            19 -> return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            20 -> return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            22 -> {
                val videoCaching = ExoPlayerVideoCaching
                return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            }
            23 -> {
                val videoCaching = ExoPlayerVideoCaching
                return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            }
            25 -> {
                val videoCaching = ExoPlayerVideoCaching
                return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            }
            else -> {
                val videoCaching = ExoPlayerVideoCaching
                return dataSpec.withAdditionalHeaders(UiInitHolder.getHeaders())
            }
        }
    }
    /**
     * Kind 19 is the spec transformer of the length-verifying source; it applies the same headers
     * as [resolveDataSpec].
     */
    override fun transform(spec: DataSpec): DataSpec = resolveDataSpec(spec)

    /**
     * Returns the same fixed name for every kind.
     */
    override fun getEventName(): String {
        val defaults = AppDebugEventsTracking.EventName2.EventNameDefaults
        return "EVENT_NAME_UNSPECIFIED"
    }
    /**
     * Every kind forwards the cached byte count and key to the atomic library host. With no host
     * the safe call skips the call entirely and cacheKey is never checked; with a host, a null
     * cacheKey throws NullPointerException.
     */
    override fun onLengthKnown(cachedBytes: Long, cacheKey: String?) {
        when (kind) {
            13 -> {
                val host = AtomicLibInit.host
                host?.prefetchVideo(cachedBytes, cacheKey!!)
            }
            18 -> {
                val host = AtomicLibInit.host
                host?.prefetchVideo(cachedBytes, cacheKey!!)
            }
            else -> {
                val videoCaching = ExoPlayerVideoCaching
                val host = AtomicLibInit.host
                host?.prefetchVideo(cachedBytes, cacheKey!!)
            }
        }
    }
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val videoCaching = ExoPlayerVideoCaching
    }
    /**
     * Each call builds a new view model, along with new repositories where it needs them; nothing
     * is cached here, so two calls with the same kind give two distinct instances.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val companion = CancelOrderBottomSheet
                return CancelOrderViewModel()
            }
            1 -> {
                val companion = PersonalizedCardFragment
                return UploadFilesVM(CalvizoLandingPageRepository(), UploadToS3PrintRepo(), ValidateFilesRepo())
            }
            2 -> {
                val companion = AgeConsentBottomSheet
                return AgeConsentViewModel(AgeConsentRepository(), CalvizoSnippetInteractionProvider(interactionSources = CalvizoInteractionSources.AGE_CONSENT_BOTTOM_SHEET), false)
            }
            3 -> {
                val companion = RiderRatingBottomSheet
                return RiderRatingViewModel(RiderRatingRepository())
            }
            // This kind builds the view model the way ScratchCardActivity's factory does.
            4 -> return ScratchCardViewModel(ScratchRepository())
            // Kinds 5 and 6 and every other value, including negative ones, return a new
            // SplitSharedViewModel.
            5 -> {
                val companion = SplitControllerFragment
                return SplitSharedViewModel()
            }
            6 -> {
                val companion = SplitDetailFragment
                return SplitSharedViewModel()
            }
            else -> {
                val companion = SplitPrimaryFragment
                return SplitSharedViewModel()
            }
        }
    }
    /**
     * A task that did not succeed sets the flag to null, so the unknown status is tracked. A
     * non-Boolean result throws ClassCastException.
     */
    override fun onComplete(task: Task<Any?>) {
        // getResult is reached only for a successful task. The cast accepts a null result, which
        // then stores null just as a failed task does.
        PaymentSdk.walletFlag = if (task.isSuccessful) task.getResult(ApiException::class.java) as Boolean? else null
        // The status maps null to "2", true to "1" and false to "0"; for example, a successful
        // task whose result is false stores false and tracks "0".
        PaymentTracker.trackEventWithDefaults(
            "SDKUpiGpayHealthCheckStatus",
            when {
                PaymentSdk.walletFlag == null -> "2"
                PaymentSdk.walletFlag == true -> "1"
                else -> "0"
            },
            null, 28, null, null)
    }
}
