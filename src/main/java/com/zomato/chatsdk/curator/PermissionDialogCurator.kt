/*
 * Builds the content of the dialog that asks for audio permission. isDenied chooses between the
 * denied and the not-yet-given message texts from ChatSdkSettings, and also chooses the primary
 * button's label.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit

internal object PermissionDialogCurator {

    @JvmStatic
    fun buildPermissionDialogData(isDenied: Boolean): PermissionUtils.PermissionDialogData {
        val image = IconData(
                _code = "E967"
        )

        // Both message texts are read from ChatSdkSettings each time the dialog is built, not from
        // string resources.
        val textData = if (isDenied) ChatSdkSettings.audioPermissionDeniedMessage else ChatSdkSettings.audioPermissionNotGivenMessage


        // The text colour comes from MessageColorUtils, with grey 900 given as colorRes.
        val titleData = ZTextData.create(type = 14 , data = TextData(textData, MessageColorUtils.getPermissionTextColor()), colorRes = R.color.sushi_grey_900)


        // The secondary button's label is the same in both cases. Both buttons use the chat's
        // accent colour.
        val secondaryButton = ButtonData().apply {
            text = AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_secondary_button)
            color = ChatUiKit.getAccentColor()
        }
        val primaryButton = ButtonData().apply {
            text = if (isDenied) AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied) else AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_primary_button)
            color = ChatUiKit.getAccentColor()
        }

        return PermissionUtils.PermissionDialogData(
                icon = image,
                permissionMessage = titleData,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton
        )
    }
}
