/*
 * A bottom-sheet dialog that hosts a ChatFormFragment in its container and passes the form's
 * result to the hosting context. onCreate reads FormBottomSheetData from the "DATA" argument.
 * onViewCreated then sets up the title and close button and places the form fragment through the
 * child fragment manager, giving it a weak reference to this sheet as its action listener. When
 * the form reports channel actions, onChannelActions forwards them to the FormDismissListener
 * captured in onAttach and closes the sheet, while execute only notifies that listener with nulls.
 * Dismissal hides the keyboard first and is skipped while the activity is finishing or destroyed.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zomato.android.zcommons.genericformbottomsheet.BottomSheetShowListener
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatCallback
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyZTextData
import com.zomato.ui.atomiclib.utils.setIconColor
import com.zomato.ui.atomiclib.utils.ViewUtils2

import java.lang.ref.WeakReference

class ChatFormBottomSheetFragment : BaseBottomSheetProviderChatSDKFragment(), ChatCallback, ChatFormFragment.ActionListener {

    /**
     * Null when the "DATA" argument is missing or of another type; the title then gets null data
     * and the form fragment receives null.
     */
    private var formData: FormBottomSheetData? = null
    private var titleView: ZTextView? = null
    /**
     * Set only when the attaching context implements FormDismissListener; otherwise it stays null
     * and form results reach no one.
     */
    private var listener: FormDismissListener? = null
    private var closeButton: ZIconFontTextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host does not implement the
        // interface.
        listener = context as? FormDismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)

        // Runs before onViewCreated, which reads formData for both the title and the form
        // fragment.
        formData = arguments?.getSerializable("DATA") as? FormBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themedInflater = createThemedInflater(inflater)
        val view = themedInflater.inflate(R.layout.fragment_chat_generic_bottom_sheet, container, false)
        dialog?.setOnShowListener(BottomSheetShowListener(2))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view?.findViewById(R.id.closeButton)
        val container = view?.findViewById<FrameLayout>(R.id.container)

        titleView = view?.findViewById(R.id.title)
        titleView?.let {
            ViewUtils2.setVerticalPadding(0, ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_base), it)
        }

        context?.let { ctx ->
            closeButton?.let {
                setIconColor(ContextCompat.getColor(ctx, R.color.sushi_grey_400), it, null, null)
            }
            closeButton?.setOnClickListener {
                dismissSheet()
            }
        }

        val titleData = formData?.title
        titleView?.applyZTextData(
            ZTextData.Companion.create(47, titleData)
        )

        // The child transaction runs only while this fragment is added and its activity is neither
        // finishing nor destroyed, since committing against a dead host would fail.
        val context: ChatFormBottomSheetFragment? = if (isAdded) this else null
        context?.let {
            val activity: Activity? = context.activity
            activity?.let {
                val shouldExecute = !activity.isFinishing && !activity.isDestroyed

                if (shouldExecute) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.replace(
                        R.id.container,
                        ChatFormFragment.newInstance(formData, WeakReference(this@ChatFormBottomSheetFragment), dismissBottomSheetOnButtonClick = false)
                    )
                    // The replace is recorded in the child fragment manager's back stack, not the
                    // activity's.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    /**
     * Must be called while the view exists because requireView() throws otherwise, as is the case
     * from the close button and onChannelActions; nothing happens if the activity is gone or
     * finishing.
     */
    fun dismissSheet() {
        activity?.let { activity ->
            val existingActivity: Activity? =
                if (!activity.isFinishing && !activity.isDestroyed) activity else null
            existingActivity?.let {
                ChatViewUtils.hideKeyboard(it, requireView())
                dismiss()
            }
        }
    }

    override fun onChannelActions(channel: ChatSessionPubSubChannel?, actionItems: List<ActionItemData>?) {
        // The listener is notified before the sheet closes, so it receives the actions while this
        // fragment is still attached.
        listener?.onDismissFormBottomSheetFragment(channel, actionItems)
        dismissSheet()
    }

    override fun execute() {
        // Reports an empty outcome with null channel and actions, and unlike onChannelActions it
        // does not dismiss the sheet.
        listener?.onDismissFormBottomSheetFragment(null, null)
    }

    interface FormDismissListener {
        fun onDismissFormBottomSheetFragment(channel: ChatSessionPubSubChannel?, actionItems: List<ActionItemData>?)
    }

    companion object {

    }
}
