package com.calvizo.consumerappsdk.deeplink.constants

object DeeplinkUrls {
    /**
     * Keys and values are appended without URL encoding, so values containing '&', '=' or spaces
     * must be encoded by the caller.
     */
    fun String.buildDeeplink(params: HashMap<String, String>?): String {
        val builder = StringBuilder("")
        params?.forEach { (key, value) ->
            if (builder.isNotEmpty()) builder.append("&")
            builder.append("$key=$value")
        }
        val deepLink = if (builder.isEmpty()) {
            "daldelia://$this"
        } else {
            "daldelia://$this?$builder"
        }
        return deepLink
    }
}
