/*
 * Serializable payload holding a nullable count of how many times a tab's Lottie animation played.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import java.io.Serializable

data class TabCampaignLottieCountPayload(
    val lottiePlayedCount: Int?,
) : Serializable
