package com.zomato.ui.atomiclib.init

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import com.zomato.ui.lib.init.providers.LibInteractionBridge
import com.zomato.sushilib.init.SushiLibInit
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.init.ColorOverrideProvider

/**
 * Holds an application Context in a static object, so init must be called before any getter that
 * reads context or it throws UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
object AtomicLibInit {

    var host: QuickDeliveryUiKitBridge? = null

    lateinit var context: Context

    var starBitmap: Bitmap? = null
    var starBitmapRatio: Float? = null

    val gson: Gson?
        get() = host?.delegate?.getGson()

    fun isEnabled(): Boolean =
        host?.delegate?.isEnabled() ?: false

    /**
     * Whether video players take the shared player config (the host's feature switch) rather than
     * one built for each screen; false while no host is set.
     */
    fun useSharedPlayerConfig(): Boolean =
        host?.delegate?.isFeatureEnabled() ?: false

    /** This object (for callers that reach it as an instance). */
    @JvmField
    val instance: AtomicLibInit = this

    /** This object (for callers that reach it as an instance). */
    fun getInstance(): AtomicLibInit = this

    /** The host's UI bridge, or null before [init] has run. */
    val bridge: QuickDeliveryUiKitBridge?
        get() = host

    /** The host that the library reports to (exceptions, feature switches), or null before [init] has run. */
    val communicator: QuickDeliveryUiKitBridge?
        get() = host

    /** The app-side interaction bridge the host delegates to, or null before [init] has run. */
    fun getHostDelegate(): LibInteractionBridge? = host?.delegate

    /** Whether a host has been set through [init], so that tracking and bridge calls reach it. */
    fun isInstanceCreated(): Boolean = host != null

    /** The application context, or null before [init] has run. */
    val appContext: Context?
        get() = getContextOrNull()

    /** The host app's Gson, or null before [init] has run. */
    @JvmName("getGsonOrNull")
    fun getGson(): Gson? = gson

    /** The provider that tracks clicks and impressions, or null before a host is set. */
    @JvmStatic
    fun getTrackingProvider(): TrackingProvider? = createTrackingProvider()

    /** Whether the host app is a debug build. */
    fun isDebugMode(): Boolean = isDebug

    /** A dimension resource as a pixel size. */
    fun getDimensionSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** A dimension resource as a pixel size. */
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** A dimension resource as a pixel offset. */
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    /** A dimension resource as a pixel offset. */
    fun getDimenPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    /** A dimension resource as a pixel offset. */
    fun dimenOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    /** The application context, or null before [init] has run. */
    fun getContextOrNull(): Context? = if (::context.isInitialized) context else null

    /** The application context; throws before [init] has run. */
    fun requireContext(): Context = context

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getDimension(
        id: Int,
    ): Int = context.resources.getDimensionPixelSize(id)

    fun getDimensionOffset(
        id: Int,
    ): Int = context.resources.getDimensionPixelOffset(id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getFormattedString(id: Int, arg: Int): String =
        context.resources.getString(id, arg)

    fun getFormattedStringArgs(id: Int, vararg args: Any?): String =
        context.resources.getString(id, *args)

    @JvmStatic
    fun createTrackingProvider(): TrackingProvider? {
        // Returns null until a host is set, so tracking is silently skipped before init.
        return host?.let { AnalyticsTrackingProvider() }
    }

    fun getString(id: Int): String = context.resources.getString(id)

    fun getStarBitmap(
        resources: Resources,
        ratio: Float?,
    ): Bitmap? {
        // Re-decodes when nothing is cached or a non-zero, non-null ratio differs from the cached
        // one; a null or 0 ratio reuses whatever bitmap exists.
        if (starBitmap == null || (ratio != 0f && ratio != null && starBitmapRatio != ratio)) {
            starBitmap = null
            starBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
            // The ratio is only recorded, not applied; the decoded bitmap is the same resource
            // whatever the ratio.
            starBitmapRatio = ratio
        }
        return starBitmap
    }

    val colorOverrideOrDefaultProvider: ColorOverrideProvider?
        get() = host

    fun init(
        context: Context,
        initCallback: QuickDeliveryUiKitBridge?
    ) {
        AtomicLibInit.context = context
        // A null callback keeps any previous host here, while SushiLibInit.host below is
        // overwritten with null.
        if (initCallback != null) host = initCallback
        SushiLibInit.host = initCallback
    }

    fun log(message: String) {
        host?.reportMessage(message)
    }

    fun logException(throwable: Throwable) {
        host?.logException(throwable)
    }

    fun logTagged(
        tag: String,
        message: String,
    ) {
        host?.logWithTag(tag, message)
    }

    val isDebug: Boolean
        get() = host?.delegate?.isDebugBuild() ?: false

    fun translate(
        imageUrl: String?,
        utilityResolver: ImageDimensionProvider?
    ): String? = host?.getResizedImageUrl(imageUrl, utilityResolver) ?: imageUrl
}
