package com.calvizo.bistro.jobs

import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.intent.IntentReceiverActivity
import com.calvizo.consumerappsdk.notification.CalvizoFcmService
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.google.firebase.messaging.FcmBroadcastProcessor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The push job from the program's start: a high-priority message from the backend reaches the app
 * as Firebase hands it on (FcmBroadcastProcessor, as its receiver does, starts the service that
 * answers MESSAGING_EVENT, which takes the queued message); CalvizoFcmService posts a notification
 * with the message's title and text, and its tap (the content intent, through the app's intent
 * receiver to the home screen) opens the order tracking page the message names through the app's
 * deeplink router. A new token reaches the backend too (POST v2/push_notifications/save_device_info).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationJobTest {

    @Test
    fun pushShowsANotificationWhoseTapOpensTheNamedScreen() {
        // As on a device, the app's process is named after its package (WorkManager runs work only in it).
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        // The device is online from the start (a validated network), as WorkManager's network
        // tracker, once started by any work, takes its first state from the system.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val online = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val home = HomeLaunch.start()
        val app = home.application

        val message = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).apply {
            addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            putExtra("google.message_id", "push-7001")
            putExtra("from", "backend")
            putExtra("type_id", "5")
            putExtra("title", "Your order is on its way")
            putExtra("message", "Order 7001 is being packed")
            putExtra("deeplinked_uri", "daldelia://track-order?order_id=7001&cart_id=cart-7001")
            putExtra("expiry_timestamp", (System.currentTimeMillis() + 3_600_000).toString())
        }
        val handed = FcmBroadcastProcessor(app).process(message)
        HomeLaunch.idle(5)
        assertTrue("the message was not handed on: ${handed.exception}", handed.isSuccessful)
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals("the message went to no service of the app", CalvizoFcmService::class.java.name, serviceIntent?.component?.className)
        val service = Robolectric.buildService(CalvizoFcmService::class.java, serviceIntent).create().startCommand(0, 1).get()

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        HomeLaunch.waitUntil { manager.allNotifications.isNotEmpty() }
        val notification = manager.getNotification(5)
        assertNotNull("no notification posted: ${manager.allNotifications}", notification)
        assertEquals("Your order is on its way", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Order 7001 is being packed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap: the system resolves the content intent to the app's intent receiver, which
        // hands it to the running home screen.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals("daldelia://track-order?order_id=7001&cart_id=cart-7001", tapped.dataString)
        val receiver = Robolectric.buildActivity(IntentReceiverActivity::class.java,
            Intent(tapped).setComponent(ComponentName(app, IntentReceiverActivity::class.java))).setup().get()
        val toHome = shadowOf(receiver).nextStartedActivity
        assertEquals(home.javaClass.name, toHome?.component?.className)
        Instrumentation().callActivityOnNewIntent(home, toHome)
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the tap opened $page", page is CrystalActivity)
        assertFalse("the tracking page is finishing", page!!.isFinishing)
        assertTrue("no tracking call among ${HomeLaunch.backend.requests}",
            "POST /layout/crystal_track_order_page 200" in HomeLaunch.backend.requests)

        // A new token: the service stores it and its registration work, which waits for the
        // network set up above, sends it to the backend.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-7"))
        // The system tells the work's network tracker that the network is up (again while the work
        // waits: on a slow machine the tracker may register its callback late), and its job
        // scheduler starts the work, as SystemJobService does once the network is there (Robolectric's
        // scheduler runs no job; WorkManager, made once per test JVM, may also have judged an earlier
        // test class's process not to be the app's, where it runs no work itself).
        val workManager = WorkManagerImpl.getInstance(app)
        HomeLaunch.waitUntil {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
            workManager.getWorkInfosForUniqueWork("RegistrationWorker").get()
                .filter { it.state == WorkInfo.State.ENQUEUED }.forEach { workManager.startWork(it.id.toString()) }
            PreferencesManager.isSentTokenToServer
        }
        assertEquals("push-token-7", PreferencesManager.registrationId)
        val work = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("RegistrationWorker").get()
        assertTrue("the token was not sent (its work: $work): ${HomeLaunch.backend.requests}",
            "POST /v2/push_notifications/save_device_info 200" in HomeLaunch.backend.requests)
        assertTrue("the backend did not take the token", PreferencesManager.isSentTokenToServer)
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
