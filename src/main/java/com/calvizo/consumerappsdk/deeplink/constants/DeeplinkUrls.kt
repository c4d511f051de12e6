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

    /**
     * The same deeplink for callers outside this object, which name the path as an argument.
     */
    @JvmName("buildDeeplinkForPath")
    fun buildDeeplink(path: String, params: HashMap<String, String>?): String = path.buildDeeplink(params)
}
