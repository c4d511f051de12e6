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
import com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet.PasswordProtectedBottomSheet
import android.graphics.pdf.PdfRenderer
import android.widget.EditText
import java.io.ByteArrayOutputStream
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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
import android.app.Instrumentation
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment

/**
 * The print landing page: the print link opens the print activity, whose landing page loads the
 * print store's page from the stand-in and shows the upload card with the print options (the
 * sizes, the price per page of each colour mode) and its upload button, which opens the device's
 * document picker; a file picked there is uploaded, validated and opened in the print preview,
 * which shows the file's thumbnail, its price and its page count. A PDF locked with a password
 * opens the password sheet over the preview; the password typed there unlocks it for the preview.
 */
@RunWith(AppHostRunner::class)
class PrintJobTest {

    @Test
    fun landingPageShowsThePrintOptions() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page")
        assertTrue("opened $page", page is CalvizoPrintActivity)
        assertFalse("the print page finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "GET /v2/print/landing_page 200" in HomeLaunch.backend.requests }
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
        HomeLaunch.waitUntil { (page as CalvizoPrintActivity).supportFragmentManager.fragments.filterIsInstance<CalvizoPrintPreviewFragment>()
            .firstOrNull()?.let { "menu.png" in HomeLaunch.visibleTexts(it.requireView()) } == true }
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
        HomeLaunch.waitUntil { "GET /uploads/menu.png 200" in HomeLaunch.backend.requests }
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
        HomeLaunch.waitUntil { "PATCH /v1/printing/update-print-config 200" in HomeLaunch.backend.requests }
        assertTrue("the crop did not reach the stand-in: ${HomeLaunch.backend.requests}", "PATCH /v1/printing/update-print-config 200" in HomeLaunch.backend.requests)
    }

    @Test
    @Config(shadows = [LockedPdfRenderer::class])
    fun lockedPdfAsksForItsPassword() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page") as CalvizoPrintActivity
        textView(page.window.decorView, "Upload files")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val picker = shadowOf(page).nextStartedActivityForResult!!.intent

        // The picker hands a two-page PDF locked with a password; the program uploads it and opens
        // the preview, whose answer asks for the password (open_print_bottom_sheet).
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        File(page.cacheDir, "payslip.pdf").writeBytes(lockedPdf("tiger7"))
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${Documents.AUTHORITY}/payslip.pdf")))
        val sheet = waitFor { page.supportFragmentManager.fragments.filterIsInstance<PasswordProtectedBottomSheet>().firstOrNull()
            ?.takeIf { sheet -> sheet.dialog?.window?.decorView?.let { field(it) } != null } }
        assertTrue("the password sheet did not show: ${HomeLaunch.backend.requests}", sheet != null)
        val sheetView = sheet!!.dialog!!.window!!.decorView
        val texts = HomeLaunch.visibleTexts(sheetView)
        println("PrintJobTest: the password sheet shows $texts")
        assertTrue("the sheet does not ask for the file's password: $texts", texts.containsAll(listOf("Some files are password protected", "payslip.pdf")))
        val preview = page.supportFragmentManager.fragments.filterIsInstance<CalvizoPrintPreviewFragment>().single()
        assertEquals("the locked file's pages", 0, preview.previewViewModel.pages)

        // The password typed and submitted unlocks the file: the sheet says so, closes, and the preview
        // shows the unlocked document's two pages and their price.
        field(sheetView)!!.setText("tiger7")
        val unlock = waitFor { textView(sheetView, "Unlock files")?.takeIf { it.isEnabled } }
        assertTrue("the typed password leaves the sheet's button disabled", unlock != null)
        unlock!!.performClick()
        val unlocked = waitFor { "Files unlocked".takeIf { it in HomeLaunch.visibleTexts(sheetView) } }
        assertTrue("the sheet did not tell the files unlocked", unlocked != null)
        waitFor { preview.previewViewModel.pages.takeIf { it == 2 && !sheet.isAdded } }
        val calls = HomeLaunch.backend.requests
        assertEquals("the sheet's calls: $calls", 2, calls.count { it == "POST /v1/printing/decrypt 200" })
        assertFalse("the password sheet is still open", sheet.isAdded)
        assertEquals("the unlocked file's pages", 2, preview.previewViewModel.pages)
        assertEquals("the unlocked file's price", 6, preview.previewViewModel.priceConfig?.totalPrice)
    }

    /**
     * The host's PDF renderer on a PDF locked with a password: Android's refuses to open it
     * (SecurityException), which Robolectric's, lacking the native renderer, cannot tell.
     */
    @Implements(PdfRenderer::class)
    class LockedPdfRenderer {
        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) {
            throw SecurityException("password required or incorrect password")
        }
    }

    /** A two-page PDF locked with [password], written by PDFBox uncompressed (the stand-in counts its page objects). */
    private fun lockedPdf(password: String): ByteArray = PDDocument().use { document ->
        repeat(2) { document.addPage(PDPage(PDRectangle.A4)) }
        document.protect(StandardProtectionPolicy("owner-$password", password, AccessPermission()))
        ByteArrayOutputStream().also { document.save(it, CompressParameters.NO_COMPRESSION) }.toByteArray()
    }

    /** Runs the app until [found] gives a value, or 20 s pass (then null). */
    private fun <T> waitFor(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            found()?.let { return it }
            HomeLaunch.idle(1)
        }
        return found()
    }

    private fun field(view: View): EditText? = HomeLaunch.allViews(view).filterIsInstance<EditText>().firstOrNull()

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


    @Test
    fun imagesSharedToTheRunningPrintPageReachItsLandingPage() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://print_landing_page") as CalvizoPrintActivity
        HomeLaunch.waitUntil { "GET /v2/print/landing_page 200" in HomeLaunch.backend.requests }

        // The system hands a share of several images to the running print page.
        val photo = Uri.parse("content://${Documents.AUTHORITY}/menu.png")
        val shared = Intent(page, CalvizoPrintActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(photo))
        Instrumentation().callActivityOnNewIntent(page, shared)
        HomeLaunch.idle()
        val landing = page.supportFragmentManager.fragments.filterIsInstance<CalvizoPrintLandingPageFragment>().lastOrNull()
        assertEquals("the landing page's shared images", listOf(photo.toString()), landing?.data?.extras?.get("image_uri_list"))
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
