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
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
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

/**
 * All state here is process-wide: the context, the listener, the fade settings and the lazily
 * built transitions are plain fields shared by every caller.
 */
object ZImageLoader {

    /**
     * Set by initialize. loadScaled and loadBitmapSync force-unwrap it, so calling them before
     * initialize throws NullPointerException. buildPlaceholderOptions only gets null drawables
     * while it is unset.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Built on first read from defaultCrossFadeDuration as it is at that moment, then kept, so a
     * later change to the duration does not rebuild it. buildTransition hands it out whenever the
     * requested duration equals the current default.
     */
    var defaultTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(defaultCrossFadeDuration).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.withCrossFade(drawableCrossFadeFactory)
            }
            return field
        }

    /**
     * Receives empty-URL reports from the load entry points, and the model string of every success
     * and failure from ImageRequestListener; each report is skipped while it is null.
     */
    @JvmField
    var listener: ImageLoadListener? = null
    /**
     * Used by applyTransition for type 6, so bitmaps served from the memory cache appear at once
     * while any other source fades in over 400 ms.
     */
    var memoryAwareTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val transitionFactory = MemoryAwareTransitionFactory()
                val options = BitmapTransitionOptions()
                options.transition(transitionFactory)
                field = options
            }
            return field
        }
    /**
     * 400 ms cross-fade, shared by applyTransition for types 1 and 2, and by buildTransition when
     * a config asks for exactly 400.
     */
    var fastFadeTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.withCrossFade(drawableCrossFadeFactory)
            }
            return field
        }
    /**
     * 800 ms cross-fade, shared by applyTransition for types 3 and 4, and by buildTransition for a
     * duration of 800.
     */
    var slowFadeTransition: BitmapTransitionOptions? = null
        get() {
            if (field == null) {
                val drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(true).build()
                field = BitmapTransitionOptions.withCrossFade(drawableCrossFadeFactory)
            }
            return field
        }
    /**
     * Cached by buildTransition the first time a forced config arrives. That first config's
     * duration is baked in and reused for every later forced request, whatever duration it asks
     * for.
     */
    @JvmField
    var forceTransition: ForceBitmapTransitionOptions? = null

    /**
     * Chooses a transition per load from where Glide got the bitmap: MEMORY_CACHE gives
     * NoTransition, and any other source, including null, gets a 400 ms cross-fade.
     */
    private class MemoryAwareTransitionFactory : TransitionFactory<Bitmap> {
        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Bitmap> {
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.get<Bitmap>()
            }
            // Builds a 400 ms cross-fade for this load and lets the bitmap adapter decide from
            // dataSource and isFirstResource.
            val actual = DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build()
            val factory = BitmapTransitionFactory(actual)
            return factory.build(dataSource, isFirstResource)
        }
    }

    /**
     * App-wide default used by isCrossFadeEnabled when a call's config leaves isEnabled null; it
     * is also the only switch loadBitmapSync checks.
     */
    @JvmField
    var crossFadeEnabled = false
    /**
     * Milliseconds. It is used when a config has no duration, and buildTransition matches against
     * it to reuse defaultTransition.
     */
    @JvmField
    var defaultCrossFadeDuration = 100

    /**
     * Not thrown by this loader; instances are only passed to listener.logEmptyUriError, and most
     * entry points carry on loading afterwards.
     */
    class InvalidUriException : RuntimeException("Uri null or empty")

    /**
     * Must run before any image is loaded into a view. It stores the context and listener and
     * resets both cross-fade defaults: to the context's config when the context implements
     * ImageLoaderCommunicator, otherwise to disabled and 100 ms.
     */
    @JvmStatic
    fun initialize(context: Context, imageLoadListener: ImageLoadListener?) {
        val tagId = R.id.glide_tag
        /**
         * The tag id can be set only before the first view request; calling initialize a second
         * time, or after any image has loaded into a view, throws here.
         */
        // setTagId throws IllegalArgumentException("You cannot set the tag id more than once or
        // change the tag id after the first request has been made") in that case.
        @Suppress("DEPRECATION")
        ViewTarget.setTagId(tagId)
        appContext = context
        listener = imageLoadListener

        // Read cross-fade config from the context when it provides one
        if (context is ImageLoaderCommunicator) {
            val config = context.getCrossFadeConfig()
            // Each missing field falls back on its own: a config with isEnabled true and a null
            // duration gives enabled at 100 ms.
            crossFadeEnabled = config.isEnabled ?: false
            defaultCrossFadeDuration = config.duration ?: 100
        } else {
            crossFadeEnabled = false
            defaultCrossFadeDuration = 100
        }
    }

    /**
     * Returns a new instance on every call, so callers may change the result. The timeout is in
     * milliseconds for Glide's HTTP URL loader, so 15000 means 15 s.
     */
    @JvmStatic
    fun defaultOptions(): RequestOptions {
        return RequestOptions()
                .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                .placeholder(R.color.default_placeholder_color)
                .error(R.color.default_placeholder_color)
                .error(null as Drawable?)
    }

    @JvmStatic
    fun requireInit() {
    }

    /**
     * Counts null as destroyed, and also any context that cannot be traced to an Activity, except
     * an Application. For example, a Service context returns true, so loads made with it are
     * dropped.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        if (context == null) return true
        if (context is Application) return false
        if (context is LifecycleOwner) {
            if (context.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return true
            }
        }
        // Runs after the lifecycle test, so an owner that is not yet DESTROYED but whose activity
        // is finishing still counts as destroyed.
        val activity = findActivity(context) ?: return true
        if (activity.isDestroyed || activity.isFinishing) {
            return true
        }
        return false
    }

    /**
     * Null views count as destroyed. Beyond the context check, it also tests the nearest lifecycle
     * owner registered on the view tree, which can be DESTROYED while the activity is still alive.
     */
    @JvmStatic
    fun isViewDestroyed(view: View?): Boolean {
        if (view == null) return true
        val context = view.context
        if (isContextDestroyed(context)) return true

        val lifecycleOwner = view.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return true
            }
        }
        return false
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. For example, a
     * ContextThemeWrapper around an Activity yields that Activity, while a chain ending in a
     * non-wrapper or a null base yields null.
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
     * Maps the type code to base options, always a new instance. Codes not listed, including 8,
     * which the sized loaders pass, get defaultOptions. Types 0 and 1 get the same options and
     * differ only in applyTransition's fade.
     */
    @JvmStatic
    fun optionsForType(type: Int): RequestOptions {
        val options = when (type) {
            0, 1 -> defaultOptions()
            2, 6 -> {
                RequestOptions()
                        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                        .fallback(null as Drawable?)
                        .error(null as Drawable?)
            }
            3 -> {
                RequestOptions()
                        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                        .error(R.color.default_placeholder_color)
                        .error(null as Drawable?)
            }
            4 -> {
                RequestOptions()
                        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                        .fallback(null as Drawable?)
                        .error(null as Drawable?)
            }
            // The transparent placeholder leaves the area empty while the image loads.
            5 -> {
                RequestOptions()
                        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                        .placeholder(android.R.color.transparent)
                        .error(null as Drawable?)
            }
            // dontTransform leaves the bitmap untransformed whatever the view's scale type is, and
            // it also stops loadScaled from adding one.
            7 -> {
                defaultOptions()
                        .dontTransform()
            }
            else -> defaultOptions()
        }
        return options
    }

    /**
     * Reuses cached options where it can. Forced configs share forceTransition, and durations
     * equal to the default, to 400 or to 800 share the lazy fields. Any other duration gets a new
     * instance. Example: a null duration with default 100 returns defaultTransition, while 250
     * builds a fresh 250 ms fade.
     */
    @JvmStatic
    fun buildTransition(config: CrossFadeConfig?): TransitionOptions<*, Bitmap> {
        val duration = config?.duration ?: defaultCrossFadeDuration
        val isForced = config?.isForced ?: false

        // Checked before the duration, so a forced config never receives the shared non-forced
        // fades.
        if (isForced) {
            if (forceTransition == null) {
                val innerFactory = ForceDrawableCrossFadeFactory.Builder(duration)
                        .setCrossFadeEnabled(true)
                        .build()
                val transitionOptions = ForceBitmapTransitionOptions()
                transitionOptions.transition(BitmapTransitionFactory(innerFactory))
                forceTransition = transitionOptions
            }
            return forceTransition!!
        }

        // The !! reads go through the lazy getters, which build the value on first use.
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
        return BitmapTransitionOptions.withCrossFade(drawableCrossFadeFactory)
    }

    /**
     * A config's explicit isEnabled overrides the app-wide crossFadeEnabled in both directions; a
     * null config or a null isEnabled falls back to the default.
     */
    @JvmStatic
    fun isCrossFadeEnabled(config: CrossFadeConfig?): Boolean {
        var enabled = crossFadeEnabled
        if (config?.isEnabled != null) {
            enabled = config.isEnabled!!
        }
        return enabled
    }

    /**
     * Adds the type's fixed fade: 400 ms for 1 and 2, 800 ms for 3 and 4, memory-aware for 6.
     * Callers run it after the config fade, and Glide keeps only the last transition, so for these
     * types it replaces what buildTransition set.
     */
    @JvmStatic
    fun applyTransition(type: Int, requestBuilder: RequestBuilder<Bitmap>) {
        var transition: TransitionOptions<*, Bitmap>? = null
        when (type) {
            1, 2 -> transition = fastFadeTransition
            3, 4 -> transition = slowFadeTransition
            6 -> transition = memoryAwareTransition
        }
        if (transition != null) {
            requestBuilder.transition(transition)
        }
    }

    /**
     * For views with a wrap_content height and a wrap_content or match_parent width, Glide applies
     * no scale-type transformation such as center crop. Views without layout params keep the
     * type's options.
     */
    @JvmStatic
    fun buildOptions(view: ImageView, type: Int): RequestOptions {
        val options = optionsForType(type)
        if (view.layoutParams != null && view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
            options.dontTransform()
        }
        return options
    }

    /**
     * Builds, but does not start, a bitmap request tied to the view's lifecycle through
     * Glide.with(view). The listener reports to the callback, hides progressBar and notifies the
     * app listener. The config fade, then the type-7 thumbnail, then applyTransition's type fade
     * are applied in that order.
     */
    @JvmStatic
    fun buildRequest(options: RequestOptions, view: ImageView, url: String?, type: Int, callback: ImageLoadCallback?, progressBar: ProgressBar?, requestHeaders: String?, crossFadeConfig: CrossFadeConfig?): RequestBuilder<Bitmap> {
        val isMultiServer: Boolean = if (requestHeaders == null) false else !requestHeaders.isEmpty() && URLUtil.isNetworkUrl(url)
        // Only reported; the request is still built with the empty url.
        if (TextUtils.isEmpty(url)) {
            listener?.logEmptyUriError(InvalidUriException())
        }
        val glideImplRequestBuilder: RequestManager = Glide.with(view)
        val requestBuilder = glideImplRequestBuilder
                .asBitmap()
                .load(if (isMultiServer) UrlWithParam(url, requestHeaders) else url)
                .apply(options)
                .listener(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.transition(buildTransition(crossFadeConfig))
        }
        // Type 7 also requests the same model as a thumbnail with the same options, which Glide
        // shows if it finishes first. That thumbnail gets the config fade only when cross-fade is
        // enabled.
        if (type == 7) {
            val oldDrawableRequestBuilder: RequestManager = Glide.with(view)
            val oldRequestBuilder = oldDrawableRequestBuilder.asBitmap()
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.thumbnail(oldRequestBuilder
                        .apply(options)
                        .load(if (isMultiServer) UrlWithParam(url, requestHeaders) else url)
                        .transition(buildTransition(crossFadeConfig)))
            } else {
                requestBuilder.thumbnail(oldRequestBuilder
                        .apply(options)
                        .load(if (isMultiServer) UrlWithParam(url, requestHeaders) else url))
            }
        }
        applyTransition(type, requestBuilder)
        return requestBuilder
    }

    /**
     * Warms Glide's caches for url without a view, through the application context. URLs that are
     * empty or start with "base64" are skipped silently. Type 8 with a positive override fixes the
     * decode size; otherwise preload loads at the original size.
     */
    @JvmStatic
    fun loadScaled(url: String?, type: Int, scaleType: ImageView.ScaleType?, override: OverrideSize?) {
        if (TextUtils.isEmpty(url) || url!!.startsWith("base64")) {
            return
        }
        if (TextUtils.isEmpty(url)) {
            listener?.logEmptyUriError(InvalidUriException())
        }
        var options = optionsForType(type)
        if (type == 8 && override != null && override.width > 0 && override.height > 0) {
            options = options.override(override.width, override.height)
        }
        // A scale type becomes a transformation only when the type's options set none and allow
        // one. FIT_XY maps to centerInside, and CENTER, MATRIX and the rest add nothing.
        if (!options.isTransformationSet && options.isTransformationAllowed && scaleType != null) {
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> options.centerCrop()
                ImageView.ScaleType.CENTER_INSIDE -> options.centerInside()
                ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> options.fitCenter()
                ImageView.ScaleType.FIT_XY -> options.centerInside()
                else -> {
                }
            }
        }
        val builder = Glide.with(appContext!!)
                .asBitmap()
                .load(url)
                .transition(buildTransition(null))
                .apply(options)
        builder.preload()
    }

    /**
     * Blocks until the bitmap is decoded at its original size; Glide's get() throws when called on
     * the main thread. Interruption and load failure both return null. An empty url is reported
     * but still submitted.
     */
    @JvmStatic
    fun loadBitmapSync(url: String?): Bitmap? {
        if (TextUtils.isEmpty(url)) {
            listener?.logEmptyUriError(InvalidUriException())
        }
        return try {
            if (crossFadeEnabled) {
                Glide.with(appContext!!)
                        .asBitmap()
                        .load(url)
                        .transition(buildTransition(null))
                        .submit()
                        .get()
            } else {
                Glide.with(appContext!!)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
            }
        } catch (e: InterruptedException) {
            null
        } catch (e: ExecutionException) {
            null
        }
    }

    /**
     * Starts a background load sized width by height into a target that is not kept, so results
     * reach the caller only through callback, which gets onLoadStarted before the request is
     * issued. Destroyed contexts are dropped without notifying the callback.
     */
    @JvmStatic
    fun preload(context: Context?, url: String?, type: Int, width: Int, height: Int, callback: ImageLoadCallback?, crossFadeConfig: CrossFadeConfig?) {
        if (TextUtils.isEmpty(url)) {
            listener?.logEmptyUriError(InvalidUriException())
        }
        if (isContextDestroyed(context)) {
            return
        }
        callback?.onLoadStarted()
        // The thumbnail also carries a listener, so callback may receive onResourceReady or
        // onLoadFailed from both the thumbnail and the full request.
        if (type == 7) {
            val requestBuilder = Glide.with(context!!)
                    .asBitmap()
                    .load(url)
                    .apply(optionsForType(type))
                    .listener(ImageRequestListener(callback))
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.thumbnail(Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .transition(buildTransition(crossFadeConfig))
                        .apply(optionsForType(type))
                        .listener(ImageRequestListener(callback)))
            } else {
                requestBuilder.thumbnail(Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(optionsForType(type))
                        .listener(ImageRequestListener(callback)))
            }
            requestBuilder.into(RequestFutureTarget<Bitmap>(width, height))
        } else {
            val requestBuilder = Glide.with(context!!)
                    .asBitmap()
                    .load(url)
                    .apply(optionsForType(type))
                    .listener(ImageRequestListener(callback))
            if (isCrossFadeEnabled(crossFadeConfig)) {
                requestBuilder.transition(buildTransition(crossFadeConfig)).into(RequestFutureTarget<Bitmap>(width, height))
            } else {
                requestBuilder.into(RequestFutureTarget<Bitmap>(width, height))
            }
        }
    }

    /**
     * Last step for view loads. It reports onLoadStarted and shows progressBar, which
     * ImageRequestListener hides again on success or failure. Then into(view) replaces any earlier
     * request on that view.
     */
    @JvmStatic
    fun loadInto(callback: ImageLoadCallback?, progressBar: ProgressBar?, view: ImageView, requestBuilder: RequestBuilder<Bitmap>, clearFirst: Boolean) {
        callback?.onLoadStarted()
        if (progressBar != null && progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
        }
        if (clearFirst) {
            // DiskCacheStrategy.NONE skips reading and writing the disk cache for this load only;
            // the memory cache still applies.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        requestBuilder.into(view)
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

    /**
     * Always passes clearFirst true, so resource loads skip the disk cache.
     */
    @JvmStatic
    fun loadResourceWithCallback(view: ImageView, progressBar: ProgressBar?, resourceId: Int, type: Int, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, crossFadeConfig: CrossFadeConfig?) {
        if (isViewDestroyed(view)) {
            return
        }
        val options = buildPlaceholderOptions(view, type, placeholderRes, errorRes, errorDrawable)
        val requestBuilder = Glide.with(view)
                .asBitmap()
                .load(resourceId)
                .apply(options)
                .listener(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.transition(buildTransition(crossFadeConfig))
        }
        applyTransition(type, requestBuilder)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    /**
     * Resolves each drawable in priority order: a positive resource id, then errorDrawable, then
     * the default placeholder color. The error drawable doubles as the fallback that Glide shows
     * for a null model. Example: 0, 0 and a null errorDrawable give the default color for all
     * three, or null for all if appContext is unset.
     */
    @JvmStatic
    fun buildPlaceholderOptions(view: ImageView, type: Int, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?): RequestOptions {
        var options: RequestOptions = optionsForType(type)

        val placeholder = when {
            placeholderRes > 0 -> appContext?.let { AppCompatResources.getDrawable(it, placeholderRes) }
            errorDrawable != null -> errorDrawable
            else -> appContext?.let { AppCompatResources.getDrawable(it, R.color.default_placeholder_color) }
        }
        // Replaces whatever placeholder optionsForType set for the type.
        options = options.placeholder(placeholder)

        val errorImageDrawable = when {
            errorRes > 0 -> appContext?.let { AppCompatResources.getDrawable(it, errorRes) }
            errorDrawable != null -> errorDrawable
            else -> appContext?.let { AppCompatResources.getDrawable(it, R.color.default_placeholder_color) }
        }
        options = options.error(errorImageDrawable).fallback(errorImageDrawable)

        // Uses the same wrap-content rule as buildOptions.
        if (view.layoutParams != null && view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return options.dontTransform()
        }
        return options
    }

    /**
     * Loads a resource id like loadResourceWithCallback, but with the type's plain options instead
     * of custom placeholder and error drawables. isViewDestroyed returns true for null, so view!!
     * is reached only with a view.
     */
    @JvmStatic
    fun loadButtonImage(view: ImageView?, progressBar: ProgressBar?, resourceId: Int, type: Int, callback: ImageLoadCallback?, crossFadeConfig: CrossFadeConfig?) {
        if (isViewDestroyed(view)) {
            return
        }
        val options: RequestOptions = buildOptions(view!!, type)
        val requestBuilder = Glide.with(view)
                .asBitmap()
                .load(resourceId)
                .apply(options)
                .listener(ImageRequestListener(callback, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.transition(buildTransition(crossFadeConfig))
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
        if (!TextUtils.isEmpty(url) && url!!.startsWith("drawable://")) {
            val resourceIdStr = url.replace("drawable://", "")
            try {
                val resourceId = resourceIdStr.toInt()
                loadButtonImage(view, progressBar, resourceId, type, null, crossFadeConfig)
                return
            } catch (ignored: NumberFormatException) {
            }
        }
        val isMultiServer = false
        val options = buildOptions(view, type)
        val requestBuilder = Glide.with(view)
                .asBitmap()
                .load(if (isMultiServer) UrlWithParam(url, null) else url)
                .apply(options)
                .listener(ImageRequestListener(null, progressBar, view))
        if (isCrossFadeEnabled(crossFadeConfig)) {
            requestBuilder.transition(buildTransition(crossFadeConfig))
        }
        // Unlike in buildRequest, this thumbnail always gets the config fade, whether or not
        // cross-fade is enabled.
        if (type == 7) {
            requestBuilder.thumbnail(Glide.with(view)
                    .asBitmap()
                    .apply(options)
                    .load(if (isMultiServer) UrlWithParam(url, null) else url)
                    .transition(buildTransition(crossFadeConfig)))
        }
        applyTransition(type, requestBuilder)
        loadInto(null, progressBar, view, requestBuilder, clearFirst)
    }

    @JvmStatic
    fun loadUrlWithPlaceholder(view: ImageView, progressBar: ProgressBar?, url: String?, type: Int, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, requestHeaders: String?, crossFadeConfig: CrossFadeConfig?, clearFirst: Boolean) {
        val actualUrl = url
        (callback as? AbstractZImageLoadListener)?.attach(view, actualUrl, errorDrawable)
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

    /**
     * Shorthand for loadUrl with no progress bar and clearFirst true, so the disk cache is
     * bypassed.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, type: Int, crossFadeConfig: CrossFadeConfig?) {
        loadUrl(view, null, url, type, crossFadeConfig, true)
    }

    /**
     * Type 0: default options and no type fade.
     */
    @JvmStatic
    fun loadImageAuto(view: ImageView, url: String?, crossFadeConfig: CrossFadeConfig?) {
        loadUrl(view, null, url, 0, crossFadeConfig, true)
    }

    /**
     * Same flow as loadUrlWithPlaceholder, fixed to type 8 and clearFirst true. size must be
     * non-null because size!! throws otherwise.
     */
    @JvmStatic
    fun loadUrlWithSize(view: ImageView, progressBar: ProgressBar?, url: String?, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, errorDrawable: Drawable?, requestHeaders: String?, size: OverrideSize?, crossFadeConfig: CrossFadeConfig?) {
        val actualUrl = url
        (callback as? AbstractZImageLoadListener)?.attach(view, actualUrl, errorDrawable)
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
        // Only a positive width and height override the decode size; for example, 0 by 300 keeps
        // Glide's view-based sizing.
        if (size!!.width > 0 && size.height > 0) {
            options = options.override(size.width, size.height)
        }
        val requestBuilder = buildRequest(options, view, actualUrl, 8, callback, progressBar, requestHeaders, crossFadeConfig)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    /**
     * Loads [url] into [view] at the size of its viewport ([viewportSize]) rather than the image's own,
     * as [loadUrlWithSize] does, showing [placeholder] until it arrives (and on failure, unless
     * [errorRes] names an image); a [cacheKey] keeps the load apart in Glide's cache.
     */
    @JvmStatic
    fun loadImageWithViewport(view: ImageView, progressBar: ProgressBar?, url: String?, callback: ImageLoadCallback?, placeholderRes: Int, errorRes: Int, placeholder: Drawable?, cacheKey: String?, viewportSize: ViewportSize, crossFadeConfig: CrossFadeConfig?) {
        requireInit()
        if (isViewDestroyed(view)) {
            return
        }
        if (loadVectorUri(url, view)) {
            return
        }
        if (loadDrawableUri(view, progressBar, url, 8, callback, placeholderRes, errorRes, placeholder, crossFadeConfig)) {
            return
        }
        var options = buildPlaceholderOptions(view, 8, placeholderRes, errorRes, placeholder)
        if (viewportSize.width > 0 && viewportSize.height > 0) {
            options = options.override(viewportSize.width, viewportSize.height)
        }
        // Example: keys "a" and "b" for one url give two separate cache entries, and a null or
        // empty key keeps the default key.
        if (!cacheKey.isNullOrEmpty()) {
            options = options.signature(com.bumptech.glide.signature.ObjectKey(cacheKey))
        }
        // Passes no request headers, so the model is always the plain url.
        val requestBuilder = buildRequest(options, view, url, 8, callback, progressBar, null, crossFadeConfig)
        loadInto(callback, progressBar, view, requestBuilder, true)
    }

    /** Same as [requireInit]: the loader must be set up before a load. */
    @JvmStatic
    fun checkInitialised() = requireInit()

    /**
     * Pixel size for Glide's override; the callers that use it ignore it unless both values are
     * positive.
     */
    class OverrideSize(@JvmField val width: Int, @JvmField val height: Int)

    /** The size, in pixels, of the area an image is shown in. */
    class ViewportSize(@JvmField val width: Int, @JvmField val height: Int)

    /**
     * Driven by loadInto or preload through onLoadStarted, then by ImageRequestListener with
     * onResourceReady or onLoadFailed. A failure passes the GlideException and its root causes,
     * and either may be null.
     */
    interface ImageLoadCallback {
        fun onLoadStarted()
        fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?)
        fun onResourceReady(resource: Bitmap)
    }

    class ImageRequestListener(private val callback: ImageLoadCallback?, private val progressBar: ProgressBar?, view: ImageView?) : RequestListener<Bitmap> {

        constructor(callback: ImageLoadCallback?) : this(callback, null, null)

        /**
         * An InterceptingImageLoadCallback gets no onResourceReady. Its isHandled() result is
         * returned to Glide, and true stops Glide from setting the bitmap on the target. Other
         * callbacks receive the bitmap and Glide still sets it.
         */
        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            var isHandled = false
            if (callback != null) {
                if (callback is InterceptingImageLoadCallback) {
                    isHandled = callback.isHandled()
                } else {
                    callback.onResourceReady(resource)
                }
            }
            if (progressBar != null && progressBar.visibility != View.GONE) {
                progressBar.visibility = View.GONE
            }
            // model is whatever was passed to load(), for example a url string or an Integer
            // resource id.
            listener?.onImageLoaded(model.toString())

            return isHandled
        }

        /**
         * Returns false so Glide still shows the error drawable on the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            callback?.onLoadFailed(e, e?.rootCauses)
            if (progressBar != null && progressBar.visibility != View.GONE) {
                progressBar.visibility = View.GONE
            }
            listener?.logImageLoadError(model.toString(), e, e?.rootCauses)

            return false
        }
    }

    /**
     * Lets a callback take over display: on each successful load isHandled is asked instead of
     * onResourceReady being called.
     */
    interface InterceptingImageLoadCallback : ImageLoadCallback {
        fun isHandled(): Boolean
    }
}
