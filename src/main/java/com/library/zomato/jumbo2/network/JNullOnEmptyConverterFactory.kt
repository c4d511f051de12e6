/*
 * Sits in Retrofit's converter chain ahead of the real body converters. For each response type it
 * looks up the next converter after itself and wraps it, so that zero-length bodies stop before
 * reaching that converter.
 */
package com.library.zomato.jumbo2.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JNullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return NullOnEmptyConverter<Any, Any>(delegate)
    }

    // An empty body converts to null instead of going through the next converter
    class NullOnEmptyConverter<F: Any, T: Any>(val delegate: Converter<ResponseBody, Any>) : Converter<ResponseBody, Any?> {
        override fun convert(value: ResponseBody): Any? {

            // Only a reported length of exactly zero counts as empty; an unknown length of -1
            // still goes to the delegate.
            if (value.contentLength() == 0L)
                return null

            return delegate.convert(value)
        }
    }
}
