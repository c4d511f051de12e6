/*
 * Drives the print page's camera card from the print link to the preview in a Robolectric host.
 * The test clicks the card, then builds the activity the page started and checks its buttons. It
 * writes a small PNG into the page's cache, serves it through PrintJobTest's Documents provider,
 * and hands the page the camera's result. It then checks the backend's recorded requests and the
 * preview fragment. The backend is shared by the class: it starts before the first test and stops
 * after the last.
 */
package com.calvizo.bistro.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.common.custom.camera.main.BCameraActivity
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The print page's camera card (capture_image): with the camera permission granted, its button
 * opens the print camera screen (BCameraActivity), which shows its capture controls; the photo
 * that the camera gives back under "image_uri" is uploaded, validated and opened in the preview.
 * The host has no camera device, so the test hands the screen's result as the camera would.
 */
@RunWith(AppHostRunner::class)
class PrintCameraJobTest {

    @Test
    fun cameraCardTakesAPhotoToPrint() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page") as CalvizoPrintActivity
        // The grant comes before the click, so the permission is already held when the card's
        // click runs.
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        textView(page.window.decorView, "Take a photo")!!.performClick()
        HomeLaunch.idle(5)
        // This takes the next activity the page started for a result, or null if there is none,
        // which is why the assertion's message uses safe calls.
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals("the camera card started ${camera?.intent}", BCameraActivity::class.java.name, camera?.intent?.component?.className)
        // Robolectric does not launch started activities itself, so the test builds the camera
        // screen from the same intent and runs it through setup.
        val screen = Robolectric.buildActivity(BCameraActivity::class.java, camera!!.intent).setup().get()
        HomeLaunch.idle(5)
        val shown = HomeLaunch.visibleTexts(screen.window.decorView)
        println("PrintCameraJobTest: the camera screen shows $shown, finishing: ${screen.isFinishing}")
        assertTrue("the camera screen's buttons do not show in $shown", shown.containsAll(listOf("Use photo", "Cancel")))

        // The camera's photo, as BCameraActivity returns it: RESULT_OK with the photo's uri under "image_uri".
        val photo = File(page.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(PrintJobTest.Documents::class.java, PrintJobTest.Documents.AUTHORITY)
        // The provider's getType reads this map by extension, and the shadow map knows "png" only
        // once it is added.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val result = Intent().putExtra("image_uri", "content://${PrintJobTest.Documents.AUTHORITY}/photo.png")
        // Passing the recorded intent lets the shadow deliver the result with the request code of
        // that start.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, result)
        HomeLaunch.idle(40)
        // Each request is recorded as "METHOD path status", so the checks below match these exact
        // strings.
        val flow = HomeLaunch.backend.requests
        assertTrue("the photo was not uploaded: $flow", "PUT /uploads/photo.png 200" in flow)
        assertTrue("the photo was not validated: $flow", "POST /v4/printing/upload/validate 200" in flow)
        val preview = page.supportFragmentManager.fragments.filterIsInstance<CalvizoPrintPreviewFragment>().firstOrNull()
        assertTrue("no print preview in ${page.supportFragmentManager.fragments}", preview != null)
        assertTrue("the preview does not show the photo", "photo.png" in HomeLaunch.visibleTexts(preview!!.requireView()))
    }

    /**
     * Depth-first search for the first TextView whose text equals [text] exactly; it returns null
     * when none matches.
     */
    private fun textView(view: View, text: String): TextView? =
        (view as? TextView)?.takeIf { it.text?.toString() == text }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
