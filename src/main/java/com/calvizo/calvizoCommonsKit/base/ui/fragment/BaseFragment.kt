/*
 * Ties screen-visit analytics, page-attribute tracking and permission requests to the fragment
 * lifecycle. onCreate subscribes to the view model's page metadata, and each non-null update
 * tracks a visit (in MANUAL mode) and pushes page attributes; onResume pushes them again. The
 * attributes model is rebuilt on every read from the current metadata, the screen type and a
 * lazily created screen id. That same id is registered as a page entry and removed from the page
 * map in onDestroy. Permission requests from the host interface are routed through this fragment
 * and its child fragment manager.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.DeadSystemException
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequestHost
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.PageViewModel
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.ScreenVisitInfo
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.TrackScreenManager
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.zomato.commons.network.utils.NetworkUtils
import java.util.HashMap
import java.util.UUID
import timber.log.Timber

abstract class BaseFragment :
    com.calvizo.base.core.fragment.BaseFragment(),
    ScreenVisitInfo,
    PermissionRequestHost {

    /**
     * Created on first use by getPageVisitHandler, then reused so every visit goes through one
     * tracker.
     */
    private var trackScreenManger: ScreenTracker? = null
    var trackSubScreenManger: ScreenTracker? = null
    /**
     * Null until getScreenUUID first runs (for example when screenAttributesModel is read);
     * onDestroy skips the registry while it is null.
     */
    var uniqueScreenId: String? = null

    abstract val baseViewModel: BaseViewModel?

    override fun getFragmentManagerRequestHandler(): FragmentManager = childFragmentManager

    /**
     * This function should return page name of the currently opened page.
     */
    override val leTrackingPageName: String? get() = baseViewModel?.pageTrackingMetaLd?.value?.name

    /**
     * Get screen tracker to track screen visits
     */
    open fun getPageVisitHandler(): ScreenTracker? {
        if (trackScreenManger == null) {
            trackScreenManger = TrackScreenManager()
        }
        return trackScreenManger
    }

    /**
     * Built anew on each read, so it reflects the latest metadata; with no view model or no
     * metadata, null page meta is passed to applyPageMeta.
     */
    override val screenAttributesModel: PageAttributesModel get() {
        return PageAttributesModel(
            getScreenUUID(),
            PageMetaUtils.applyPageMeta(
                baseViewModel?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                screenType,
                getCustomScreenProperties()
            ),
            screenEventName
        )
    }

    /**
     * This function can be overridden as per requirement to attach optional screen properties
     * to be attached during event track.
     */
    open fun getCustomScreenProperties(): HashMap<String, Any>? = null

    /**
     * This function can be overridden as per requirement to provide a hardcoded screen entry source.
     */
    open fun getScreenEntrySource(): String? = null

    open fun getScreenUUID(): String {
        // Only the first call generates an id: screen name "home" gives "home-" followed by a
        // random UUID, and later calls return that same value.
        uniqueScreenId = uniqueScreenId ?: UUID.randomUUID().let {
            "${screenType.screenName}-$it"
        }
        return uniqueScreenId ?: ""
    }

    /**
     * This function can be overridden to provide the attributes of sub views used in the view.
     */
    open fun getSubScreenAttributesModel(): SubPageAttributesModel? = null

    open fun onNewIntent(intentObj: Intent?) {}

    /**
     * Attributes are pushed before super.onResume, so returning to this fragment makes it the
     * current page again even when no new metadata arrives.
     */
    override fun onResume() {
        updatePageAttributes()
        super.onResume()
    }

    open fun updatePageAttributes() {
        // Reading screenAttributesModel calls getScreenUUID, so uniqueScreenId is normally set by
        // the time the registry check below runs.
        PageAttributesTracker.updatePage(screenAttributesModel)
        uniqueScreenId?.let {
            PageEntryRegistry.ensurePage(it)
        }
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner, so they stay bound until onDestroy, not
        // to the view's lifetime.
        setObservers()
    }

    private fun setObservers() {
        // Null metadata is ignored; each non-null value first tracks the visit (only effective in
        // MANUAL mode), then pushes attributes.
        baseViewModel?.pageTrackingMetaLd?.observe(this) {
            it?.let {
                trackScreenVisitManually()
                updatePageAttributes()
            }
        }

        // Sub-page models, null included, are forwarded unchanged to the tracker.
        baseViewModel?.subPageTrackingMetaLD?.observe(this, SubPageAttributesObserver())

        (baseViewModel as? PageViewModel<*>)?.refreshNetworkErrorThrowable?.observe(this) {
            // The emitted throwable is not inspected: with no network the no-internet message
            // shows, otherwise the generic try-again message.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                CalvizoUiHelpers.showResourceToast(R.string.qd_data_kit_emptycases_no_internet, 0, "getString(...)")
            } else
                CalvizoUiHelpers.showResourceToast(R.string.qd_data_kit_error_try_again, 0, "getString(...)")
        }
    }

    /**
     * A method to track screen visit using ScreenTracker
     */
    private fun trackScreenVisit() {
        getPageVisitHandler()?.trackPage(screenAttributesModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        uniqueScreenId?.let {
            // Drops this screen's page meta entry so destroyed screens don't stay in the map; a
            // no-op if no id was ever created.
            PageEntryRegistry.pageMetaMap.remove(it)
        }
    }

    fun trackScreenVisitAutomatically() {
        // Only AUTO records a visit here; MANUAL and any other mode do nothing, the mirror image
        // of trackScreenVisitManually.
        when (screenVisitMode) {
            ScreenVisitTrackMode.AUTO -> {
                trackScreenVisit()
            }
            ScreenVisitTrackMode.MANUAL -> {
            }
            else -> {
            }
        }
    }

    fun trackScreenVisitManually() {
        // Only MANUAL records a visit; since the metadata observer calls this, MANUAL screens log
        // a visit on every non-null metadata update.
        when (screenVisitMode) {
            ScreenVisitTrackMode.AUTO -> {
            }
            ScreenVisitTrackMode.MANUAL -> {
                trackScreenVisit()
            }
            else -> {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A DeadSystemException is logged under the "DeadSystem" tag; every exception, that one
        // included, is rethrown unchanged.
        try {
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            if (e is DeadSystemException) {
                Timber.tag("DeadSystem")
                Timber.d(Throwable("System died during onSaveInstanceState", e))
            }
            throw e
        }
    }

    override fun onStop() {
        // Same handling as onSaveInstanceState: log a DeadSystemException, then rethrow any
        // exception.
        try {
            super.onStop()
        } catch (e: Exception) {
            if (e is DeadSystemException) {
                Timber.tag("DeadSystem")
                Timber.d(Throwable("System died during onStop", e))
            }
            throw e
        }
    }

    override fun <I, O : Any> registerForActivityResults(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // AndroidX requires this registration before the fragment reaches STARTED, so the host
        // must call it early in the lifecycle.
        return registerForActivityResult(contract, callback)
    }

    override fun shouldShowRequestPermissionRationaleRequestHandler(permission: String): Boolean {
        return shouldShowRequestPermissionRationale(permission)
    }
}
