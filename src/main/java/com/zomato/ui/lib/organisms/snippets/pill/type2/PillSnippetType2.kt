/*
 * A ConstraintLayout that shows a title, a wrapping row of selectable tag pills and a free-text
 * input field, all driven by a PillSnippetType2Data. setData stores the data, binds the title,
 * rebuilds the pills through setPillsData and styles the input field. Each pill's look comes from
 * applyPillStyle, which picks the selected or unselected config from the tag's isSelected flag and
 * then rebinds the pill text through applyTitleStyle. Text typed into the field is written back
 * into the held data's inputText and passed to the listener, so the view and its caller share and
 * change the same data object.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider

class PillSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val listener: PillSnippetType2Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<PillSnippetType2Data> {

    /**
     * The last bound data, which may be null; the text watcher writes inputText into it.
     */
    var data: PillSnippetType2Data? = null
        private set

    /**
     * Only the text-changed callback is called directly in this view; clicks and focus changes are
     * handed to ClickDispatcher and FocusDispatcher built with this view.
     */
    interface PillSnippetType2Listener {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)
        fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, updatedText: String)
        fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)
    }
    private val titleView: StaticTextView
    val pillsContainer: FlexboxLayout
    val inputField: ZTextInputField

    /**
     * Both paddings are read in init before any pill is built, because setPillsData uses them for
     * every pill.
     */
    private val horizontalPadding: Int
    private val verticalPadding: Int


    /**
     * The padding vals are assigned before inflation, and the child views are assigned right after
     * it.
     */
    init {
        val inputFieldBottomPadding = resources.getDimensionPixelOffset(R.dimen.size_6)
        verticalPadding = resources.getDimensionPixelOffset(R.dimen.size_8)
        horizontalPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)

        val inputFieldChangeListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This also fires when setData calls setText. Because setData assigns this.data first,
            // the new data gets its own inputText back and the listener is notified of the
            // programmatic text too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data?.inputText = s.toString()
                listener?.onPillSnippetType2TextChanged(data, s.toString())

            }
        }


        // Inflating with attachToRoot true makes the layout's children part of this view, so the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_pill_snippet_type_2, this, true)
        titleView = findViewById(R.id.title)
        pillsContainer = findViewById(R.id.pills_flexbox)
        inputField = findViewById(R.id.text_input_field)
        inputField.setTextWatcher(inputFieldChangeListener)
        // The double-bang throws if the input field has no edit text, so the layout must always
        // supply one.
        inputField.editText!!.onFocusChangeListener = FocusDispatcher(this, 16)
        // verticalPadding is used as the left and right inset here, with the smaller size_6 on top
        // and bottom.
        inputField.setPadding(verticalPadding, inputFieldBottomPadding, verticalPadding, inputFieldBottomPadding)
        inputField.editText!!.gravity = Gravity.NO_GRAVITY
        inputField.isHintEnabled = false
        inputField.isCounterEnabled = false
        // Clearing the edit text background leaves only the rounded background that setData sets
        // on inputField.
        inputField.editText!!.background = null


    }


    private fun setPillsData(listData: List<PillSnippetType2Tag>) {

        // Removing all views first makes each rebind replace the pills rather than add to them. An
        // empty list leaves the container visible but empty.
        pillsContainer.removeAllViews()

        listData.forEach { item ->
            val pill = StaticTextView(context)

            pill.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
            pill.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            // This binding is replaced at the end of the loop, because applyPillStyle rebinds the
            // text through applyTitleStyle.
            val pillTitleText = ZTextData.Companion.create(12,
                item.titleData,
                colorId = R.color.sushi_grey_700,

                )

            StaticViewBinder.bindTextData(pill, pillTitleText)


            // Each pill gets its own dispatcher holding its tag, this view and the pill view.
            ViewUtils2.setDataClickListener(
                pill,
                data = MediaHeaderDataProvider(item, 8),
                clickDispatcher = ClickDispatcher(item, 29, this, pill),

                )


            // The end and bottom margins give the gap between pills in a row and between wrapped
            // rows.
            ViewUtils2.setDimenMargins(
                pill,
                start = R.dimen.dimen_0,
                top = R.dimen.dimen_0,
                end = R.dimen.size_8,
                bottom = R.dimen.size_8
            )


            applyPillStyle(pill, item)
            pillsContainer.addView(pill)
        }

    }


    /**
     * This is public, so a caller can flip a tag's isSelected and restyle just that pill. A null
     * isSelected counts as unselected.
     */
    fun applyPillStyle(pillView: View, pill: PillSnippetType2Tag) {
        val selectionConfigData = pill.selectionConfigData
        if (
            pill.isSelected == true
        ) {


            // If the config has no color, the selected look falls back to a red fill with a darker
            // red border.
            val bgColor =
                ViewUtils2.getColorFromData(

                    context, selectionConfigData?.selectedConfig?.bgColor
                )
                    ?: resources.getColor(R.color.sushi_red_200)

            val cornerRadius = resources.getDimension(
                R.dimen.dimen_16
            )

            // Only the color at index 0 of the border list is looked up. A missing list or a
            // missing color falls back to the default.
            val borderColor = ViewUtils2.getColorFromData(
                context,
                selectionConfigData
                    ?.selectedConfig
                    ?.border
                    ?.colors
                    ?.let { getListItemOrNull(0, it) }

            ) ?: resources.getColor(
                R.color.sushi_red_500)


            // A configured width is in dp and is converted to pixels, so a width of 1.5 is passed
            // to dpToPx as 1.5. Without a width, the corner_stroke_one dimension is used.
            val strokeWidth =
                if (
                    selectionConfigData?.selectedConfig != null
                    && selectionConfigData.selectedConfig?.border?.width != null
                )
                    ViewUtils2.dpToPx(
                        selectionConfigData.selectedConfig?.border?.width ?: 0f
                    )
                else resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)


            ViewUtils2.setRoundedBackground(

                view = pillView,
                bgColor = bgColor,
                radius = cornerRadius,
                strokeColor = borderColor,
                strokeWidth = strokeWidth
            )

            applyTitleStyle(pillView, pill, true)


        } else {
            // The unselected look defaults to a transparent fill with a grey border, using the
            // same radius and stroke rules as the selected branch.
            val bgColor =
                ViewUtils2.getColorFromData(

                    context, selectionConfigData?.unselectedConfig?.bgColor
                )
                    ?: resources.getColor(R.color.color_transparent)

            val cornerRadius = resources.getDimension(
                R.dimen.dimen_16
            )

            val borderColor = ViewUtils2.getColorFromData(
                context,
                selectionConfigData?.unselectedConfig?.border?.colors?.let { getListItemOrNull(0, it) }

            ) ?: resources.getColor(R.color.sushi_grey_600)


            val strokeWidth =
                if (
                    selectionConfigData?.unselectedConfig != null
                    && selectionConfigData.unselectedConfig?.border?.width != null
                )
                    ViewUtils2.dpToPx(
                        selectionConfigData.unselectedConfig?.border?.width ?: 0f
                    )
                else resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)


            ViewUtils2.setRoundedBackground(

                view = pillView,
                bgColor = bgColor,
                radius = cornerRadius,
                strokeColor = borderColor,
                strokeWidth = strokeWidth
            )

            applyTitleStyle(pillView, pill, false)

        }

    }

    // Binds the pill title, prefixed with the config's icon when one is set.
    private fun applyTitleStyle(
        view: View,
        pill: PillSnippetType2Tag,
        isSelected: Boolean
    ) {
        val selectionConfigData = pill.selectionConfigData

        // The icon is taken from whichever config matches the state passed in by applyPillStyle.
        val selectedConfig = if (isSelected) selectionConfigData?.selectedConfig else selectionConfigData?.unselectedConfig

        val iconData = selectedConfig?.icon

        if (iconData != null) {
            StaticViewBinder.bindTextData(
                view as? StaticTextView,
                ZTextData.Companion.create(
                    12,
                    pill.titleData?.apply {
                        // apply sets prefixIcon on the tag's own titleData object, not on a copy.
                        prefixIcon = iconData
                    },
                    colorId = R.color.sushi_grey_700,

                )
            )
        } else {
            // In this branch the title is bound as it stands, with nothing set on prefixIcon.
            StaticViewBinder.bindTextData(
                view as? StaticTextView,
                ZTextData.Companion.create(
                    12,
                    pill.titleData,
                    colorId = R.color.sushi_grey_700,

                )
            )
        }
    }


    /**
     * The data is stored before any view is touched, so listener callbacks fired by setText below
     * already see the new object.
     */
    override fun setData(data: PillSnippetType2Data?) {
        this.data = data

        // Null data is stored, but the views keep whatever they showed before.
        if (data == null) return

        val titleText = ZTextData.Companion.create(12,
            data.titleData,
            colorId = R.color.sushi_grey_900,

            )

        StaticViewBinder.bindTextData(titleView, titleText)

        // With null tags the pill row is hidden. An empty list keeps it visible through
        // setPillsData.
        if (data.tags != null) {
            pillsContainer.visibility = View.VISIBLE
            setPillsData(data.tags!!)
        } else {
            pillsContainer.visibility = View.GONE
        }

        val editText = inputField.editText
        // This triggers the text watcher, which writes the same text back into data and notifies
        // the listener.
        editText!!.setText(data.inputText)
        val inputFieldData = data.inputTextFieldData
        // With no placeholder the hint is an empty string, which clears any earlier hint.
        editText!!.hint = inputFieldData?.placeholder?.text ?: ""
        val hintColor = ViewUtils2.getColorIntFromData(
            context,
            inputFieldData
                ?.placeholder
                ?.color
        ) ?: context.resources.getColor(R.color.sushi_grey_500)
        editText!!.setHintTextColor(hintColor)
        val textSize = ViewUtils2.getTextSizeFor(
            inputFieldData
                ?.text
                ?.font,
            22

            )

        // The size is applied in pixels, so it is not scaled again.
        editText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        val textColor = ViewUtils2.getColorIntFromData(
            context,
            inputFieldData
                ?.text
                ?.color
        ) ?: context.resources.getColor(R.color.sushi_grey_900)
        editText!!.setTextColor(textColor)

        val cornerRadius = ViewUtils2.getDimenFloat(
            R.dimen.sushi_spacing_base,
            context
        )
        val bgColor = ViewUtils2.getColorIntFromData(
            context,
            inputFieldData?.bgColor
        )
            ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            )


        // The border defaults to the same grey as the background, so no border shows unless the
        // data sets one.
        val borderColor =
            ViewUtils2.getColorIntFromData(
                context,
                inputFieldData?.borderColor
            )
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_200
                )


        // The input field's stroke width is fixed and is not taken from the data.
        val strokeWidth =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        ViewUtils2.setRoundedBackground(

            view = inputField,
            bgColor = bgColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = strokeWidth
        )


    }

    companion object {
        /**
         * Used as the default defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0

    }


}
