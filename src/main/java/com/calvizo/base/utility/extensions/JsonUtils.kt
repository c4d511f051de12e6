package com.calvizo.base.utility.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.Serializable
import java.lang.reflect.Type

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
