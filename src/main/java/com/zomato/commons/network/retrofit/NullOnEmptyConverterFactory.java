/*
 * Retrofit converter factory that wraps, for each response type, the next body converter Retrofit
 * would choose in a NullOnEmptyConverter. Because nextResponseBodyConverter skips this factory,
 * the converter that actually parses must be registered after it.
 */
package com.zomato.commons.network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullOnEmptyConverter(delegate);
    }


}
