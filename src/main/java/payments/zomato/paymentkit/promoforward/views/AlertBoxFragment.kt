/*
 * Shows a dialog built from AlertBoxData and reports button taps to a listener. The lifecycle
 * fixes the order of work. onAttach picks the listener, taking the parent fragment if there is one
 * and otherwise the host context. onCreate reads the data from the arguments, and onCreateView
 * inflates the layout and caches its views. onActivityCreated, which runs after both, sizes the
 * window and binds text, colors, icon and click handlers. Each button tap calls the listener first
 * and then dismisses the dialog.
 */
package payments.zomato.paymentkit.promoforward.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.ui.utils.parseColor

/**
 * A fragment which displays an interactive alert box and communicates the button clicks
 */
class AlertBoxFragment : DialogFragment() {

    /**
     * The title text view
     */
    private var titleView: ZTextView? = null

    /**
     * The subtitle text view
     */
    private var subtitleView: ZTextView? = null

    /**
     * The positive button
     */
    private var positiveButton: ZButton? = null

    /**
     * The negative button
     */
    private var negativeButton: ZButton? = null

    /**
     * The top icon
     */
    private var iconView: ZIconFontTextView? = null

    /**
     * Top level positive button layout
     */
    private var positiveButtonLayout: LinearLayout? = null

    /**
     * Top level negative button layout
     */
    private var negativeButtonLayout: LinearLayout? = null

    /**
     * The data to be displayed in the alert
     */
    lateinit var alertBoxData: AlertBoxData

    /**
     * interface to handle communication with the parent fragment or host activity
     */
    var listener: AlertBoxListener? = null

    /**
     * Inflates with attachToRoot false because the DialogFragment places the view into its dialog
     * itself; the cached views are null until this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payments_alert_box_dialog, container, false).apply {
            titleView = findViewById(R.id.title)
            subtitleView = findViewById(R.id.subtitle)
            positiveButton = findViewById(R.id.positive_button)
            negativeButton = findViewById(R.id.negative_button)
            iconView = findViewById(R.id.topIcon)
            positiveButtonLayout = findViewById(R.id.positive_button_ll)
            negativeButtonLayout = findViewById(R.id.negative_button_ll)
        }

    }

    /**
     * If a listener is set but alertBoxData never arrived through the arguments, dismissing
     * throws.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.let {
            if (!(::alertBoxData.isInitialized)) {
                throw UninitializedPropertyAccessException("lateinit property alertBoxData has not been initialized")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callers must supply arguments holding an AlertBoxData under FORWARDING_DATA_BUNDLE_KEY.
        // With a missing key the non-null cast fails. With no arguments the property stays
        // uninitialized, and reading it in onActivityCreated throws.
        arguments?.let {
            alertBoxData = it.getSerializable(FORWARDING_DATA_BUNDLE_KEY) as AlertBoxData
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setting max width of the view to 3/4th
        val width = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val shouldCancelOnTouchOutside = alertBoxData.shouldCancelOnTouchOutside
        // Only an explicit true changes the dialog; null or false keep its default behavior.
        if (shouldCancelOnTouchOutside == true) {
            dialog?.setCanceledOnTouchOutside(true)
        }
        titleView?.text = alertBoxData.title
        subtitleView?.text = alertBoxData.subtitle

        val positiveButtonData = alertBoxData.positiveButtonData
        // A button stays visible only when both its data and its color are present; a missing
        // color hides the whole layout, even though the title was already set.
        if (positiveButtonData != null) {
            positiveButton?.text = positiveButtonData.title
            positiveButtonData.color?.let {
                positiveButton?.setTextColor(parseColor(it))
            } ?: run {
                positiveButtonLayout?.visibility = View.GONE
            }
        } else {
            positiveButtonLayout?.visibility = View.GONE
        }
        val negativeButtonData = alertBoxData.negativeButtonData
        if (negativeButtonData != null) {
            negativeButton?.text = negativeButtonData.title
            negativeButtonData.color?.let {
                negativeButton?.setTextColor(parseColor(it))
            } ?: run {
                negativeButtonLayout?.visibility = View.GONE
            }
        } else {
            negativeButtonLayout?.visibility = View.GONE
        }
        alertBoxData.iconResource?.let {
            // An empty icon string counts as no icon. Visibility is only ever set to VISIBLE here,
            // so without an icon the view keeps its layout default.
            val icon = if (it.isEmpty()) null else it
            icon?.let {
                iconView?.visibility = View.VISIBLE
                iconView?.text = it
            }
        }
        // The color is applied even when no icon text was set.
        alertBoxData.iconColor?.let {
            iconView?.setTextColor(parseColor(it))
        }


        // The listener runs before dismiss, and dismiss then leads to onDismiss.
        positiveButton?.setOnClickListener {
            listener?.onPositiveClicked()
            dismiss()
        }
        negativeButton?.setOnClickListener {
            listener?.onNegativeClicked()
            dismiss()
        }
        // getDimension returns pixels, so the size must be given in COMPLEX_UNIT_PX.
        negativeButton?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.sushi_textsize_400)
        )
        positiveButton?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.sushi_textsize_400)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence. If it exists but does not implement the interface,
        // the safe cast gives null, and the host context is not checked.
        listener = if (parentFragment != null) {
            parentFragment as? AlertBoxListener
        } else {
            context as? AlertBoxListener
        }
    }

    companion object {
        const val FORWARDING_DATA_BUNDLE_KEY = "alert_box_data"
    }

    /**
     * Implemented by the parent fragment or the host context to receive button taps.
     */
    interface AlertBoxListener {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }
}
