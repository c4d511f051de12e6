/*
 * Converter that wraps another converter. A response body whose declared content length is zero
 * becomes null instead of reaching the delegate, while any other length, including -1 for unknown,
 * is passed to the delegate.
 */
package com.zomato.commons.network.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class NullOnEmptyConverter implements Converter {
    public final Converter delegate;

    public NullOnEmptyConverter(final Converter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        final ResponseBody body = (ResponseBody) value;
        return body.contentLength() == 0L ? null : delegate.convert(body);
    }


}
