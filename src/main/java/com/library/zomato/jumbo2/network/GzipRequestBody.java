/*
 * Wraps a request body and gzip-compresses it while writing; the media type passes through
 * unchanged.
 */
package com.library.zomato.jumbo2.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(RequestBody requestBody) {
        this.delegate = requestBody;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final long contentLength() {
        // -1 means unknown length, since the compressed size is known only after writing.
        return -1;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink compressedSink = Okio.buffer(new GzipSink(sink));
        this.delegate.writeTo(compressedSink);
        // Closing flushes the last compressed bytes and the gzip trailer; it also closes the sink
        // given to writeTo.
        compressedSink.close();
    }
}
