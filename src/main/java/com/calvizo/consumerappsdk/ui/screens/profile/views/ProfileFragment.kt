/*
 * Shows the profile screen: a header that reflects the login state, a list whose content comes
 * from ProfileViewModel, and the wiring for payment flows and activity results. onAttach creates
 * the IntentLauncher and binds a payment action handler, and onCreate, onSaveInstanceState and
 * onViewStateRestored then use that launcher to keep pending requests across recreation. setup
 * prepares the list, the toolbar and the header, then registers observers before it asks the view
 * model for the page. Partial updates from handleAction go into universalListUpdateFlow, and the
 * collector from setup applies them to the adapter. A logout click leads through
 * fetchLogoutResponse and logoutResult to finishing the host activity.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import com.calvizo.consumerappsdk.ui.screens.profile.api.ProfileRepository
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LogoutActionData
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.rv.BaseRvAdapterHost
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageActions
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvScreenInitializer
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.ui.toolbar.setTitleText
import com.calvizo.calvizoCommonsKit.utils.extensions.collectWithLifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToPositionWithOffset
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentProfileBinding
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginStarter
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.profile.utils.ProfileSpacingHelper
import com.calvizo.consumerappsdk.ui.screens.profile.viewmodel.ProfileViewModel
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentResultHandler2
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.payment.actionHandler.PageLevelPaymentActionHandler
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.SelectionState
import com.zomato.ui.lib.data.listing.TextListingData
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.launch

class ProfileFragment : ViewBindingFragment<FragmentProfileBinding>(), ActionEventListener,
    ServiceLocator, IntentHandlerProvider, PageIdProvider, ActionHandler2, SelectionState {

    /**
     * Called from setup, from onResume and on every token refresh. When logged in, it fills the
     * title and subtitle from stored preferences; when logged out, it shows the default strings
     * and a login button.
     */
    fun updateHeader() {
        if (LoginUtils.isLoggedIn()) {
            // User logged in
            val userName = PreferencesManager.getString("user_name", "")

            // A blank stored name leaves the title untouched, so whatever text it already held
            // stays.
            if (!userName.isBlank()) {
                binding.header.title.text = userName
            }

            //get phone number from preferences
            val phoneNumber: String =
                PreferencesManager.getString("cell", "")
            // A stored country code is used only if it parses as an Int and passes
            // isInternationalCountryCode; otherwise the number is shown without a prefix.
            val countryCode: Int? =
                PreferencesManager.getString("country_code", "").toIntOrNull()?.takeIf {
                    // For example, a stored "44" that passes the check with a cell of "12345"
                    // gives the subtitle "+44 12345"; a value such as "abc" fails toIntOrNull and
                    // yields null.
                    it.isInternationalCountryCode()
                }

            // A blank phone number falls back to the same default subtitle that the logged-out
            // branch uses.
            if (phoneNumber.isNotBlank()) {
                binding.header.subtitle.text =
                    if (countryCode == null) phoneNumber else "+$countryCode $phoneNumber"
            } else {
                binding.header.subtitle.text =
                    ResourceUtils.getString(R.string.profile_header_subtitle)
            }
            binding.header.logIn.visibility = View.GONE
        } else {
            // User not logged in
            binding.header.title.text =
                ResourceUtils.getString(R.string.profile_header_title)
            binding.header.subtitle.text =
                ResourceUtils.getString(R.string.profile_header_subtitle)
            binding.header.logIn.visibility = View.VISIBLE
            // A new listener replaces the old one on each call, and it is built around this
            // fragment so the click can reach it.
            binding.header.logIn.setOnClickListener(ProfileViewClickListener(this))
        }
    }

    /**
     * Does nothing if the host activity does not implement LoginStarter.
     */
    fun openLogin() {
        (activity as? LoginStarter)?.startActivityLogin(LoginEntrySource.PROFILE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the lateinit launcher is already assigned when this
        // line runs.
        intentHandlerForResult.restoreRequestKey(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val registry = activity?.activityResultRegistry
        // A new launcher is built on each attach, and it reuses the activity's result registry,
        // which may be null here.
        intentHandlerForResult = IntentLauncher(
            screenIdentifier = "DEFAULT_ACTIVITY_INTENT_HANDLER",
            registry = registry,
            lifecycle = lifecycle,
            resultHandlers = listOf(
                PaymentResultHandler2(
                    activityRef = WeakReference(requireActivity()),
                    intentHandlerRef = WeakReference(this),
                    requestCode = pageId,
                )
            ),
        )
        activity?.let {
            // Skipped when no activity is attached. The payment handler is bound with this
            // fragment as owner and uses pageId as the flow id, the same value the result handler
            // uses.
            getDefaultPreferencesManager().bindActionHandler(
                owner = this,
                actionHandler = PageLevelPaymentActionHandler(
                    activityRef = WeakReference(it),
                    intentHandlerRef = WeakReference(this),
                    flowId = pageId,
                ),
            )
        }
    }

    override val baseViewModel: BaseViewModel?
        get() = null

    /**
     * Acts as a ServiceLocator lookup. It returns this fragment for ActionEventListener or any
     * supertype of it (for example get(Any::class.java)) and null for every other type.
     */
    override fun <T : Any?> get(type: Class<T>): T? {
        // The fragment itself serves as the ActionEventListener
        return if (type.isAssignableFrom(ActionEventListener::class.java)) {
            this as T
        } else {
            null
        }
    }

    /**
     * Created on first use and scoped to this fragment by ViewModelProvider; the factory gives
     * each new view model its own ProfileRepository.
     */
    val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(ProfileViewModel::class.java) { ProfileViewModel(ProfileRepository()) },
        )[ProfileViewModel::class.java]
    }

    /**
     * The "model" argument is read once. If it is missing or is not a ProfileModel, the value is
     * null and setup hides the toolbar.
     */
    private val profileModelLazy = lazy {
        arguments?.getSerializable("model") as? ProfileActivity.ProfileModel
    }

    val baseRvView: RvAdapterHost by lazy {
        // Touches binding, so it must first be used after the view exists, which setup guarantees.
        // The adapter holds the profile's own renderers (ProfileFragmentSupplier mode 0), so a
        // tapped row reaches ProfileItemClickListener.
        BaseRvAdapterHost(
            recyclerView = binding.rv,
            adapter = (ProfileFragmentSupplier(this, 0).invoke() as RvScreenInitializer).getAdapter(),
            spacingConfigProvider = ::getSpacingConfigProvider,
            pageActions = this as? PageActions,
        )
    }

    val paymentsUtils = PaymentFlowDispatcher

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        // Must run first, because the update collector below reads baseRvView.adapter.
        baseRvView.setup()
        if (profileModelLazy.value?.showToolbar == true) {
            // The toolbar's left icon closes the whole host activity, not just this fragment.
            binding.includeToolbarSearch.ivToolbarLeft.setOnClickListener { finishFromUi() }
            binding.includeToolbarSearch.root.visibility = View.VISIBLE
            binding.includeToolbarSearch.setTitleText(
                ResourceUtils.getString(R.string.profile)
            )
        } else {
            binding.includeToolbarSearch.root.visibility = View.GONE
        }

        // setup login header
        updateHeader()

        // Collection is tied to the view lifecycle. Null emissions are skipped, and each updater
        // applies itself to the current adapter.
        profileViewModel.universalListUpdateFlow.collectWithLifecycle(viewLifecycleOwner) { update ->
            update?.let {
                it.updateAdapter(baseRvView.adapter)
            }
        }

        profileViewModel.logoutResult.observe(viewLifecycleOwner) {
            // Any non-null logout result closes the screen, whatever its content.
            it?.let { finishFromUi() }
        }

        profileViewModel.tokenRefreshed.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and the header is re-read from preferences.
            updateHeader()
        }

        profileViewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) { response ->
            // Mode 3 of the callback maps the loading or error state onto the nitro overlay.
            ProfileFragmentCallback(this, 3).invoke(response)
        }

        // The page for the user's login state, read from the host app's asset once the observers
        // are in place.
        profileViewModel.fetchMockData(getSessionIdentifier())
    }

    /**
     * Renaming the JVM getter avoids a clash with the explicit getIntentHandlerForResult override
     * below, since both would otherwise compile to the same method signature.
     */
    @get:JvmName("intentHandlerForResultValue")
    lateinit var intentHandlerForResult: IntentLauncher

    override fun getIntentHandlerForResult(): IntentLauncher = intentHandlerForResult

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the pending request so that onViewStateRestored can restore it after recreation
        // and a late result can still be matched.
        intentHandlerForResult.savePendingState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        intentHandlerForResult.restorePendingRequest(savedInstanceState)
    }

    /** Closes the profile screen by finishing its host activity. */
    private fun finishFromUi() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header on each resume, for example after the user returns from the login
        // screen.
        updateHeader()
    }

    /**
     * A random value for each fragment instance, so a recreated fragment gets a new id. It serves
     * as the payment request code and the flow id.
     */
    override val pageId: Int = UUID.randomUUID().toString().hashCode()

    /**
     * Only LogoutActionData is acted on; other actions are ignored. The action type is logged as
     * click_source, and only the type "all_devices" requests logout from all devices.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?) {
        val actionData = actionItemData?.actionData
        if (actionData is LogoutActionData) {
            SafeAnalytics.logEventLegacy(
                    hashMapOf(
                            "event_name" to "App Logout Dialogue Option Click",
                            "click_source" to actionData.type
                    )
            )
            val logOutAll = actionData.type == "all_devices"
            profileViewModel.fetchLogoutResponse(logOutAll)
        }
    }

    override fun getCustomScreenProperties(): HashMap<String, Any>? = null

    override val screenEventName: String
        get() = ScreenEventName.ProfileScreen.event

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override val screenType: ScreenType
        get() = ScreenType.ProfileScreen

    /**
     * When resumed, scrolls the list back to the first position and reports true; otherwise
     * returns false without touching the binding.
     */
    override fun isSelected(): Boolean {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.rv.smoothScrollToPositionWithOffset(0, 10, 0, null)
            return true
        }

        return false
    }

    /**
     * Only the app UUID from the quick delivery callback and the ALL payments type carry values;
     * the other payload fields are blank or zero. The given pageId lets the bound handler pick up
     * the action.
     */
    fun openManagePayments(pageId: Int) {
        getDefaultPreferencesManager().dispatch(
            action = PageLevelPaymentFlowActions.OpenManagePaymentsAction(
                payload = PaymentsData(
                    "",
                    "",
                    0.0f,
                    "",
                    QuickDeliveryLib.quickDeliverySDKCallback.getAppUuid().value,
                    onlinePaymentsType = OnlinePaymentsType.ALL,
                ),
                pageId = pageId
            )
        )
    }

    /**
     * The overlay branch that ProfileFragmentCallback shows for each LoadingErrorState, indexed by
     * the state's ordinal: 1 loading, 2 error, 3 empty, 4 content; 0 (no change) for the others.
     */
    object LoadingErrorStateMapping {
        /**
         * The array is sized from LoadingErrorState.entries and starts filled with zeros, so any
         * state not assigned below maps to 0.
         */
        val loadingErrorStateOrdinals: IntArray =
            IntArray(LoadingErrorState.entries.size).also { mapping ->
                mapping[LoadingErrorState.LOADING.ordinal] = 1
                mapping[LoadingErrorState.ERROR.ordinal] = 2
                mapping[LoadingErrorState.EMPTY.ordinal] = 3
                mapping[LoadingErrorState.NONE.ordinal] = 4
            }
    }

    companion object  {

        /**
         * Despite its name, it returns the text of the asset file chosen by login state, or an
         * empty string when the read yields null. setup passes this text to fetchMockData.
         */
        fun getSessionIdentifier(): String {
            val cb = ConsumerAppSdkInit.getCallback()
            val assetFile = if (LoginUtils.isLoggedIn()) {
                // logged in flow
                cb.getLoggedInPagePath()
            } else {
                // logged out flow
                cb.getLoggedOutPagePath()
            }

            return cb.context.readAssetText(assetFile) ?: ""
        }

        /**
         * The deeplink of a page that a profile row opens: [path] with [queryParams] (for example
         * "requires_login", which sends a logged-out user through login first), as
         * [buildDeeplinkUrl] forms it.
         */
        fun getDeeplinkForLoginKitNav(path: String, queryParams: Map<String, String>?): String =
            buildDeeplinkUrl(path, queryParams?.let { HashMap(it) })

        fun buildDeeplinkUrl(dl: String, queryParams: HashMap<String, String>?): String {
            val sb = StringBuilder("")
            queryParams?.forEach { (key, value) ->
                if (sb.isNotEmpty()) {
                    sb.append("&")
                }
                sb.append("$key=$value")
            }

            return if (sb.isNotEmpty()) "daldelia://${dl}?$sb" else "daldelia://${dl}"
        }

        fun handleListingDeeplink(
            fragment: ProfileFragment,
            data: TextListingData,
        ) {
            // Returns silently when the fragment is detached or when the row's action is not a
            // deeplink action.
            val context = fragment.context ?: return
            val deeplink =
                (data.actionItemData?.actionData as? CalvizoDeeplinkActionData)?.deeplink
                    ?: return

            DeeplinkRouter.handleDeeplink(context, null, deeplink, null)
        }

    }

    override fun getSpacingHelper(adapter: UniversalAdapter): SpacingHelper {
        return ProfileSpacingHelper(adapter)
    }

    /**
     * Lists of actions are ignored.
     */
    override fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?) {
        return
    }

    override fun handleResult(
        requestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        // Results are not consumed here, which leaves them to the other registered result
        // handlers.
        return false
    }

    /**
     * Cancellations are not consumed here either.
     */
    override fun handleCancel(requestCode: IntentRequestCode?): Boolean {
        return false
    }

    override fun handleAction(actionItemData: ActionItemData?): Boolean {
        // Only UpdatePartialSnippetData is handled. The emit is launched on lifecycleScope because
        // emitting to the flow suspends.
        return when (val actionData = actionItemData?.actionData) {
            is UpdatePartialSnippetData -> {
                actionData.updaterData?.let {
                    lifecycleScope.launch {
                       profileViewModel.universalListUpdateFlow.emit(
                           LayoutDetailsItemUpdater(updatedData = it)
                       )
                    }
                }
                // Returns true even when updaterData is null, so the action counts as handled with
                // no update. Any other action returns false.
                true
            }
            else -> false
        }
    }
}
