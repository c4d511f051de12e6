/*
 * Turns activity and fragment classes, ScreenInfo names and deeplink hosts into upper snake-case
 * page names. Every path ends in buildPageName, which takes a prefix from the tab-type segments of
 * a source deeplink and cleans up the last path segment of the screen name.
 * Activity.getActivityScreenName prefers the name of the topmost visible fragment, then the host
 * of the intent's source deeplink, then the activity's class name. Fragments whose tag is excluded
 * report the host activity's name instead of their own.
 */
package com.daldelia.quickdelivery.config.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.analytics.ScreenInfo
import com.calvizo.base.utility.extensions.toScreamingSnakeCase
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.utils.TabTypeConstants
import com.calvizo.calvizoCommonsKit.utils.extensions.getHostOrFirstSegment
import com.calvizo.calvizoCommonsKit.utils.extensions.getSourceDeeplink
import com.zomato.commons.helpers.CommonUtils
import java.util.Locale

object ScreenNameHelper {

    /**
     * In formatScreenName, each word is tried as a "<word>_" prefix and as a "_<word>" suffix,
     * matched case-sensitively.
     */
    private val screenPrefixes: Set<String> by lazy {
        setOf(
            "default",
            "dialog"
        )
    }

    /**
     * Fragments with these tags are skipped when picking the visible fragment, and report their
     * activity's name instead of their own.
     */
    private val excludedFragmentTags: List<String> by lazy {
        listOf(
            Constants.FragmentTags.REVERSE_GEOCODE_FRAGMENT
        )
    }

    /**
     * Builds a page name from the last path segment of [screenName], prefixed with the
     * tab types (and "bottom_sheet") found in [sourceDeeplink].
     */
    fun buildPageName(screenName: String, sourceDeeplink: String?) =
        formatScreenName(
            prefix = buildPrefix(screenName = sourceDeeplink),
            screenName = screenName
        )

    /**
     * Returns null when the input is null or no segment matches, so the caller adds no prefix.
     */
    private fun buildPrefix(screenName: String?) =
        screenName
            ?.split("/")
            ?.filter { it in TabTypeConstants.allowedTabTypes || it == "bottom_sheet" }
            ?.joinToString("_")
            ?.toScreamingSnakeCase()
            ?.takeIf { it.isNotBlank() }

    private fun formatScreenName(prefix: String?, screenName: String) =
        screenName
            .substringAfterLast('/')
            .toScreamingSnakeCase()
            .run {
                // fold applies each word in turn to the result left by the previous word, removing
                // at most one leading and one trailing occurrence per word.
                screenPrefixes.fold(this) { lastName, currentPrefix ->
                    lastName
                        .removePrefix("${currentPrefix}_")
                        .removeSuffix("_${currentPrefix}")
                }
            }
            .let { name ->
                val segments = name.split('/')
                // If the first segment, lowercased, is an allowed tab type, all segments are
                // joined with '_'; otherwise only the first segment is kept. A missing first
                // segment keeps the name unchanged.
                CommonUtils.getItemSafely(0, segments)?.let { firstSegment ->
                    if (firstSegment.lowercase(Locale.ROOT) in TabTypeConstants.allowedTabTypes) {
                        segments.joinToString("_")
                    } else {
                        firstSegment
                    }
                } ?: name
            }
            .run {
                // The name's own copy of the prefix is removed, so that adding the prefix back in
                // the last step does not double it.
                prefix?.let { prefixName ->
                    removePrefix("${prefixName}_")
                } ?: this
            }
            .let {
                // Only the exact name LANDING_PAGE is renamed; the prefix is added afterwards, so
                // a prefixed page becomes <prefix>_PRINT_LANDING_PAGE.
                if (it == "LANDING_PAGE") "PRINT_LANDING_PAGE" else it
            }.run {
                if (prefix != null) "${prefix}_$this" else this
            }

    /** The screen name of [activity], for callers that pass the activity in. */
    @JvmName("activityScreenNameOf")
    fun getActivityScreenName(activity: Activity): String = activity.getActivityScreenName()

    /** The page name of [fragment], for callers that pass the fragment in. */
    @JvmName("screenPageNameOf")
    fun getScreenPageName(fragment: Fragment): String = fragment.getFragmentScreenName()

    fun Activity.getActivityScreenName(): String {
        val screenNameFromActivity = buildPageName(screenName = javaClass.simpleName, sourceDeeplink = null)
        val activityOrNull = this as? FragmentActivity
            ?: return screenNameFromActivity
        // Fragments are scanned newest-first by reversing the manager's list, so the last added
        // visible fragment wins; a fragment with userVisibleHint set also counts as visible.
        return activityOrNull.supportFragmentManager.fragments
            .reversed().firstOrNull { fragment ->
                (fragment.isVisible || fragment.userVisibleHint)
                        && fragment.tag !in excludedFragmentTags
            }
            ?.getFragmentScreenName()
            .run {
                // return@run leaves only this run block, passing the fragment's name on to the
                // final fallback step unchanged.
                if (this != null) return@run this
                getSourceDeeplink(activityOrNull.intent)
                    ?.getHostOrFirstSegment()?.let { html ->
                        buildPageName(screenName = html, sourceDeeplink = null)
                    }
            }
            .run {
                this ?: screenNameFromActivity
            }
    }

    fun Fragment.getFragmentScreenName(): String {
        if(tag in excludedFragmentTags)
            return activity
                ?.let { buildPageName(screenName = it.javaClass.simpleName, sourceDeeplink = null) }.orEmpty()

        val screenNameFromFragment = javaClass.simpleName
        val pageName = buildPageName(screenName = screenNameFromFragment, sourceDeeplink = null)
        // A ScreenInfo fragment uses its screenName; a null or blank name, or "#-NA", falls back
        // to the class-based pageName.
        return if (this is ScreenInfo) {

            val screenInfo = screenName
            screenInfo
                ?.let { name ->
                    // Widgetized screens fall back to the tracking page name, if any
                    name.takeIf {
                        // Only the CommonWidgetized type is replaced, and only when the fragment
                        // is also the other ScreenInfo type with a non-null leTrackingPageName;
                        // otherwise the original name is kept.
                        it != ScreenType.CommonWidgetized.type
                    }
                        ?: (this as? com.daldelia.blinkitanalytics.screen.ScreenInfo)
                            ?.leTrackingPageName
                        ?: name
                }
                ?.takeIf {
                    it.isNotBlank() && it != "#-NA"
                }
                ?.run {
                    buildPageName(screenName = this, sourceDeeplink = null)
                }
                .run {
                    this ?: pageName
                }

        } else {
            pageName
        }
    }
}
