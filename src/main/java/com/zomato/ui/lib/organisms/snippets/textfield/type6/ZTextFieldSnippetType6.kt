/*
 * A form field view that shows a text input with a right icon, plus a horizontally scrolling row
 * of tappable text pills. setData stores the data, then styles the input, binds the icon and
 * rebuilds the pill row, in that order. Tapping a pill removes it from the stored data's pill
 * list, reports the pill through the interaction and rebuilds the row from the shortened list.
 * appendNumberedLine writes numbered lines into the input using a counter kept on the view between
 * calls. The child views are looked up once after inflation and are all nullable, so each step
 * that uses a view does nothing if that view is missing.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * The interaction is a mutable constructor property, so it can be set or replaced after
 * construction. Every callback reads it at tap time, so the current value is the one that receives
 * right icon taps and pill removals.
 */
class ZTextFieldSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ZTextFieldType6Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<TextFieldSnippetType6Data> {

    /**
     * These pixel sizes and token colors are the fallbacks used whenever the data leaves a pill or
     * input background, border color, radius or width unset.
     */
    private val pillPaddingVertical = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    private val pillPaddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat()
    private val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val defaultBorderColor = getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val defaultBackgroundColor = getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    private val defaultTextColor = getColorFromToken(context, ColorToken.COLOR_TEXT_PRIMARY)
    private val hintColor = getColorFromToken(context, ColorToken.COLOR_TEXT_QUATERNARY)
    private var itemCounter: Int = 1
    /**
     * The Java setter is renamed because the generated setData would clash with the setData
     * override from DataBindable, which has the same JVM signature.
     */
    @set:JvmName("setDataValue")
    var data: TextFieldSnippetType6Data? = null

    private val editTextContainer: LinearLayout?
    private val editText: ZTextInputField?
    private val rightIcon: StaticIconView?
    val scrollView: HorizontalScrollView?
    val pillContainer: LinearLayout?

