/*
 * Groups serializable config data classes for two login options, each with an enabled flag, plus a
 * login screen header image and background media.
 */
package com.calvizo.consumerappsdk.init.callbacks.login

import com.zomato.ui.lib.data.media.Media

import java.io.Serializable

object LoginCallback {

    data class ZomatoLoginConfig(
        val isEnabled: Boolean,
        val clientId: String = ""
    ) : Serializable

    data class CalvizoLoginConfig(
        val isEnabled: Boolean
    ) : Serializable

    data class LoginUIConfig(
        val headerImage: Int,
        val background: Media
    ) : Serializable
}
