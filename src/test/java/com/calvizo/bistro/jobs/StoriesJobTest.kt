package com.calvizo.bistro.jobs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.stories.BStoriesActivity
import com.daldelia.quickdelivery.ui.screens.stories.BStoryType1Fragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The stories: the stories link opens the stories screen, which loads its stories from the
 * stand-in and shows the first one (its title and subtitle); a tap on the right half moves to the
 * next story, and when the last story's time runs out the screen closes.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoriesJobTest {

    @Test
    fun showsTheStoriesOneAfterAnother() {
        val home = HomeLaunch.start()
        // Frames wait for the clock, so a story's timer runs by the time the test lets pass.
        ShadowChoreographer.setPaused(true)
        val page = HomeLaunch.openDeeplink(home, "daldelia://stories")
        assertTrue("opened $page", page is BStoriesActivity)
        assertFalse("the stories screen finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/stories 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no stories call among $calls", "POST /v1/layout/stories 200" in calls)
        val first = HomeLaunch.visibleTexts(page.window.decorView)
        println("StoriesJobTest: the first story shows $first")
        assertEquals("the first story", listOf("Fresh arrivals this morning", "Tomatoes and bananas from nearby farms"), first)

        val looper = shadowOf(Looper.getMainLooper())
        storyShown(page as FragmentActivity).binding.rightTapView.performClick()
        looper.idleFor(Duration.ofMillis(700))
        val second = HomeLaunch.visibleTexts(page.window.decorView)
        println("StoriesJobTest: after a tap on the right the story shows $second")
        assertEquals("the next story", listOf("Five breakfasts under ten minutes", "Bread, milk and fruit"), second)

        looper.idleFor(Duration.ofSeconds(6))
        assertTrue("the screen stayed open after the last story's time", page.isFinishing)
    }

    /** The story page the stories screen shows now. */
    private fun storyShown(page: FragmentActivity): BStoryType1Fragment =
        page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BStoryType1Fragment>().single()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
