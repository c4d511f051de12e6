package com.calvizo.bistro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.bistro.backend.BackendStandIn
import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripView
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The launcher: starts the program under Robolectric as a device would, against the backend
 * stand-in on loopback. BistroApplication boots, HomeActivity goes through its lifecycle, the
 * main looper runs until the home page is shown; then it prints the calls the stand-in answered
 * and the texts the screen shows (the visible TextViews, in order), and saves a PNG of the
 * window as target/app-launch.png. Run it with `mvn -B test -Dtest=AppLaunch`.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {

    @Test
    fun launch() {
        val activity = try {
            HomeLaunch.start()
        } finally {
            // Printed first, and also when the start fails, so the calls made so far show.
            println("AppLaunch: calls the backend stand-in answered:")
            HomeLaunch.backend.requests.forEach { println("  $it") }
        }
        val window = activity.window.decorView
        if (!HomeLaunch.pageShown(window)) println("AppLaunch: no page came within the time allowed")
        println("AppLaunch: the screen shows:")
        HomeLaunch.visibleTexts(window).forEach { println("  $it") }
        val png = File("target/app-launch.png")
        HomeLaunch.savePng(window, png)
        println("AppLaunch: saved ${png.path} (${window.width}x${window.height})")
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

/**
 * What the launcher uses: the stand-in, started before the
 * application so the network kit takes its URL, and the start of the home screen.
 */
object HomeLaunch {

    /** The stand-in's data, relative to the project directory (the tests' working directory). */
    private val DATA_FILE = File("stubs/com/calvizo/bistro/backend/backend-data.json")

    /**
     * The delivery location of a returning user. Robolectric's device has no location provider
     * (no Play services), so the start takes the app's path for a saved location, stored as the
     * app stores a chosen address.
     */
    private val SAVED_LOCATION = Address(lat = 28.6139, lon = 77.2090, name = "Home", displayLineFirst = "Home")

    /** A signed-in user, under the keys the login screen stores a verified user's data. */
    private val SIGNED_IN_USER = mapOf(
        "access_token" to "token-of-the-test-user", "user_id" to 7L, "user_name" to "Asha",
        "cell" to "9999900000", "country_code" to "91",
    )

    /** How long, in real time, the main looper may run before the home page shows. */
    private const val TIMEOUT_MS = 30_000L

    lateinit var backend: BackendStandIn
        private set

    fun startBackend() {
        backend = BackendStandIn(DATA_FILE).start()
        System.setProperty(ApiHostResolver.BASE_URL_PROPERTY, backend.baseUrl)
    }

    fun stopBackend() {
        System.clearProperty(ApiHostResolver.BASE_URL_PROPERTY)
        backend.close()
    }

    /**
     * Launches HomeActivity through create, start and resume, then runs the main looper (its
     * clock moving on, so delays and animations end) while the app's calls go to the stand-in,
     * until [done] (by default: a list holds a page's snippets), and a little longer after.
     */
    fun start(done: (HomeActivity) -> Boolean = { pageShown(it.window.decorView) }): HomeActivity {
        giveDeviceIdentity()
        LocationHelper.saveAddress(SAVED_LOCATION)
        SIGNED_IN_USER.forEach { (key, value) -> PreferencesManager.put(key, value) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        var settleSteps = 10
        while (System.currentTimeMillis() < deadline && settleSteps > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (done(activity)) settleSteps--
        }
        return activity
    }

    /**
     * What a device has and Robolectric's lacks unless told: the store that installed the app (its
     * installer, which the package manager reports) and the device's Android id.
     */
    private fun giveDeviceIdentity() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
    }

    /**
     * Opens [url] from [from] through the app's deeplink router, as a click action does, then
     * brings up the activity it started (through create, start and resume) and runs the main
     * looper a while; null when the router started none.
     */
    fun openDeeplink(from: Activity, url: String, extraParams: Map<String, Any?>? = null): Activity? {
        DeeplinkRouter.handleDeeplink(from, url = url, extraParams = extraParams)
        return bringUpStarted(from)
    }

    /**
     * Opens the support chat of the order [orderId] from [home] by its link, brings up the chat
     * window that the router started, as the system would, and runs the app until it has asked
     * for the conversation's messages.
     */
    fun openOrderChat(home: Activity, orderId: String): ChatSDKMainActivity {
        val router = openDeeplink(home, "grocery://unified-support/conversation?orderId=$orderId&openedSource=home")
        assertNotNull("the link opened nothing", router)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val intent = generateSequence { shadowOf(router).nextStartedActivity }
            .firstOrNull { it.component?.className == ChatSDKMainActivity::class.java.name }
        assertNotNull("the router started no chat window", intent)
        val chat = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        waitUntil { backend.requests.any { "users/messages" in it } }
        idle()
        return chat
    }

    /** Brings up the activity that [from] (or the application) started last, as the system would. */
    fun bringUpStarted(from: Activity): Activity? {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Taps the cart's checkout strip, which places the order and pays, and waits for the calls. */
    fun placeOrder(strip: CheckoutStripView) {
        val time = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(60)
    }

    /** The cart's checkout strip in [view]'s tree. */
    fun findStrip(view: View?): CheckoutStripView? = when (view) {
        is CheckoutStripView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findStrip(view.getChildAt(it)) }
        else -> null
    }

    /** The checkout strip in [cart]'s sticky footer, once the cart's data has come and put it there. */
    fun cartStrip(cart: Activity): CheckoutStripView? {
        waitUntil { findStrip(cart.findViewById(R.id.sticky_footer)) != null }
        return findStrip(cart.findViewById(R.id.sticky_footer))
    }

    /** Runs the main looper (its clock moving on) and the app's background work for [steps] tenths of a second. */
    fun idle(steps: Int = 20) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(steps) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the app until [done] holds or [seconds] pass, as a slow machine's background work needs its time. */
    fun waitUntil(seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) idle(1)
    }

    /** [view] and the views under it, in the order of the view tree. */
    fun allViews(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } }.orEmpty()

    /** The texts of the text views that are shown, in the order of the view tree. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = ((view as? TextView)?.text ?: (view as? CalvizoTextView)?.text)?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) }
        }.orEmpty()
        return listOfNotNull(own) + children
    }

    fun savePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Whether a list on screen holds items (a page's snippets). */
    fun pageShown(view: View): Boolean = when {
        !view.isShown -> false
        view is RecyclerView && (view.adapter?.itemCount ?: 0) > 0 -> true
        view is ViewGroup -> (0 until view.childCount).any { pageShown(view.getChildAt(it)) }
        else -> false
    }
}
