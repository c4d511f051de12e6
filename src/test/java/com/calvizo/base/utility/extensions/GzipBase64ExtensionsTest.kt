package com.calvizo.base.utility.extensions

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The compressed page responses that the widgetized pages cache come back as base64 of gzip: these
 * extensions decode them, and report each failure once. (A plain Application: BistroApplication is not
 * in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GzipBase64ExtensionsTest {

    private fun compress(text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    @Test
    fun decodesACompressedPayload() {
        val errors = mutableListOf<Throwable>()
        val page = """{"page":"feed","snippets":["ü","☕"]}"""

        assertEquals(page, compress(page).decodeBase64Gzip { errors += it })
        assertTrue(errors.isEmpty())
    }

    @Test
    fun reportsAPayloadThatIsNotGzipOnce() {
        val errors = mutableListOf<Throwable>()
        val notGzip = Base64.encodeToString("plain".toByteArray(), Base64.DEFAULT)

        assertNull(notGzip.decodeBase64Gzip { errors += it })
        assertEquals(1, errors.size)
    }

    @Test
    fun reportsAPayloadThatIsNotBase64Once() {
        val errors = mutableListOf<Throwable>()

        assertNull("%%% not base64 %%%".decodeBase64Gzip { errors += it })
        assertEquals(1, errors.size)
    }
}
