/*
 * Serializes and parses JSON with one lenient Gson per tag, built from that tag's NetworkConfig
 * when the tag is registered. fromJson and toJson both get their Gson from getGson with
 * AdapterFactoryTypes.APP, and they return null on the Gson errors they catch.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.ToNumberPolicy
import com.zomato.commons.network.retrofit.InvalidTypeParserFactory
import com.zomato.commons.network.utils.AdapterFactoryTypes

object BaseGsonParser {
    private val gsonCache = HashMap<String?, Gson>()

    @JvmStatic
    fun fromJson(clazz: Class<*>, json: String?, ctx: String): Any? {
        // Only JsonIOException and JsonSyntaxException are caught here; any other exception
        // reaches the caller.
        try {
            val gson = getGson(AdapterFactoryTypes.APP, ctx)
            return gson.fromJson(json, clazz)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun toJson(`object`: Any?, ctx: String): String? {
        try {
            val gson = getGson(AdapterFactoryTypes.APP, ctx)
            return gson.toJson(`object`)
        } catch (e: JsonIOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The post body for parameters that the server takes encrypted. This tree holds no cipher or
     * key for them (README), so the body is the parameters' JSON, as [toJson] writes it.
     */
    @JvmStatic
    fun getEncryptedPostParam(params: Map<String, Any?>, ctx: String): String? = toJson(params, ctx)

    @JvmStatic
    fun getGson(types: AdapterFactoryTypes, ctx: String): Gson {
        // This flag only decides field exposure below: when it is true, all fields are serialized;
        // otherwise only @Expose fields are, and an unregistered tag always gets the @Expose-only
        // form.
        val shouldCache: Boolean =
            NetworkConfigHolder.isInitialized(ctx) && NetworkConfigHolder.getConfig(ctx).includeFieldsWithoutExpose
        // With LONG_OR_DOUBLE, an untyped 5 parses as Long 5 rather than Gson's default Double
        // 5.0.
        val shouldUseLongOrDoubleDeserializationPolicy: Boolean =
            NetworkConfigHolder.isInitialized(ctx) && NetworkConfigHolder.getConfig(ctx).useLongOrDoubleNumberPolicy
        // The cache is keyed by tag alone, so the first build for a tag fixes its types argument
        // and its config for every later call.
        synchronized(gsonCache) { gsonCache[ctx] }?.let { return it }
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapterFactory(InvalidTypeParserFactory(types, ctx))
            .setStrictness(Strictness.LENIENT)
        // Reading the config only after isInitialized means this path never reaches getConfig,
        // whose error path itself serializes through this method.
        if (NetworkConfigHolder.isInitialized(ctx)) {
            val config: NetworkConfig = NetworkConfigHolder.getConfig(ctx)
            if (config.isZWireEnabled) {
                gsonBuilder.registerTypeAdapterFactory(
                    ZWireTypeAdapterFactory()
                )
            }
        }
        if (!shouldCache) {
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
        }
        if (shouldUseLongOrDoubleDeserializationPolicy) {
            gsonBuilder.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        }
        val gson = gsonBuilder.create()
        // Concurrent first calls may each build and store an instance.
        synchronized(gsonCache) { gsonCache[ctx] = gson }
        return gson
    }
}
