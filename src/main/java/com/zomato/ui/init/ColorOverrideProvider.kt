/*
 * Declares the services a host app supplies to the UI kit: theme, layout direction and device-size
 * queries, a Gson instance, logging, timing and error reporting, feature and test flags, colour
 * and string lookups, deep link launching, video player settings, preferences and session details.
 * It extends TypeResolver and SushiInitProvider, so an implementation must meet those contracts
 * too. The interface declares no order in which these calls must be made.
 */
package com.zomato.ui.init

import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.zomato.sushilib.init.providers.SushiInitProvider
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.init.providers.TypeResolver
import com.zomato.ui.atomiclib.utils.recycler.AsyncLayoutInflaterFactory
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.video.toro.VideoConfigProvider

interface ColorOverrideProvider : TypeResolver, SushiInitProvider {
    fun isDarkTheme(): Boolean
    fun isRtl(): Boolean
    fun isTablet(): Boolean
    /**
     * Nullable, so callers must handle a host that supplies no Gson instance.
     */
    fun getGson(): Gson?
    fun log(data: String)
    /**
     * Returns Boolean? so a host can give no answer, which differs from false; the other nullable
     * flags work the same way.
     */
    fun getOptionalFlag(): Boolean?
    fun getLocalizedString(key: String?, imageDimensionProvider: ImageDimensionProvider?): String?
    fun getFeatureFlag(): Boolean?
    fun getAbTestFlag(): Boolean?
    fun getAnimationByName(name: String?): AnimationData?
    fun setUserToken(token: String)
    fun getLocationOverride(): Boolean?
    fun isInternalBuild(): Boolean
    fun getCountryCode(): String?
    fun getColorValue(context: Context, data: ColorBucket): Int?
    fun isAppInForeground(): Boolean
    /**
     * Nullable, so callers need a fallback when no async inflater factory is supplied.
     */
    fun getLayoutInflaterFactory(): AsyncLayoutInflaterFactory?
    fun getDataByKey(key: String?): ColorBucket?
    fun getTagsFor(key: String?): List<String>?
    fun launchDeepLink(context: Context, url: String)
    /**
     * Non-null, so a host with no video settings must still return a config;
     * DefaultVideoConfigProvider is one whose map is empty.
     */
    fun getVideoPlayerConfig(): VideoConfigProvider
    fun getBaseUrl(): String
    fun reportError(t: Throwable)
    fun logWithTag(tag: String, message: String)
    fun logTimedEvent(elapsedTime: Long, message: String)
    fun trackEvent(eventName: String, startTime: Long, isActive: Boolean)
    fun setBooleanPref(key: String?, value: Boolean)
    fun getPerformanceConfig(): PerformanceAnalysisTrackerConfig?
    fun applyTouchFeedback(view: View)
    fun isCacheEnabled(): Boolean
    fun isCrashlyticsEnabled(): Boolean
    fun isDebuggable(): Boolean
    fun isLoggedIn(): Boolean
    fun isLocationEnabled(): Boolean
    fun isProduction(): Boolean
    fun isPushEnabled(): Boolean
    fun isTracking(): Boolean
    fun isWebViewEnabled(): Boolean
    fun getAppName(): String
    fun getAuthToken(): String
    fun getDeviceId(): String
    fun getSessionId(): String
    fun getVersionCode(): Int
    fun isAnimationEnabled(): Boolean
    fun scaleDimension(valueDp: Int): Int
    fun recordTiming(elapsedTime: Long, message: String)
}
