/*
 * Screens that show a retry/error layout and a loader implement this interface, supplying view
 * setters, accessors and their own retry counter. Its default methods delegate to the nested
 * RetryScreenHelper, which chooses the error content, updates the retry count, toggles visibility
 * and logs each change to ChatEventTracker. A failed load enters through initiateRetryFlow:
 * showErrorState picks content by error code and may count a retry, then always shows the retry
 * screen. Loader changes go through setLoaderVisibility, which skips unchanged requests, so events
 * are logged only on real transitions.
 */
package com.zomato.chatsdk.baseClasses

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

interface RetryableScreen {

    /**
     * Implemented by the screen to change the loader view directly, without logging; the helper
     * calls it after its own change check.
     */
    fun setRetryLayoutProgressBarVisibility(isVisible: Boolean)
    fun setRetryLayoutData(data: ChatSDKNoContentViewData)
    /**
     * Shows or hides this screen's loader, as [RetryScreenHelper.setLoaderVisibility] does.
     */
    fun setProgressLoaderVisibility(isVisible: Boolean) {
        RetryScreenHelper.setLoaderVisibility(this, isVisible)
    }
    /**
     * Read by setLoaderVisibility to skip requests that would not change the loader, so it must
     * match the real view state.
     */
    fun getProgressBarVisibility(): Boolean
    /**
     * Read right after incrementRetryCount and compared with
     * ChatSdkSettings.retryScreenRetriesCount to decide whether retries are used up.
     */
    fun getRetryCount(): Int
    fun getScreenId(): String
    fun getScreenName(): String
    /**
     * May return null; the OS downtime fallback makes it visible when present.
     */
    fun getAppbar(): AppBarLayout?
    fun getRetryyLayout(): ChatSDKNoContentView?

    fun incrementRetryCount()
    /**
     * Called only by the OS downtime fallback, to replace the header with the downtime title.
     */
    fun updateHeader(header: ChatHeaderData)

    /**
     * Shows the retry-exceeded state once the retries are used up, else the generic error state,
     * with the loader hidden.
     */
    fun setRetryStage(isRetryExceeded: Boolean, isServerError: Boolean) {
        setRetryLayoutData(
            if (isRetryExceeded) StatusTextCurator.buildRetryExceededState()
            else StatusTextCurator.buildSomethingWentWrongState()
        )
        setProgressLoaderVisibility(false)
    }
    fun showWebviewAsFallback()

    /** Shows or hides the retry screen, logging the change, as [RetryScreenHelper.toggleRetryScreen] does. */
    fun toggleAndLogRetryScreenVisibility(isRetryScreenVisible: Boolean, isBlocker: Boolean) {
        RetryScreenHelper.toggleRetryScreen(this, isRetryScreenVisible, isBlocker)
    }

    /** Shows the error state for a failed load with [errorCode], as [RetryScreenHelper.showErrorState] does. */
    fun initiateRetryFlow(errorCode: Int) {
        RetryScreenHelper.showErrorState(this, errorCode)
    }

    /**
     * Shows or hides this screen's loader, as [RetryScreenHelper.setLoaderVisibility] does.
     */
    fun setLoaderVisibility(show: Boolean) {
        RetryScreenHelper.setLoaderVisibility(this, show)
    }

    object RetryScreenHelper {
        @JvmStatic
        fun showRetryState(
            retryableScreen: RetryableScreen,
            isOsDownTime: Boolean,
            fallbackToWebView: Boolean
        ) {
            // Branches are checked in order: no OS downtime gives the generic error, downtime with
            // fallbackToWebView opens the web view, and downtime without the fallback shows the
            // retry-exceeded state.
            when {
                !isOsDownTime -> {
                    retryableScreen.setRetryLayoutData(StatusTextCurator.buildSomethingWentWrongState())
                    retryableScreen.setProgressLoaderVisibility(false)
                }
                // Falls back to the web view and shows the OS downtime state
                fallbackToWebView -> {

                    // The web view is shown first, then the app bar is forced visible and the
                    // header and retry layout are filled with the OS downtime content.
                    retryableScreen.showWebviewAsFallback()

                    retryableScreen.getAppbar()?.visibility = View.VISIBLE

                    // Only the title is set; the other header fields are passed as null.
                    retryableScreen.updateHeader(
                        ChatHeaderData(
                            title = TextData(ResourceUtils.getString4(R.string.chat_sdk_os_downtime_header_title)),
                            null,
                            null,
                            null
                        )
                    )

                    // Message and image come from supportUtils for the OS_DOWNTIME state, so the
                    // host app decides them; the button text is a fixed SDK string.
                    retryableScreen.setRetryLayoutData(
                        ChatSDKNoContentViewData(
                            message = TextData(
                                text = ResourceUtils2.instance.getString3(
                                    ChatSdkManager
                                        .supportUtils
                                        .getRetryTextRes(ChatSdkErrorStates.OS_DOWNTIME)
                                )
                            ),
                            centerImageRes = ChatSdkManager
                                .supportUtils
                                .getErrorImageRes(ChatSdkErrorStates.OS_DOWNTIME),
                            centerButtonData = ButtonData().apply {
                                text = ResourceUtils2.instance.getString3(R.string.chat_sdk_os_downtime)
                                color = ColorData("white", "500")
                                type = "solid"
                                size = "medium"
                                // Spaces the button from the content above by the base spacing
                                // dimension.
                                this.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                            }
                        )
                    )
                    retryableScreen.setProgressLoaderVisibility(false)
                }
                else -> {

                    // OS downtime without a web view fallback reuses the retry-exceeded state
                    // rather than a downtime-specific one.
                    retryableScreen.setRetryLayoutData(StatusTextCurator.buildRetryExceededState())
                    retryableScreen.setProgressLoaderVisibility(false)

                }
            }
        }

