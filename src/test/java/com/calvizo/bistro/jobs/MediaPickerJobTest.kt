package com.calvizo.bistro.jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import java.io.File
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.android.zmediakit.mediapicker.view.SelectMediaSourceFragment
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.GenericAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubble
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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
import org.robolectric.shadows.ShadowToast

/**
 * The media picker from the program's start: in the support chat, the input's library icon opens
 * the media picker (V2SelectMediaActivity, from Android 13 on), whose source sheet's gallery opens
 * the system photo picker over the device's media store; the photo picked there goes back to the
 * chat under the key its selection launcher reads, opens in the chat's image preview, and its send
 * uploads the photo to the backend and sends it to the conversation, its bubble marked sent.
 * Then the input's camera icon opens the camera screen (CameraActivity), whose photo goes back to
 * the chat's image preview. A photo that fails leaves the camera button on, to try again.
 */
@RunWith(AppHostRunner::class)
class MediaPickerJobTest {

    /** The device's media store: its photos, newest first, each in the album of its folder. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: COLUMNS)
            PHOTOS.filter { selection == null || "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${it[1]}" in selection }
                .forEach { row -> cursor.addRow((projection ?: COLUMNS).map { row.getOrNull(COLUMNS.indexOf(it)) }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = PHOTOS.firstOrNull { it[0] == uri.lastPathSegment?.toLongOrNull() }?.get(2) as String?
        /** A photo's bytes: a small picture, as the camera would have saved it. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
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
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        val window = fragments(chat).filterIsInstance<ChatMainWindowFragment>().firstOrNull()
        assertNotNull("the chat shows no chat window", window)

        // The input's library icon: the picker comes up with its source sheet.
        window!!.onAttachmentSelected(AttachmentIcon.LIBRARY, "", null)
        val picker = HomeLaunch.bringUpStarted(chat)
        assertTrue("the library icon opened $picker", picker is V2SelectMediaActivity)
        assertFalse("the picker is finishing", picker!!.isFinishing)
        val sheet = fragments(picker as FragmentActivity).filterIsInstance<SelectMediaSourceFragment>().firstOrNull()
        assertNotNull("the picker shows no source sheet", sheet)

        // The sheet's gallery: the system photo picker, for images, lists the device's photos.
        sheet!!.requireView().findViewById<View>(R.id.gallery_option_container).performClick()
        HomeLaunch.idle(5)
        val request = shadowOf(picker).nextStartedActivityForResult
        assertNotNull("the gallery opened nothing", request)
        assertEquals("the gallery opened", MediaStore.ACTION_PICK_IMAGES, request.intent.action)
        assertEquals("the media it asks for", "image/*", request.intent.type)
        val photos = picker.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${c.getLong(0)}" else null }.toList() }

        // A photo picked there joins the picker's list, and its button hands the pick back to the chat.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photos[1])))
        HomeLaunch.idle(5)
        assertFalse("the pick closed the picker before its button", picker.isFinishing)
        picker.findViewById<View>(R.id.proceed_button).performClick()
        HomeLaunch.idle(5)
        assertTrue("the button left the picker open", picker.isFinishing)
        assertEquals("the picker's result", Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("the picked media", arrayListOf(photos[1]),
            shadowOf(picker).resultIntent.getStringArrayListExtra("selected_media_string_list"))
        shadowOf(chat).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        HomeLaunch.idle()

        // Back in the chat, the picked photo opens in the image preview over the chat window.
        val preview = fragments(chat).filterIsInstance<ImagePreviewFragment>().firstOrNull()
        assertNotNull("the pick opened no image preview", preview)
        assertTrue("the preview is not shown", preview!!.isVisible)
        assertEquals("the previewed media", listOf(photos[1]),
            (preview.viewPager.adapter as UniversalAdapter).items.map { (it as BaseLocalMediaData).uri })

        // Its send button: the preview closes, the photo's bubble shows in the chat, and the photo
        // goes up to the chat's backend (its upload, its parts' URLs, the PUT of its bytes), then
        // is sent as a message of the conversation, which marks the bubble sent.
        val sentBefore = HomeLaunch.backend.requests.size
        preview.inputSnippet.findViewById<View>(R.id.right_icon_button).performClick()
        HomeLaunch.waitUntil { HomeLaunch.backend.requests.drop(sentBefore).any { "sendMultimediaMessage" in it } }
        HomeLaunch.idle(10)
        assertTrue("the preview is still open after send", fragments(chat).none { it is ImagePreviewFragment && it.isAdded })
        val calls = HomeLaunch.backend.requests.drop(sentBefore)
        val chain = listOf("POST /unified-support/api/v1/user/media/initiateUpload 200", "POST /unified-support/api/v1/user/media/uploadPart 200",
            "PUT /", "POST /unified-support/api/v1/user/users/sendMultimediaMessage 200")
        assertEquals("the send's upload calls: $calls", chain, calls.filter { call -> chain.any { call.startsWith(it) } }.map { call -> chain.first { call.startsWith(it) } })
        val bubbles = (window.chatWindow.adapter as UniversalAdapter).items.filterIsInstance<AttachmentBubbleData>()
        // The photo as the chat sends it: a copy of it in the app's files.
        val sent = bubbles.singleOrNull { bubble -> bubble.mediaList.orEmpty().singleOrNull()
            ?.let { it.mediaType == MediaType.IMAGE && File(Uri.parse(it.path).path!!).length() > 0 } == true }
        assertNotNull("the chat shows no bubble of the sent photo: ${bubbles.map { b -> b.mediaList?.map { it.path } }}", sent)
        assertEquals("the sent photo's bubble", DeliveryStatus.SENT, sent!!.deliveryStatus)
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<AttachmentBubble>().singleOrNull()
        assertTrue("the sent photo's bubble is not shown", bubble != null && bubble.isShown &&
            HomeLaunch.allViews(bubble).any { it is GenericAttachmentView && it.isShown })

        // The input's camera icon, with the camera allowed: the camera screen, for photos. The host
        // has no camera device, so the test hands the screen the capture the camera reports (a
        // photo saved in the app's files); the screen lists it, and its done icon returns it.
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        window.onAttachmentSelected(AttachmentIcon.CAMERA, "", null)
        val shot = shadowOf(chat).nextStartedActivityForResult
        assertEquals("the camera icon opened ${shot?.intent}", CameraActivity::class.java.name, shot?.intent?.component?.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shot!!.intent).setup().get()
        HomeLaunch.idle(5)
        val done = camera.findViewById<View>(R.id.action_text)
        assertTrue("the camera screen is not shown", !camera.isFinishing && camera.findViewById<View>(R.id.camera_button).isShown)
        assertFalse("done shows before a photo", done.isShown)
        val photo = File(camera.filesDir, "Camera_20261216_101500000.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        camera.onCapturedResult(0 to Uri.fromFile(photo))
        HomeLaunch.idle(5)
        assertEquals("the screen's photos", 1, camera.findViewById<RecyclerView>(R.id.media_recyclerview).adapter?.itemCount)
        assertTrue("done does not show after the photo", done.isShown)
        done.performClick()
        assertTrue("done left the camera open", camera.isFinishing)
        assertEquals("the camera's photos", arrayListOf(Uri.fromFile(photo).toString()),
            shadowOf(camera).resultIntent.getStringArrayListExtra(CameraActivity.IMAGE_PATHS))

        // Back in the chat, the photo opens in the image preview.
        shadowOf(chat).receiveResult(shot.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        HomeLaunch.idle()
        val shotPreview = fragments(chat).filterIsInstance<ImagePreviewFragment>().firstOrNull { it.isVisible }
        assertNotNull("the photo opened no image preview", shotPreview)
        assertEquals("the previewed photo", listOf(Uri.fromFile(photo).toString()),
            (shotPreview!!.viewPager.adapter as UniversalAdapter).items.map { (it as BaseLocalMediaData).uri })
    }

    @Test
    fun aFailedPhotoLeavesTheCameraButtonToTryAgain() {
        val home = HomeLaunch.start()
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        fragments(chat).filterIsInstance<ChatMainWindowFragment>().single().onAttachmentSelected(AttachmentIcon.CAMERA, "", null)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup().get()
        HomeLaunch.idle(5)

        // The host has no camera device, so the photo fails, as a device's camera may, and the
        // screen says so; its camera button takes a photo again.
        val shutter = camera.findViewById<View>(R.id.camera_button)
        ShadowToast.reset()
        shutter.performClick()
        HomeLaunch.waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("the failed photo is not told", 1, ShadowToast.shownToastCount())
        assertTrue("the camera button is off after the failed photo", shutter.isEnabled)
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
