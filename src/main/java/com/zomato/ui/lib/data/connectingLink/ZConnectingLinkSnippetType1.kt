/*
 * Renders a form row with two title and subtitle pairs, a single-line amount field, tappable
 * pills, a right button and a vertical connecting line with top and bottom images. setData stores
 * the model and configures each part from it, and it keeps a reference so later edits write
 * straight back into data.textFieldData.text. Each edit passes through the text watcher, which
 * strips a leading "0", stores the text, runs validate and then reports the text to the listener.
 * validate records isValid on the model and switches the field between a black stroke and a red
 * stroke with a shaking error line. A pill tap adds the pill's value to the current amount and
 * rewrites the field, so it takes the same watcher path.
 */
package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.clickWithHapticFeedback
import com.zomato.ui.atomiclib.utils.dimenToPixels
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.spToPx
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.updateAspectRatio

/**
 * The listener is optional. When it is null, text changes, focus changes and button taps still
 * update the view and the model but are not reported anywhere.
 */
class ZConnectingLinkSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ConnectingLinkSnippetType1ItemListener? = null,
) :
    ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ConnectingLinkSnippetType1Data>,
    TextSnippetInteraction {

    /**
     * Renaming the property setter on the JVM keeps it from clashing with the setData override,
     * which has the same parameter type.
     */
    @set:JvmName("setDataValue")
    var data: ConnectingLinkSnippetType1Data? = null

    val titlePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val subtitlePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)
    /**
     * This is the length in milliseconds of the shake played on the error text when validation
     * fails.
     */
    private val animationDuration = 400L
    /**
     * The images use a 1:1 ratio, so they come out square at the size18 dimension.
     */
    private val imageAspectRatio = 1f

    private val topImage: ZRoundedImageView
    private val bottomImage: ZRoundedImageView
    private val title1: ZTextView
    private val subtitle1: ZTextView
    private val title2: ZTextView
    private val subtitle2: ZTextView
    private val textInputField: ZTextInputField
    private val errorText: ZTextView
    val rightButton: ZButton
    private val connectingLinkView: View
    private val pillsContainer: TextSnippetType17
    private val topConnectingLinkView: View

    /**
     * The view calls back through this interface. onTextChanged gets the stored, trimmed text;
     * onTextFieldFocusChange mirrors the field's focus; onRightButtonClicked gets the bound button
     * data.
     */
    interface ConnectingLinkSnippetType1ItemListener {
        fun onTextChanged(text: String?)
        fun onTextFieldFocusChange(hasFocus: Boolean)
        fun onRightButtonClicked(button: ButtonData?)
    }

    // Checks the entered text against the validation regex, or else against the min/max range
    private fun validate() {

        val textFieldData = data?.textFieldData
        val validationRegex = textFieldData?.validationRegex

        // The regex branch runs only when data, textFieldData and validationRegex are all
        // non-null. Any missing one falls through to the numeric range check.
        val validity = if(data != null && textFieldData != null && validationRegex != null) {

            val editable: Editable? = Editable.Factory.getInstance().newEditable(data?.textFieldData?.text?.text ?: "")
            val regex = Regex(validationRegex)

            // Non-blank text must match the whole regex, because Regex.matches needs a full match.
            // Blank text takes the other branch.
            if(editable?.isBlank() == false)
                editable.let { regex.matches(it) }
            else
                editable == null
        } else {
            val stringAmount = data?.textFieldData?.text?.text ?: ""
            // Example of the range check: "1,250" parses to 1250f and then 1250. With min 100 and
            // max 2000 it is valid. If either bound is null, the text is invalid whatever it
            // holds.
            val intAmount = stringAmount.parseAmount().toInt()

            data?.textFieldData?.minValue != null && data?.textFieldData?.maxValue != null &&
                    intAmount >= data?.textFieldData?.minValue!! &&
                    intAmount <= data?.textFieldData?.maxValue!!
        }

        // Writing the result onto the model lets other code read isValid without calling validate
        // again.
        data?.textFieldData?.isValid = validity

        if (validity) {
            textInputField.setBoxStrokeColor(resources.getColor(R.color.sushi_black))
            errorText.visibility = View.GONE
        } else {
            textInputField.setBoxStrokeColor(resources.getColor(R.color.sushi_red_500))
            errorText.visibility = View.VISIBLE
            AnimationHelper.playShakeAnimation(errorText, animationDuration)
        }
    }

    /**
     * The layout must be inflated before the findViewById calls, because every non-null view field
     * is assigned from the inflated children.
     */
    init {
        inflate(context, R.layout.connecting_snippet_type_1, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        title1 = findViewById(R.id.title1)
        title2 = findViewById(R.id.title2)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        connectingLinkView = findViewById(R.id.connecting_link)
        textInputField = findViewById(R.id.text_input_field)
        topImage = findViewById(R.id.top_image)
        bottomImage = findViewById(R.id.bottom_image)
        pillsContainer = findViewById(R.id.pills_container)
        rightButton = findViewById(R.id.right_button)
        errorText = findViewById(R.id.error_text)
        topConnectingLinkView = findViewById(R.id.top_connecting_link)
        // The field's text style and its EditText text size both use type 24. The Done action is
        // set here and again on every bind.
        textInputField?.setZTextViewType(24)
        textInputField?.setMaxLines(1)

        textInputField?.editText?.let {
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.getTextSizeInPx(24, context.resources).toFloat())
            it.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        textInputField?.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val zeroString = DEFAULT_INT.toString()
                var finalString = s.toString().trim()
                // Only a leading "0" enters this branch. The first character of the trimmed text
                // is dropped and the field is rewritten. For example, "05" becomes "5".
                if(finalString.startsWith(zeroString)) {
                    finalString = if(finalString != "") finalString.substring(1) else finalString
                    // setText re-enters this watcher with the shortened text. The recursion stops
                    // once the text has no leading "0" or is empty, and that call stores the text.
                    textInputField?.editText?.setText(finalString)
                    return
                }
                // The trimmed text is written to the model before validate runs, because validate
                // reads the text from data rather than from the view.
                data?.textFieldData?.text?.text = finalString
                validate()
                // The listener is only told about text with no leading "0". Edits that hit the
                // zero-stripping branch never reach onTextChanged from the outer call.
                if(!finalString.startsWith(zeroString))
                    listener?.onTextChanged(data?.textFieldData?.text?.text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The click passes data.rightButtonData to the haptic helper as a lambda, so the button
        // data is read at tap time and not at init.
        rightButton.clickWithHapticFeedback({ data?.rightButtonData }) {
            listener?.onRightButtonClicked(data?.rightButtonData)
        }

        // Registering this view as the pills' interaction routes pill taps to
        // onTextSnippetType17ItemClicked.
        pillsContainer.interaction = this
    }

    /**
     * Example: the field holds "500" and the pill's value is 100f, so the text becomes "600". A
     * null item adds 0, and a fractional sum is truncated by toInt.
     */
    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        data?.textFieldData?.let {
            it.text?.text = ((try {
                (data?.textFieldData?.text?.text.parseAmount() + (item?.value ?: 0f)).toInt().toString()
            } catch (e: NumberFormatException) {
                AtomicLibInit.logException(e)
                ""
            }))
        }

        textInputField.editText?.let {
            // setText fires the text watcher, which stores the text again, validates it and
            // notifies the listener. The cursor is then moved to the end.
            it.setText(data?.textFieldData?.text?.text)
            val size = it.text?.length ?: 0
            it.setSelection(size)
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * The receiver is trimmed, its commas are removed and everything except digits and "." is
         * dropped. For example, "12,500 " becomes "12500" and then 12500f. A null receiver, or a
         * cleaned string that isNumeric rejects, gives 0f.
         */
        fun String?.parseAmount(): Float {
            val validAmount = (this ?: "").trim()
            val noCommasAmount = buildString {
                for (char in validAmount) {
                    if (char != ',') {
                        append(char)
                    }
                }
            }
            // Remove any characters except digits and the decimal point
            val cleanedAmount = noCommasAmount.replace("[^0-9.]".toRegex(), "")
            return if(this != null && cleanedAmount.isNumeric()) cleanedAmount.toFloat() else 0f
        }
    }


    /**
     * Binding a null model only clears the stored reference and leaves every view as it was.
     */
    override fun setData(data: ConnectingLinkSnippetType1Data?) {
        this.data = data

        // If no data, nothing to do
        if (data == null) return
        contentDescription = data.contentDescription?.accessibilityTextToRead
        title1.setData(ZTextData.create(24, data.title1Data, colorResId = R.color.sushi_grey_800))

        title2.setData(ZTextData.create(24, data.title2Data, colorResId = R.color.sushi_grey_800))

        subtitle1.setData(ZTextData.create(13, data.subtitle1Data, colorResId = R.color.sushi_grey_600))

        subtitle2.setData(ZTextData.create(13, data.subtitle2Data, colorResId = R.color.sushi_grey_600))

        rightButton.updateVisibility(
            data.rightButtonData,
            R.dimen.sushi_spacing_nano
        )

        val textFieldData = this.data?.textFieldData
        val inputField = this.textInputField

        if (this.data != null && textFieldData != null) {

            inputField?.visibility = View.VISIBLE
            // An inactive field is made read-only, and its hint is left unchanged. An active field
            // gets the placeholder as its hint, or has its hint turned off when there is no
            // placeholder.
            if (textFieldData.isInactive == true) {

                inputField?.setEditable(false)

            } else {

                textFieldData.placeholder?.text?.let {
                    inputField?.hint = it
                    inputField?.isHintEnabled = true
                } ?: run {
                    inputField?.hint = ""
                    inputField?.isHintEnabled = false
                }

                inputField?.setEditable(true)
                inputField?.editText?.gravity = Gravity.NO_GRAVITY
                inputField?.setMaxLines(1)


            }

            inputField?.setPrefixText(textFieldData.prefixText?.text)

            // When focus is requested, the soft keyboard is asked for 500 ms after the focus
            // request. Otherwise focus is cleared, so a rebound view does not keep focus from
            // earlier data.
            if (textFieldData.shouldConsumeFocus == true) {

                inputField?.editText?.requestFocus()
                inputField?.postDelayed({
                    val inputMethodManager =
                        inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.showSoftInput(inputField.editText, InputMethodManager.SHOW_IMPLICIT)
                }, 500)

            } else {

                inputField?.editText?.clearFocus()
            }

            inputField?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

            ViewUtils2.setInputType(inputField, textFieldData.inputType)
            // Every focus change is forwarded to the listener. It is the only place the listener
            // hears about focus.
            inputField?.setEditTextFocusListener { _, hasFocus ->
                listener?.onTextFieldFocusChange(hasFocus)
            }

            // Writing the text fires the text watcher, which validates and notifies the listener.
            // Setting shouldNotUpdateInputFieldText skips the write, so the field keeps whatever
            // the user has typed.
            if (this.data?.shouldNotUpdateInputFieldText != true) {
                inputField?.setText(textFieldData.text?.text)
                inputField?.editText?.text?.let { it ->
                    inputField.editText?.setSelection(it.length)
                }
            }


            // When no error text is given, the text comes from the formfield_error_text string
            // formatted with the placeholder text.
            val errorTextData = this.data?.textFieldData?.errorText ?: TextData(
                inputField?.resources?.getString(
                    R.string.formfield_error_text,
                    this.data?.textFieldData?.placeholder?.text
                )
            )


            val errorData = ZTextData.create(
                11,
                errorTextData,
                textColorAttr = R.attr.themeColor500,
                colorResId = R.color.sushi_red_500,
            )

            // The error line is hidden here, and the validate call at the end of this branch can
            // show it again. Invalid bound data therefore shows the error and plays the shake
            // right away.
            errorText.setData(errorData)
            errorText.visibility = View.GONE

            // Earlier length filters are dropped on each bind; a new one is added only when
            // maxTextLength is set.
            inputField?.editText?.apply { filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() }
            textFieldData.maxTextLength?.let {
                inputField?.editText?.apply { filters += InputFilter.LengthFilter(it.toInt()) }
            }

            // validate runs after the text, the filters and the error data are in place, so it
            // checks the current text and shows the current message.
            validate()

        } else {
            inputField?.visibility = View.GONE
        }

        val connectingLinkData = this.data?.connectingLinkData
        if (connectingLinkData != null) {

            connectingLinkView.visibility = View.VISIBLE

            // Each image uses its own data and falls back to the shared imageData when that is
            // null.
            with(topImage) {
                updateAspectRatio(
                    connectingLinkData.topImageData,
                    imageAspectRatio,
                    R.dimen.size18
                )

                setImageData(
                    this,
                    connectingLinkData.topImageData ?: connectingLinkData.imageData,
                    null,
                )
            }

            with(bottomImage) {
                updateAspectRatio(
                    connectingLinkData.bottomImageData,
                    imageAspectRatio,
                    R.dimen.size18
                )

                setImageData(
                    this,
                    connectingLinkData.bottomImageData ?: connectingLinkData.imageData,
                    null,
                )
            }
            connectingLinkView.background =
                TimelineHelper.createConnectingLinkDrawable(connectingLinkView.context, connectingLinkData)
            connectingLinkView.layoutParams.apply {
                // A given width is in sp and converted to pixels. Without one, the line uses the
                // dimen_point_five size.
                width = connectingLinkData.width?.let { spToPx(it) } ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            }
        } else {
            // With no connecting link data, the line and both images are hidden together.
            connectingLinkView.visibility = GONE
            topImage.visibility = GONE
            bottomImage.visibility = GONE
        }

        // The extra line above uses the same drawable and width rules as the main line. The
        // non-null assertion is reached only when connectingLinkData is non-null, because
        // shouldStretch is read through it.
        if (this.data?.connectingLinkData?.shouldStretch == true) {
            topConnectingLinkView.visibility = View.VISIBLE
            topConnectingLinkView.background =
                TimelineHelper.createConnectingLinkDrawable(context, this.data?.connectingLinkData!!)
            topConnectingLinkView.layoutParams.apply {
                width = this@ZConnectingLinkSnippetType1.data?.connectingLinkData?.width?.let { spToPx(it) } ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            }
        } else {
            topConnectingLinkView.visibility = View.GONE
        }

        val pillsData = this.data?.pillsData

        if (pillsData != null) {

            pillsContainer.visibility = View.VISIBLE
            pillsContainer.setData(TextSnippetType17Data(pillsData))

        } else {
            pillsContainer.visibility = View.GONE
        }


        val gradientData = this.data?.gradientColorData
        // A gradient is drawn only when gradient data exists and shouldUseDecoration is not true.
        // Every other case sets the background to null, so a rebind never keeps an earlier
        // gradient.
        if (gradientData != null) {
            if (this.data?.shouldUseDecoration == true) {
                background = null
            } else {
                setGradientBackground(
                    gradientData,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
        } else {
            background = null
        }

        // The field gets the larger base top margin only when there is a first title or first
        // subtitle above it. Otherwise it gets the femto margin.
        if(this.data?.title1Data != null || this.data?.subtitle1Data != null) {
            setMarginsFromDimens(inputField, top = R.dimen.sushi_spacing_base)

        } else setMarginsFromDimens(inputField, top = R.dimen.sushi_spacing_femto)

        val startPadding = dimenToPixels(R.dimen.sushi_spacing_extra, context)

        // A stretched link uses the femto top padding so the top line can reach the edge.
        // Otherwise the top padding is sushi_spacing_extra when title1 has text, or dimen_14 when
        // it does not.
        val topPadding =
            if (data?.connectingLinkData?.shouldStretch == true) dimenToPixels(R.dimen.sushi_spacing_femto, context)
            else dimenToPixels(if (data?.title1Data?.text != null) R.dimen.sushi_spacing_extra else R.dimen.dimen_14, context)

        val endPadding = dimenToPixels(R.dimen.sushi_spacing_extra, context)
        val bottomPadding = dimenToPixels(R.dimen.sushi_spacing_extra, context)

        val finalTopPadding = topPadding
        setPadding(startPadding, finalTopPadding, endPadding, bottomPadding)
    }
}
