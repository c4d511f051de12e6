/*
 * Returns Gson instances from BaseGsonParser built with the APP adapter factories and chosen by a
 * network tag.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.Gson
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

object GsonProvider {

    fun getGson(commonsKitTag: String): Gson {
        // The kit tag is mapped through TagRegistry before the lookup.
        val tag = TagRegistry.getNetworkTag(commonsKitTag)
        return BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)
    }

    fun getChatGson() : Gson {
        // The return value is discarded; only the call itself is made.
        CommonsEventSender.getCommunicator()
        return BaseGsonParser.getGson(AdapterFactoryTypes.APP, "CHAT")
    }
}
