/*
 * Routes values observed by a generic listing fragment, and the constructor's kind chooses the
 * branch. Kinds 0 and 1 take an ApiResponse and pass SUCCESS data to handleListingResponse. Kind 1
 * also posts true to windowLoadedLiveData on success, and on ERROR it posts an error code to
 * errorCodeLiveData. Kind 2 takes a window-loaded Boolean and sets view visibility, and any other
 * kind takes an Int error code and starts the retry flow.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData

class ChatGenericListingCallbacks(
    val fragment: ChatGenericListingFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the value is not an ApiResponse, so each
                // kind must be fed only its own value type.
                val response = value as ApiResponse<*>
                when (response.status) {
                    // Kind 0 ignores both LOADING and ERROR, so a failed load here shows no error
                    // and posts no code, unlike kind 1.
                    ChatCoreApiStatus.LOADING,
                    ChatCoreApiStatus.ERROR -> {}
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.handleListingResponse(response.data as ChatGenericListingResponseData?)
                    }
                    // The safe cast means nothing happens when the fragment is detached (activity
                    // null) or hosted by another activity.
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        (fragment.activity as? ChatGenericListingActivity)?.logoutUser(1)
                    }
                }
            }
            1 -> {
                val response = value as ApiResponse<*>
                when (response.status) {
                    ChatCoreApiStatus.LOADING,
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {}
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.handleListingResponse(response.data as ChatGenericListingResponseData?)
                        fragment.chatGenericListingVM.windowLoadedLiveData.postValue(true)
                    }
                    ChatCoreApiStatus.ERROR -> {
                        val error = response.error
                        // A missing error or code falls back to -1, so an ERROR with a null error
                        // posts -1. Nothing is posted when errorCodeLiveData itself is null.
                        fragment.chatGenericListingVM.errorCodeLiveData?.postValue(error?.code ?: -1)
                    }
                }
            }
            2 -> {
                val windowLoaded = value as Boolean
                // True reveals content and false only hides the loader, leaving the other views as
                // they were.
                if (windowLoaded) {
                    fragment.noContentView?.visibility = View.GONE
                    // The header is both shown and hidden here, while items, banner and footer
                    // below are only ever made visible and never hidden by this branch.
                    if (fragment.hasHeader) {
                        fragment.appBarLayout?.visibility = View.VISIBLE
                        fragment.toolbar?.visibility = View.VISIBLE
                    } else {
                        fragment.appBarLayout?.visibility = View.GONE
                        fragment.toolbar?.visibility = View.GONE
                    }
                    if (fragment.hasItems) {
                        fragment.recyclerView?.visibility = View.VISIBLE
                    }
                    if (fragment.hasBanner) {
                        fragment.bannerContainer?.visibility = View.VISIBLE
                    }
                    if (fragment.hasFooter) {
                        fragment.footerContainer?.visibility = View.VISIBLE
                    }
                } else {
                    fragment.setLoaderVisibility(false)
                }
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here and expects an Int.
                val errorCode = value as Int
                fragment.initiateRetryFlow(errorCode)
            }
        }
    }
}
