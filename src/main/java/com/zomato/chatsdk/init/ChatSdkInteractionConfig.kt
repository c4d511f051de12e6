/*
 * Adapts the chat SDK to the shared commons screens: screen lifecycle callbacks, UI events and
 * errors go to ChatEventTracker, and deeplinks, theming and click actions go to chat's own
 * helpers. Several hooks have no chat behaviour and return null or do nothing. The main work is in
 * the photo upload flow, which gathers photos not yet uploaded from a form sheet's snippets,
 * uploads them on an IO coroutine and reports each result back on the main thread. The object
 * holds no mutable state of its own, so calls may come in any order.
 */
package com.zomato.chatsdk.init

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseClasses.baseScreen.PagePerfData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.CommonsCommunicator
import com.zomato.android.zcommons.init.CommonsTrackingCommunicator
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.repositories.shared.MediaUploadHelperImpl
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
import com.zomato.chatsdk.utils.helpers.openDeeplink
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChatSdkInteractionConfig : CommonsCommunicator, CommonsTrackingCommunicator {

    val snippetSource: ChatSdkEmptyHelper = ChatSdkEmptyHelper

    val tabSource: ChatSdkDefaults = ChatSdkDefaults

    /**
     * Chat supplies no snippet interaction, so callers get null and must handle its absence.
     */
    override fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        trackingId: String?,
        callback: AutoScrollCallback?): BaseCommonsSnippetInteraction? {
        return null
    }

    /**
     * Tab snippets are not built by chat, so the result is always null whatever the input.
     */
    override fun buildTabSnippets(
        items: List<*>?, isEnabled: Boolean, onTabClick: Function1<Int, Unit>?, tabSnippet: BaseTabSnippet?, tabIds: List<*>?, isRefresh: Boolean, extras: HashMap<String, Any>?): List<*>? {
        return null
    }

    /**
     * This name also tags the Retrofit services built for photo upload and the debug log lines.
     */
    override fun getSourceName(): String {
        return "CHAT"
    }

    override fun getClickActionHandler(): BaseCommonsClickActionHandler? {
        return ChatClickActionHandler
    }

    /**
     * The fourth argument is false here, where the screen events below pass the activity's
     * isFinishing.
     */
    override fun trackUiEvent(s: String?,
                     uiType: UI_TYPE,
                     uiEventType: UI_EVENT_TYPE) {
        // Only IllegalArgumentException is caught and logged as an exception, so a bad event does
        // not crash the caller; any other exception still propagates.
        try {
            ChatEventTracker.trackUiEvent(s,uiType,uiEventType,false);
        } catch (exception: IllegalArgumentException) {
            ChatEventTracker.trackException(exception, true);
        }
    }

    /**
     * Flow types are ignored by chat, as are plain messages in logMessage below.
     */
    override fun handleFlowType(flowType: ClickActionListener) {
    }

    override fun logError(e: Throwable) {
        ChatEventTracker.trackException(e, true)
    }

    override fun logMessage(message: String) {
    }

    /**
     * Tracks that an error state was shown, with its message as the event's tag.
     */
    override fun trackErrorRaised(errorMessage: String?) {
        ChatEventTracker.trackEvent("ERROR_RAISED", errorMessage)
    }

    /**
     * Debug lines go to the device log under this host's source name.
     */
    override fun logDebug(message: String) {
        ChatEventTracker.logDebug(getSourceName(), message)
    }

    /**
     * A switch between light and dark re-applies the chat theme, as a fresh chat screen would.
     */
    override fun onSystemThemeChanged(activity: Activity) {
        applyThemedStyleToActivity(activity)
    }

    /**
     * Applies the host's chat theme when it gives one; otherwise the screen keeps its own theme.
     */
    override fun applyThemedStyleToActivity(activity: Activity) {
        val theme = ChatSdkManager.getSupportUtils().chatTheme
        if (theme != null) {
            activity.setTheme(theme)
        }
    }

    /**
     * The four screen callbacks map, in order, to STARTED, RESUMED, PAUSED and STOPPED events.
     */
    override fun onScreenStart(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.STARTED)
    }

    override fun onScreenActive(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.RESUMED)
    }

    /**
     * The perf stats are not reported by chat; only the screen's pause is tracked.
     */
    override fun onScreenInactive(activity: Activity, perfData: PagePerfData?) {
        trackScreenEvent(activity, UI_EVENT_TYPE.PAUSED)
    }

    override fun onScreenEnd(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.STOPPED)
    }

    override fun handleDeeplink(activity: Activity, deeplink: String, params: Bundle) {
        activity.openDeeplink(deeplink, params)
    }

    /**
     * One pill per rail filter of [filterData], on the block's [bgColor]; null when there is no
     * filter data.
     */
    override fun prepareHorizontalPillViewData(
        filterData: SearchData.FilterInfo?,
        bgColor: ColorData?
    ): HorizontalPillRvData? {
        // A null filter gives no pill row at all, while filter data with no rail filters gives a
        // row with zero pills.
        filterData ?: return null
        // Each pill keeps the filter item's own id, and no lead or trail filter buttons are set.
        val pills = filterData.railFilters.orEmpty().map { filterItem ->
            PillRenderer.PillData(data = filterItem, id = filterItem.id)
        }
        return HorizontalPillRvData(
            horizontalListItems = pills,
            leadFilterButtonState = null,
            trailFilterButtonState = null,
            shouldShowGradient = filterData.shouldShowGradient,
            backgroundColor = bgColor,
            shouldCenterAlign = filterData.shouldCenterAlign,
            id = filterData.id
        )
    }

    /**
     * Uploads the photos of the sheet's upload photos snippets that have no server id yet, through
     * the chat's media upload; each uploaded photo is reported to [callback] on the main thread
     * with the key it was uploaded under.
     */
    override fun openPhotoUploadFlow(
        context: Context,
        items: List<SnippetResponseData>?,
        callback: GenericFormBottomSheet.PhotoUploadedCallback
    ) {
        val mediaFiles = ArrayList<MediaFile>()
        items?.forEach { item ->
            val snippetData = item.snippetData as? UploadPhotosSnippetType1Data ?: return@forEach
            snippetData.photos?.forEach photos@{ photo ->
                val uri = photo.url ?: return@photos
                // A uri already present in uploadedPhotosId has a server id, so it is skipped and
                // not uploaded again.
                if (snippetData.uploadedPhotosId?.containsKey(uri) == true) return@photos
                // The name comes from the uri's last path segment, or from the whole uri string
                // when it has none. For example, a uri ending in "/IMG_1.jpg" yields a unique name
                // built from "IMG_1.jpg".
                val fileName = ChatMediaUtils.createUniqueFileName(Uri.parse(uri).lastPathSegment ?: uri)
                mediaFiles.add(
                    MediaFile(fileName, SupportedContentTypes.IMAGE.value).apply { mediaUri = uri }
                )
            }
        }
        // With nothing to upload, no services are created and the callback is never called.
        if (mediaFiles.isEmpty()) return
        val uploader = MediaUploadHelperImpl(
            RetrofitHelper.createRetrofitService(TicketCoreApiService::class.java, getSourceName()),
            RetrofitHelper.createNormalClientService(TicketCoreApiService::class.java, getSourceName())
        )
        // The same job is part of the scope and is also passed to the uploader, so the uploader
        // works against the scope it runs in.
        val job = Job()
        // Any uncaught failure of the upload coroutine is logged instead of crashing; photos that
        // were not reported simply get no callback.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.trackException(throwable, true)
        }
        CoroutineScope(Dispatchers.IO + job + exceptionHandler).launch {
            val uploaded = uploader.uploadMediaFile(job, this, mediaFiles)
            // The callback runs on the main thread, because sheet UI reacts to it.
            withContext(Dispatchers.Main) {
                uploaded.forEach { uploadedData ->
                    val uri = mediaFiles.find { it.key == uploadedData.key }?.mediaUri ?: return@forEach
                    callback.onPhotoUploaded(uri, uploadedData.key)
                }
            }
        }
    }

    /**
     * Reports a lifecycle event of a commons screen under its class name.
     */
    private fun trackScreenEvent(activity: Activity, uiEventType: UI_EVENT_TYPE) {
        // Passing isFinishing lets the tracker tell a screen that is closing from one that is only
        // paused or stopped.
        ChatEventTracker.trackUiEvent(activity.javaClass.simpleName, UI_TYPE.ACTIVITY, uiEventType, activity.isFinishing)
    }
}
