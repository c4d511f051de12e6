package com.calvizo.calvizoCommonsKit.ui.interaction

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowSnackBarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SnackBarDuration
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.GlobalStateStore
import com.calvizo.calvizoCommonsKit.utils.interfaces.ClickActionsProvider
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.calvizo.monitoring.MonitoringRegistry
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SecondaryClickActionHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import java.io.Serializable
import java.lang.ref.WeakReference
import timber.log.Timber

open class CalvizoSnippetInteractionProvider(
    private val interactionSources: CalvizoInteractionSources,
    private val pageId: Int?,
) : BaseCalvizoSnippetInteractionProvider {

    /**
     * The weak reference does not keep the activity alive, so every use must handle null.
     */
    private var activityWeakReference = WeakReference<FragmentActivity>(null)

    /**
     * This can return null at any time once the activity has been collected or cleared.
     */
    val activity: FragmentActivity?
        get() = activityWeakReference.get()

    fun execute(block: (FragmentActivity) -> Unit) {
        // Actions run only while the activity is still referenced and neither finishing nor
        // destroyed; otherwise the block is dropped silently.
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        block(activity)
    }

    fun handleSnippetClickActions(serializable: Serializable?) {
        // Each cast is independent. An object implementing several of these interfaces fires every
        // matching action, in this order, and a null or unrelated object fires nothing.
        handleClickActionEvent((serializable as? IconData)?.clickAction)
        handleClickActionEvent((serializable as? AccessibleItem)?.clickAction)
        handleClickActionEvent((serializable as? SecondaryClickActionHolder)?.secondaryClickAction)
        handleSecondaryClickActions(serializable as? SecondaryActionsProvider)
        handleClickActionEvents((serializable as? ClickActionsProvider)?.clickActions)
    }

    // Falls back to an insufficient inventory snack bar when there are no actions to perform
    fun handleActionsOrShowInventoryLimitSnackBar(actions: List<ActionItemData>?) {
        // Both a null list and an empty list fall back to the single insufficient-inventory snack
        // bar, so this call always performs at least one action.
        val actionItems = actions.takeIf { !ListUtils.isCollectionEmpty(it) } ?: listOf(
            ActionItemData(
                "show_snack_bar",
                ShowSnackBarActionData(
                    title = TextData(ResourceUtils.getString(R.string.qd_inventory_insufficient_toast_text)),
                    image = ImageData(
                        "https://cdn.store.example/layout-engine/v2/2024-12/limited_quantity_available.png",
                        width = 35,
                        height = 35,
                    ),
                    bgColor = ColorData("black", "700", transparency = 0.16),
                    duration = SnackBarDuration.LONG,
                ),
            ),
        )
        handleClickActionEvents(actionItems)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {}

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) {
        handleClickActionEvents(list)
    }

    override fun bImageTextSnippetType68BottomButtonClicked(data: BVImageTextSnippetType68Data?, duration: Long?) {
        handleClickActionEvent(data?.bottomOverlayButton?.clickAction)
        val extraParams = HashMap<String, Any?>()
        // total_duration is reported only for video media. For other media, or when data is null,
        // extraParams stays empty.
        if (data?.mediaContent?.type == "video") {
            extraParams["total_duration"] = duration
        }
        AnalyticsHelper.trackSnippetClick(data, "BOTTOM_BUTTON", extraParams)
    }

    override fun bImageTextSnippetType68Clicked(data: BVImageTextSnippetType68Data?, duration: Long?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        val extraParams = HashMap<String, Any?>()
        if (data?.mediaContent?.type == "video") {
            extraParams["total_duration"] = duration
        }
        AnalyticsHelper.trackSnippetClick(data, extraParams = extraParams)
    }

    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) {
        handleClickActionEvents(list)
    }

    override fun bImageTextSnippetType68Stopped(data: BVImageTextSnippetType68Data?, duration: Long?) {
        val extraParams = HashMap<String, Any?>()
        // Unlike the click handlers, total_duration is always set here, even when duration is
        // null.
        extraParams["total_duration"] = duration
        AnalyticsHelper.trackVideoEvent(data, "VIDEO_STOPPED", extraParams)
    }

    override fun blockRefresh(block: Boolean) {}

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {}

    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        val activity = activityWeakReference.get() ?: return false
        // When the permission is already granted, no rationale is shown.
        if (PermissionRationaleHelper.isPermissionGranted(activity, "android.permission.RECORD_AUDIO")) return true
        val rationaleData = PermissionRationaleData(
            shouldShowRationale = false,
            type = PermissionRationaleType.RECORD_AUDIO,
            title = ResourceUtils.getString(R.string.record_audio_permission_denied_title),
            subtitle = ResourceUtils.getString(R.string.record_audio_permission_denied_subtitle),
            positiveButton = ButtonData().apply { text = ResourceUtils.getString(R.string.open_settings) },
            negativeButton = ButtonData().apply { text = ResourceUtils.getString(R.string.notification_denied_negative_text) },
        )
        PermissionRationaleHelper.showPermissionRationale(
            activity,
            ActionItemData("enable_record_audio_permission", rationaleData),
        )
        // False is returned even after the rationale is shown, because the user still has to grant
        // the permission in settings.
        return false
    }

    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(action)
    }

    override fun fireDeeplink(deeplink: String?) {
        hitDeepLinkEvent(deeplink)
    }

    open fun hitDeepLinkEvent(
        deepLink: String?,
        title: String? = "",
        imageUrl: String? = "",
        deepLinkParams: String? = "",
        postBody: String? = "",
        snippetId: String? = "",
    ) {
        // Null or empty deep links are ignored before any activity check.
        if (deepLink.isNullOrEmpty()) return
        execute {
            openDeepLink(title, imageUrl, this@CalvizoSnippetInteractionProvider, deepLinkParams, postBody, snippetId, deepLink, it)
        }
    }

    override fun cancelFetchOptionsData(action: ApiCallActionData?) {}

    override fun fetchOptionsData(zInput: DropdownSnippetHost?, data: ZDropdownLayoutData?, text: String?) {}

    // API call actions are fired directly, every other action goes through the regular click handling
    fun handleSecondaryClickActions(provider: SecondaryActionsProvider?) {
        provider?.secondaryClickActions?.forEach {
            // Only ApiCallActionData is sent straight to the network. Every other secondary
            // action, including one with null actionData, takes the normal click path.
            when (it.actionData) {
                is ApiCallActionData -> {
                    val url = (it.actionData as ApiCallActionData).url
                    val postParams = (it.actionData as ApiCallActionData).postParams
                    val params = HashMap<String, Any?>()
                    params["postback_params"] = postParams
                    // The relative url from the action is appended to the "QuickDelivery" base
                    // url, so it must not already be absolute. The response is ignored.
                    val fullUrl = NetworkConfigHolder.getBaseUrl("QuickDelivery") + url
                    RetrofitHelper.createService(SearchAPIInterface::class.java, "QuickDelivery")
                        .callApiOnTap(fullUrl, params)
                        .enqueue(NoOpApiCallback())
                }
                else -> handleClickActionEvent(it)
            }
        }
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {}

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        execute { handleClickActionEvent(actionItemData) }
    }

    override fun handleClickActionEvent(action: ActionItemData?) {
        if (action != null) {
            // A single action is wrapped into a one-item list so it goes through the same pageId
            // stamping as lists. A null action does nothing.
            handleClickActionEvents(listOf(action))
        }
    }

    override fun handleClickActionEvents(action: List<ActionItemData>?) {
        // A null list reaches addActionItemsToCart, which returns early, so nothing is performed.
        execute { addActionItemsToCart(action, this@CalvizoSnippetInteractionProvider, it) }
    }

    override fun handleDropdownClick(action: ActionItemData?) {}

    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        handleClickActionEvents(data?.emptyStateAction)
    }

    override fun handleFormField(formField: FormFieldData) {}

    override fun handleImageTextType14V2Clickaction(action: ActionItemData?) {}

    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        handleClickActionEvents(data?.initActions)
    }

    override fun clearActivity() {
        // After clearing, execute and the permission check stop acting until a new activity is
        // referenced.
        activityWeakReference.clear()
    }

    companion object {
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_POST_BODY = "post_body"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_MESSAGE = "message"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"

        @JvmStatic
        private fun openDeepLink(
            title: String?,
            imageUrl: String?,
            calvizoVideoCallBackImpl: CalvizoSnippetInteractionProvider,
            deepLinkParams: String?,
            postBody: String?,
            snippetId: String?,
            deepLink: String,
            it: FragmentActivity,
        ) {
            val sourceBundle = Bundle()
            sourceBundle.apply {
                putString(KEY_SNIPPET_TITLE, title)
                putString(KEY_SNIPPET_IMAGE_URL, imageUrl)
                // The interaction source type travels with the deep link, so the opened screen can
                // tell where the tap came from.
                putString(KEY_INTERACTION_SOURCE, calvizoVideoCallBackImpl.interactionSources.type)
                putString(KEY_INTERACTION_DEEPLINK_PARAMS, deepLinkParams)
                putString(KEY_POST_BODY, postBody)
                putString(KEY_SNIPPET_ID, snippetId)
            }
            // The trigger is logged before the launch, so it is recorded even when no activity is
            // found.
            MonitoringRegistry.getCrashProvider().getCrashMonitoring().logEvent("DEEPLINK", "TRIGGERED", deepLink)
            if (deepLink.isNotEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    // This flag is added to the source bundle only when an intent is actually
                    // built, so receivers can tell in-app launches apart.
                    sourceBundle.putBoolean("isSourceInApp", true)
                    // Restricting the intent to this app's package keeps the deep link from
                    // resolving to another app. If nothing in the package handles it,
                    // ActivityNotFoundException is caught and only logged.
                    intent.setPackage(it.packageName)
                    intent.putExtras(sourceBundle)

                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (CommonUtils.getActivityFromContext(it) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.d(e)
                }
            }
        }

        // Actions without an identifier get the page id before being performed
        @JvmStatic
        private fun addActionItemsToCart(actions: List<ActionItemData>?, calvizoVideoCallBackImpl: CalvizoSnippetInteractionProvider, it: FragmentActivity) {
            actions ?: return

            // An actionIdentifier of Int.MIN_VALUE or -1 counts as unset and is replaced by
            // pageId; any other value is kept. With pageId 12, identifiers [-1, 5, Int.MIN_VALUE]
            // become [12, 5, 12]. When pageId is null the list is passed on unchanged, and copy()
            // leaves the caller's items untouched.
            val actionItems = calvizoVideoCallBackImpl.pageId?.let { id -> actions.map { it.copy(actionIdentifier = it.actionIdentifier.takeIf { it != Int.MIN_VALUE && it != -1 } ?: id) } } ?: actions

            (CommonsKitConfig.calvizoCommonsKitCallback as QuickDeliveryLib).performActions(it, actionItems)
        }

        // Adds the selected product customisation, if any, to the post body built for the actions
        @JvmStatic
        fun getPostBodyWithCustomisation(actions: List<*>?, productId: Int?): HashMap<String, Any>? {
            // The base post body comes from the actions. It may be null, and the caller must
            // handle that.
            val postBody = (CommonsKitConfig.calvizoCommonsKitCallback as QuickDeliveryLib).postBodyProvider.getPostBody(actions)
            // The state is looked up by a key derived from productId. A missing entry or one of
            // another type gives null, and then no customisation is added.
            val state = GlobalStateStore.getInstance().states[ProductCustomisationState.getStateKey(productId)] as? ProductCustomisationState
            val customisationOptions = state?.let { customisationState ->
                customisationState.selectedCustomisation.takeIf {
                    // An empty selection is still serialized when the product is customisable, so
                    // the post body carries the key for customisable products even with nothing
                    // chosen. A non-customisable product with no selection adds no key.
                    it.isNotEmpty() || customisationState.productDetails?.isCustomisable == true
                }
            }?.let { CommonsKitConfig.gson.toJson(it) }
            if (customisationOptions != null) {
                (postBody ?: HashMap()).put("customisation_options", customisationOptions)
            }
            return postBody
        }
    }
}
