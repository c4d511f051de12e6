/*
 * A dialog fragment that shows an optional image, a title, positive and neutral buttons and an
 * optional file-upload progress view, all drawn from viewData. Builder sets viewData and listener
 * on a new instance and shows it under the tag "ChatSDKDialogFragment". The companion extensions
 * on CallbackActivity look the dialog up by that same tag to dismiss it or to switch a loading
 * state on and off. viewData must be set before the view is created, because bindViewData runs
 * only once, from onViewCreated. Button taps reach the ActionListener through
 * DialogButtonClickListener, which passes back this fragment.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.baseClasses.BaseDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.FileUploadProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatSDKDialogFragment : BaseDialogFragment() {

    interface ActionListener {
        fun onPositiveClick(fragment: ChatSDKDialogFragment)
        fun onNeutralClick(fragment: ChatSDKDialogFragment)
    }

    /**
     * Read by bindViewData during onViewCreated and by hideLoading; assigning a new value after
     * the view exists does not redraw the dialog.
     */
    var viewData: ChatSDKDialogViewData? = null
    var listener: ActionListener? = null
    private var alertImage: ZRoundedImageView? = null
    private var titleView: ZTextView? = null
    private var positiveButton: ZButton? = null
    private var neutralButton: ZButton? = null
    private var progressBar: ProgressBar? = null
    private var fileProgressView: FileUploadProgressView? = null

    private fun bindViewData() {
        // A blocking dialog cannot be dismissed by back press or an outside tap; a null viewData
        // or a null isBlocking leaves it cancelable.
        isCancelable = !(viewData?.isBlocking ?: false)
        // Falls back to 80dp converted to pixels when there is no context to read the dimension
        // from.
        val imageSize = context?.resources?.getDimension(R.dimen.size_80)?.toInt() ?: ViewUtils2.dpToPx(80)
        // The image view's width changes only when the image declares a width; for example, a
        // width of 40 becomes dpToPx(40) pixels, and without a width the layout's own width is
        // kept.
        viewData?.image?.takeIf { it.width != null }?.let {
            alertImage?.layoutParams?.width = it.width?.let { dp -> ViewUtils2.dpToPx(dp) } ?: imageSize
        }
        ViewUtils2.setImageData(alertImage, viewData?.image, null)

        titleView?.let {
            ViewUtils2.setTextData(
                it,
                ZTextData.create(25, viewData?.title, colorAttr = R.attr.color_text_default),
            )
        }
        // Gravity follows the title's alignment when one is given, and otherwise centres the text.
        titleView?.gravity = viewData
            ?.title?.alignment?.let { ViewUtils2.getGravityFromAlignment(it) } ?: Gravity.CENTER
        positiveButton?.setButtonData(viewData?.positiveAction, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        neutralButton?.setButtonData(viewData?.neutralAction, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // The progress view is shown when upload data exists and hidden otherwise, so the state
        // does not depend on the layout's default visibility.
        viewData?.fileUploadProgressViewData?.let {
            fileProgressView?.setData(it)
            fileProgressView?.isVisible = true
        } ?: kotlin.run {
            fileProgressView?.isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_sdk_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertImage = view.findViewById(R.id.alert_image)
        titleView = view.findViewById(R.id.popup_title)
        positiveButton = view.findViewById(R.id.positive_button)
        neutralButton = view.findViewById(R.id.neutral_button)
        progressBar = view.findViewById(R.id.progress_bar)
        fileProgressView = view.findViewById(R.id.file_progress_view)
        // A transparent window background lets the rounded background set below show its corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The indices 0 and 1 are mapped to the positive and neutral callbacks in
        // DialogButtonClickListener.
        positiveButton?.setOnClickListener(DialogButtonClickListener(0))
        neutralButton?.setOnClickListener(DialogButtonClickListener(1))
        // Must run after the findViewById calls above, because bindViewData writes through these
        // nullable view references and would do nothing while they are null.
        bindViewData()
        // Paints the root view white with rounded corners; if there is no context this is skipped,
        // and a missing radius becomes 0.
        val radius = context?.resources?.getDimension(R.dimen.corner_radius)
        val mContext = context
        if (mContext != null)
            ViewUtils2.setRoundedBackground(
                ContextCompat.getColor(mContext, R.color.sushi_white), radius ?: 0f, view)
        // Copies the current window attributes so that only the width changes, set to 80% of the
        // screen width, e.g. 1080px gives 864px.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog?.window?.attributes)
        lp.width = (ViewUtils2.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = lp
    }

    /**
     * Any button value other than 0 or 1 makes a tap do nothing.
     */
    private inner class DialogButtonClickListener(private val button: Int) : View.OnClickListener {

        override fun onClick(view: View?) {
            when(button) {
                0 -> listener?.onPositiveClick(this@ChatSDKDialogFragment)
                1 -> listener?.onNeutralClick(this@ChatSDKDialogFragment)
            }
        }
    }

    companion object {

        /**
         * Does nothing when no dialog with the tag used by Builder.show is attached, or when the
         * tagged fragment is of another type.
         */
        fun CallbackActivity.dismiss() {
            val fragment = (supportFragmentManager
                .findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment)
            fragment?.dismiss()
        }

        /**
         * Clears the positive button's text and blocks taps and cancellation while the progress
         * bar is visible; hideLoading reverses this and restores the text from
         * viewData.positiveAction.
         */
        fun CallbackActivity.showLoading() {
            (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")
                as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.VISIBLE
                positiveButton?.text = ""
                positiveButton?.isClickable = false
                neutralButton?.isClickable = false
                isCancelable = false
            }
        }

        fun CallbackActivity.hideLoading() {
            (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")
                as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.GONE
                positiveButton?.text = viewData?.positiveAction?.text
                positiveButton?.isClickable = true
                neutralButton?.isClickable = true
                isCancelable = true
            }
        }
    }

    /**
     * Set viewData and listener first, then call show; each call to show creates and shows a new
     * fragment instance.
     */
    class Builder(private val activity: FragmentActivity) {

        var viewData: ChatSDKDialogViewData? = null
        var listener: ActionListener? = null

        fun show() {
            val fragment = ChatSDKDialogFragment()
            fragment.viewData = viewData
            fragment.listener = listener
            fragment.show(activity.supportFragmentManager, "ChatSDKDialogFragment")
        }
    }
}