    init {
        // The nested lets only read three dimensions into a Triple, ordered as top, horizontal and
        // bottom padding for the input.
        val layout = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).let { paddingTop ->
            context.resources.getDimensionPixelOffset(R.dimen.size_8).let { paddingHorizontal ->
                context.resources.getDimensionPixelOffset(R.dimen.size_4).let { paddingBottom ->
                    Triple(paddingTop, paddingHorizontal, paddingBottom)
                }
            }
        }
        val (paddingTop, paddingHorizontal, paddingBottom) = layout

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        }

        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // which the findViewById calls below then search.
        LayoutInflater.from(context).inflate(R.layout.form_field_textfield_type6, this, true)
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        editTextContainer = findViewById(R.id.edit_text_container)
        editText = findViewById(R.id.edit_text)
        rightIcon = findViewById(R.id.right_icon)
        scrollView = findViewById(R.id.scroll_view)
        pillContainer = findViewById(R.id.pill_container_ll)

        editText?.removeTextWatcher(textWatcher)
        editText?.setTextWatcher(textWatcher)
        // Each time the field gains focus the cursor moves to the end of the text. Posting runs
        // the selection after the current event is handled. The length is read when focus arrives,
        // so text added before the posted call runs is not counted.
        editText?.editText?.setOnFocusChangeListener { _, focused ->
            if (focused) {
                val length = editText?.editText?.text?.length ?: 0
                editText?.editText?.post {
                    editText?.editText?.setSelection(length)
                }
            }
        }
        editText?.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        editText?.editText?.gravity = Gravity.NO_GRAVITY
        // The wrapper's own hint and counter are turned off and the inner background is cleared,
        // so the placeholder from setupEditText and the container's rounded background are what
        // show.
        editText?.isHintEnabled = false
        editText?.isCounterEnabled = false
        editText?.editText?.background = null

        // Both lambdas read data when the icon is tapped, so the latest value passed to setData is
        // used rather than the value present at construction.
        rightIcon?.let { icon ->
            ViewUtils2.setTrackedClickListener(
                icon,
                { data?.rightIcon },
                { interaction?.onRightIconClicked(data?.rightIcon) }
            )
        }
    }

    /**
     * Each pill is added to pillContainer without clearing it first, so this relies on setupPills
     * having removed the old views. Each view keeps the index it had when it was built.
     */
    private fun setPillsData(pillsData: TextFieldSnippetType6Data.PillData) {
        pillsData.pills?.forEachIndexed { index, pill ->
            StaticTextView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    pillPaddingHorizontal,
                    pillPaddingVertical,
                    pillPaddingHorizontal,
                    pillPaddingVertical
                )
                compoundDrawablePadding = pillPaddingHorizontal

                // Pill text color comes from a fixed theme attribute and not from the pill data.
                bindTextData(
                    this,
                    ZTextData.create(
                        12,
                        pill,
                        textColorAttr = R.attr.color_text_primary
                    )
                )

                // Only the first border color is used. Radius and width are given in dp and
                // converted to pixels, e.g. a width of 1 becomes dpToPxInt(1).
                ViewUtils2.setRoundedBackground(
                    this,
                    getColorFromData(context, pillsData.bgColor) ?: defaultBackgroundColor,
                    pillsData.border?.radius?.let { dpToPxFloat(it) } ?: cornerRadius,
                    getColorFromData(context, getListItemOrNull(0, pillsData.border?.colors)) ?: defaultBorderColor,
                    pillsData.border?.width?.let { dpToPxInt(it) } ?: borderWidth
                )

                // Tapping pill B in [A, B, C] copies the list without index 1 to get [A, C] and
                // stores it back on data.pillData. The callback receives B before the row is
                // rebuilt. The rebuild gives every remaining view a new index; if the list is now
                // empty, setupPills hides the row.
                setOnClickListener {
                    val itemsList = pillsData.pills?.toMutableList()
                    itemsList?.removeAt(index)
                    this@ZTextFieldSnippetType6.data?.pillData?.pills = itemsList
                    interaction?.onPillCloseIconTapped(pill)
                    this@ZTextFieldSnippetType6.data?.pillData?.pills?.also { setupPills(this@ZTextFieldSnippetType6.data) }
                }
                // Only the end margin is non-zero, which spaces the pills apart in the row.
                ViewUtils2.setMarginsFromDimens(this, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.size_8, R.dimen.dimen_0)
                pillContainer?.addView(this)
            }
        }
    }

    /**
     * A missing placeholder sets an empty hint. Missing colors fall back to the token colors read
     * at construction.
     */
    private fun setupEditText(data: TextFieldSnippetType6Data?) {
        editTextContainer?.visibility = View.VISIBLE
        editText?.visibility = View.VISIBLE
        editText?.editText?.hint = data?.inputTextFieldData?.placeholder?.text ?: ""
        editText?.editText?.setHintTextColor(getColorFromData(context, data?.inputTextFieldData?.placeholder?.color) ?: hintColor)
        // Text size is given in pixels
        editText?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils2.getTextSizeFor(data?.inputTextFieldData?.text?.font, 13))
        editText?.editText?.setTextColor(getColorFromData(context, data?.inputTextFieldData?.text?.color) ?: defaultTextColor)

        editTextContainer?.let { container ->
            ViewUtils2.setRoundedBackground(
                container,
                getColorFromData(context, data?.inputTextFieldData?.bgColor) ?: defaultBackgroundColor,
                data?.inputTextFieldData?.border?.radius?.let { dpToPxFloat(it) } ?: cornerRadius,
                getColorFromData(context, getListItemOrNull(0, data?.inputTextFieldData?.border?.colors)) ?: defaultBorderColor,
                data?.inputTextFieldData?.border?.width?.let { dpToPxInt(it) } ?: borderWidth
            )
        }
        // Earlier length filters are dropped on each setData; a new one is added only when
        // maxTextLength is set.
        editText?.editText?.apply { filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() }
        // For example, a maxTextLength of 20 appends LengthFilter(20) after any other filters that
        // were already set.
        data?.inputTextFieldData?.let { it.maxTextLength?.toInt()?.let { length -> editText?.editText?.apply { filters += InputFilter.LengthFilter(length) } } }
    }

    /**
     * The container is always emptied first, so repeated setData calls or pill removals never
     * stack duplicate views.
     */
    private fun setupPills(data: TextFieldSnippetType6Data?) {
        pillContainer?.removeAllViews()
        if (data?.pillData?.pills.isNullOrEmpty()) {
            scrollView?.visibility = View.GONE
            pillContainer?.visibility = View.GONE
        } else {
            scrollView?.visibility = View.VISIBLE
            pillContainer?.visibility = View.VISIBLE
            // This branch runs only when pills is non-empty, so pillData is non-null here.
            setPillsData(data?.pillData!!)
        }
    }

    private fun setupRightIcon(data: TextFieldSnippetType6Data?) {
        bindIconData(this.rightIcon, data?.rightIcon)
    }

    /**
     * Appends a numbered line to the edit text and advances the counter.
     * Examples:
     * - appendNumberedLine("Running 5k") → "1. Running 5k\n"
     * - appendNumberedLine("Yoga")      → "2. Yoga\n"
     */
    fun appendNumberedLine(text: String) {
        val current = editText?.editText?.text.toString()
        // The counter starts at 1 and starts again at 1 whenever the field is empty, so two calls
        // then clearing the field gives "1. ..." next. setData leaves the text and the counter as
        // they are.
        if (current.isEmpty()) itemCounter = 1
        // With current text "1. Yoga\n" and a counter of 2, appending "Run" gives "1. Yoga\n2.
        // Run\n".
        val updated = current + "$itemCounter. $text\n"
        editText?.setText(updated)
        // setText is followed by moving the cursor to the end, so typing continues after the new
        // line.
        editText?.editText?.setSelection(editText.editText?.text?.length ?: 0)
        itemCounter++
    }

    /**
     * Null data is ignored and the view keeps its previous state. The data is stored before the
     * setup steps run, so pill taps and the right icon read the new value.
     */
    override fun setData(data: TextFieldSnippetType6Data?) {
        data ?: return
        this.data = data

        setupEditText(data)
        setupRightIcon(data)
        setupPills(data)
    }

    companion object {
        val INITIAL_VALUE: Int = 0
    }
}
