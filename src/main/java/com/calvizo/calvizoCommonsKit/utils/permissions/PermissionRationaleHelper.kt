/*
 * Shows permission prompts and decides which one applies. showRationaleDialog branches on the
 * action's data: app-permission prompt data becomes a bottom sheet, and rationale data leads to
 * the granted callback, an explanation popup, a go-to-settings popup or the system permission
 * request. handlePermissionAction and dispatchToVisibleHost feed it from outside: the first wraps
 * a notify-me action in a notification rationale, and the second finds a resumed
 * PermissionRequesterProvider to host the dialog. The app-store preferences hold the state these
 * share: a notification prompt-interaction flag is written, and a per-permission rationale map is
 * read to pick the settings popup.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeAction
import com.calvizo.calvizoCommonsKit.models.PromptType
import com.calvizo.calvizoCommonsKit.models.QdButtonData
import com.calvizo.calvizoCommonsKit.models.RequestAppPermissionPromptData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.PermissionAnalytics
import com.daldelia.blinkitanalytics.PermissionType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

object PermissionRationaleHelper {

    /**
     * Wraps the given actions as the onGranted list of NOTIFICATION rationale data under the
     * identifier "enable_notification_permission". Because showRequestRationale is false,
     * showRationaleDialog never takes the explanation-popup branch for this data. It goes straight
     * to granted, settings popup or system request.
     */
    fun createNotificationRationaleAction(
        onGrantedActions: List<ActionItemData>
    ): ActionItemData {
        return ActionItemData(
            "enable_notification_permission",
            PermissionRationaleData(
                showRequestRationale = false,
                type = PermissionRationaleType.NOTIFICATION,
                title = ResourceUtils.getString(R.string.notification_denied_title),
                description = ResourceUtils.getString(R.string.notification_denied_description),
                positiveButton = ButtonData().apply {
                    text = ResourceUtils.getString(R.string.notification_denied_positive_text)
                },
                negativeButton = ButtonData().apply {
                    text = ResourceUtils.getString(R.string.notification_denied_negative_text)
                },
                onGrantedActions = onGrantedActions
            )
        )
    }

    /**
     * Branches on the runtime type of data.actionData. Prompt data is tested first, so it wins if
     * both casts could succeed. When the data is neither type, the method does nothing.
     */
    fun showRationaleDialog(
        context: Context,
        data: ActionItemData,
        permissionRequesterProvider: PermissionRequesterProvider,
        fragmentManager: FragmentManager,
    ) {
        val requestAppPermissionPromptData = data.actionData as? RequestAppPermissionPromptData
        val permissionRationaleData = data.actionData as? PermissionRationaleData

        if (requestAppPermissionPromptData != null) {
            // Only notification prompts record the interaction flag. It is written when the sheet
            // is built, before any button is pressed, and it is set on every such call.
            if (requestAppPermissionPromptData.promptType == PromptType.PROMPT_TYPE_NOTIFICATION) {
                PreferencesManager.getAppStoreManager().putString(
                    "notification_permission_state",
                    "PERMISSION_PROMPT_INTERACTED"
                )
            }
            // An image without a url is dropped and null is passed. drawableResource below is
            // supplied separately, so the sheet can still show a drawable.
            val imageData = requestAppPermissionPromptData.image?.takeIf { it.url != null }
                ?.let { ZImageData.fromImageData(it) }

            BottomShowcaseData(
                title = ZTextData.create(45, requestAppPermissionPromptData.title, alignment = "center"),
                description = ZTextData.create(
                    22,
                    requestAppPermissionPromptData.subtitle,
                    color = R.color.sushi_grey_600,
                    alignment = "center"
                ),
                image = imageData,
                buttons = listOf(
                    QdButtonData().apply {
                        text = requestAppPermissionPromptData.positiveButton?.text
                        type = "text"
                        bgColor = ColorData("green", "700")
                        clickAction = requestAppPermissionPromptData.positiveButton?.clickAction
                        layoutConfig = LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.dimen_12,
                            R.dimen.dimen_12
                        )
                        secondaryClickActions =
                            requestAppPermissionPromptData.positiveButton?.secondaryClickActions?.filterNotNull()
                        identifier = "ACTION_YES"
                    },
                    QdButtonData().apply {
                        // The negative label falls back to the dismiss string, but the positive
                        // label above has no fallback and may be null. This button sets no
                        // clickAction, only secondary actions.
                        text = requestAppPermissionPromptData.negativeButton?.text
                            ?: ResourceUtils.getString(R.string.dismiss)
                        color = ColorData("grey", "700")
                        layoutConfig = LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.dimen_12,
                            R.dimen.dimen_12
                        )
                        identifier = "ACTION_NO"
                        secondaryClickActions =
                            requestAppPermissionPromptData.negativeButton?.secondaryClickActions?.filterNotNull()
                    }
                ),
                footerButtons = emptyList(),
                height = 119,
                orientation = "vertical",
                dismissOnTouchOutside = false,
                imageSpacing = 8,
                showHandle = true,
                drawableResource = requestAppPermissionPromptData.permissionDrawableRes,
                drawableSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_90),
                trackingData = hashMapOf("dialog_type" to requestAppPermissionPromptData.promptType?.name)
            ).let {
                // The sheet goes to the fragmentManager argument. The rationale branches below use
                // the registry's fragment manager instead.
                CalvizoDialogFragment.newInstance(
                    bottomShowCaseData = it,
                    fragmentManager = fragmentManager,
                    actionListener = null
                )
            }
        } else if (permissionRationaleData != null) {

            val permissions = permissionRequesterProvider.getPermissionRequester()
            val notificationType = permissionRationaleData.type

            // Maps the rationale type to the runtime permissions it needs. Below API 33
            // (TIRAMISU), NOTIFICATION gets an empty array because there is no runtime
            // notification permission there. A null type also gets an empty array, and an empty
            // array makes isGranted true below.
            val permissionsList: Array<String> = when (notificationType) {
                PermissionRationaleType.NOTIFICATION -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf()
                }

                PermissionRationaleType.RECORD_AUDIO -> arrayOf(Manifest.permission.RECORD_AUDIO)
                PermissionRationaleType.CONTACT -> arrayOf(Manifest.permission.READ_CONTACTS)
                PermissionRationaleType.CAMERA -> arrayOf(Manifest.permission.CAMERA)
                null -> arrayOf()
            }

            // Set before the branch is chosen, so it stays set even when a popup is shown instead
            // of a request. Each call overwrites the previous pending result.
            permissions.pendingResult =
                ResultActionData(
                    permissionRationaleData.onGrantedActions,
                    permissionRationaleData.onDeniedActions
                )

            // All permissions must be granted. For an empty array all{} is true, so with
            // NOTIFICATION on API 32 the flow goes straight to onGranted with an empty set.
            val isGranted = permissionsList.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
            val shouldShowRationale = permissionsList.any {
                permissions.permissionRegistry
                    .shouldShowRequestPermissionRationaleRequestHandler(it)
            }

            // The stored map is read fresh for each permission. A missing key, a false value or a
            // null result from getObject all count as no. The settings popup is chosen as soon as
            // any one permission is stored as true, and this helper only reads the map.
            val shouldShowGoToSettingsDialog = permissionsList.any {
                val appPreferences = PreferencesManager.getAppStoreManager()
                val rationaleMap = appPreferences.getObject(
                    "previous_permission_request_rationale_state",
                    PreviousRationaleStateType(),
                    null
                ) ?: mutableMapOf<String, Boolean>()

                rationaleMap[it] == true
            }

            when {
                // Branch order matters: granted, then the explanation (only if both the registry
                // and the data allow it), then settings, then the system request. For example,
                // with a rationale needed and showRequestRationale true, the explanation is shown.
                // Its OK carries a copy with the flag false, so the rerun skips to the settings
                // check or the launch.
                isGranted -> {
                    permissions.onGranted(
                        permissionsList.toSet(),
                        permissions.pendingResult?.onGrantedActionData
                    )
                }
                shouldShowRationale && permissionRationaleData.showRequestRationale -> {
                    // Explain the permission first; the OK button runs this flow again without the rationale

                    val newData = permissionRationaleData.copy(
                        showRequestRationale = false
                    )
                    // The popup is hosted by the registry's fragment manager, not by the
                    // fragmentManager argument.
                    val fragmentManagerRequestHandler =
                        permissions.permissionRegistry.getFragmentManagerRequestHandler()

                    CalvizoPopupData(
                        heading = TextData(newData.title),
                        description = TextData(newData.description),
                        buttons = CalvizoPopupData.PopupButtonListHolder(
                            null,
                            "horizontal",
                            17,
                            arrayListOf(
                                CalvizoPopupData.PopupButton(
                                    action = CalvizoGenericActionData(
                                        data = newData
                                    ),
                                    text = ResourceUtils.getString(
                                        R.string.alert_ok
                                    )
                                )
                            )
                        ),
                        showCloseIcon = false,
                        cancelable = false
                    ).let {
                        CalvizoGenericDialogData(null, null, it)
                    }.let {
                        // The generic popup is converted to bottom showcase data so that the same
                        // CalvizoDialogFragment path can display it.
                        BottomShowcaseData.fromGenericDialog(
                            data = it
                        )
                    }.let {
                        CalvizoDialogFragment.newInstance(
                            bottomShowCaseData = it,
                            fragmentManager = fragmentManagerRequestHandler,
                            actionListener = null
                        )
                    }

                }

                shouldShowGoToSettingsDialog -> {
                    val fragmentManagerRequestHandler =
                        permissions.permissionRegistry.getFragmentManagerRequestHandler()

                    // The title falls back to a default string, while the description uses
                    // deniedDescription as is, even when null.
                    CalvizoPopupData(
                        heading = TextData(
                            permissionRationaleData.deniedTitle
                                ?: ResourceUtils.getString(R.string.android_permission_denied_title)
                        ),
                        description = TextData(permissionRationaleData.deniedDescription),
                        buttons = CalvizoPopupData.PopupButtonListHolder(
                            null,
                            "horizontal",
                            5,
                            arrayListOf(
                                CalvizoPopupData.PopupButton(
                                    action = CalvizoGenericActionData(
                                        type = permissionRationaleData.negativeButton?.clickAction?.actionType,
                                        data = permissionRationaleData.negativeButton?.clickAction?.actionData
                                    ),
                                    text = permissionRationaleData.negativeButton?.text
                                        ?: ResourceUtils.getString(
                                            R.string.android_permission_denied_not_now
                                        ),
                                    secondaryClickActions = permissionRationaleData.negativeButton?.secondaryClickActions?.filterNotNull()
                                ),
                                CalvizoPopupData.PopupButton(
                                    action = CalvizoGenericActionData(
                                        type = "open_permission_settings",
                                        data = OpenPermissionSettingsData()
                                    ),
                                    text = permissionRationaleData.positiveButton?.text
                                        ?: ResourceUtils.getString(
                                            R.string.android_permission_denied_open_settings
                                        ),
                                    secondaryClickActions = permissionRationaleData.positiveButton?.secondaryClickActions?.filterNotNull()
                                )
                            )
                        ),
                        showCloseIcon = true,
                        cancelable = false
                    ).let {
                        CalvizoGenericDialogData(null, null, it)
                    }.let {
                        BottomShowcaseData.fromGenericDialog(
                            data = it
                        )
                    }.let {
                        CalvizoDialogFragment.newInstance(
                            bottomShowCaseData = it,
                            fragmentManager = fragmentManagerRequestHandler,
                            actionListener = null
                        )
                    }

                    // Analytics fire only for a non-null type. PermissionType.valueOf requires a
                    // constant with exactly the same name, or it throws IllegalArgumentException.
                    permissionRationaleData.type?.let {
                        PermissionAnalytics.trackPermissionPopupShown(
                            PermissionType.valueOf(it.name),
                            null
                        )
                    }
                }

                else -> {
                    // This is reached only with a non-empty array, since an empty one already
                    // counted as granted. The request goes through the requester's launcher, and
                    // pendingResult was set above.
                    permissions.permissionLauncher.launch(permissionsList)
                }
            }
        }
    }

    /**
     * When notifications are allowed, a SendRequest is dispatched only for NotifyMeActionData with
     * a non-null productId; any other action is ignored. Otherwise the original action becomes the
     * onGranted action of a notification rationale and is routed to a visible host.
     */
    fun handlePermissionAction(context: Context, actionItemData: ActionItemData) {
        when {
            isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS) -> {
                (actionItemData.actionData as? NotifyMeActionData)?.let {
                    it.productId?.let { productId ->
                        PreferencesManager.getDefaultPreferencesManager().dispatch(
                            NotifyMeAction.SendRequest(actionItemData.actionIdentifier, productId)
                        )
                    }
                }
            }

            else -> {
                val data = createNotificationRationaleAction(listOf(actionItemData))
                dispatchToVisibleHost(context, data)
            }
        }
    }

    /**
     * Recognises only three permissions. Any other string returns false even if granted, so
     * READ_CONTACTS always reports false here. Notifications count as granted below API 33, where
     * no runtime permission exists.
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean = when (permission) {
        Manifest.permission.POST_NOTIFICATIONS -> {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
        }
        Manifest.permission.CAMERA -> {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
        Manifest.permission.RECORD_AUDIO -> {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        }
        else -> {
            false
        }
    }

    /**
     * Stops at the first host found, so only one dialog is shown. If the context is not a
     * FragmentActivity, or no fragment, child or activity implements PermissionRequesterProvider,
     * nothing is shown and the action is dropped.
     */
    fun dispatchToVisibleHost(context: Context, actionData: ActionItemData) {
        // 1. Try to find a fragment in the activity's FragmentManager
        val activity = context as? FragmentActivity
        // Only fragments are filtered by isResumed; their children are tested whatever their
        // state. Only one level of children is searched, never grandchildren.
        activity?.supportFragmentManager?.fragments
            ?.filter { it.isResumed }
            ?.reversed() // Top-most resumed fragments first
            ?.forEach { fragment ->
                // Check if any of its children is a host
                fragment.childFragmentManager.fragments.let { childFragments ->
                    childFragments.forEach { child ->
                        if (child is PermissionRequesterProvider) {
                            // A child host shows the dialog in its own childFragmentManager, and
                            // it is preferred over its parent fragment.
                            showRationaleDialog(context, actionData, child, child.childFragmentManager)
                            // This return leaves dispatchToVisibleHost itself, because forEach is
                            // inline, which skips both the remaining fragments and the activity
                            // fallback.
                            return
                        }
                    }
                }
                // If none, check if the fragment itself is a host
                if (fragment is PermissionRequesterProvider) {
                    showRationaleDialog(context, actionData, fragment, fragment.childFragmentManager)
                    return
                }
            }

        // 2. Fallback: Check if the context itself is a host
        (context as? FragmentActivity)?.let { fragmentActivity ->
            if (fragmentActivity is PermissionRequesterProvider) {
                // Reached only when no fragment host was found. The activity's
                // supportFragmentManager hosts the dialog.
                showRationaleDialog(
                    context,
                    actionData,
                    fragmentActivity,
                    fragmentActivity.supportFragmentManager
                )
            }
        }
    }
}
