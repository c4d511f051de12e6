/*
 * Adds an optional string payload to the multi-action API call response.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

data class ChatGenericListingResponseData(
	val additionalPayloadData : String? = null
): APICallMultiActionResponse()
