/*
 * Picks, caches and shows a splash-screen media item, either a Lottie animation or an image, taken
 * from splash config data. handleSplashAdsData merges the passed list with a remote-config JSON
 * list and keeps entries that have media. It stores up to five of them under "splash_list" in
 * preferences and prefetches their Lotties and image files. preloadActiveSplashAd later reads that
 * list back, drops entries not active by schedule, picks one UI data entry and image, and loads
 * its composition or bitmap into this object's shared fields. startSplash shows what is ready, or
 * a fallback, waits, and then endAnimation notifies the listener once and clears all shared state,
 * so the calls are meant to run in the order download, preload, start, end.
 */
package com.calvizo.consumerappsdk.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.model.LottieCompositionCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.gson.reflect.TypeToken
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventFactory
import com.calvizo.bistro.R
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewLoadListener
import com.calvizo.calvizoCommonsKit.utils.extensions.applyLayoutParams
import com.calvizo.calvizoCommonsKit.utils.extensions.applyThemeToUrl
import com.calvizo.consumerappsdk.databinding.AnimatedImagesBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.PrefetchMediaHelper
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Process-wide singleton whose fields carry the choice and loaded media from the background
 * preload coroutine to the UI coroutine in startSplash.
 */
object SplashUtils {
    
    /**
     * Set by startSplash, called once from endAnimation and then cleared.
     */
    var listener: SplashAnimationListener? = null
    /**
     * Guards endAnimation against scheduling its work again; startSplash resets it to false for
     * each new splash.
     */
    var isAnimationEnded: Boolean = false


    /**
     * Chosen by preloadActiveSplashAd, read by startSplash to decide whether an ad splash was
     * selected, nulled by endAnimation.
     */
    private var selectedUiData: SecondaryConfigResponse.SplashData.UiData? = null
    private var selectedImage: ImageData? = null
    /**
     * Kept so endAnimation can cancel a Glide load that is still running when the splash finishes.
     */
    private var pendingImageRequest: FutureTarget<Bitmap>? = null
    /**
     * Written by the Glide listener in preloadActiveSplashAd and read only by showFallbackSplash.
     */
    private var preloadedBitmap: Bitmap? = null
    /**
     * Public so it can be set from outside; applyPreloaded in startSplash shows it when no
     * composition is ready.
     */
    var fallbackBitmap: Bitmap? = null
    /**
     * Takes priority over any bitmap in applyPreloaded, which also extends the splash to 2500 ms.
     */
    private var preloadedComposition: LottieComposition? = null

    /**
     * Keeps a splash if any image in any of its UI data entries has an animation URL or a plain
     * URL, in input order; the labelled continue adds each splash at most once. For example [A
     * with no images, B with an image URL] gives [B]. A null input or an empty result both return
     * null, so callers treat "no media" like "no list".
     */
    private fun filterSplashesWithMedia(list: List<SecondaryConfigResponse.SplashData?>?): MutableList<SecondaryConfigResponse.SplashData?>? {
        if (list == null) return null
        val result = ArrayList<SecondaryConfigResponse.SplashData?>()
        splashLoop@ for (splash in list) {
            val uiDataList = splash?.uiDataList ?: continue
            for (uiData in uiDataList) {
                val imageList = uiData?.imageList ?: continue
                for (image in imageList) {
                    if (image?.animationData?.url != null || image?.url != null) {
                        result.add(splash)
                        continue@splashLoop
                    }
                }
            }
        }
        return result.toMutableList().takeIf { it.isNotEmpty() }
    }

