/*
 * Implements the consumer app SDK's InitCallback for this app, mostly by returning fixed values:
 * the home activity class, the API version, notification icons, json page and loader paths, empty
 * and error images, shimmer layouts and the payment service type. It also builds the home feed
 * fragment with its arguments and the Play Store link from the given context's package name. The
 * callbacks region holds one object per feature, all created when this object is constructed.
 * BistroApplication builds this object on itself in initHostAppSetup and registers it with
 * ConsumerAppSdkInit.
 */
package com.calvizo.bistro.callbacks.consumerappsdk

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvizo.bistro.R
import com.calvizo.bistro.callbacks.consumerappsdk.ageconsentstatus.BistroAgeConsentStatusCallback
import com.calvizo.bistro.callbacks.consumerappsdk.analytics.BistroAnalyticsCallback
import com.calvizo.bistro.callbacks.consumerappsdk.appicon.BistroAppIconCallback
import com.calvizo.bistro.callbacks.consumerappsdk.assets.BistroAssetsCallback
import com.calvizo.bistro.callbacks.consumerappsdk.crystal.BistroCrystalCallback
import com.calvizo.bistro.callbacks.consumerappsdk.deleteaccount.BistroDeleteAccountCallback
import com.calvizo.bistro.callbacks.consumerappsdk.devoptions.BistroDevOptionsProvider
import com.calvizo.bistro.callbacks.consumerappsdk.features.BistroFeaturesCallback
import com.calvizo.bistro.callbacks.consumerappsdk.inappupdate.BistroInAppUpdateCallback
import com.calvizo.bistro.callbacks.consumerappsdk.launcher.BistroAppLaunchCallback
import com.calvizo.bistro.callbacks.consumerappsdk.loader.BistroLoaderCallback
import com.calvizo.bistro.callbacks.consumerappsdk.location.BistroLocationCallback
import com.calvizo.bistro.callbacks.consumerappsdk.logging.BistroLoggingCallback
import com.calvizo.bistro.callbacks.consumerappsdk.login.BistroLoginCallback
import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver
import com.calvizo.bistro.callbacks.consumerappsdk.notification.NotificationHolder
import com.calvizo.bistro.callbacks.consumerappsdk.payments.BistroPaymentsCallback
import com.calvizo.bistro.callbacks.consumerappsdk.performance.BistroPerformanceCallback
import com.calvizo.bistro.callbacks.consumerappsdk.prefetch.BistroPrefetchCallback
import com.calvizo.bistro.callbacks.consumerappsdk.profile.BistroProfileCallback
import com.calvizo.bistro.callbacks.consumerappsdk.search.BistroSearchCallback
import com.calvizo.bistro.callbacks.consumerappsdk.secrets.SecretsHolder
import com.calvizo.bistro.callbacks.consumerappsdk.ui.BistroUICallback
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.bistro.home.feed.FeedCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.consumerappsdk.init.callbacks.InitCallback
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType

