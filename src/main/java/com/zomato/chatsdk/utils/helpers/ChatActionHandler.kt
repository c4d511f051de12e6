/*
 * Routes chat actions by actionType: the form bottom-sheet type opens a GenericFormBottomSheet on
 * a live activity, hide_keyboard and dismiss_page act on the receiver activity, and every other
 * type, including a null data, goes to ChatClickActionHandler. ChatActionHandler exposes the same
 * routing as a static call that takes the activity first.
 */
package com.zomato.chatsdk.utils.helpers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Handles chat-specific actions (keyboard, dismiss, generic form bottom sheet) and delegates
 * all other actions to [ChatClickActionHandler.handleClickAction].
 */
fun FragmentActivity.handleChatAction(data: ActionItemData?, context: FragmentActivity) {
    when (data?.actionType) {
        "open_generic_form_bottom_sheet" -> {
            // Returns without showing anything when the payload isn't form data.
            val formData = data?.actionData as? GenericFormBottomSheetData ?: return
            val activeActivity =
                (context as? AppCompatActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?: return
            // The fixed tag lets a repeated action find the sheet already added and skip opening a
            // second copy, so the same tag must be passed to show below.
            val alreadyVisible = activeActivity.supportFragmentManager
                .findFragmentByTag("GenericFormBottomSheet")?.isAdded == true
            if (!activeActivity.isFinishing &&
                !activeActivity.isDestroyed &&
                !alreadyVisible
            ) {
                GenericFormBottomSheet
                    .newInstance(formData, commonsKitTag = "CHAT")
                    .show(
                        activeActivity.supportFragmentManager,
                        "GenericFormBottomSheet"
                    )
            }
        }

        "hide_keyboard" -> {
            ChatViewUtils.hideKeyboardInActivity(
                this, context
            )
        }

        "dismiss_page" -> {
            // Closes the receiver activity, not the context argument.
            finish()
        }

        else -> {
            ChatClickActionHandler.handleClickAction(data, context = context)
        }
    }
}

/**
 * [handleChatAction] under the name its callers use, with the activity passed first.
 */
object ChatActionHandler {

    @JvmStatic
    fun handleChatAction(activity: FragmentActivity, data: ActionItemData?, context: FragmentActivity) =
        activity.handleChatAction(data, context)
}