    /**
     * Keeps a splash when it has no schedule, no recurrence expression, or at least one occurrence
     * whose window contains the current time. The expression is "DTSTART..." optionally followed
     * by "__" and a rule part. Each window starts offsetInMins after an occurrence and lasts
     * durationInMins, so an occurrence at 10:00 with offset 30 and duration 60 is active from
     * 10:30 to 11:30.
     */
    private fun filterSplashesBySchedule(
        list: ArrayList<SecondaryConfigResponse.SplashData?>
    ): ArrayList<SecondaryConfigResponse.SplashData?> {
        val result = ArrayList<SecondaryConfigResponse.SplashData?>()

        for (splash in list) {
            val schedule = splash?.schedule
            if (schedule == null) {
                result.add(splash)
                continue
            }

            // Splashes without a recurrence rule are always shown
            val rrule = schedule.recurrenceExpr
            if (rrule == null) {
                result.add(splash)
                continue
            }
            val offsetMins = schedule.offsetInMins
            val durationMins = schedule.durationInMins

            val parts = rrule.split("__")
            // Expressions with more than two "__"-separated segments drop the splash silently.
            if (parts.isEmpty() || parts.size > 2) continue

            val dtStartPart = parts[0]
            val rruleRulePart = parts.getOrNull(1)

            // Group 1 is the optional TZID value and group 2 the local date-time after the colon.
            val dtStartRegex = Regex("DTSTART(?:;TZID=([^:]+))?:(.+)")
            val dtStartMatch = dtStartRegex.matchEntire(dtStartPart)
            if (dtStartMatch == null) {
                Timber.d(Throwable("Invalid DTSTART format"))
                continue
            }
            // Without a TZID the start time is read as UTC.
            val tzid = dtStartMatch.groups[1]?.value ?: "UTC"
            val dtString = dtStartMatch.groups[2]?.value
            val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // ISO_LOCAL_DATE_TIME accepts no offset or zone suffix. A parse failure here, or an
            // unknown zone id below, is not caught by this loop and ends the calling coroutine
            // through its error handler.
            val dtStart = LocalDateTime.parse(dtString, formatter)
            val zone = ZoneId.of(tzid)

            // With no rule part, the start time is the only occurrence; an
            // IllegalArgumentException from expanding the rule drops just this splash.
            val occurrences = try {
                if (rruleRulePart != null) {
                    RecurrenceRuleUtils.expandRecurrence(rruleRulePart, dtStart, zone)
                } else {
                    listOf(dtStart)
                }
            } catch (e: IllegalArgumentException) {
                Timber.d(Throwable("Error parsing RRULE: ${e.message}"))
                continue
            }

            // Taken in the splash's own zone so it compares directly with the zone-local
            // occurrence times.
            val now = LocalDateTime.now(zone)

            var isActive = false
            for (occurrence in occurrences.filterNotNull()) {
                val start = occurrence.plusMinutes(offsetMins.toLong())
                val end = start.plusMinutes(durationMins.toLong())
                // Both bounds are exclusive, so a splash is not active at the exact start or end
                // minute.
                if (now.isAfter(start) && now.isBefore(end)) {
                    isActive = true
                    break
                }
            }

            if (isActive) {
                result.add(splash)
            }
        }
        return result
    }

    /**
     * Defers the end work until the lifecycle is at least resumed, then pauses the Lottie,
     * notifies the listener and releases every held image, request and selection. The flag is
     * checked at call time but set inside the launched block, so two quick calls can both queue
     * work. The listener is nulled by the first run, so a later run does not notify it again.
     */
    internal fun endAnimation(
        scope: LifecycleCoroutineScope,
        binding: AnimatedImagesBinding
    ) {
        if (!isAnimationEnded) {
            scope.launchWhenResumed {

                binding.animation.pauseAnimation()

                listener?.onSplashAnimationEnd()

                isAnimationEnded = true
                // Drops the reference to the activity handed in through startSplash.
                listener = null

                // Release the splash media once the splash is done
                try {
                    Glide.with(binding.rightImage.context).clear(binding.rightImage)
                } catch (e: Exception) {
                    Timber.d(e)
                }
                // Both calls clear the view so neither a drawable nor a bitmap stays referenced
                // after the splash.
                binding.rightImage.setImageDrawable(null)
                binding.rightImage.setImageBitmap(null)

                pendingImageRequest?.cancel(true)
                pendingImageRequest = null

                fallbackBitmap = null

                preloadedBitmap = null
                preloadedComposition = null

                selectedUiData = null
                selectedImage = null
            }
        }
    }

