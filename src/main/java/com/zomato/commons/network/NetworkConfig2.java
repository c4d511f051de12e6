/*
 * Contract that a network client setup reads its settings from. It covers the base URL,
 * credentials and identity strings, timeouts, and retry and cache policy. It also covers shared
 * online and refresh flags, default headers, and the OkHttp interceptors and Retrofit converter
 * and call adapter factories to install. Implementations supply every value except
 * isAutoRetryEnabled.
 */
package com.zomato.commons.network;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public interface NetworkConfig2 {
    String getBaseUrl();

    String getApiKey();

    String getClientId();

    String getAppVersion();

    String getAuthToken();

    String getCountryCode();

    String getLanguage();

    String getUserAgent();

    String getEnvironment();

    int getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    int getMaxRetries();

    /**
     * Defaults to true, so implementations that don't override it keep automatic retries on,
     * separately from isRetryOnFailure.
     */
    default boolean isAutoRetryEnabled() {
        return true;
    }

    boolean isRetryOnFailure();

    long getRetryDelay();

    boolean isCacheEnabled();

    long getCacheMaxAge();

    int getCacheSize();

    AtomicBoolean getRefreshFlag();

    AtomicBoolean getOnlineFlag();

    boolean isOfflineMode();

    HashMap<String, String> getHeaders();

    List<Interceptor> getInterceptors();

    List<Interceptor> getNetworkInterceptors();

    List<Converter.Factory> getConverterFactories();

    List<CallAdapter.Factory> getCallAdapterFactories();

    boolean isSslEnabled();

    boolean isDebugMode();

    boolean isLoggingEnabled();

    boolean isCompressionEnabled();

    Pair<String, String> getCredentials();
}
