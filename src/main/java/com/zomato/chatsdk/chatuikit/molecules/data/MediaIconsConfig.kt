/*
 * Serializable settings naming the allowed media types, which default to null.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

data class MediaIconsConfig(val allowedMediaTypes: List<String>? = null) : Serializable
