package com.calvizo.bistro.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.GoogleMapStandIn
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.calvizo.bistro.backend.withChatMessages
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The support chat's location job from the program's start: in the chat of an order, the input's
 * location attachment opens the share location screen (ChatSdkShareLocationActivity) for a result,
 * with the conversation; its map (over [GoogleMapStandIn]) comes to the device's fix, and its send
 * button gets the point's map image from the chat's backend (user/users/location) and hands the
 * point back to the chat, which sends it to the conversation as a location message and shows it.
 */
@RunWith(AppHostRunner::class)
class ChatLocationJobTest {

    @Test
    fun locationAttachmentSendsTheDeviceLocationToTheConversation() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: the maps renderer, and the user's leave to
        // use the location.
        GoogleMapStandIn.install()
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The support chat of an order, opened by its link, its messages loaded.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        val window = chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().single()

        // The input's location attachment, with the text typed so far.
        window.onAttachmentSelected(AttachmentIcon.LOCATION, "By the blue gate", null)
        val request = shadowOf(chat).nextStartedActivityForResult
        assertNotNull("the location attachment opened nothing for a result", request)
        assertEquals("the screen it opened", "com.zomato.chatsdk.activities.ChatSdkShareLocationActivity", request.intent.component?.className)
        assertEquals("the conversation it was given", conversation.get("id").asString, request.intent.getStringExtra("EXTRA_CONVERSATION_ID"))

        // The device's fix, as Robolectric's location manager has it; the host has no Play services,
        // so the screen's fused location client is a stand-in over that manager.
        val locationManager = home.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5677; longitude = 77.2433; accuracy = 10f; time = System.currentTimeMillis()
        })
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).create()
        controller.get().javaClass.getDeclaredField("locationService").apply { isAccessible = true }.set(controller.get(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when (method.name) {
                    "getLastLocation" -> Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "removeLocationUpdates" -> Tasks.forResult<Void>(null)
                    else -> throw UnsupportedOperationException(method.name)
                }
            })
        val share = controller.start().postCreate(null).resume().visible().get()
        HomeLaunch.idle()

        // The map is at the fix, the text is the typed one; send confirms the point.
        assertEquals("the send bar", View.VISIBLE, share.findViewById<View>(R.id.send_location_button_container).visibility)
        assertEquals("the text to send", "By the blue gate", share.findViewById<EditText>(R.id.bottom_sheet_edittext).text.toString())
        share.findViewById<View>(R.id.send_location_button).performClick()
        HomeLaunch.waitUntil { share.isFinishing }
        assertTrue("no map image asked for: ${HomeLaunch.backend.requests}",
            "GET /unified-support/api/v1/user/users/location 200" in HomeLaunch.backend.requests)
        assertTrue("the screen did not close", share.isFinishing)
        assertEquals("the screen's result", 11, shadowOf(share).resultCode)

        // The chat takes the point and sends it to the conversation.
        val sentBefore = HomeLaunch.backend.requests.size
        shadowOf(chat).receiveResult(request.intent, shadowOf(share).resultCode, shadowOf(share).resultIntent)
        HomeLaunch.waitUntil { HomeLaunch.backend.requests.drop(sentBefore).any { "users/sendMessage 200" in it } }
        HomeLaunch.idle(10)
        val kept = HomeLaunch.backend.withChatMessages(conversation.get("id").asString) { _, messages -> messages.deepCopy() }
            .map { it.asJsonObject }.lastOrNull { it.get("contentType").asString == "location" }
        assertNotNull("the conversation got no location: ${HomeLaunch.backend.requests.drop(sentBefore)}", kept)
        val sent = kept!!.getAsJsonObject("content").getAsJsonObject("data")
        assertEquals(28.5677, sent.get("latitude").asDouble, 1e-6)
        assertEquals(77.2433, sent.get("longitude").asDouble, 1e-6)
        assertEquals("the location's text", "By the blue gate", sent.get("content").asString)

        // Its bubble in the chat: the point's map image and the text.
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ImageBubble>()
            .firstOrNull { it.imageBubbleData?.image?.url == sent.get("url").asString }
        assertTrue("the chat shows no bubble of ${sent.get("url")}", bubble != null && bubble.isShown)
        assertTrue("the bubble shows no text: ${HomeLaunch.visibleTexts(bubble!!)}", "By the blue gate" in HomeLaunch.visibleTexts(bubble))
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
