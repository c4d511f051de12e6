package com.calvizo.base.utility.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.Serializable
import java.lang.reflect.Type
import timber.log.Timber

@JvmField
val defaultGson: Gson = Gson()

/** Copies [data] by serializing it to JSON and parsing it back. */
fun <T : Serializable?> deepCopy(
    data: T,
    gson: Gson,
    typeToken: TypeToken<T>,
    doOnError: (Throwable) -> Unit
): T? {
    // Failures anywhere in the round trip go to doOnError and give null; a null input also gives
    // null without calling doOnError.
    return runCatching {
        data?.let { toJson(it, gson, typeToken.type, doOnError) }?.let {
            it.fromJson(gson, typeToken, doOnError)
        }
    }.getOrElse {
        doOnError(it)
        null
    }
}

fun <T> toJson(
    data: T?,
    gson: Gson,
    type: Type,
    doOnError: (Throwable) -> Unit
): String? {
    // Serialization errors are reported through doOnError and become null instead of throwing.
    return runCatching { data?.let { gson.toJson(it, type) } }.getOrElse {
        doOnError(it)
        null
    }
}

fun <T> Reader.fromReader(
    gson: Gson,
    typeToken: TypeToken<T>,
    doOnError: (Throwable) -> Unit
): T? {
    return runCatching { gson.fromJson(this, typeToken) }.getOrElse {
        doOnError(it)
        null
    }
}

fun <T> String.fromJson(
    gson: Gson,
    typeToken: TypeToken<T>,
    doOnError: (Throwable) -> Unit
): T? {
    return when {
        // Blank or empty text returns null without calling Gson, so doOnError is not invoked for
        // it.
        isNotBlank() -> {
            reader().fromReader(gson, typeToken, doOnError)
        }
        else -> null
    }
}

fun <T> String.fromJsonDefault(
    typeToken: TypeToken<T>,
    doOnError: (Throwable) -> Unit
): T? {
    return fromJson(defaultGson, typeToken, doOnError)
}

/** The shared Gson instance, the same as [defaultGson]. */
val gson: Gson
    get() = defaultGson

/** Serializes this value with [gson] as [type]; errors go to [onError] and give null. */
@JvmName("toJsonReceiver")
fun <T> T.toJson(gson: Gson, type: Type, onError: (Throwable) -> Unit): String? =
    toJson(this, gson, type, onError)

/** Serializes this value with the default Gson under its reified type; errors are logged and give null. */
inline fun <reified T> T.toJson(): String? =
    toJson(this, defaultGson, object : TypeToken<T>() {}.type) { Timber.d(it) }

/**
 * Stores [value] under [key] as its JSON (the default Gson, under the reified type); a value that
 * does not serialise removes the key.
 */
inline fun <reified T> android.content.SharedPreferences.Editor.putObject(
    key: String,
    value: T
): android.content.SharedPreferences.Editor = putString(key, value.toJson())

/** Parses this JSON as [typeToken]'s type with the default Gson; errors are logged and give null. */
fun <T> String.fromJson(typeToken: TypeToken<T>): T? = fromJson(defaultGson, typeToken) { Timber.d(it) }

/** Parses this JSON as the reified type with the default Gson; errors go to [onError] and give null. */
inline fun <reified T> String.toObject(noinline onError: (Throwable) -> Unit = { Timber.d(it) }): T? =
    fromJson(defaultGson, object : TypeToken<T>() {}, onError)

/**
 * A deep copy made by a JSON round trip with the default Gson, under the reified type; null when
 * either step fails (the error is logged).
 */
inline fun <reified T> T.clone(): T? {
    val type = object : TypeToken<T>() {}
    return toJson(this, defaultGson, type.type) { Timber.d(it) }
        ?.fromJson(defaultGson, type) { Timber.d(it) }
}

/**
 * The JSON helpers gathered under one name, for callers that reach them as JsonUtils members.
 * Each member hands over to the top-level function of the same name.
 */
object JsonUtils {

    @JvmField
    val defaultGson: Gson = com.calvizo.base.utility.extensions.defaultGson

    @JvmStatic
    fun getDefaultGson(): Gson = defaultGson

    val gson: Gson
        get() = defaultGson

    @JvmStatic
    fun <T : Serializable?> deepCopy(
        data: T,
        gson: Gson,
        typeToken: TypeToken<T>,
        doOnError: (Throwable) -> Unit
    ): T? = com.calvizo.base.utility.extensions.deepCopy(data, gson, typeToken, doOnError)

    @JvmStatic
    fun <T> toJson(data: T?, gson: Gson, type: Type, doOnError: (Throwable) -> Unit): String? =
        com.calvizo.base.utility.extensions.toJson(data, gson, type, doOnError)

    @JvmStatic
    fun <T> toJsonString(data: T?, gson: Gson, type: Type, doOnError: (Throwable) -> Unit): String? =
        com.calvizo.base.utility.extensions.toJson(data, gson, type, doOnError)

    @JvmStatic
    fun <T> getJsonToStr(data: T?, gson: Gson, type: Type, doOnError: (Throwable) -> Unit): String? =
        com.calvizo.base.utility.extensions.toJson(data, gson, type, doOnError)

    @JvmStatic
    fun <T> fromReader(reader: Reader, gson: Gson, typeToken: TypeToken<T>, doOnError: (Throwable) -> Unit): T? =
        reader.fromReader(gson, typeToken, doOnError)

    @JvmStatic
    fun <T> fromJson(json: String, gson: Gson, typeToken: TypeToken<T>, doOnError: (Throwable) -> Unit): T? =
        json.fromJson(gson, typeToken, doOnError)

    /**
     * Turns [data] (a map read from JSON, or any object) into [typeToken]'s type through Gson's
     * tree model; errors go to [doOnError] and give null.
     */
    @JvmStatic
    fun <T> convert(data: Any?, gson: Gson, typeToken: TypeToken<T>, doOnError: (Throwable) -> Unit): T? =
        runCatching {
            data?.let { gson.fromJson<T>(gson.toJsonTree(it), typeToken.type) }
        }.getOrElse {
            doOnError(it)
            null
        }
}
