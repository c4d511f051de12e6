/*
 * Each test drives the search screen from a fresh home made by HomeLaunch.start(), opened by a
 * deeplink or by a page's search bar. It checks the results through HomeLaunch.visibleTexts and
 * the calls through HomeLaunch.backend.requests. The backend is started once before the class's
 * tests and stopped after them. The mic tests must click the mic before calling
 * answerTheRecognizer, since that helper answers whichever activity the click started for a
 * result.
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment
import com.daldelia.quickdelivery.ui.screens.search.views.SearchActivity
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The search job: the search deeplink with a query opens the search page, which shows the query
 * in its bar, adds the results listing, asks the backend to search for the query and shows the
 * products found; the search bar's mic starts the speech recognizer and searches what was said,
 * on the search page and from a widgetized page's search bar snippet.
 */
@RunWith(AppHostRunner::class)
class SearchJobTest {

    @Test
    fun searchFromTheHomeAsksTheBackendForTheQuery() {
        val home = HomeLaunch.start()
        val search = HomeLaunch.openDeeplink(home, "daldelia://search-products?q=milk")
        assertTrue("opened $search", search is SearchActivity)
        assertFalse(search!!.isFinishing)
        // single() fails when there are zero or several ProductSearchFragments, so this also
        // checks that the deeplink added the page only once.
        val page = (search as SearchActivity).supportFragmentManager.fragments.filterIsInstance<ProductSearchFragment>().single()
        assertTrue("no results listing", page.childFragmentManager.findFragmentByTag("SearchListingFragment") is SearchListingFragment)
        val texts = HomeLaunch.visibleTexts(search.window.decorView)
        assertTrue("the bar shows $texts", "milk" in texts)
        val calls = HomeLaunch.backend.requests
        // Each request is recorded as method, path and status, so this entry proves the search
        // call was made and answered with 200.
        assertTrue("no search call among $calls", "POST /v1/layout/search 200" in calls)
        assertTrue("the results show $texts", texts.containsAll(listOf("Milk", "Toned milk", "Milk bread")))
    }

    @Test
    fun theMicSearchesWhatWasSaid() {
        // No q parameter here, so the search runs only on the spoken words.
        val search = HomeLaunch.openDeeplink(HomeLaunch.start(), "daldelia://search-products") as SearchActivity
        val page = search.supportFragmentManager.fragments.filterIsInstance<ProductSearchFragment>().single()
        page.binding.qdSearchBar.micView.performClick()
        answerTheRecognizer(search, "Bread")
        // The search page's own mic shows the query in lower case ("bread" from "Bread"), while
        // the page bar path below keeps "Bread" as said.
        HomeLaunch.waitUntil { "Results for \"bread\"" in HomeLaunch.visibleTexts(search.window.decorView) }
        val shown = HomeLaunch.visibleTexts(search.window.decorView)
        assertTrue("the results show $shown", shown.containsAll(listOf("Results for \"bread\"", "Milk bread")))
    }

    @Test
    fun aPageSearchBarsMicSearchesWhatWasSaid() {
        val page = HomeLaunch.openDeeplink(HomeLaunch.start(), "daldelia://layout?widget_layout_id=find_groceries")!!
        HomeLaunch.allViews(page.window.decorView).filterIsInstance<QdSearchBar>().single().micView.performClick()
        answerTheRecognizer(page, "Bread")
        // The recognizer's answer makes the page start the search activity, and this brings that
        // started activity up.
        val search = HomeLaunch.bringUpStarted(page)
        assertTrue("the mic's search opened $search", search is SearchActivity)
        HomeLaunch.waitUntil { "Results for \"Bread\"" in HomeLaunch.visibleTexts(search!!.window.decorView) }
        val shown = HomeLaunch.visibleTexts(search!!.window.decorView)
        assertTrue("the results show $shown", shown.containsAll(listOf("Results for \"Bread\"", "Milk bread")))
    }

    @Test
    fun aSpokenAmpersandStaysInTheQuery() {
        val page = HomeLaunch.openDeeplink(HomeLaunch.start(), "daldelia://layout?widget_layout_id=find_groceries")!!
        HomeLaunch.allViews(page.window.decorView).filterIsInstance<QdSearchBar>().single().micView.performClick()
        answerTheRecognizer(page, "Milk & bread")
        val search = HomeLaunch.bringUpStarted(page)!!
        // Waiting on the fixed `for "` part of the title lets the next check look only at the
        // title's ending, where the ampersand must still sit inside the quotes.
        HomeLaunch.waitUntil { HomeLaunch.visibleTexts(search.window.decorView).any { "for \"" in it } }
        val shown = HomeLaunch.visibleTexts(search.window.decorView)
        assertTrue("the whole phrase was searched: $shown", shown.any { it.endsWith("for \"Milk & bread\"") })
    }

    /** The recognizer that [activity] started (after a mic tap) hears [words]. */
    private fun answerTheRecognizer(activity: Activity, words: String) {
        // Idling first lets the mic click's start-for-result reach the shadow, so the recognizer's
        // intent is there to be taken off the queue.
        HomeLaunch.idle()
        val recognizer = shadowOf(activity).nextStartedActivityForResult?.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer?.action)
        // EXTRA_RESULTS is a list of candidate phrases, and a one-element list makes the words the
        // only match heard.
        val said = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words))
        // This delivers RESULT_OK to the activity's onActivityResult under the request code the
        // recognizer was started with.
        shadowOf(activity).receiveResult(recognizer!!, Activity.RESULT_OK, said)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
