/*
 * Shows an AlertBoxType2Data as a dialog fragment. onCreate reads the data from the arguments
 * bundle, onCreateView finds and styles the views, and onActivityCreated applies texts, icon color
 * and window size, so it relies on both earlier steps having run. The roundedCorners flag carries
 * the rounded-background choice from onCreateView to onActivityCreated. A DismissListener found on
 * the parent fragment or host context is notified whenever the dialog is dismissed.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.promoforward.views.PromoViewClickListener
import payments.zomato.paymentkit.ui.utils.parseColor

class AlertBoxType2Fragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading either view before that throws because they are lateinit.
     */
    private lateinit var message: ZTextView
    private lateinit var icon: ZIconFontTextView
    private var bottomButton: ZButton? = null
    private var dialogContainer: ConstraintLayout? = null
    private var data: AlertBoxType2Data? = null
    private var listener: DismissListener? = null
    private var roundedCorners = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host context; if the one chosen does not
        // implement DismissListener, the safe cast leaves listener null and dismissal is not
        // reported.
        listener = (parentFragment ?: context) as? DismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, data stays null and every later use of it falls back to layout
        // defaults.
        arguments?.let {
            data = it.getSerializable(ALERT_BOX_TYPE_2_DATA) as AlertBoxType2Data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payments_alert_box_type2, container, false).also {
            message = it.findViewById(R.id.message)
            icon = it.findViewById(R.id.icon)
            bottomButton = it.findViewById(R.id.bottom_button)
            dialogContainer = it.findViewById(R.id.dialog_container)
            data?.textStyle?.let { style ->
                message.setTextAppearance(style)
            }
            // The rounded shape is drawn on the container, not the window, so roundedCorners
            // records it for onActivityCreated to clear the window's own background behind it.
            if (data?.hasRoundedCorners == true) {
                ViewUtils.setRoundedBackground(
                    ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                    resources.getDimensionPixelSize(R.dimen.dimen_18),
                    dialogContainer
                )
                roundedCorners = true
            }
            if (data?.shouldCancelOnTouchOutside == true) {
                dialog?.setCanceledOnTouchOutside(true)
            }
            // ALERT_BUTTON_CLICK is handed to PromoViewClickListener together with this fragment
            // to identify which control was clicked.
            bottomButton?.setOnClickListener(PromoViewClickListener(this,ALERT_BUTTON_CLICK))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val displayMetrics = resources.displayMetrics
        // Example: on a 1080-pixel-wide screen the dialog becomes 1080 * 0.75 = 810 pixels wide,
        // while its height wraps the content.
        val newWidth = (displayMetrics.widthPixels * ALERT_BOX_WIDTH_MULTIPLIER).toInt()
        dialog?.window?.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (roundedCorners) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        icon.text = data?.iconResource
        data?.iconColor?.run {
            icon.setTextColor(parseColor(this))
        }
        message.text = data?.message
        // The bottom button is only made visible when a subtitle exists, and the subtitle becomes
        // its label; otherwise it keeps the visibility set in the layout.
        data?.subtitle?.let {
            bottomButton?.visibility = View.VISIBLE
            bottomButton?.text = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    interface DismissListener {
        fun onDismissed()
    }

    companion object {
        const val ALERT_BOX_TYPE_2_DATA = "alert_box_type2_data"
        const val ALERT_BUTTON_CLICK = 3
        const val ALERT_BOX_WIDTH_MULTIPLIER = 0.75
    }
}
