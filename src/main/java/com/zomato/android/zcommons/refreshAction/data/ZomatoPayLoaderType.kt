/*
 * Names loader styles; Gson matches JSON strings to these exact lowercase constant names.
 */
package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

enum class ZomatoPayLoaderType: Serializable {
    full_page, shimmer_right_container
}
