/*
 * An activity that hosts a single ChatGenericListingFragment, passes its launch extras on and
 * routes resolved actions to it. On first creation only, onCreate adds the fragment under the tag
 * "ChatGenericListingFragment" and copies the payload map and ActionItemData extras into its
 * arguments. resolveActionsFromChatResolver finds the fragment by that tag and dispatches
 * GoToActionData or DeeplinkActionContent to it, ignoring other action types and a missing
 * fragment. logoutUser disconnects MQTT, sets the result code and finishes.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle

import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatGenericListingFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ChatGenericListingActivity : BaseAppCompactActivity() {

    @Suppress("UNCHECKED_CAST")
    private fun openChatGenericListingFragment() {
        // The unchecked cast turns an extra of another type into null, and a null value is still
        // put into the fragment's bundle.
        val eventPayloadArgs = intent.getSerializableExtra(CHAT_GENERIC_LISTING_PAYLOAD_ARGS) as? HashMap<String, String>
        val actionItemData = intent.getSerializableExtra(CHAT_GENERIC_LISTING_ACTION_ITEM_DATA) as? ActionItemData

        val newFragment = ChatGenericListingFragment()
        val bundle = Bundle()
        bundle.putSerializable(CHAT_GENERIC_LISTING_PAYLOAD_ARGS, eventPayloadArgs)
        bundle.putSerializable(CHAT_GENERIC_LISTING_ACTION_ITEM_DATA, actionItemData)
        newFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container_view, newFragment, "ChatGenericListingFragment")
        // Allowing state loss lets the initial add proceed even if state has already been saved;
        // it runs from onCreate only when there is no saved state, so a restored instance keeps
        // its existing fragment under the same tag.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The MQTT client is disconnected before finishing, and the caller receives resultCode with an
     * empty Intent.
     */
    fun logoutUser(resultCode: Int) {
        MqttClientHolder.disconnect()
        setResult(resultCode, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_generic_listing)
        if (savedInstanceState == null) {
            openChatGenericListingFragment()
        }
    }

    fun resolveActionsFromChatResolver(actionItemData: ActionItemData?) {
        // The lookup relies on the same tag used in openChatGenericListingFragment; if it is
        // absent, the action is dropped.
        val genericListingFragment =
            supportFragmentManager.findFragmentByTag("ChatGenericListingFragment") as? ChatGenericListingFragment
        genericListingFragment?.let { fragment ->
            when (val actionData = actionItemData?.actionData) {
                is GoToActionData -> {
                    fragment.renderGoToAction(actionData)
                }

                is DeeplinkActionContent -> {
                    fragment.performDeeplinkAction(actionData)
                }
            }
        }
    }

    companion object {
        /**
         * These keys name both the Intent extras read at launch and the fragment arguments they
         * are copied into.
         */
        const val CHAT_GENERIC_LISTING_ACTION_ITEM_DATA = "genericListingActionItemData"
        const val CHAT_GENERIC_LISTING_PAYLOAD_ARGS = "genericListingPayloadVars"
    }
}
