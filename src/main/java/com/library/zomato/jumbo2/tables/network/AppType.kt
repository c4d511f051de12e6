/*
 * Lists the app types that can be reported, with an unspecified value first.
 */
package com.library.zomato.jumbo2.tables.network

enum class AppType {
    APP_TYPE_UNSPECIFIED, ZOMATO_ANDROID_V2
}
