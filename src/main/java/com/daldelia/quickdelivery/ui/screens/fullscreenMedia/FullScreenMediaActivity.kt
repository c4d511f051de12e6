/*
 * Shows a single media item full screen, with a fragment built from an open-media action. On setup
 * it fixes the screen orientation from the video's config and records page attributes. It then
 * logs a visit event and hides the status bar. Any configuration change rebuilds the fragment by
 * replacing it. The model copies the action's fields into the fragment's arguments.
 */
package com.daldelia.quickdelivery.ui.screens.fullscreenMedia

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFullScreenMediaActionData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.utils.extensions.setFullScreen
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment.FullScreenMediaFragment
import com.zomato.ui.lib.data.video.NetworkVideoData

class FullScreenMediaActivity : CwActivity<FullScreenMediaActivity.FullScreenMediaActivityModel>() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The page fragment is replaced, not kept, on every configuration change, for example a
        // rotation.
        openFragment(FragmentStackMethod.REPLACE)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        // Null when the media is not a network video or has no video config. An image, for
        // example, gives null and so portrait.
        val orientation = (data.data?.media?.mediaData as? NetworkVideoData)?.snippetVideoConfig?.orientation

        // Videos with orientation 1 are shown in landscape, everything else in portrait
        requestedOrientation = if (orientation == 1) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Must run before trackVisit, which reads these attributes back through getLastAttributes.
        with(getScreenAttributesModel()) {
            PageAttributesTracker.updatePage(pageAttributesModel = this)
        }

        trackVisit()

        // insetsController exists only from API 30. Older devices rely on the flag and the
        // full-screen call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
        // OR-ing keeps any visibility flags already set on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or window.decorView.systemUiVisibility
        setFullScreen(this)

    }

    /**
     * The unique id and the page meta both derive from pageId, so page attributes and analytics
     * refer to the same page instance.
     */
    private fun getScreenAttributesModel() = PageAttributesModel(
        pageInstanceUniqueId = "full_screen_media-$pageId",
        pageMeta = PageMetaUtils.applyPageMeta(
            PageMeta(
                ScreenType.FullScreenMedia.screenName,
                ScreenType.FullScreenMedia.screenName,
                null,
                pageId.toString()
            ),
            ScreenType.FullScreenMedia,
            null
        ),
        eventName = AnalyticsEvent.FullScreenMediaPageVisit.event
    )

    private fun trackVisit() {
        // The event name goes in first, so a same-named key from the tracking maps or page
        // attributes below would replace it.
        val event = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.FullScreenMediaPageVisit.event
        )

        data.data?.tracking?.let {
            // orEmpty covers a null merge result, in which case no tracking keys are added.
            event.putAll((it.impressionMap mergeMaps (it.commonAttributes)).orEmpty())
        }
        // Added last, so page attributes win over any tracking key with the same name.
        event.putAll(PageAttributesTracker.getLastAttributes())
        SafeAnalytics.logEvent(optionalPropertiesMap = event)
    }

    /**
     * The action is nullable. If it is null, every field of the fragment model below is null.
     */
    class FullScreenMediaActivityModel(val data: OpenFullScreenMediaActionData?) : CwActivity.CwModel() {
        override fun createFragmentInstance(
            addToStack: Boolean, keepAlive: Boolean?, transitionData: ScreenTransitionData?
        ) = FullScreenMediaFragment().also { fragment ->
            // Read from this model's action: inside the fragment's scope "data" would be the
            // fragment's own (still empty) model.
            fragment.arguments = Bundle().apply {
                // Only these seven action fields reach the fragment; anything else on the action
                // is dropped.
                putSerializable(
                    "fragment_data", FullScreenMediaFragment.FullScreenMediaModel(
                        title = data?.title,
                        subtitle = data?.subtitle,
                        button = data?.button,
                        media = data?.media,
                        resumePosition = data?.resumePosition,
                        autoPlay = data?.autoPlay,
                        tracking = data?.tracking
                    )
                )
            }

        }

        /**
         * Tells the base activity which class to launch for this model.
         */
        override fun getClazz() = FullScreenMediaActivity::class.java
    }
}