    /**
     * Reads the record written by preloadActiveSplashAd, holding splash id, asset id and asset
     * index; it returns null when nothing is stored.
     */
    private fun getActiveSplashData(): SecondaryConfigResponse.ActiveSplashData? {
        return PreferencesManager.instance.getDefaultPreferences().getObject(
            "active_splash",
            object : TypeToken<SecondaryConfigResponse.ActiveSplashData>() {},
            null
        )
    }

    /**
     * Routes uncaught coroutine failures to logSplashError under the given event code.
     */
    private fun splashErrorHandler(code: String): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e -> logSplashError(code, e) }

    /**
     * Does nothing below API 28. The work runs on the IO dispatcher in the process lifecycle
     * scope, so it is not tied to any activity.
     */
    fun handleSplashAdsData(list: List<SecondaryConfigResponse.SplashData?>?) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        ProcessLifecycleOwner.get().lifecycleScope.launch(
            Dispatchers.IO + splashErrorHandler("AD_DOWNLOAD_FAILED")
        ) {
            // Clear the cached splash media once it grows beyond 8 MB
            try {
                val folderSize =
                    File(ConsumerAppSdkInit.callback.context.filesDir,
                        "splash_list"
                    )
                // Sums the length of every entry in the tree; the limit is 8 * 1024 * 1024 =
                // 8,388,608 bytes. Deleting the whole folder means the images are written again
                // further down.
                if (folderSize.exists() && folderSize.walkTopDown().map { it.length() }.sum() > 8 * 1024 * 1024) {
                    folderSize.deleteRecursively()
                }
            } catch (e: Throwable) {
                logSplashError("AD_DIRECTORY_DELETE_FAILED", e)
            }
            val existingSplashList = list.orEmpty()
            val dynamicSplashData =
                RemoteConfigUtils.remoteConfig.getString(
                    "dynamic_splash"
                )
            // A JSON parse failure becomes an empty list, so the passed list is still processed.
            val dynamicSplashList: List<SecondaryConfigResponse.SplashData?>? = try {
                CommonsKitConfig.getGson()
                    .fromJson<List<SecondaryConfigResponse.SplashData>?>(
                        dynamicSplashData,
                        object : TypeToken<List<SecondaryConfigResponse.SplashData>>() {}.type
                    )
            } catch (e: Throwable) {
                Timber.d(e)
                emptyList<SecondaryConfigResponse.SplashData>()
            }
            // Passed entries come first, so they take the five slots ahead of remote-config
            // entries.
            var finalList = existingSplashList.plus(dynamicSplashList ?: emptyList())

            val filteredFinalList = filterSplashesWithMedia(finalList)

            if (filteredFinalList != null) {
                // At most 5 splashes are kept
                finalList = when {
                    // For example, seven entries with media keep only the first five.
                    filteredFinalList.size > 5 -> filteredFinalList.subList(0, 5)
                    else -> filteredFinalList
                }

                // This stored list is the one preloadActiveSplashAd reads back and filters again.
                PreferencesManager.instance.getDefaultPreferences().putObject("splash_list", finalList)
                val lottiesList = ArrayList<String>()
                val imagesList = ArrayList<String>()
                for (splashData in finalList) {
                    splashData ?: continue

                    val uiDataList = splashData.uiDataList ?: continue
                    for (uiData in uiDataList) {

                        val imageList = uiData?.imageList ?: continue
                        for (image in imageList) {
                            // URLs are themed before caching, and null results are skipped.
                            image?.url.applyThemeToUrl()?.let { imagesList.add(it) }
                            image?.animationData?.url.applyThemeToUrl()?.let { lottiesList.add(it) }
                        }
                    }
                }

                PrefetchMediaHelper.cacheLotties(lottiesList)
                for (image in imagesList) {
                    // The file name is the themed URL's hashCode in decimal; preloadActiveSplashAd
                    // rebuilds the same name from image.url.applyThemeToUrl().hashCode(), so both
                    // must stay in step.
                    image.hashCode().toString().let { fileName ->
                        try {
                            // A failed load skips this image, and an exception is logged without
                            // stopping the loop.
                            val bitmap = ZImageLoader.loadBitmapSync(image) ?: return@let
                            PrefetchMediaHelper.cacheImageToFile2(bitmap, fileName, true, dir = "splash_list")
                        } catch (e: java.lang.Exception) {
                            Timber.d(e)
                        }
                    }
                }
            } else {
                // With no splash carrying media, the stored list is removed so the next preload
                // finds nothing.
                PreferencesManager.instance.getDefaultPreferences().remove("splash_list")
            }
        }
    }

    /**
     * Runs on the Default dispatcher and may block it on network and Glide loads. It publishes its
     * choice in selectedImage and selectedUiData, then the loaded media in preloadedComposition or
     * preloadedBitmap, so startSplash can tell "chosen but not ready" apart from "nothing chosen".
     */
    fun preloadActiveSplashAd(applicationContext: Context) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(
            Dispatchers.Default + splashErrorHandler("AD_PRELOAD_FAILED")
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return@launch
            val splashList =
                filterSplashesWithMedia(
                    PreferencesManager.instance.getDefaultPreferences().getObject<List<SecondaryConfigResponse.SplashData?>>(
                        "splash_list",
                        object : TypeToken<List<SecondaryConfigResponse.SplashData?>>() {},
                        emptyList<SecondaryConfigResponse.SplashData?>()
                    )
                )

            splashList ?: return@launch

            val splashValidList = filterSplashesBySchedule(ArrayList(splashList))

            val activeSplashId = getActiveSplashData()

            // With no stored record the id compared is null, which matches only an entry that is
            // null or has no id.
            val scheduledSplash = splashValidList.firstOrNull {
                it?.id == activeSplashId?.splashId
            }

            val defaultSplash = splashValidList.firstOrNull { splash ->
                splash?.uiDataList?.any { it?.isDefault == true } == true
            }

            val scheduledData = scheduledSplash?.uiDataList?.firstOrNull { it?.id == getActiveSplashData()?.assetId }
            // The stored asset of the stored splash wins; otherwise the first UI data marked
            // default across all valid splashes is used.
            val finalData = when {
                scheduledData != null -> {
                    scheduledData
                }
                else -> splashValidList.firstNotNullOfOrNull { splash ->
                    splash?.uiDataList?.firstOrNull { it?.isDefault == true }
                }
            }

            finalData ?: return@launch

            // The id saved with the new record falls back to the first splash holding a default
            // entry.
            val activeId =
                scheduledSplash?.id
                    ?: defaultSplash?.id

            // "shuffle" picks at random and "sequential" steps to the next image, both saving the
            // new index. Any other order, including null, always shows the first image without
            // writing a record.
            val image = finalData.imageList?.let { imageList ->
                when (finalData.displayOrder) {
                    "shuffle" -> {
                        // random throws on an empty list, which ends the coroutine through the
                        // AD_PRELOAD_FAILED handler.
                        val image = imageList.random()
                        // indexOf returns the first equal element, so with duplicate images the
                        // saved index can be an earlier position.
                        val index = imageList.indexOf(image)
                        PreferencesManager.instance.getDefaultPreferences().putObject(
                            "active_splash",
                            SecondaryConfigResponse.ActiveSplashData(activeId, finalData.id, index)
                        )
                        image
                    }

                    "sequential" -> {
                        // Continue the sequence only if the last active asset is the current one
                        val lastAssetId = finalData.id
                        val lastIndex = if (getActiveSplashData()?.assetId == lastAssetId) {
                            getActiveSplashData()?.assetIndex
                        } else {
                            0
                        }
                        // Stored index 2 in a three-image list gives 3, which wraps to 0. After an
                        // asset change lastIndex is 0, so the first image shown is index 1, or
                        // index 0 for a one-image list.
                        var index = lastIndex?.plus(1) ?: 0
                        index = if (index >= imageList.size) 0 else index

                        PreferencesManager.instance.getDefaultPreferences().putObject(
                            "active_splash",
                            SecondaryConfigResponse.ActiveSplashData(activeId, finalData.id, index)
                        )
                        imageList.getOrNull(index)
                    }

                    else -> {
                        imageList.firstOrNull()
                    }
                }
            }

            // Published before the media loads, so startSplash sees a selection even while loading
            // is still pending.
            selectedImage = image
            selectedUiData = finalData

            // Lottie path: it uses the shared composition cache first and otherwise fetches
            // synchronously and caches the result. A failure is only logged and does not fall back
            // to the image.
            image?.animationData?.takeIf {
                image.animationData != null
            }?.let { lottie ->
                try {
                    val lottieUrl = lottie.url
                    val composition = if (lottieUrl != null) LottieCompositionCache.getInstance()
                        .get(lottieUrl)
                    else null
                    val result = if (composition != null) {
                        LottieResult(composition)
                    } else {
                        LottieCompositionFactory.fromUrlSync(applicationContext, lottieUrl, lottieUrl)
                    }

                    if (lottieUrl != null && composition == null) {
                        result.value?.let { LottieCompositionCache.getInstance().put(lottieUrl, it) }
                    }

                    preloadedComposition = result.value
                } catch (e: Throwable) {
                    Timber.wtf("Splash Ad Lottie Failed: ${e.message}")
                }
            } ?: run {
                image?.let {
                    // Same hashed name as written by handleSplashAdsData.
                    val imageFile = File(applicationContext.filesDir, "splash_list/${image.url.applyThemeToUrl().hashCode()}")
                    if (!imageFile.exists()) {
                        logSplashError("AD_IMAGE_FILE_NOT_PRESENT", Throwable("File not present for: ${image.url}"))
                    } else {
                        pendingImageRequest = Glide.with(applicationContext).asBitmap().load(imageFile)
                            .listener(MediaPreviewLoadListener({ bitmap: Bitmap? -> preloadedBitmap = bitmap }, 1) as RequestListener<Bitmap>)
                            .submit()
                        // Blocks this background coroutine until Glide finishes; the lambda given
                        // to MediaPreviewLoadListener is what writes preloadedBitmap.
                        pendingImageRequest?.get()
                    }
                }
            }
        }
    }

    /**
     * Shows preloadedBitmap full screen and centre-cropped when present. If there is no bitmap, or
     * setting it throws, it shows the app logo at its own size, centred inside.
     */
    private fun showFallbackSplash(binding: AnimatedImagesBinding) {
        binding.animation.visibility = View.GONE
        binding.rightImage.visibility = View.VISIBLE
        val bitmap = preloadedBitmap
        if (bitmap != null) {
            try {
                applyLayoutParams(binding.rightImage) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.rightImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.rightImage.setImageBitmap(
                    bitmap
                )
            } catch (e: Throwable) {
                applyLayoutParams(binding.rightImage) {
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.rightImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                binding.rightImage.setImageResource(
                    R.drawable.app_logo_splash
                )
            }
        } else {
            applyLayoutParams(binding.rightImage) {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.rightImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.rightImage.setImageResource(
                R.drawable.app_logo_splash
            )
        }
    }


    /**
     * Shows the splash and ends it after a delay: 900 ms by default or 2500 ms when a Lottie
     * starts. If nothing is ready at first, it waits 100 ms, retries once and subtracts 100 ms, so
     * the total stays the same. For example, a Lottie ready on the retry gives 100 + 2400 = 2500
     * ms.
     */
    fun startSplash(lifecycleScope: LifecycleCoroutineScope, binding: AnimatedImagesBinding, listener: BaseHomeActivity) {
        SplashUtils.listener = listener
        isAnimationEnded = false
        binding.root.visibility = View.VISIBLE
        lifecycleScope.launch {
            var duration = 900L
            var didSplashStart = false

            // Shows the preloaded lottie or image, returns null if nothing is ready yet
            fun applyPreloaded(): Unit? {
                // Read once per call, so a value arriving in the middle of a call is picked up
                // only on the retry.
                val composition = preloadedComposition
                val bitmap = fallbackBitmap
                return when {
                    composition != null -> {
                        didSplashStart = true
                        duration = 2500L
                        try {
                            binding.apply {
                                animation.visibility = View.VISIBLE
                                animation.addAnimatorListener(
                                    AnimationEndListener(
                                        animation,
                                        lifecycleScope,
                                        binding
                                    )
                                )
                                animation.setComposition(composition)
                                rightImage.visibility = View.GONE
                            }
                        } catch (e: Throwable) {
                            showFallbackSplash(binding = binding)
                            logSplashError("AD_LOTTIE_LOAD_FAILED", e)
                        }
                        Unit
                    }
                    bitmap != null -> {
                        didSplashStart = true
                        try {
                            binding.apply {
                                rightImage.visibility = View.VISIBLE
                                applyLayoutParams(rightImage) {
                                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                                rightImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                // A recycled bitmap is not set, yet the splash already counts as
                                // started, so showFallbackSplash is not called for it.
                                if (!bitmap.isRecycled) {
                                    rightImage.setImageBitmap(bitmap)
                                }
                                animation.visibility = View.GONE
                            }
                        } catch (e: Throwable) {
                            showFallbackSplash(binding = binding)
                            logSplashError("AD_IMAGE_LOAD_FAILED", e)
                        }
                        Unit
                    }
                    else -> null
                }
            }

            val sUiData = selectedUiData
            val image = selectedImage

            // With no selection, preloaded media is not looked at, and the fallback runs for 900
            // ms.
            if (sUiData != null && image != null) {
                // These checks only log; they do not change what is shown. The messages label the
                // first as CPU and the second as memory.
                if (DroidexLogHolder.getPerformanceLevel() == PerformanceLevel.LOW) {
                    logSplashError("AD_MEMORY_OR_CPU_LOW", Throwable("CPU Level LOW for ${image.animationData?.url ?: image.url}"))
                } else if (DroidexLogHolder.getPerformanceLevel(1) == PerformanceLevel.LOW) {
                    logSplashError("AD_MEMORY_OR_CPU_LOW", Throwable("MEMORY Level LOW for ${image.animationData?.url ?: image.url}"))
                }
                val preloadState = applyPreloaded()
                if (preloadState == null) {
                    logSplashError("AD_PRELOAD_WAITING", Throwable("PreLoad Waiting for: ${image.animationData?.url ?: image.url}"))
                    delay(100)
                    if (applyPreloaded() == null) logSplashError("AD_PRELOAD_NOT_COMPLETED", Throwable("PreLoad not completed for: ${image.animationData?.url ?: image.url}"))
                    duration -= 100
                }
            }
            binding.apply {
                // Covers both no selection and nothing ready after the retry.
                if (!didSplashStart) showFallbackSplash(binding)
                delay(duration)
                endAnimation(lifecycleScope, binding)
            }
        }
    }

    /**
     * Ends the splash unless the caller says it already ended, then hides the root and both media
     * views and cancels any running Lottie.
     */
    fun hideSplash(lifecycleScope: LifecycleCoroutineScope, binding: AnimatedImagesBinding, splashAnimationEnded: Boolean) {
        if (!splashAnimationEnded) {
            endAnimation(lifecycleScope, binding)
        }
        binding.apply {
            root.visibility = View.GONE
            animation.apply {
                cancelAnimation()
                if (visibility != View.GONE) visibility = View.GONE
            }
            if (rightImage.visibility != View.GONE) rightImage.visibility = View.GONE
        }
    }

    /**
     * Logs a splash failure reported from outside this helper (the ad download of the item
     * updater); without an exception the event name alone is logged as the failure.
     */
    fun trackError(event: String, ex: Throwable?) {
        logSplashError(event, ex ?: Throwable(event))
    }

    /**
     * Logs to Timber with the event as tag, and sends the same event and exception to analytics as
     * an error event.
     */
    private fun logSplashError(event: String, ex: Throwable) {
        Timber.tag(event).d(ex)
        CalvizoAnalytics.jumbo.log(ErrorEventFactory(event, ex))
    }

    /**
     * Implemented by the activity passed to startSplash; endAnimation calls it after pausing the
     * animation.
     */
    interface SplashAnimationListener {
        fun onSplashAnimationEnd()
    }

}
