/*
 * Checks runtime permissions against the SDK's application context, records which permissions have
 * been requested in a private shared-preferences file, and builds a custom dialog that explains a
 * permission. markPermissionRequested has to be called when a request is made, so that
 * isPermissionPermanentlyDenied can tell a first request apart from a permanent denial.
 * showLocationPermissionDialog uses that answer to pick the message, the button text and a
 * tracking flag. It then hands a PermissionDialogData and a callback to showPermissionDialog.
 * openAppSettings opens this app's system details page, where a permanently denied permission can
 * still be granted.
 */
package com.zomato.chatsdk.utils

import android.view.View
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.MessageColorUtils.getPermissionIconColor
import com.zomato.chatsdk.utils.MessageColorUtils.getPermissionTextColor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData
import java.io.Serializable

object PermissionUtils {

    /**
     * Holds everything showPermissionDialog renders: a header icon, the message, two buttons and
     * an optional second header icon that defaults to null.
     */
    data class PermissionDialogData(
        val icon: IconData,
        val permissionMessage: ZTextData,
        val primaryButton: ButtonData,
        val secondaryButton: ButtonData,
        val secondaryIcon: IconData? =  null
    ) : Serializable

    /**
     * Receives the button clicks of showPermissionDialog, which dismisses the dialog before
     * calling either method; isClosed receives the isDenied value passed to showPermissionDialog.
     */
    interface PermissionInteraction {
        fun onPrimaryClick()
        fun onSecondaryClick(isClosed: Boolean)
    }

    /**
     * Uses the application context from ChatSdkManager, so no Activity is needed; it only reads
     * the current grant state and never prompts the user.
     */
    @JvmStatic
    fun hasRecordAudioPermission(): Boolean {
        return  ContextCompat.checkSelfPermission(ChatSdkManager.getApplication(),
            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasLocationPermission(): Boolean {
        // Below Android 12 (S), only fine location counts. From S on, the user may grant
        // approximate location alone, so coarse location also counts: with only
        // ACCESS_COARSE_LOCATION granted, API 31 returns true and API 30 returns false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                ChatSdkManager.getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            (
                ContextCompat.checkSelfPermission(
                    ChatSdkManager.getApplication(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        ChatSdkManager.getApplication(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                )
        }
    }

    /**
     * Combines a stored "requested before" flag with Android's rationale hint, so the result means
     * something only if markPermissionRequested was called with the same permission string when
     * the request was made.
     */
    @JvmStatic
    fun isPermissionPermanentlyDenied(activity: FragmentActivity, permission: String): Boolean {
        // Get preference to denot when permission stop rationale is shown
        val sharedPref = activity.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
        // The flag is keyed by the permission name in GENERIC_PREFERENCES and is false if it was
        // never marked, so before the first request both values are false and the comparison
        // returns false.
        val hasPermissionRequestedBeforeOnce =
            sharedPref?.getBoolean(permission, false) ?: false

        // Get the information to decide whether should show permission rationale?
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        // User has deny permission permanently
        return hasPermissionRequestedBeforeOnce != shouldShowRationale
//  if permission is denied permanently once->
//  hasPermissionRequestedBeforeOnce = true && shouldShowRationale = False => permission permanently denied
//  otherwise
//  hasPermissionRequestedBeforeOnce = true && shouldShowRationale = True (user has denied permission in
//  custom dialog)
    }

    @JvmStatic
    fun openAppSettings(activity: FragmentActivity?) {
        // Does nothing when the activity is null, finishing or destroyed.
        val activity = activity?.takeIf { it.isFinishing.not() && !it.isDestroyed }
        if (activity != null) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name and no fragment selects this
                // app's own details page in system settings.
                val uri = Uri.fromParts(
                    "package",
                    activity.packageName, null
                )
                data = uri
            }
            activity.startActivity(intent)
        }
    }

    /**
     * A null context skips the write silently. The edit block applies asynchronously, because the
     * edit extension uses apply() unless commit is requested.
     */
    @JvmStatic
    fun markPermissionRequested(context: Context?, permission: String) {
        // Get preference to denot when permission stop rationale is shown
        val sharedPref = context?.getSharedPreferences(
            "GENERIC_PREFERENCES",
            Context.MODE_PRIVATE
        )
        sharedPref?.edit {
            putBoolean(permission, true)
        }
    }

    @JvmStatic
    fun showLocationPermissionDialog(
        activity: BaseAppCompactActivity,
        shareLocationActivityListener: PermissionInteraction?
    ) {
        // isDenied chooses between the "denied" and "not given" message and primary button text,
        // and it is sent to tracking as the string "true" or "false".
        val isDenied = isPermissionPermanentlyDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val eventMap: Map<String, String?> = hashMapOf(
            "VAR_IS_SETTINGS_BUTTON" to isDenied.toString()
        )
        ChatEventTracker.trackCustomEvent("LOCATION_CUSTOM_DIALOG_SHOWN", eventMap)
        val icon = IconData("E92B")

        val permissionMessage =
            ZTextData.create(14, TextData(
                if (isDenied) ChatSdkSettings.locationPermissionDeniedMessage
                else ChatSdkSettings.locationPermissionNotGivenMessage,
                getPermissionTextColor()
            ), textColorId = R.color.sushi_grey_900)
        // Both buttons use the ChatUiKit accent color; only the primary button's text depends on
        // isDenied.
        val secondaryButton = ButtonData().apply {
            text = AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_secondary_button)
            color = ChatUiKit.getAccentColor()
        }
        val primaryButton = ButtonData().apply {
            text = if (isDenied) {
                AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
            } else {
                AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_primary_button)
            }
            color = ChatUiKit.getAccentColor()
        }