class BistroConsumerAppCallbacks(
    val context: Context,
) : InitCallback {

    /**
     * Read through a getter, so the Class is fetched on each access rather than stored; it is the
     * activity the SDK is given as home.
     */
    override val homeActivityClass: Class<*>
        get() = HomeActivity::class.java

    /**
     * The lottie that item loaders play while their content is fetched: the app's feed refresh
     * animation, the only loader animation it ships among its raw resources.
     */
    fun getLoaderAnimation(): Int = R.raw.ui_refresh_feed

    /**
     * True when the consumer app SDK was built as a debug (development) build; HostAppUtils
     * counts such a host as the dev flavor.
     */
    fun isDConsumerAppSdkBuild(): Boolean = com.calvizo.consumerappsdk.BuildConfig.DEBUG

    /**
     * The home feed page is this app's own widgetized fragment; the model goes into its arguments
     * under the keys that CwFragment reads.
     */
    fun getWidgetizedFragment(model: CwFragment.CwFragmentModel): Fragment {
        // A new fragment on every call, so no two callers share one instance or its arguments.
        val fragment = FeedCwFragment()
        fragment.arguments = Bundle().apply {
            // The model must be Serializable, as putSerializable requires; it is stored under the
            // fragment_data key.
            putSerializable("fragment_data", model)
            // This method always sets view_pager_fragment to false for the feed page.
            putBoolean("view_pager_fragment", false)
        }
        return fragment
    }

    /**
     * The SDK gets the fixed string V2 on every call; it is not tied to the versionName in
     * BistroApplication.
     */
    override fun getApiVersion(): String {
        return "V2"
    }

    override fun getNotificationSmallIcon(): Int {
        return R.drawable.app_logo_notification_small
    }

    override fun getNotificationLargeIcon(): Int {
        return R.drawable.app_logo_notification_large
    }

    /**
     * Relative json paths, one page for each login state, both kept under profile/.
     */
    override fun getLoggedInPagePath(): String {
        return "profile/logged_in_page.json"
    }

    override fun getLoggedOutPagePath(): String {
        return "profile/logged_out_page.json"
    }

    /**
     * Also a relative json path, under loader/, beside the page paths above.
     */
    override fun getPaginationLoaderPath(): String {
        return "loader/pagination.json"
    }

    override fun getNoInternetImage(): Int {
        return R.drawable.no_internet
    }

    override fun getServerErrorImage(): Int {
        return R.drawable.server_error
    }

    override fun getNoLocationImage(): Int {
        return R.drawable.no_location_found
    }

    override fun getEmptyImage(): Int {
        return R.drawable.empty_not_found
    }

    override fun getDefaultShimmerLayout(): Int {
        return R.layout.default_shimmer
    }

    override fun getFeedShimmerLayout(): Int {
        return R.layout.feed_shimmer
    }

    /**
     * Always BISTRO, matching the HostAppType.BISTRO that BistroApplication reports.
     */
    override fun getPaymentServiceType(): PaymentServiceType {
        return PaymentServiceType.BISTRO
    }

    /**
     * The Play Store page of this app; a deep link that carries it counts as handled.
     */
    fun getPlayStoreAppManagerUrl(): String {
        // The package name goes into the id query parameter as is, so each build with its own
        // application id links to its own store page.
        return "https://play.google.com/store/apps/details?id=${context.packageName}"
    }

    // region Callbacks

    internal val ageConsentStatusCallback = BistroAgeConsentStatusCallback()
    /**
     * Every field in this region is built once, in order, while this object is constructed; an
     * exception from any constructor makes creating BistroConsumerAppCallbacks fail.
     */
    val analyticsCallback = BistroAnalyticsCallback()
    val appIconCallback = BistroAppIconCallback()
    val assetsCallback = BistroAssetsCallback()
    val crystalCallback = BistroCrystalCallback()
    val deleteAccountCallback = BistroDeleteAccountCallback()
    val devOptionsProvider = BistroDevOptionsProvider()
    val featuresCallback = BistroFeaturesCallback()
    /**
     * Internal, as is ageConsentStatusCallback, so code outside this module cannot reach either of
     * them.
     */
    internal val inAppUpdateCallback = BistroInAppUpdateCallback()
    /**
     * Private, like the loader, logging, payments and performance callbacks, so only this class
     * can reach them.
     */
    private val appLaunchCallback = BistroAppLaunchCallback()
    private val loaderCallback = BistroLoaderCallback()
    val locationCallback = BistroLocationCallback()
    private val loggingCallback = BistroLoggingCallback()
    val loginCallback = BistroLoginCallback()
    /**
     * Takes the context given to this class, as do notificationCallback and secretsCallback below.
     */
    val networkCallback = ApiHostResolver(context)
    val notificationCallback = NotificationHolder(context)
    private val paymentsCallback = BistroPaymentsCallback()
    private val performanceCallback = BistroPerformanceCallback()
    val prefetchCallback = BistroPrefetchCallback()
    val profileCallback = BistroProfileCallback()
    val searchCallback = BistroSearchCallback()
    val secretsCallback = SecretsHolder(context)
    val fontStyleCallback = BistroUICallback()

    // endregion Callbacks
}
