/*
 * Shows a small alert dialog with a message and two buttons, configured through its Builder. The
 * builder writes the texts into an arguments Bundle. onCreateView copies them into a fresh
 * ViewModel, whose LiveData fields are then observed to set the message and button labels. The
 * view gets a rectangular background in the primary background color token, and both buttons
 * simply dismiss the dialog.
 */
package com.zomato.android.zcommons.dialogs

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZCustomAlertDialog : DialogFragment() {

    /**
     * Looked up in onCreateView; these stay null until the view is inflated.
     */
    var messageView: ZTextView? = null
    var negativeButton: ZButton? = null
    var positiveButton: ZButton? = null
    /**
     * Rebuilt on every onCreateView from the arguments, so a recreated view shows the same texts
     * again.
     */
    var viewModel: ViewModel? = null
    /**
     * Set only by Builder.show; as a plain field it is not stored in the arguments, so a dialog
     * that the system recreates has it null.
     */
    var callback: SliderCardCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModel().apply {
            // postValue delivers the value later on the main thread; the observers attached below
            // still receive it, because LiveData hands its latest value to new active observers.
            message.postValue(arguments?.getString("message"))
            positive.postValue(arguments?.getString("positive"))
            negative.postValue(arguments?.getString("negative"))
            listener = object : CustomAlertActionsListener {}
        }
        return inflater.inflate(R.layout.custom_alert_dialog_layout, container, false).apply {
            messageView = findViewById(R.id.message)
            negativeButton = findViewById(R.id.negative_button)
            positiveButton = findViewById(R.id.positive_button)
            val backgroundColor = ViewUtils2.getColorForToken(this@ZCustomAlertDialog.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            // The radius is applied only when the dimension is positive; otherwise the rectangle
            // keeps square corners.
            val cornerRadius = ResourceUtils.getDimension(R.dimen.size_4)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(backgroundColor)
            if (cornerRadius > 0f) {
                drawable.cornerRadius = cornerRadius
            }
            background = drawable

            // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed
            // rather than when the fragment is.
            viewModel?.apply {
                message.observeWithOwner(viewLifecycleOwner) { messageView?.text = it }
                positive.observeWithOwner(viewLifecycleOwner) { positiveButton?.text = it }
                negative.observeWithOwner(viewLifecycleOwner) { negativeButton?.text = it }
            }

            positiveButton?.setOnClickListener {
                dismiss()
            }
            negativeButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Collects the message, the two button texts and the listener, and shows the dialog with them
     * over [activity].
     */
    class Builder(val activity: FragmentActivity) {

        /**
         * Handed to the dialog as its arguments; the keys "message", "positive" and "negative"
         * must match the ones read in onCreateView.
         */
        val arguments = Bundle()

        var listener: SliderCardCallbacks? = null

        fun setMessage(message: String?): Builder = apply { arguments.putString("message", message) }

        fun setPositiveText(text: String?): Builder = apply { arguments.putString("positive", text) }

        fun setNegativeText(text: String?): Builder = apply { arguments.putString("negative", text) }

        fun setListener(listener: SliderCardCallbacks?): Builder = apply { this.listener = listener }

        /**
         * Shows the dialog now, tagged [TAG] in the activity's fragment manager.
         */
        fun show(): ZCustomAlertDialog {
            val dialog = ZCustomAlertDialog()
            // The same Bundle instance is passed on, so a second show() from this builder shares
            // its arguments with the first dialog.
            dialog.arguments = arguments
            dialog.callback = listener
            dialog.show(activity.supportFragmentManager, TAG)
            return dialog
        }
    }

    /**
     * Declares no methods; onCreateView installs an empty anonymous implementation of it.
     */
    interface CustomAlertActionsListener

    class ViewModel : com.zomato.ui.atomiclib.utils.viewmodel.ViewModel() {
        val message = MutableLiveData<String>()
        val positive  = MutableLiveData<String>()
        val negative  = MutableLiveData<String>()

        var listener: CustomAlertActionsListener? = null
    }

    companion object {
        /**
         * Tag under which show() adds the dialog, so callers can find it in the activity's
         * fragment manager.
         */
        const val TAG = "ZCustomAlertDialog"
    }
}
