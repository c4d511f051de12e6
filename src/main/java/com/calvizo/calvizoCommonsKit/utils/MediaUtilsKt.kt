/*
 * Reads click actions, aspect ratios, URLs and secondary actions from a Media payload by checking
 * its runtime type, and converts between Media and ImageData. The preference getters check that
 * PreferencesManager has an application context, then create a manager under a fixed name on first
 * request and reuse the cached one afterwards.
 */
@file:JvmName("MediaUtilsKt")

package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.preferences.PreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.calvizo.preferences.database.preferences.PreferencesDatabaseManager
import com.calvizo.preferences.sharedpreferences.SharedPreferencesWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData

fun Media.getMediaClickAction(): ActionItemData? = (mediaData as? AccessibleItem)?.clickAction

/**
 * Animations supply heightRatio as their ratio, and unlisted payload types give null.
 */
fun Media.getMediaAspectRatio(): Float? {
    return when (val data = mediaData) {
        is NetworkVideoData -> data.aspectRatio
        is AnimationData -> data.heightRatio
        is ImageData -> data.aspectRatio
        else -> null
    }
}

fun Media.getMediaUrl(): String? {
    return when (val data = mediaData) {
        is AnimationData -> data.url
        is ImageData -> data.url
        is NetworkVideoData -> data.url
        else -> null
    }
}

fun getMediaSecondaryClickActions(media: Media): List<ActionItemData>? {
    return (media.mediaData as? SecondaryActionsProvider)?.secondaryClickActions?.filterNotNull()
}

/**
 * An animation is wrapped in an ImageData with an empty url, and a video gives null.
 */
fun Media.toImageData(): ImageData? {
    return when (val data = mediaData) {
        is ImageData -> data
        is AnimationData -> ImageData("", animationData = data)
        else -> null
    }
}

/**
 * An ImageData that carries animation becomes a "lottie" Media holding only that animation.
 */
fun ImageData.toMedia(): Media {
    return if (this.animationData != null) {
        Media("lottie", this.animationData)
    } else {
        Media("image", this)
    }
}


/**
 * Throws IllegalStateException until PreferencesManager has a context.
 */
fun getPreferences(): PreferencesDatabaseManager {
    check(PreferencesManager.applicationContext != null) { "Preferences Manager is not initialized" }
    return PreferencesManager.getDatabasePreferencesManagers().getOrPut("preferences") {
        PreferencesManager.getDatabasePreferences("preferences")
    }
}

fun getDefaultPreferencesManager(): AppStorePreferencesManager {
    check(PreferencesManager.applicationContext != null) { "Preferences Manager is not initialized" }
    return PreferencesManager.appStorePreferences.getOrPut("default_preferences") {
        AppStorePreferencesManager()
    }
}

fun getSharedPreferences(): SharedPreferencesWrapper {
    return PreferencesManager.getSharedPreferencesWrapper(PreferencesManager.getInstance())
}

fun getDefaultPreferencesMap(): Map<*, *> {
    return getDefaultPreferencesManager().allPreferences
}

/**
 * The app's state store, the same as getDefaultPreferencesManager().
 */
fun getAppStore(): AppStorePreferencesManager = getDefaultPreferencesManager()

/**
 * The default preferences manager, read as a property.
 */
val defaultPreferencesManager: AppStorePreferencesManager
    /**
     * Without this name the getter would compile to getDefaultPreferencesManager() and clash on
     * the JVM with the function of that name.
     */
    @JvmName("defaultPreferencesManager")
    get() = getDefaultPreferencesManager()
