package com.daldelia.quickdelivery.ui.screens.print.printManager

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calvizo.base.utility.extensions.putObject
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PrintDiscardData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Holds no state of its own; every call reads or writes the shared app store or builds a dialog,
 * so it can be used from any screen.
 */
object PrintCartManager {

    /**
     * Clears print-related data from the app store.
     *
     * Removes the print config, the personalised card print config and the print type.
     */

    fun clearPrintPreferences() {
        // These three keys are the full set of print state kept in the app store; a new print key
        // must also be removed here or it will outlive a cleared cart.
        PreferencesManager.appStoreManagers.remove("print_config")
        PreferencesManager.appStoreManagers.remove("personalised_card_print_config")
        PreferencesManager.appStoreManagers.remove("print_type")
    }

    /**
     * Saves a list of PrintConfig objects to preferences as a JSON string.
     *
     * @param printConfigList The list of PrintConfig objects to save.
     */
    fun setPrintConfigList(printConfigList: List<PrintConfig>?) {
        // Stores the list under the same "print_config" key that clearPrintPreferences removes;
        // apply() writes asynchronously, so a read straight after may still see the old value in
        // storage.
        PreferencesManager.appStoreManagers.edit().putObject("print_config", printConfigList).apply()
    }

    /**
     * Shows a dialog to confirm discarding the cart.
     *
     * @param context The context to use for showing the dialog.
     * @param type The type of cart action to be performed.
     * @param actionItemData The action item data containing the cart action data.
     */
    fun showDiscardCartDialog(context: Context?, type: CartActionType, actionItemData: ActionItemData?) {
        // Returns without showing anything when the context is null or not a FragmentActivity,
        // since the dialog needs a support FragmentManager.
        val fragmentManager: FragmentManager =
            ((if (context is FragmentActivity) context else null)
                ?: return).supportFragmentManager ?: return

        CalvizoDialogFragment.newInstance(
            BottomShowcaseData.fromGenericDialog(
                CalvizoGenericDialogData(
                    null,
                    null,
                    extras = CalvizoPopupData(
                        heading = TextData(ResourceUtils.getString(R.string.qd_discard_cart_title)),
                        body = TextData(
                            ResourceUtils.getString(R.string.qd_discard_cart_text),
                            alignment = "center"
                        ),
                        buttons = CalvizoPopupData.PopupButtonListHolder(
                            null,
                            orientation = "horizontal",
                            gravity = Gravity.CENTER,
                            buttons = ArrayList<CalvizoPopupData.PopupButton>().apply {
                                // LayoutConfig takes spacing in dp: 6 is sushi_spacing_micro, 16 is
                                // sushi_spacing_base.
                                // The first button is the "no" choice; it uses the outline style
                                // with green and white colours and the same spacing as the second
                                // button.
                                add(
                                    CalvizoPopupData.PopupButton(
                                        text = ResourceUtils.getString(R.string.qd_no),
                                        type = "outline",
                                        bgColor = ColorData(color = "green", shade = "700"),
                                        color = ColorData(color = "white", shade = "100"),
                                        layoutConfig = LayoutConfig(
                                            marginLeft = 6,
                                            marginTop = 16,
                                            marginRight = 16,
                                            marginBottom = 6,
                                        )
                                    )
                                )
                                // Only this button carries an action: tapping it sends a
                                // PrintDiscardData with the given cart action type and item data,
                                // while the first button has no data and only closes the dialog.
                                add(
                                    CalvizoPopupData.PopupButton(
                                        action = CalvizoGenericActionData(
                                            data = PrintDiscardData(type = type, data = actionItemData)
                                        ),
                                        text = ResourceUtils.getString(R.string.qd_yes),
                                        type = "solid",
                                        bgColor = ColorData(color = "white"),
                                        color = ColorData(color = "green", shade = "700"),
                                        layoutConfig = LayoutConfig(
                                            marginLeft = 6,
                                            marginTop = 16,
                                            marginRight = 16,
                                            marginBottom = 6,
                                        )
                                    )
                                )
                            }
                        ),
                    )
                )
            ),
            fragmentManager,
            { _, _ -> }
        )
    }
}
