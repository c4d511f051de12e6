/*
 * Wraps another media DataSource so that each request's DataSpec passes through a transformer
 * before the upstream opens it. When the source closes, the full content length from the response
 * headers is reported to a listener. The Factory wraps each new upstream source it creates. Reads,
 * URI and headers pass straight through to the upstream. The opened flag links open to close, so a
 * length is reported only for a source whose upstream open was attempted.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class LengthVerifyingDataSource implements DataSource {

    public interface LengthListener {
        /**
         * @param len content length in number of bytes
         * @param uri uri of the source the length was read from
         */
        void onLengthKnown(long len, String uri);
    }

    public interface SpecTransformer {
        /**
         * Transform {@link DataSpec spec} before making actual request
         *
         * @param spec the {@link DataSpec} being processed.
         * @return transformed {@link DataSpec}
         * @throws IOException any exception while transforming spec
         */
        DataSpec transform(DataSpec spec) throws IOException;
    }

    public static final class Factory implements DataSource.Factory {

        public final DataSource.Factory upstreamFactory;
        public final LengthVerifyingDataSource.LengthListener lengthListener;
        public final LengthVerifyingDataSource.SpecTransformer specTransformer;

        public Factory(
                DataSource.Factory upstreamFactory,
                LengthVerifyingDataSource.LengthListener lengthListener,
                LengthVerifyingDataSource.SpecTransformer transformer) {
            this.upstreamFactory = upstreamFactory;
            this.lengthListener = lengthListener;
            this.specTransformer = transformer;
        }

        @Override
        public DataSource createDataSource() {
            // The wrapper's constructor takes the transformer before the listener, the reverse of
            // this factory's constructor, so the two arguments appear swapped here.
            return new LengthVerifyingDataSource(
                    upstreamFactory.createDataSource(), specTransformer, lengthListener);
        }

    }

    public final DataSource upstream;
    public final LengthListener lengthListener;
    public final SpecTransformer specTransformer;
    public boolean opened;

    public LengthVerifyingDataSource(
            DataSource upstream, SpecTransformer specTransformer, LengthListener lengthListener) {
        this.upstream = upstream;
        this.specTransformer = specTransformer;
        this.lengthListener = lengthListener;
    }

    @CallSuper
    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        // Assertions.checkNotNull throws NullPointerException for a null listener before the
        // upstream receives it.
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return upstream.read(buffer, offset, length);
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws IOException {
        // The transform runs before opened is set, so if it throws, a later close() skips both the
        // length report and the upstream close.
        DataSpec newSpec = specTransformer.transform(dataSpec);
        // The flag is set before upstream.open, so even when the upstream open fails, close()
        // still runs and closes the upstream.
        opened = true;
        return upstream.open(newSpec);
    }

    @Override
    public void close() throws IOException {
        if (opened) {
            try {
                final DataSource source = upstream;
                // Only a response with Content-Length and no Content-Range is reported. A full
                // reply with Content-Length 1048576 reports 1048576, while a partial range reply
                // is skipped because its length covers only the requested slice.
                if (source.getResponseHeaders().get("Content-Length") != null
                        && source.getResponseHeaders().get("Content-Range") == null) {
                    // Only the first Content-Length value is parsed; a non-numeric value throws
                    // NumberFormatException, which the catch below logs.
                    lengthListener.onLengthKnown(
                            Long.parseLong(source.getResponseHeaders().get("Content-Length").get(0)),
                            source.getUri().toString());
                }
            } catch (Throwable t) {
                // Report the failure without interrupting the close of the upstream source.
                QuickDeliveryUiKitBridge communicator = AtomicLibInit.INSTANCE.getCommunicator();
                // Any Throwable from reading headers, parsing or the listener is logged only when
                // a communicator exists and never stops the close.
                if (communicator != null) {
                    communicator.logException(t);
                }
            }
            // The flag is cleared before upstream.close, so a repeated close() does nothing even
            // if the upstream close throws.
            opened = false;
            upstream.close();
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @NonNull
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

}
