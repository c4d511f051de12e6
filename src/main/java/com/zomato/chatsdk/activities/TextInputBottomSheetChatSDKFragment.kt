/*
 * A bottom sheet dialog that collects free text and hands it back to its host activity. onAttach
 * takes the host as a BottomSheetDismissListener, and onCreate reads the
 * TextInputBottomSheetFragmentData argument stored under "DATA". onCreateView builds the title
 * rows and the submit button from that data and asks the dialog to open fully expanded.
 * onViewCreated keeps submit disabled until the text is non-blank, and onActivityCreated wires the
 * buttons. Submit returns the same data object with the typed text written into editableText,
 * while execute reports null.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatCallback
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class TextInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), ChatCallback {

    /**
     * These view references are filled in onCreateView and are used by the later lifecycle
     * callbacks.
     */
    var innerLayout : NestedScrollView? = null
    var editText : EditText? = null
    var submitButton : ZButton? = null
    var closeButton : ZIconFontTextView? = null
    var titleLayout : LinearLayout? = null
    var fragmentData : TextInputBottomSheetFragmentData? = null
    /**
     * This is null when the host activity does not implement the interface, and then every
     * callback is skipped.
     */
    var listener: BottomSheetDismissListener? = null

    interface BottomSheetDismissListener: UserLogoutListener {
        fun onDismissTextInputBottomSheetFragment(data: TextInputBottomSheetFragmentData?)
    }

    companion object {}

    /**
     * Reports a dismissal with null data, whereas submit reports the filled data object.
     */
    override fun execute() {
        listener?.onDismissTextInputBottomSheetFragment(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        submitButton?.setOnClickListener {
            // The shared fragmentData object is changed in place, so the text typed is also
            // written back into the argument data. If fragmentData is null, the listener receives
            // null.
            listener?.onDismissTextInputBottomSheetFragment(fragmentData?.apply { this.editableText = editText?.text.toString() })
            dismiss()
        }

        closeButton?.setOnClickListener{
            // Close only dismisses the sheet and does not call the listener.
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast with as? leaves the listener null for hosts that do not implement it.
        listener = (context as? BottomSheetDismissListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        val data = arguments?.getSerializable("DATA")
        // A missing or differently typed argument leaves fragmentData null, and then no titles or
        // button data are applied.
        fragmentData = (data as? TextInputBottomSheetFragmentData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val v = createThemedInflater(inflater).inflate(R.layout.fragment_text_input_bottom_sheet, container, false)

        innerLayout = v.findViewById(R.id.innerLayout)
        editText = v.findViewById(R.id.editText)
        // The size is resolved to pixels through ZTextView.getTextSizeDimen, and COMPLEX_UNIT_PX
        // keeps it from being scaled a second time.
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils2.getDimensionOffset(ZTextView.getTextSizeDimen(14)).toFloat())
        submitButton = v.findViewById(R.id.submitButtom)
        closeButton = v.findViewById(R.id.closeButton)
        titleLayout = v.findViewById(R.id.titleLayout)

        // The field gets a rounded surface background with a grey stroke, replacing whatever
        // background the layout gave it.
        editText?.let { textView ->
            ViewUtils2.setRoundedBackground(
                textView,
                bgColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                strokeColor = ThemeUtils.getColor(context, R.color.sushi_grey_400),
                strokeWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.border_stroke_width),
                )
            textView.setTextColor(ColorTokenResolver.getColor(
                context,
                ColorToken.COLOR_TEXT_DEFAULT
            ))
        }

        innerLayout?.let {
            val padding =  ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_base)
            ViewUtils2.setVerticalPadding(0, padding, it)
        }



        fragmentData?.let { data ->
            data.titles.let { titles ->
                titleLayout?.let { titleLayout ->
                    titleLayout.removeAllViews()
                // Each title string becomes one ZTextView, added in list order.
                for (item in titles) {
                    ZTextView(titleLayout.context).apply {
                        ViewUtils2.setTextData(this, ZTextData.create(12, item, textColorAttr = R.attr.color_text_default))
                    }.let {
                        titleLayout.addView(it)
                    }
                }
                }
            }

            // Only the first entry of data.buttons is applied, and it is applied to the submit
            // button.
            getListItemOrNull(0, data.buttons)?.let { buttonData ->
                submitButton?.apply {
                    // The button type is forced to "solid" on the shared data object before it is
                    // applied.
                    buttonData.type = "solid"
                    setButtonData(buttonData)
                }
            }
        }

        val dialog = dialog
        if (dialog != null) {
            // Opens the sheet fully once it is shown
            val listener = DialogInterface.OnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // The Material bottom sheet container is looked up by its library id. A dialog
                // that is not a BottomSheetDialog is left as it is.
                bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
            }
            dialog.setOnShowListener(listener)
        }


        return v
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val padding = ChatViewUtils.spacingMicro
        // Lets the edit text scroll its own content inside the bottom sheet
        editText?.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            // The lock is released on ACTION_UP, and returning false lets the EditText still
            // handle the touch itself.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Submit starts disabled, and the watcher enables it only for non-blank text, so input of
        // only spaces keeps it disabled.
        submitButton?.isEnabled = false
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitButton?.isEnabled = !s.isNullOrBlank()
            }
        })
        // The close icon is tinted with the same grey used for the text field's stroke.
        ViewUtils2.setIconColor(ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), closeButton, null, null)
    }

}
