/*
 * Hosts the order-tracking page, whose main fragment shows the page and is rebuilt with new
 * arguments when a new intent arrives or a reload is asked for. During setup, the activity reads a
 * TrackOrderModel from the intent extras and then decides whether to put a post-checkout animation
 * fragment on top. The activity-scoped PostCheckoutViewModel removes that animation once its
 * loading flag turns true. A performance trace named PAGE_NAME starts before setup and stops when
 * the page reports that rendering is done. Overlay media calls and the fallback degraded page also
 * go through this activity.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.interaction.PageRenderingListener
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.PollingStateData
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayMediaHandler
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.interfaces.BackPressHandler
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.daldelia.quickdelivery.databinding.QdActivityCrystalV2Binding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.PostCheckoutViewModel
import com.daldelia.quickdelivery.ui.screens.degraded.DegradedCwFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import java.util.UUID
import timber.log.Timber
import kotlinx.coroutines.launch

class CrystalActivity : ViewBindingActivity<QdActivityCrystalV2Binding>(), PageRenderingListener,
    CrystalNavigation, PageIdProvider, OverlayMediaController, Reloadable {

    /**
     * Always non-null once setTrackOrderModelData has run, because that method falls back to a
     * default model.
     */
    private var trackOrderModel: TrackOrderModel? = null

    private val overlayMediaHandler = OverlayMediaHandler()

    private val postCheckoutViewModel: PostCheckoutViewModel by lazy {
        ViewModelProvider(this).get(PostCheckoutViewModel::class.java)
    }

    /**
     * A random UUID reduced to an Int, so each activity instance, including one recreated after a
     * configuration change, gets a different id.
     */
    override val pageId = UUID.randomUUID().toString().hashCode()

    override val bindingInflater: (LayoutInflater) -> QdActivityCrystalV2Binding
        get() = QdActivityCrystalV2Binding::inflate

    override fun preSetup(savedInstanceState: Bundle?) {
        super.preSetup(savedInstanceState)
        PerformanceTracer.startTrace(PAGE_NAME)
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)

        // This must run first, because the animation check and the fragment arguments both read
        // trackOrderModel.isFromCheckout.
        setTrackOrderModelData()
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
        // The observer is registered before the animation fragment is added, so a loading flag
        // that is already true removes the animation as soon as possible.
        addObservers()
        checkAndAddCheckoutAnimationFragment()
        addCrystalFragment()
        drawBelowStatusBar()
    }

    private fun drawBelowStatusBar() {
        val decorView = window.decorView
        // Lets the layout extend under the status bar while keeping stable insets, so content does
        // not jump when the system bars change.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = uiOptions
    }

    private fun addCrystalFragment() {
        val extras = intent?.extras?.apply {
            // The flag is true only when the page is opened from checkout and the preferences hold
            // a polling_state_data key. If the intent has no extras, an empty Bundle is passed and
            // the flag is not set.
            putBoolean("show_checkout_animation", trackOrderModel?.isFromCheckout == true &&
                getDefaultPreferencesManager().getAllPreferences().containsKey("polling_state_data"))
        }
        supportFragmentManager.addOrReplaceFragment(
            CrystalFragmentV3.newInstance(extras ?: Bundle()), binding.fragmentContainer.id, FragmentStackMethod.REPLACE,
            tag = CrystalFragmentV3::class.simpleName,
            allowStateLoss = true
        )
        // Only a missing flavor is logged here; the fragment above has already been added either
        // way.
        if (HostAppUtils.appFlavors?.contains("track-order-v-3-enabled") != true) {
            val e = Throwable("Crystal V3 enabled feature flag missing - " +
                "Enabled Features:${HostAppUtils.appFlavors}")
            Timber.d(e)
        }
    }

    private fun addObservers() {
        postCheckoutViewModel.loadingState.observe(this, { isLoading ->
            handleFlagUpdate(this, isLoading)
        })
    }

    private fun checkAndAddCheckoutAnimationFragment() {
        (getCalvizoValue("polling_state_data") as? PollingStateData)?.let {
            if (trackOrderModel?.isFromCheckout == true) {
                supportFragmentManager.addOrReplaceFragment(
                    PostCheckoutFragment(),
                    binding.checkoutAnimationContainer.id,
                    tag = PostCheckoutFragment::class.simpleName
                )
            }
        }
    }

    override fun onPageRenderingCompleted(pageName: String?) {
        PerformanceTracer.stopTrace(PAGE_NAME)
    }

    private fun popCheckoutAnimationFragment() {
        // The removal runs in lifecycleScope, so it is dropped if the activity is destroyed. If no
        // fragment has the tag, nothing happens.
        lifecycleScope.launch {
            Timber.d("Removing checkout fragment")
            supportFragmentManager.findFragmentByTag(PostCheckoutFragment::class.simpleName)?.also { fragment ->
                with(supportFragmentManager) {
                    commit {
                        remove(fragment)
                    }
                }
            }
        }
    }

    private fun setTrackOrderModelData() {
        val model = intent?.extras?.let {
            // On API 33 and above, the typed getSerializable is used. Older versions use the
            // untyped call with a safe cast, so a value of the wrong type becomes null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("model", TrackOrderModel::class.java)
            } else {
                it.getSerializable("model") as? TrackOrderModel
            }
        }
        this.trackOrderModel = model ?: TrackOrderModel()
    }

    override fun dismiss() {
        overlayMediaHandler.hideOverlay(false)
    }


    override fun onBackPressed() {
        // Looks up the fragment by the same simple-name tag used when adding it. After
        // openFallbackFragment has replaced that fragment, nothing is found, and the default back
        // behavior runs.
        val backPressFragment = (supportFragmentManager.findFragmentByTag(CrystalFragmentV3::class.java.simpleName) as? BackPressHandler)
        if (backPressFragment?.onBackPress() == true) return
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored before the model is re-read, because setTrackOrderModelData
        // reads from the activity's current intent.
        setIntent(intent)
        setTrackOrderModelData()
        trackOrderModel?.let {
            replaceCrystalFragment(it)
        }
    }

    override fun reload() {
        trackOrderModel?.let {
            replaceCrystalFragment(it)
        }
    }

    override fun openFallbackFragment(pageResponse: CwBasePageResponse) {
        // The fallback fragment takes the same container but gets no tag, so later lookups by the
        // CrystalFragmentV3 tag do not find it.
        supportFragmentManager.addOrReplaceFragment(
            fragment = DegradedCwFragment.newInstance(
                CwFragment.CwFragmentModel(
                    extras = CwWidgetUtils.buildExtraParams(
                        this,
                        pageResponse,
                        null
                    )
                )
            ),
            containerId = binding.fragmentContainer.id,
            method = FragmentStackMethod.REPLACE,
            allowStateLoss = true
        )
    }

    override fun replaceCrystalFragment(trackOrderModel: TrackOrderModel) {
        // The arguments are built from scratch with only these four keys, so other extras from the
        // original intent are not passed on. The animation flag is always false here.
        val extras = Bundle()
        extras.putString("cart_id", trackOrderModel.cartId)
        extras.putString("order_id", trackOrderModel.orderId)
        extras.putBoolean("is_from_checkout", trackOrderModel.isFromCheckout as Boolean)
        extras.putBoolean("show_checkout_animation", false)
        val fragment = CrystalFragmentV3.newInstance(extras)
        supportFragmentManager.addOrReplaceFragment(
            fragment,
            binding.fragmentContainer.id,
            method = FragmentStackMethod.REPLACE,
            tag = CrystalFragmentV3::class.simpleName,
            allowStateLoss = true
        )
    }

    override fun setOverlayMediaData(context: Context, showOverlayMediaActionData: ShowOverlayMediaActionData?) {
        overlayMediaHandler.setOverlayMediaData(context, showOverlayMediaActionData)
    }

    override fun updateVerticalPosition(percent: Int) {
        overlayMediaHandler.updateVerticalPosition(percent)
    }

    companion object {
        const val PAGE_NAME = "CRYSTAL"
        const val DEGRADED_MODE_URL = "/v1/layout/degraded_track_order"
        /**
         * PAGE_NAME is the key used to start and stop the performance trace.
         */
        const val FLOW_VERSION = 3

        /**
         * The activity-scoped post checkout view model, the same one the activity's own lazy
         * postCheckoutViewModel gets.
         */
        /** The loading flag's observer: a true value pops the checkout animation fragment. */
        @JvmStatic
        fun handleFlagUpdate(activity: CrystalActivity, isLoading: Boolean?): Any {
            if (isLoading == true) {
                activity.popCheckoutAnimationFragment()
            }
            return Unit
        }

        @JvmStatic
        fun createPostCheckoutViewModel(activity: CrystalActivity): PostCheckoutViewModel =
            ViewModelProvider(activity).get(PostCheckoutViewModel::class.java)

        /**
         * Every value is expected as a String; a non-String value, such as an Int, becomes null.
         * Example: is_from_checkout "TRUE" gives true, while a missing key gives false. Likewise,
         * version "3" gives 3, and "v3" gives null.
         */
        fun parseTrackOrderModel(params: LinkedHashMap<String, Any?>): TrackOrderModel {
            return TrackOrderModel(
                cartId = params["cart_id"] as? String,
                orderId = params["order_id"] as? String,
                source = params["source"] as? String,
                isFromCheckout =
                (params["is_from_checkout"] as? String)?.toBoolean() ?: false,
                widgetId = params["widget_id"] as? String,
                version = (params["version"] as? String)?.toIntOrNull(),
                navType = NavigationType.fromString(params["nav_type"] as? String)
            )
        }
    }
}
