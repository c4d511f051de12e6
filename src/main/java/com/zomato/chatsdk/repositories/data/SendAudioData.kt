/*
 * Pairs the audio bottom sheet's submit data with optional common send-message data as one
 * Java-serializable value.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

import java.io.Serializable

data class SendAudioData(
    val audioData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
    val sendMessageCommonData: SendMessageCommonData?
) : Serializable
