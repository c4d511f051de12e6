/*
 * Serializable child content with required labels; snippets are optional and default to null when
 * omitted.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZiaInteractiveChildContent(
    val labels: List<ZiaLabelText>,
    val snippets: List<UniversalRvData>? = null,
) : Serializable
