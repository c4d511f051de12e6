package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.custom.crop.cropview.CropView
import com.daldelia.quickdelivery.common.custom.crop.main.CroppyActivity
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import java.io.File
import org.robolectric.Robolectric
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The print landing page: the print link opens the print activity, whose landing page loads the
 * print store's page from the stand-in and shows the upload card with the print options (the
 * sizes, the price per page of each colour mode) and its upload button, which opens the device's
 * document picker; a file picked there is uploaded, validated and opened in the print preview,
 * which shows the file's thumbnail, its price and its page count.
 */
@RunWith(AppHostRunner::class)
class PrintJobTest {

    @Test
    fun landingPageShowsThePrintOptions() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page")
        assertTrue("opened $page", page is CalvizoPrintActivity)
        assertFalse("the print page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no landing page call among $calls", "GET /v2/print/landing_page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("PrintJobTest: the page shows $texts")
        val options = listOf("Sizes: A4, A3", "Black & white from \u20b93 per page", "Colour from \u20b910 per page")
        assertTrue("the print options do not show in $texts", texts.containsAll(options))
        assertTrue("no upload button in $texts", "Upload files" in texts)

        // The upload button opens the device's document picker (ACTION_OPEN_DOCUMENT), for any type.
        textView(page.window.decorView, "Upload files")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val picker = shadowOf(page).nextStartedActivityForResult?.intent
        assertEquals("the upload button started $picker", Intent.ACTION_OPEN_DOCUMENT, picker?.action)

        // The picker answers as the device's would: a photo of a documents provider (a PDF's pages
        // are counted by the host's PdfRenderer, which Robolectric lacks). The program uploads it,
        // has it validated (polling until the stand-in has the file) and opens the print preview.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        File(page.cacheDir, "menu.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(page).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${Documents.AUTHORITY}/menu.png")))
        HomeLaunch.idle(40)
        val flow = HomeLaunch.backend.requests
        assertTrue("the file was not uploaded: $flow", "POST /v3/printing/upload/data 200" in flow && "PUT /uploads/menu.png 200" in flow)
        assertTrue("the file was not validated: $flow", "POST /v4/printing/upload/validate 200" in flow)
        val fragments = (page as CalvizoPrintActivity).supportFragmentManager.fragments
        val preview = fragments.filterIsInstance<CalvizoPrintPreviewFragment>().firstOrNull()
        assertTrue("no print preview in $fragments", preview != null)
        assertTrue("no preview call among $flow", "POST /v1/print/print_preview 200" in flow)
        // The preview's page holds the file's pages and their price: one page, A4 black & white.
        val model = preview!!.previewViewModel
        assertEquals("the preview's pages", 1, model.pages)
        assertEquals("the preview's price", 3, model.priceConfig?.totalPrice)
        assertEquals("the preview's price title", "1 page(s), A4, Black & white", model.priceConfig?.priceTitle?.text)
        // The preview shows them: the file's thumbnail in its list, the price and the page count in its bottom bar.
        val list = preview.binding.printPreviewPageRv
        assertTrue("the preview's list holds ${preview.baseRvView.adapter.items}", preview.baseRvView.adapter.items.singleOrNull() is BImagePreviewSnippetData)
        assertEquals("the preview's list shows no thumbnail", 1, list.childCount)
        val shown = HomeLaunch.visibleTexts(preview.requireView())
        println("PrintJobTest: the preview shows $shown")
        assertTrue("the file, its price and page count do not show in $shown", shown.containsAll(listOf("menu.png", "\u20b93", "1 page(s), A4, Black & white")))
        assertFalse("the preview shows its error overlay: $shown", preview.binding.loadingErrorOverlay.isShown)
        // The thumbnail's image is the uploaded file, as the stand-in got it.
        HomeLaunch.idle(10)
        assertTrue("the thumbnail's image did not load: ${HomeLaunch.backend.requests}", "GET /uploads/menu.png 200" in HomeLaunch.backend.requests)

        // The photo's edit button (edit_photo) opens the crop screen on the picked photo; its save
        // returns the crop (result 1001) to the preview, which sends it and the stand-in takes it.
        textView(preview.requireView(), "Edit")!!.performClick()
        HomeLaunch.idle(2)
        val edit = shadowOf(page).nextStartedActivityForResult
        assertEquals("the edit button started ${edit?.intent}", CroppyActivity::class.java.name, edit?.intent?.component?.className)
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, edit!!.intent).setup().get()
        HomeLaunch.idle(10)
        assertTrue("the crop screen shows no photo", crop.findViewById<CropView>(R.id.crop_view).getCropRectInBitmap() != null)
        crop.findViewById<View>(R.id.image_view_apply).performClick()
        assertEquals("the crop screen's result", 1001, shadowOf(crop).resultCode)
        shadowOf(page).receiveResult(edit.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        HomeLaunch.idle(10)
        assertTrue("the crop did not reach the stand-in: ${HomeLaunch.backend.requests}", "PATCH /v1/printing/update-print-config 200" in HomeLaunch.backend.requests)
    }

    /** The device's documents provider: the files of the test's cache directory, by name. */
    class Documents : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            const val AUTHORITY = "com.calvizo.bistro.test.documents"
        }
    }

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
