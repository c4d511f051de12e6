/*
 * Sets up the Retrofit instance for the event endpoint from settings in the jumbo_prefs shared
 * preferences, read through JumboPreferenceManager's context. should_use_gzip, true when unset,
 * decides whether the gzip interceptor is added; jumbo_url, with a default, is the base URL.
 * Jumbo.config must be set before construction, since the context is null otherwise and reading
 * preferences throws.
 */
package com.library.zomato.jumbo2.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.pref.JumboPreferenceManager;
import com.library.zomato.jumbo2.pref.PreferenceSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public final Retrofit retrofit;

    /**
     * Compresses each request body that has no Content-Encoding header yet; bodiless requests and
     * already encoded ones pass unchanged, so a body is never gzipped twice.
     */
    public final class GzipRequestInterceptor implements Interceptor {
        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.body() != null) {
                if (request.header("Content-Encoding") == null) {
                    GzipRequestBody gzipBody = new GzipRequestBody(request.body());
                    // Compress up front so the sent body has a known length
                    Buffer buffer = new Buffer();
                    gzipBody.writeTo(buffer);
                    // Adds the gzip header so the server decompresses, keeps the HTTP method, and
                    // swaps in the buffered body that reports the compressed size.
                    request = request.newBuilder().header("Content-Encoding", "gzip").method(request.method(), new BufferedRequestBody(gzipBody, buffer)).build();
                    return chain.proceed(request);
                }
            }
            return chain.proceed(request);
        }
    }

    public RetrofitFactory(PreferenceSource preferenceSource) {
        // Only fields marked @Expose are written, and lenient parsing accepts slightly malformed
        // JSON replies.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setStrictness(Strictness.LENIENT).create();
        OkHttpClient client;
        if (JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).getBoolean("should_use_gzip", true)) {
            client = createClientBuilder().addInterceptor(new GzipRequestInterceptor()).build();
        } else {
            client = createClientBuilder().build();
        }
        // Converter factories are tried in the order added, so the null-on-empty one is asked
        // before Gson.
        this.retrofit = new Retrofit.Builder().baseUrl(JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).getString("jumbo_url", "https://analytics.example/")).addConverterFactory(new JNullOnEmptyConverterFactory()).addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();
    }

    /**
     * Returns a builder with 60-second connect, read and write timeouts; if anything throws, the
     * error goes to Jumbo.logError and the result is null.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(60, timeUnit);
            builder.readTimeout(60, timeUnit);
            builder.writeTimeout(60, timeUnit);
            return builder;
        } catch (Throwable e) {
            Jumbo.logError(e);
            return null;
        }
    }
}