        // No secondary icon is passed, so secondaryIcon stays null for the location dialog.
        val locationPermissionDialogData = PermissionDialogData(icon, permissionMessage, primaryButton, secondaryButton)
        val interaction = LocationPermissionCallback(activity, shareLocationActivityListener)

        showPermissionDialog(activity, locationPermissionDialogData, isDenied, interaction)
    }

    @JvmStatic
    fun showPermissionDialog(
        context: Context,
        data: PermissionDialogData?,
        isDenied: Boolean,
        interaction: PermissionInteraction
    ) {
        // A null data shows no dialog and calls no callback.
        data ?: return

        val dialog = Dialog(context)
        // Android requires window features to be requested before setContentView, and it throws if
        // the order is reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.chat_sdk_permission_reason_dialog)

        val iconLayout = dialog.findViewById<LinearLayout>(R.id.icon_layout)
        // Both colors come from the optional permissionBanner config. When that value is missing
        // or does not resolve, the icon strip falls back to the accent color and the container
        // falls back to the primary surface token.
        iconLayout.setBackgroundColor(
            ChatUiKit.resolveColor(context, ChatSdkSettings.colorConfig?.windowComponents?.permissionBanner?.bgColor)
                ?: ChatUiKit.resolveAccentColor(context)
        )
        val cardView = dialog.findViewById<LinearLayout>(R.id.dialog_container)
        cardView.setBackgroundColor(
            ViewUtils2.resolveColorData(context, ChatSdkSettings.colorConfig?.windowComponents?.permissionBanner?.containerColor)
                ?: ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )
        val headerIcon = dialog.findViewById<ZIconFontTextView>(R.id.permission_dialog_header_icon)
        headerIcon.textSize = context.resources.getDimension(R.dimen.sushi_corner_radius)
        setIconData(headerIcon, data.icon, View.GONE, getPermissionIconColor(context), null)

        val headerSecondaryIcon = dialog.findViewById<ZIconFontTextView>(R.id.permission_dialog_header_secondary_icon)
        headerSecondaryIcon.textSize = context.resources.getDimension(R.dimen.sushi_corner_radius)
        setIconData(headerSecondaryIcon, data.secondaryIcon, View.GONE, getPermissionIconColor(context), null)

        val dialogMessage = dialog.findViewById<ZTextView>(R.id.message_box)
        setTextData(dialogMessage, data.permissionMessage)

        dialog.findViewById<ZButton>(R.id.secondary_button).run {
            setButtonData(data.secondaryButton)
            setOnClickListener {
                dialog.dismiss()
                interaction.onPrimaryClick()
            }
        }
        dialog.findViewById<ZButton>(R.id.primary_button).run {
            setButtonData(data.primaryButton)
            setOnClickListener {
                dialog.dismiss()
                interaction.onSecondaryClick(isDenied)
            }
        }
        // The dialog is not cancelable, so back presses and outside taps cannot close it, and
        // every close goes through one of the two button listeners.
        dialog.setCancelable(false)
        dialog.show()

        // The window attributes are copied and changed after show(), with the width set to 80% of
        // the screen width and truncated: a 1080 px screen gives 864 px.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = (ViewUtils2.getScreenWidth(context) * 0.8).toInt()
        dialog.window?.attributes = layoutParams
        // A transparent decor background replaces the default dialog frame, so only the layout's
        // own container background is visible.
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
    }
}
