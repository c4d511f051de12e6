/*
 * A form-field view that inflates a title, a subtitle and a text input into itself, fills them
 * from TextFieldType2Data, and writes what the user types back into that same data object. setData
 * stores the data, sets the title and subtitle, and configures the editor: whether it is editable,
 * the hint, text size, filters, height and container background. It then calls updateText and
 * re-attaches the text watcher only after that. The watcher changes snippetData in place on each
 * text change and hands it to the interaction's handleFormField, so the field's owner sees the
 * latest text.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.snippet.commons.R

public class TextFieldType2Snippet @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldInteraction? = null,
    private val inputFilter: InputFilter?
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextFieldType2Data> {
    /**
     * Null until setData runs, and set back to null by setData(null); the watcher edits this
     * object in place rather than copying it.
     */
    var snippetData: TextFieldType2Data? = null
    /**
     * Holds the length filter from the last bind that had a max length, so a later bind without
     * one can remove exactly that instance from the editor.
     */
    private var maxLengthFilter: InputFilter.LengthFilter? = null
    private val defaultText = ""
    private val textWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Flags the data as user-edited, then stores the new string: it creates a TextData
            // with a grey 800 colour when none exists, or else overwrites the existing text. Any
            // attached change, programmatic or typed, reaches this method.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                snippetData?.isEditedByUser = true
                if (snippetData?.text == null) {
                    // With no bound data nothing is created, and the interaction below is not
                    // called either.
                    if (snippetData != null) {
                        snippetData?.text =
                            TextData(s.toString(), ColorData("grey", "800"))
                    }
                } else {
                    snippetData?.text?.text = s.toString()
                }
                snippetData?.let {
                    interaction?.handleFormField(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    /**
     * With a parent given and attach on, inflate adds the layout to this view and returns this
     * view, so rootView is the snippet itself.
     */
    private val rootView: View =
        View.inflate(context, R.layout.form_field_textfield_type2, this)
    /**
     * These lookups work only because their initialisers run after the inflate above, in
     * declaration order.
     */
    private val textInputField: ZTextInputField =
        this.findViewById(R.id.edit_text)
    private val subtitleView: ZTextView = this.findViewById(R.id.subtitle)
    private val titleView: ZTextView = this.findViewById(R.id.title)

    init {
        textInputField.setOnKeyboardBackPressedListener(
            MediaHeaderDataProvider(
                this,
                24
            )
        )
    }

    /**
     * Null data clears snippetData and returns before touching any view, so the previous title,
     * subtitle and text stay on screen.
     */
    public override fun setData(data: TextFieldType2Data?) {
        this.snippetData = data
        data ?: return
        textInputField.apply {
            val titleData = ZTextData.create(
                type = 23,
                textData = data.title,
                colorRes = R.color.sushi_grey_900
            )
            ViewUtils2.setTextData(
                titleView,
                titleData
            )

            val subtitleData = ZTextData.create(
                type = 11,
                textData = data.subtitle,
                colorRes = R.color.sushi_grey_600
            )
            ViewUtils2.setTextData(
                subtitleView,
                subtitleData
            )

            // Starts with the constructor's filter, if any; a max-length filter may be appended
            // below.
            val filters = arrayListOf<InputFilter>().apply {
                inputFilter?.let {
                    add(it)
                }
            }

            // Detached before any text is set, so the bind's own setText does not mark the data as
            // edited or notify the interaction.
            removeTextWatcher(textWatcher)
            // The inactive path only turns editing off; the hint, size, filters, height and
            // background are left as they were.
            if (data.isInactive == true) {
                setEditable(false)
            } else {
                setEditable(true)
                rootView.isHapticFeedbackEnabled = true
                setEditable(true)
                editText!!.apply {
                    hint = data.placeholder?.text ?: ""
                    gravity = Gravity.NO_GRAVITY
                    // Uses the placeholder font's size when one is given, or 24 otherwise,
                    // resolved to pixels and applied in pixel units.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ZTextView.resolveDimensionOffset(data.placeholder?.font?.let {
                            ViewUtils2.getFontSize(it)
                        } ?: 24, resources).toFloat()
                    )
                }
                // A length filter is created and added on every bind
                data.maxTextLength?.let {
                    filters.apply {
                        InputFilter.LengthFilter(it.toInt()).apply {
                            this@TextFieldType2Snippet.maxLengthFilter = this
                            add(this)
                        }
                    }
                } ?: run {
                    // A bind without a max length removes the previous bind's length filter by
                    // identity. This step matters when the filter list is empty, because the
                    // assignment below is then skipped and the old array would stay.
                    this@TextFieldType2Snippet.maxLengthFilter?.let { old ->
                        this@TextFieldType2Snippet.maxLengthFilter = null
                        editText!!.filters = editText!!.filters.filter { f -> f !== old }.toTypedArray()
                    }
                }
                editText!!.background = null
                editText!!.layoutParams?.let {
                    it.height = ViewUtils2.getDimensionPixelOffset(
                        R.dimen.size_75,
                        editText!!.context
                    )
                }
                // Only an explicit false drops the container. Null or true paints the rounded
                // background on the input field, which is the receiver here.
                if (data.shouldUseContainer == false) {
                    background = null
                } else {
                    setViewBackground(textInputField)
                }
                setHintEnabled(false)
                setCounterEnabled(false)
                // The whole filter array is replaced only when the list has entries; an empty list
                // leaves the editor's existing filters in place.
                if (filters.isNotEmpty()) {
                    editText!!.filters = filters.toTypedArray()
                }
            }
            // Set on both the active and the inactive path.
            setEditTextFocusListener(
                FocusDispatcher(
                    this@TextFieldType2Snippet,
                    19
                )
            )

            editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
            updateText(data)
            setTextWatcher(textWatcher)
        }
    }

    /**
     * Paints a rounded fill with a stroke on the view. All eight radii are equal because each
     * corner takes an x and a y radius. The fill and stroke colours come from snippetData, with
     * fallbacks to the primary background token and grey 300.
     */
    private fun setViewBackground(view: View?) {
        view?.run {
            val radius = ViewUtils2.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base,
                context
            ).toFloat()
            val backgroundColor =
                ViewUtils2.getColorFromData(
                    context,
                    snippetData?.snippetBgColor
                ) ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_PRIMARY
                )
            val cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )
            ViewUtils2.setRoundedBackground(
                this,
                backgroundColor,
                cornerRadii,
                ViewUtils2.getColorFromData(
                    context,
                    snippetData?.borderColor
                )
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
            val padding: Int = ViewUtils2.getDimensionPixelOffset(
                R.dimen.sushi_spacing_nano,
                context
            )
            // Padding is uneven: a nano of 4px would give 4 at start and top and 8 at end and
            // bottom.
            setPaddingRelative(padding, padding, padding * 2, padding * 2)
        }
    }

    /**
     * Writes the data's text into the editor, or clears it when shouldResetValue is true.
     */
    fun updateText(data: TextFieldType2Data?) {
        textInputField.apply {
            // The reset returns early without applying any new text. If this method is called
            // while the watcher is attached, the clear fires it.
            if (data?.shouldResetValue == true) {
                editText!!.text?.clear()
                return
            }
            val defaultText = SpannableStringBuilder(defaultText)
            // Falls back to the default text when there is no text or it could not be appended
            (data?.text)?.text
                ?.run {
                    val textEffect = SpannableStringBuilder(this)
                    editText!!.setText(defaultText)
                    (editText!!.text as? SpannableStringBuilder)?.append(
                        textEffect
                    )
                } ?: editText!!.setText(defaultText)
        }
    }

}
