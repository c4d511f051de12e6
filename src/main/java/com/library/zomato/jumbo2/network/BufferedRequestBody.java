/*
 * Request body that sends bytes already gzip-compressed into an okio Buffer, so OkHttp gets a real
 * length instead of -1; the media type is taken from the body inside the gzip wrapper.
 */
package com.library.zomato.jumbo2.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public final class BufferedRequestBody extends RequestBody {
    public final GzipRequestBody gzipBody;
    public final Buffer buffer;

    public BufferedRequestBody(GzipRequestBody gzipRequestBody, Buffer buffer) {
        this.gzipBody = gzipRequestBody;
        this.buffer = buffer;
    }

    @Override
    public final MediaType contentType() {
        return this.gzipBody.delegate.contentType();
    }

    @Override
    public final long contentLength() {
        return this.buffer.size();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // snapshot copies without consuming, so the buffer still holds the bytes if the body is
        // written again.
        sink.write(this.buffer.snapshot());
    }
}