        @JvmStatic
        fun toggleRetryScreen(
            retryableScreen: RetryableScreen,
            isRetryScreenVisible: Boolean,
            isBlocker: Boolean
        ) {

            // Logs only when the layout's current visibility differs from the request; if the
            // layout is null, the safe call yields null, which never equals the Boolean, so the
            // event is still logged. A blocker logs the tag event for either direction.
            if (retryableScreen.getRetryyLayout()?.getRetryScreenVisibility()
                != isRetryScreenVisible && isBlocker
            ) {

                ChatEventTracker.instance
                    .trackEventWithTags(
                        "BLOCKER_SCREEN_VISIBLE"
                    )

            } else if (retryableScreen.getRetryyLayout()?.getRetryScreenVisibility()
                != isRetryScreenVisible
            ) {

                // Non-blocker changes log the direction with the screen name and whether the
                // refresh button is visible, sent as a string ("null" if there is no layout).
                ChatEventTracker.instance
                    .trackCustomEvent(
                        if (isRetryScreenVisible) "RETRY_SCREEN_VISIBLE"
                        else "RETRY_SCREEN_GONE",
                        hashMapOf(
                            "screen_name" to retryableScreen.getScreenName(),
                            "retryButtonEnabled" to retryableScreen.getRetryyLayout()?.getRefreshButtonVisibility().toString()
                        )
                    )
            }

            // Applied whether or not an event was logged, so repeating a call only rewrites the
            // same visibility; GONE also frees the layout's space.
            retryableScreen.getRetryyLayout()?.visibility =
                if (isRetryScreenVisible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun showErrorState(
            retryableScreen: RetryableScreen,
            httpErrorCode: Int
        ) {
            when {

                // An error code of -1 with no network shows the no-internet state; -1 while
                // connected falls through to the else branch and counts as a retry.
                httpErrorCode == -1
                        && !ResourceUtils2.instance.isNetworkConnected() -> {

                    retryableScreen.setRetryLayoutData(
                        ChatSDKNoContentViewData(
                            message = TextData(
                                text = ResourceUtils2.instance.getString3(
                                    ChatSdkManager
                                        .supportUtils.getRetryTextRes(ChatSdkErrorStates.NO_INTERNET_STATE)
                                )
                            ),
                            centerImageRes = ChatSdkManager
                                .supportUtils.getErrorImageRes(ChatSdkErrorStates.NO_INTERNET_STATE),
                            centerButtonData = ButtonData().apply {
                                // The only state here with a retry button, tinted with the UI
                                // kit's accent color.
                                text = ResourceUtils2.instance.getString3(R.string.chat_sdk_try_again)
                                color = ChatUiKit.getAccentColor()
                            }
                        )
                    )
                    retryableScreen.setProgressLoaderVisibility(false)
                }

                // 403 HTTP error
                httpErrorCode == 403 -> {

                    // A 403 shows the forbidden state with no button and does not count toward
                    // retries.
                    retryableScreen.setRetryLayoutData(
                        ChatSDKNoContentViewData(
                            message = TextData(
                                text = ResourceUtils2.instance.getString3(
                                    ChatSdkManager
                                        .supportUtils
                                        .getRetryTextRes(ChatSdkErrorStates.FORBIDDEN_PAGE)
                                )
                            ),
                            centerImageRes = ChatSdkManager
                                .supportUtils
                                .getErrorImageRes(ChatSdkErrorStates.FORBIDDEN_PAGE)
                        )
                    )
                    retryableScreen.setProgressLoaderVisibility(false)
                }

                // show error state for all other retries
                else -> {

                    // The count is raised before the check, so with retryScreenRetriesCount at 3,
                    // failures one to three show the generic state and the fourth (4 > 3) shows
                    // retry exceeded.
                    retryableScreen.incrementRetryCount()
                    val isRetryExceeded = retryableScreen.getRetryCount() >
                            ChatSdkSettings.instance.retryScreenRetriesCount

                    // True only for a 5xx code while supportUtils reports debug mode.
                    val isServerError = httpErrorCode in 500..599 &&
                            ChatSdkManager.supportUtils.isDebugMode()

                    retryableScreen.setRetryStage(isRetryExceeded, isServerError)
                }
            }
            // Runs after every branch, so any error leaves the retry screen visible; a non-blocker
            // call logs RETRY_SCREEN_VISIBLE only if the screen was not already visible.
            retryableScreen.toggleAndLogRetryScreenVisibility(
                isRetryScreenVisible = true,
                isBlocker = false
            )
        }

        @JvmStatic
        fun setLoaderVisibility(
            retryableScreen: RetryableScreen,
            shouldShow: Boolean
        ) {
            // Returning early on no change keeps repeated calls from logging duplicate loader
            // events.
            if (shouldShow == retryableScreen.getProgressBarVisibility()) return
            retryableScreen.setRetryLayoutProgressBarVisibility(shouldShow)
            // Tagged with the screen id and screen name, so events from different screens can be
            // told apart.
            ChatEventTracker.instance
                .trackEventWithTags(
                    ename =
                        if (shouldShow) "ACTIVITY_LOADER_VISIBLE" else "ACTIVITY_LOADER_GONE",
                    tag1 = retryableScreen.getScreenId(),
                    tag2 = retryableScreen.getScreenName()
                )
        }
    }
}
