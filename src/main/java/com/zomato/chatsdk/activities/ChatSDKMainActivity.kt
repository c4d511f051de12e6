package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.init.ChatSdkManager

/**
 * The chat screen: it hosts the chat window ([ChatMainWindowFragment]) and hands it the
 * conversation, the conversation's data and the payload it was opened with (see
 * ChatSdkManager.createIntent).
 */
class ChatSDKMainActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = ChatMainWindowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAYLOAD_API_VARS, intent.getSerializableExtra(ChatSdkManager.EXTRA_PAYLOAD_API_VARS))
                    putString(ARG_CONVERSATION_ID, intent.getStringExtra(ChatSdkManager.EXTRA_CONVERSATION_ID))
                    putSerializable(ARG_CONVERSATION, intent.getSerializableExtra(ChatSdkManager.EXTRA_CONVERSATION))
                }
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    /**
     * Paints the status bar with the colour resource, as the attachment panel opens and closes.
     */
    fun updateStatusBarColor(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    companion object {
        private const val ARG_PAYLOAD_API_VARS = "ARG_PAYLOAD_API_VARS"
        private const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
    }
}
