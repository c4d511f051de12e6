package com.calvizo.bistro.jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The media picker from the program's start: in the support chat, the input's library icon opens
 * the commons media picker (SelectMediaActivity), which lists the photos of the device's media
 * store and, from its album name, the store's albums; a tapped photo and the done button hand the
 * photo back to the chat.
 */
@RunWith(AppHostRunner::class)
class MediaPickerJobTest {

    /** The device's media store: its photos, newest first, each in the album of its folder. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: COLUMNS)
            PHOTOS.filter { selection == null || "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${it[1]}" in selection }
                .forEach { row -> cursor.addRow((projection ?: COLUMNS).map { row[COLUMNS.indexOf(it)] }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun libraryIconListsTheDevicePhotosAndReturnsThePickedOne() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer, an Android id, a media store
        // with photos, and the user's leave to read them.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        // The support chat of an order, opened by its link.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }
        val router = HomeLaunch.openDeeplink(home,
            "grocery://unified-support/conversation?orderId=${conversation.get("orderId").asString}&openedSource=home")
        assertNotNull("the link opened nothing", router)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        var intent = shadowOf(router).nextStartedActivity
        while (intent != null && intent.component?.className != ChatSDKMainActivity::class.java.name) intent = shadowOf(router).nextStartedActivity
        assertNotNull("the router started no chat window", intent)
        val chat = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        HomeLaunch.idle()
        val window = fragments(chat).filterIsInstance<ChatMainWindowFragment>().firstOrNull()
        assertNotNull("the chat shows no chat window", window)

        // The input's library icon.
        window!!.onAttachmentSelected(AttachmentIcon.LIBRARY, "", null)
        val picker = HomeLaunch.bringUpStarted(chat)
        assertTrue("the library icon opened $picker", picker is SelectMediaActivity)
        assertFalse("the picker is finishing", picker!!.isFinishing)

        // The device's photos, in the picker's grid.
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        val cells = HomeLaunch.allViews(grid).filterIsInstance<PhotoItemView>().filter { it.photo != null }
        val uris = PHOTOS.filter { it[1] == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE }
            .map { "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${it[0]}" }
        assertEquals("the photos in the grid", uris, cells.map { it.photo!!.imageUri })

        // The album name opens the device's albums: all photos, then each folder, with its count.
        picker.findViewById<android.view.View>(R.id.album_name_layout).performClick()
        val albums = HomeLaunch.bringUpStarted(picker)
        assertTrue("the album name opened $albums", albums is SelectAlbumActivity)
        val albumList = albums!!.findViewById<RecyclerView>(R.id.recycler_view)
        albumList.measure(1080, 1920)
        albumList.layout(0, 0, 1080, 1920)
        assertEquals("the albums", listOf(albums.getString(R.string.all_photos) to 3, "Camera" to 2, "Screenshots" to 1),
            HomeLaunch.allViews(albumList).filterIsInstance<AlbumItemView>().map { it.data!!.displayName to it.data!!.sortOrder })
        albums.finish()

        // A photo tapped, then done: the chat gets it back.
        cells[1].performClick()
        HomeLaunch.idle(5)
        assertTrue("the tapped photo is not selected", (cells[1].photo as Photo).isSelected)
        picker.findViewById<android.view.View>(R.id.button_preview).performClick()
        assertTrue("done left the picker open", picker.isFinishing)
        assertEquals("the picker's result", Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("the picked media", arrayListOf(uris[1]),
            shadowOf(picker).resultIntent.getStringArrayListExtra("selected_media_string_list"))
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun under(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { under(it) }
        return activity.supportFragmentManager.fragments.flatMap { under(it) }
    }

    companion object {
        private val COLUMNS = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
        )
        private val PHOTOS = listOf(
            arrayOf<Any?>(31L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", "Camera", null),
            arrayOf<Any?>(30L, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", "Camera", 12_000L),
            arrayOf<Any?>(27L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", "Screenshots", null),
            arrayOf<Any?>(22L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", "Camera", null),
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
