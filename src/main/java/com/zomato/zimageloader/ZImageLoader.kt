package com.zomato.zimageloader

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.zomato.ui.atomiclib.atom.ZUKButton
import java.util.concurrent.ExecutionException

object ZImageLoader {

    @JvmField
    var appContext: Context? = null

    /**
     * Built lazily on first read, so it uses defaultCrossFadeDuration as set by initialize at that
     * moment; later changes to the duration do not rebuild it.
     */
    var defaultTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(defaultCrossFadeDuration).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.b(drawableCrossFadeFactory)
            }
            return field
        }

    @JvmField
    var listener: ImageLoadListener? = null
    var memoryAwareTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val transitionFactory = MemoryAwareTransitionFactory()
                val options = BitmapTransitionOptions()
                options.a = transitionFactory
                field = options
            }
            return field
        }
    var fastFadeTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.b(drawableCrossFadeFactory)
            }
            return field
        }
    var slowFadeTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.b(drawableCrossFadeFactory)
            }
            return field
        }
    @JvmField
    var forceTransition: ForceBitmapTransitionOptions? = null

    private class MemoryAwareTransitionFactory : TransitionFactory<Bitmap> {
        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Bitmap> {
            // Memory-cache hits appear with no transition, so scrolling back to an already loaded
            // image does not fade again; other sources fade over 400 ms.
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.a as Transition<Bitmap>
            }
            val actual = DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build()
            val factory = BitmapTransitionFactory(actual)
            return factory.build(dataSource, isFirstResource)
        }
    }

    @JvmField
    var crossFadeEnabled = false
    @JvmField
    var defaultCrossFadeDuration = 100

    class InvalidUriException : RuntimeException("Uri null or empty")

    @JvmStatic
    fun initialize(context: Context, imageLoadListener: ImageLoadListener) {
        val tagId = R.id.glide_tag
        /**
         * The tag id can be set only before the first view request; calling initialize a second
         * time, or after any image has loaded into a view, throws here.
         */
        if (ViewTarget.d) {
            throw IllegalArgumentException("You cannot set the tag id more than once or change" +
                    " the tag id after the first request has been made")
        }
        ViewTarget.e = tagId
        appContext = context
        listener = imageLoadListener

        // Read cross-fade config from the context when it provides one
        if (context is ImageLoaderCommunicator) {
            val config = context.getCrossFadeConfig()
            // A missing enabled flag means no cross-fade, and a missing duration falls back to 100
            // ms; both are reset on every initialize call.
            crossFadeEnabled = config.isEnabled ?: false
            defaultCrossFadeDuration = config.duration ?: 100
        } else {
            crossFadeEnabled = false
            defaultCrossFadeDuration = 100
        }
    }

    @JvmStatic
    fun defaultOptions(): RequestOptions {
        return RequestOptions()
                .y(HttpGlideUrlLoader.b, 15000)
                .t(R.color.default_placeholder_color)
                .i(R.color.default_placeholder_color)
                .h(null)
    }

    @JvmStatic
    fun requireInit() {
    }

    /**
     * A null context, a LifecycleOwner in DESTROYED state, a context that unwraps to no Activity,
     * or a destroyed or finishing Activity all count as destroyed. The Application context never
     * does.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        if (context == null) return true
        if (context is Application) return false
        if (context is LifecycleOwner) {
            if (context.lifecycle.b() == Lifecycle.State.DESTROYED) {
                return true
            }
        }
        val activity = findActivity(context) ?: return true
        if (activity.isDestroyed || activity.isFinishing) {
            return true
        }
        return false
    }

    /**
     * Checks the view's context first, then the lifecycle owner in the view tree, which can be
     * destroyed while the Activity still lives.
     */
    @JvmStatic
    fun isViewDestroyed(view: View?): Boolean {
        if (view == null) return true
        val context = view.context
        if (isContextDestroyed(context)) return true

        val lifecycleOwner = ViewTreeLifecycleOwner.a(view)
        if (lifecycleOwner != null) {
            if (lifecycleOwner.lifecycle.b() == Lifecycle.State.DESTROYED) {
                return true
            }
        }
        return false
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; returns null when the
     * chain ends without one.
     */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) {
            val base = context.baseContext
            if (base != null) {
                return findActivity(base)
            }
        }
        return null
    }

    /**
     * Types 0, 1 and unknown values use the defaults. Types 2, 4 and 6 use no placeholder, 5 uses
     * a transparent one, and 7 adds to the defaults. Every type sets a 15000 ms timeout.
     */
    @JvmStatic
    fun optionsForType(type: Int): RequestOptions {
        val options = when (type) {
            0, 1 -> defaultOptions()
            2, 6 -> {
                RequestOptions()
                        .y(HttpGlideUrlLoader.b, 15000)
                        .j(null)
                        .h(null)
            }
            3 -> {
                RequestOptions()
                        .y(HttpGlideUrlLoader.b, 15000)
                        .i(R.color.default_placeholder_color)
                        .h(null)
            }
            4 -> {
                RequestOptions()
                        .y(HttpGlideUrlLoader.b, 15000)
                        .j(null)
                        .h(null)
            }
            5 -> {
                RequestOptions()
                        .y(HttpGlideUrlLoader.b, 15000)
                        .i(android.R.color.transparent)
                        .h(null)
            }
            7 -> {
                defaultOptions()
                        .r()
            }
            else -> defaultOptions()
        }
        return options
    }

    @JvmStatic
    fun buildTransition(config: CrossFadeConfig?): TransitionOptions<*, Bitmap> {
        val duration = config?.duration ?: defaultCrossFadeDuration
        val isForced = config?.isForced ?: false

        if (isForced) {
            if (forceTransition == null) {
                val innerFactory = ForceDrawableCrossFadeFactory.Builder(duration)
                        .setCrossFadeEnabled(true)
                        .build()
                val transitionOptions = ForceBitmapTransitionOptions()
                transitionOptions.a = BitmapTransitionFactory(innerFactory)
                forceTransition = transitionOptions
            }
            return forceTransition!!
        }

        // Durations matching the default, 400 or 800 reuse the lazily built shared options; any
        // other duration builds fresh options on every call.
        if (duration == defaultCrossFadeDuration) {
            return defaultTransition!!
        }
        if (duration == 400) {
            return fastFadeTransition!!
        }
        if (duration == 800) {
            return slowFadeTransition!!
        }

        val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(duration)
            .setCrossFadeEnabled(true)
            .build()
        return BitmapTransitionOptions.b(drawableCrossFadeFactory)
    }

    @JvmStatic
    fun isCrossFadeEnabled(config: CrossFadeConfig?): Boolean {
        var enabled = crossFadeEnabled
        if (config?.isEnabled != null) {
            enabled = config.isEnabled!!
        }
        return enabled
    }

    /**
     * Runs after any cross-fade from the config, so for types 1 to 4 and 6 the type's fixed
     * transition overrides the configured one.
     */
    @JvmStatic
    fun applyTransition(type: Int, requestBuilder: GlideRequest<Bitmap>) {
        var transition: TransitionOptions<*, Bitmap>? = null
        when (type) {
            1, 2 -> transition = fastFadeTransition
            3, 4 -> transition = slowFadeTransition
            6 -> transition = memoryAwareTransition
        }
        if (transition != null) {
            requestBuilder.Y(transition)
        }
    }

    @JvmStatic
    fun buildOptions(view: ImageView, type: Int): RequestOptions {
        val options = optionsForType(type)
        // Only a wrap_content height with a wrap_content or match_parent width gets the extra
        // option; otherwise the options for the type are returned unchanged.
        if (view.layoutParams != null && view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
            options.r()
        }
        return options
    }

    @JvmStatic
    fun buildRequest(options: RequestOptions, view: ImageView, url: String?, type: Int, callback: ImageLoadCallback?, progressBar: ProgressBar?, requestHeaders: String?, crossFadeConfig: CrossFadeConfig?): GlideRequest<Bitmap> {
        // Headers are attached only for a non-empty header string with a network URL; otherwise
        // the bare url is the model.
        val isMultiServer: Boolean = if (requestHeaders == null) false else !requestHeaders.isEmpty() && URLUtil.isNetworkUrl(url)
        // An empty url is reported to the listener but not rejected; the request is still built
        // and fails through the normal failure path.
        if (TextUtils.isEmpty(url)) {
            listener?.onException(InvalidUriException())
        }
        val glideImplRequestBuilder: GlideRequests = GlideApp.with(view)
        val requestBuilder = glideImplRequestBuilder
                .u()
                .V(if (isMultiServer) UrlWithParam(url, requestHeaders) else url)
                .Z(options)
                .c0(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.Y(buildTransition(crossFadeConfig))
        }
        // Type 7 adds a second request for the same url and options, passed to M, with the
        // cross-fade applied only when it is enabled.
        if (type == 7) {
            val oldDrawableRequestBuilder: GlideRequests = GlideApp.with(view)
            val oldRequestBuilder = oldDrawableRequestBuilder.u()
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.M(oldRequestBuilder
                        .Z(options)
                        .V(if (isMultiServer) UrlWithParam(url, requestHeaders) else url)
                        .i0(buildTransition(crossFadeConfig)))
            } else {
                requestBuilder.M(oldRequestBuilder
                        .Z(options)
                        .V(if (isMultiServer) UrlWithParam(url, requestHeaders) else url))
            }
        }
        applyTransition(type, requestBuilder)
        return requestBuilder
    }

    @JvmStatic
    fun loadScaled(url: String?, type: Int, scaleType: ImageView.ScaleType?, override: OverrideSize?) {
        // Empty and base64 urls return silently, so the empty-url report that follows can never
        // run.
        if (TextUtils.isEmpty(url) || url!!.startsWith("base64")) {
            return
        }
        if (TextUtils.isEmpty(url)) {
            listener?.onException(InvalidUriException())
        }
        var options = optionsForType(type)
        // A size override applies only for type 8 with both sides positive; a zero or negative
        // side keeps the original size.
        if (type == 8 && override != null && override.width > 0 && override.height > 0) {
            options = options.s(override.width, override.height)
        }
        // The scale-type transform is added only when the options do not already carry a transform
        // flag; FIT_XY maps to the same call as CENTER_INSIDE.
        if (!BaseRequestOptions.l(options.a_5, 2048) && options.x && scaleType != null) {
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> options.n()
                ImageView.ScaleType.CENTER_INSIDE -> options.o()
                ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> options.p()
                ImageView.ScaleType.FIT_XY -> options.o()
                else -> {
                }
            }
        }
        val builder = (Glide.c(appContext!!) as GlideRequests)
                .u()
                .V(url)
                .i0(buildTransition(null))
                .Z(options)
        // The result goes to a target with no view, so this only warms the cache and reports
        // nothing back.
        builder.O(com.bumptech.glide.request.target.e_2(builder.b0))
    }

    /**
     * Blocks the calling thread until the bitmap arrives. Interruption or a failed load returns
     * null rather than throwing.
     */
    @JvmStatic
    fun loadBitmapSync(url: String?): Bitmap? {
        if (TextUtils.isEmpty(url)) {
            listener?.onException(InvalidUriException())
        }
        return try {
            if (crossFadeEnabled) {
                (Glide.c(appContext!!) as GlideRequests)
                        .u()
                        .V(url)
                        .i0(buildTransition(null))
                        .W()
                        .get()
            } else {
                (Glide.c(appContext!!) as GlideRequests)
                        .u()
                        .V(url)
                        .W()
                        .get()
            }
        } catch (e: InterruptedException) {
            null
        } catch (e: ExecutionException) {
            null
        }
    }

    @JvmStatic
    fun preload(context: Context?, url: String?, type: Int, width: Int, height: Int, callback: ImageLoadCallback?, crossFadeConfig: CrossFadeConfig?) {
        if (TextUtils.isEmpty(url)) {
            listener?.onException(InvalidUriException())
        }
        // The empty-url report happens before this check, so even a destroyed context gets the
        // report, but then no request starts and no callback fires.
        if (isContextDestroyed(context)) {
            return
        }
        callback?.onLoadStarted()
        if (type == 7) {
            val requestBuilder = (Glide.c(context!!) as GlideRequests)
                    .u()
                    .V(url)
                    .Z(optionsForType(type))
                    .c0(ImageRequestListener(callback))
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.M((Glide.c(context) as GlideRequests)
                        .u()
                        .V(url)
                        .i0(buildTransition(crossFadeConfig))
                        .Z(optionsForType(type))
                        .c0(ImageRequestListener(callback)))
            } else {
                requestBuilder.M((Glide.c(context) as GlideRequests)
                        .u()
                        .V(url)
                        .Z(optionsForType(type))
                        .c0(ImageRequestListener(callback)))
            }
            // The future target is never kept, so the bitmap is fetched only to fill the cache at
            // the given width and height.
            requestBuilder.O(RequestFutureTarget<Bitmap>(width, height))
        } else {
            val requestBuilder = (Glide.c(context!!) as GlideRequests)
                    .u()
                    .V(url)
                    .Z(optionsForType(type))
                    .c0(ImageRequestListener(callback))
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.Y(buildTransition(crossFadeConfig)).O(RequestFutureTarget<Bitmap>(width, height))
            } else {
                requestBuilder.O(RequestFutureTarget<Bitmap>(width, height))
            }
        }
    }

    @JvmStatic
    fun loadInto(callback: ImageLoadCallback?, progressBar: ProgressBar?, view: ImageView, requestBuilder: GlideRequest<Bitmap>, clearFirst: Boolean) {
        callback?.onLoadStarted()
        if (progressBar != null && progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
        }
        // Passes DiskCacheStrategy.d to the request before it is bound to the view.
        if (clearFirst) {
            requestBuilder.e(DiskCacheStrategy.d)
        }
        requestBuilder.N(view)
    }

    @JvmStatic
    fun loadVectorUri(url: String?, view: ImageView): Boolean {
        if (!TextUtils.isEmpty(url) && url!!.startsWith("vector://")) {
            val resourceString = url.replace("vector://", "")
            try {
                val resourceId = resourceString.toInt()
                view.setImageResource(resourceId)
                return true
            } catch (ignored: NumberFormatException) {
            }
        }
        return false
    }

    @JvmStatic
    fun loadDrawableUri(view: ImageView, progressBar: ProgressBar?, url: String?, type: Int, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, crossFadeConfig: CrossFadeConfig?): Boolean {
        if (!TextUtils.isEmpty(url) && url!!.startsWith("drawable://")) {
            val resourceString = url.replace("drawable://", "")
            try {
                val resourceId = resourceString.toInt()
                loadResourceWithCallback(view, progressBar, resourceId, type, callback, placeholderRes, errorRes, errorDrawable, crossFadeConfig)
                return true
            } catch (ignored: NumberFormatException) {
            }
        }
        return false
    }

    @JvmStatic
    fun loadResourceWithCallback(view: ImageView, progressBar: ProgressBar?, resourceId: Int, type: Int, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, crossFadeConfig: CrossFadeConfig?) {
        if (isViewDestroyed(view)) {
            return
        }
        val options = buildPlaceholderOptions(view, type, placeholderRes, errorRes, errorDrawable)
        val requestBuilder = GlideApp.with(view)
                .u()
                .d0(resourceId)
                .Z(options)
                .c0(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.Y(buildTransition(crossFadeConfig))
        }
        applyTransition(type, requestBuilder)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    @JvmStatic
    fun buildPlaceholderOptions(view: ImageView, type: Int, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?): RequestOptions {
        var options: RequestOptions = optionsForType(type)

        // Priority for placeholder and error images: the explicit resource when it is positive,
        // then errorDrawable, then the default placeholder color. With appContext null, the
        // resource branches give null.
        val placeholder = when {
            placeholderRes > 0 -> appContext?.let { AppCompatResources.a(it, placeholderRes) }
            errorDrawable != null -> errorDrawable
            else -> appContext?.let { AppCompatResources.a(it, R.color.default_placeholder_color) }
        }
        options = (options.u(placeholder) as RequestOptions)

        val errorImageDrawable = when {
            errorRes > 0 -> appContext?.let { AppCompatResources.a(it, errorRes) }
            errorDrawable != null -> errorDrawable
            else -> appContext?.let { AppCompatResources.a(it, R.color.default_placeholder_color) }
        }
        // The same drawable is used as both the error image and the fallback image.
        options = (options.h(errorImageDrawable) as RequestOptions).j(errorImageDrawable)

        if (view.layoutParams != null && view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return options.r()
        }
        return options
    }

    @JvmStatic
    fun loadButtonImage(view: ImageView?, progressBar: ProgressBar?, resourceId: Int, type: Int, callback: ZUKButton.ImageCallback?, crossFadeConfig: CrossFadeConfig?) {
        if (isViewDestroyed(view)) {
            return
        }
        val options: RequestOptions = buildOptions(view!!, type)
        val requestBuilder = GlideApp.with(view)
                .u()
                .d0(resourceId)
                .Z(options)
                .c0(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.Y(buildTransition(crossFadeConfig))
        }
        applyTransition(type, requestBuilder)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    @JvmStatic
    fun loadUrl(view: ImageView, progressBar: ProgressBar?, url: String?, type: Int, crossFadeConfig: CrossFadeConfig?, clearFirst: Boolean) {
        requireInit()
        if (isViewDestroyed(view)) {
            return
        }
        if (loadVectorUri(url, view)) {
            return
        }
        // Drawable urls are loaded without a callback and with the options for the type only; the
        // placeholder and error settings used by loadUrlWithPlaceholder are not applied here.
        if (!TextUtils.isEmpty(url) && url!!.startsWith("drawable://")) {
            val resourceIdStr = url.replace("drawable://", "")
            try {
                val resourceId = resourceIdStr.toInt()
                loadButtonImage(view, progressBar, resourceId, type, null, crossFadeConfig)
                return
            } catch (ignored: NumberFormatException) {
            }
        }
        // Always false, so this path always loads the bare url and never attaches headers.
        val isMultiServer = false
        val options = buildOptions(view, type)
        val requestBuilder = GlideApp.with(view)
                .u()
                .V(if (isMultiServer) UrlWithParam(url, null) else url)
                .Z(options)
                .c0(ImageRequestListener(null, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.Y(buildTransition(crossFadeConfig))
        }
        // Unlike buildRequest, this extra type-7 request gets the cross-fade even when cross-fade
        // is disabled.
        if (type == 7) {
            requestBuilder.M(GlideApp.with(view)
                    .u()
                    .Z(options)
                    .V(if (isMultiServer) UrlWithParam(url, null) else url)
                    .i0(buildTransition(crossFadeConfig)))
        }
        applyTransition(type, requestBuilder)
        loadInto(null, progressBar, view, requestBuilder, clearFirst)
    }

    @JvmStatic
    fun loadUrlWithPlaceholder(view: ImageView, progressBar: ProgressBar?, url: String?, type: Int, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, requestHeaders: String?, crossFadeConfig: CrossFadeConfig?, clearFirst: Boolean) {
        val actualUrl = url
        requireInit()
        if (isViewDestroyed(view)) {
            return
        }
        if (loadVectorUri(actualUrl, view)) {
            return
        }
        if (loadDrawableUri(view, progressBar, actualUrl, type, callback, placeholderRes, errorRes, errorDrawable, crossFadeConfig)) {
            return
        }
        val options = buildPlaceholderOptions(view, type, placeholderRes, errorRes, errorDrawable)
        val requestBuilder = buildRequest(options, view, actualUrl, type, callback, progressBar, requestHeaders, crossFadeConfig)
        loadInto(callback, progressBar, view, requestBuilder, clearFirst)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, type: Int, crossFadeConfig: CrossFadeConfig?) {
        loadUrl(view, null, url, type, crossFadeConfig, true)
    }

    @JvmStatic
    fun loadImageAuto(view: ImageView, url: String?, crossFadeConfig: CrossFadeConfig?) {
        loadUrl(view, null, url, 0, crossFadeConfig, true)
    }

    @JvmStatic
    fun loadUrlWithSize(view: ImageView, progressBar: ProgressBar?, url: String?, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, requestHeaders: String?, size: OverrideSize?, crossFadeConfig: CrossFadeConfig?) {
        val actualUrl = url
        requireInit()
        if (isViewDestroyed(view)) {
            return
        }
        if (loadVectorUri(actualUrl, view)) {
            return
        }
        if (loadDrawableUri(view, progressBar, actualUrl, 8, callback, placeholderRes, errorRes, errorDrawable, crossFadeConfig)) {
            return
        }
        var options = buildPlaceholderOptions(view, 8, placeholderRes, errorRes, errorDrawable)
        // size must be non-null or this throws; a non-positive width or height skips the override.
        if (size!!.width > 0 && size.height > 0) {
            options = options.s(size.width, size.height)
        }
        val requestBuilder = buildRequest(options, view, actualUrl, 8, callback, progressBar, requestHeaders, crossFadeConfig)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    class OverrideSize(@JvmField val width: Int, @JvmField val height: Int)

    interface ImageLoadCallback {
        fun onLoadStarted()
        fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?)
        fun onResourceReady(resource: Bitmap)
    }

    /**
     * Hides the progress bar and notifies the global listener on both success and failure. The
     * view argument is not stored.
     */
    class ImageRequestListener(private val callback: ImageLoadCallback?, private val progressBar: ProgressBar?, view: ImageView?) : RequestListener<Bitmap> {

        constructor(callback: ImageLoadCallback?) : this(callback, null, null)

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            var isHandled = false
            if (callback != null) {
                // An intercepting callback is not sent onResourceReady; its isHandled result
                // decides whether the target is still allowed to set the bitmap.
                if (callback is InterceptingImageLoadCallback) {
                    isHandled = callback.isHandled()
                } else {
                    callback.onResourceReady(resource)
                }
            }
            if (progressBar != null && progressBar.visibility != View.GONE) {
                progressBar.visibility = View.GONE
            }
            listener?.onImageLoaded(model.toString())

            return isHandled
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            callback?.onLoadFailed(e, e?.rootCauses)
            if (progressBar != null && progressBar.visibility != View.GONE) {
                progressBar.visibility = View.GONE
            }
            listener?.onImageLoadFailed(model.toString(), e, e?.rootCauses)

            // Returning false lets the error or fallback drawable still be applied to the target.
            return false
        }
    }

    interface InterceptingImageLoadCallback : ImageLoadCallback {
        fun isHandled(): Boolean
    }
}
