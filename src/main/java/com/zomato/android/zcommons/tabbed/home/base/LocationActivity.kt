/*
 * Provides an abstract toolbar activity that can host a location snippet, a LocationSnippet view
 * built from overridable hooks and added to the container the subclass returns. Subclasses must
 * supply the container, the location search source, click tracking and the reaction to a location
 * change. The remaining hooks have defaults, and any icon or color hook that returns null leaves
 * that part hidden or unchanged. Tapping the location area builds a search config whose session id
 * is passed to trackLocationButtonClicked, and a successful location result calls locationChanged
 * while the activity is still alive.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.tabbed.location.LocationLifecycleObserver
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

abstract class LocationActivity : ZToolBarActivityWithAeroBar() {

    var locationSnippet: LocationSnippet? = null

    override fun onDestroy() {
        FetcherInitializer.throwNotInitialized()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        FetcherInitializer.throwNotInitialized()
    }

    /**
     * Does nothing when getLocationSnippetContainer() returns null; otherwise a new snippet
     * replaces the locationSnippet reference and is added to that container.
     */
    private fun addLocationSnippet(context: Context) {
        getLocationSnippetContainer()?.let { locationSnippetContainer ->
            locationSnippet = LocationSnippet(context)
            locationSnippet?.apply {
                setTitle(locationSnippetTitle())
                setLeftActionTalbackText(leftActionTalkbackText())

                // Each icon hook works the same way: a non-null font string makes that action
                // visible and becomes its text, and null leaves the action's visibility as the
                // snippet sets it.
                leftActionIconFont()?.let { leftActionFont ->
                    setLeftActionVisibility(true)
                    leftActionIconFontView.text = leftActionFont
                }

                firstActionIconFont()?.let { firstActionFont ->
                    setFirstActionVisibility(true)
                    // The first and second icons also lose their background, while the left icon
                    // keeps its own.
                    firstActionIcon.apply {
                        background = null
                        text = firstActionFont
                    }
                }

                secondActionIconFont()?.let { secondActionFont ->
                    setSecondActionVisibility(true)
                    secondActionIcon.apply {
                        background = null
                        text = secondActionFont
                    }
                }

                // The left action listener is always set, but the first and second listeners are
                // set only when their hooks return non-null.
                setLeftActionClickListener(leftActionClickListener())

                firstActionClickListener()?.let(this::setFirstActionClickListener)

                secondActionClickListener()?.let(this::setSecondActionClickListener)

                setLocationClickListener(locationClickListener())
                // A null color hook keeps the snippet's own left action color and background
                // color.
                leftActionColor()?.let {
                    setLeftActionColor(it.toInt())
                }
                setLocationSnippetBackGroundColor()?.let {
                    setBackGroundColor(it.toInt())
                }
                locationSnippetContainer.addView(this)
            }

            // The observer is created with this activity once the snippet has been added, and the
            // Boolean returned by updateLeftActionTalkbackOnLocationChange is not used here.
            LocationLifecycleObserver(this)
            updateLeftActionTalkbackOnLocationChange()
            FetcherInitializer.throwNotInitialized()
        }
    }

    open fun getSourceForLocation(): String? = null
    open fun leftActionIconFont(): String? = null
    /**
     * The default left action only returns true.
     */
    open fun leftActionClickListener(): () -> Boolean = { true }
    open fun leftActionColor(): Int? = null
    open fun firstActionIconFont(): String? = null
    open fun firstActionClickListener(): View.OnClickListener? = null
    open fun secondActionIconFont(): String? = null
    open fun secondActionClickListener(): View.OnClickListener? = null
    open fun locationSnippetTitle(): String = FetcherInitializer.throwNotInitialized()
    open fun setLocationSnippetBackGroundColor(): Int? = null
    open fun updateLeftActionTalkbackOnLocationChange(): Boolean = false
    /**
     * Each debounced click builds a new search config from getLocationSource(), and the session id
     * it carries is what trackLocationButtonClicked receives; a null getSourceForLocation() is
     * sent as an empty string.
     */
    open fun locationClickListener(): DebouncedOnClickListener {
        return object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val config = LocationSearchActivityStarterConfig(SearchType.DEFAULT, source = getLocationSource())
                CommonsEventSender.getCommunicator()
                trackLocationButtonClicked(getSourceForLocation() ?: "", config.sessionId)
            }
        }
    }

    /**
     * The isDestroyed check keeps a result that arrives after destruction from reaching
     * locationChanged.
     */
    open fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        if (!isDestroyed)
            locationChanged()
    }

    open fun leftActionTalkbackText(): String {
        return AtomicLibInit.getString(R.string.accessibility_toolbar_back)
    }

    open fun onZomatoLocationError() {
        // Do nothing. Can be implemented by the child accordingly.
    }

    /**
     * Receives the source from getSourceForLocation (or "") and the session id of the search
     * config built on click.
     */
    abstract fun trackLocationButtonClicked(source: String, sessionId: String)

    abstract fun locationChanged()

    /**
     * Returning null means no location snippet is built.
     */
    abstract fun getLocationSnippetContainer(): FrameLayout?

    abstract fun getLocationSource(): LocationSearchSource?
}
