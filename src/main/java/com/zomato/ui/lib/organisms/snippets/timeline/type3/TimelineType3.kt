/*
 * Renders a vertical timeline card: a header with title, subtitle, right title, right button and
 * separator, then one horizontal row per timeline entry. The constructor inflates the header and
 * wires its click handlers once. setData stores the item in data and rebuilds every entry row from
 * scratch, so rows are never reused between binds. Each row holds an optional anchor column (a
 * circle with a connector line) and a weighted column with subtitle rows, an optional right icon,
 * instruction buttons, a checkbox and a bottom separator. User actions go to the optional
 * TimelineType3Listener; the handlers read data when they fire, so they report the latest bound
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applySeparator
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setButtonAlignment
import com.zomato.ui.atomiclib.utils.setClickAction
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.resolveColor
import kotlin.math.roundToInt

/**
 * The listener is a constructor argument and cannot be changed later, so a view built without one
 * ignores every tap. The view implements DataBindable, so setData is its single entry point for
 * content.
 */
class TimelineType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val listener: TimelineType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TimelineDataType3> {

    /**
     * Row-level callbacks receive both the tapped entry's TimelineData and the whole bound
     * TimelineDataType3 as parentData, so a receiver can find the entry inside its parent. Header
     * and card callbacks receive only the parent, and the right button callback receives only its
     * ButtonData.
     */
    interface TimelineType3Listener {
        fun onTimelineType3Clicked(data: TimelineDataType3?)

        fun onTimelineType3InstructionEdit(
            data: TimelineData?,
            parentData: TimelineDataType3?,
        )

        fun onTimelineType3RightIconClicked(
            data: TimelineData?,
            parentData: TimelineDataType3?,
        )

        fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)

        fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?)

        fun onTimelineType3CheckBoxClicked(
            data: TimelineData?,
            parentData: TimelineDataType3?,
        )
    }

    /**
     * Written by setData before any view is rebuilt, so every click lambda created in init or
     * during binding reads the current item at tap time. It stays null until the first non-null
     * bind, and callbacks fired before that pass null.
     */
    @JvmField var data: TimelineDataType3? = null
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val rightTitleView: StaticTextView
    private val rightButton: ZButton
    private val middleSeparator: ZSeparator
    private val timelineListContainer: LinearLayout

    init {
        // attachToRoot is true, so the layout's views become direct children of this LinearLayout,
        // and the findViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_timeline_type_3, this, true)
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        orientation = VERTICAL

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightButton = findViewById(R.id.right_button)
        middleSeparator = findViewById(R.id.middle_separator)
        val headerContainer: LinearLayout = findViewById(R.id.header_container)
        timelineListContainer = findViewById(R.id.timeline_list_container)

        // The first argument is the unit; 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension
        // already returns pixels, so the size is applied without further scaling.
        rightButton.setTextSize(zero, context.resources.getDimension(R.dimen.sushi_spacing_alone))
        rightButton.setRoundedBackground(
            R.color.sushi_grey_100,
            getDimenPixelSize(R.dimen.sushi_spacing_alone, context).toFloat(),
            null,
        )

        // The first lambda returns true, which marks the press as consumed and fires the header
        // long-press callback. The second forwards the current item's rightButton data, not the
        // whole item.
        rightButton.setClickListeners(
            {
                listener?.onTimelineType3HeaderLongClicked(data)
                true
            },
            {
                listener?.onTimelineType3RightButtonClicked(data?.rightButton)
            }
        )

        // The whole card reports a plain tap with the bound item. The header container below wires
        // the same tap callback, plus a long press, for its own area.
        setOnClickListener {
            listener?.onTimelineType3Clicked(data)
        }

        headerContainer.setClickListeners(
            {
                listener?.onTimelineType3HeaderLongClicked(data)
                true
            },
            {
                listener?.onTimelineType3Clicked(data)
            }
        )
    }

    /**
     * A null item returns before anything changes, so the view keeps its previous content and
     * data. Otherwise the header fields are rebound and the entry list is cleared and rebuilt,
     * with listeners capturing each entry.
     */
    override fun setData(item: TimelineDataType3?) {
        item ?: return
        data = item

        // Layout config is applied before the children are rebuilt; both helpers take the same
        // layoutConfigData, one for the config itself and one for margins.
        setLayoutConfig(item.layoutConfigData)
        setLayoutConfigMargins(item.layoutConfigData)

        // Title, subtitle and right title share the same text type and fall back to sushi_grey_500
        // when the text data carries no color of its own.
        titleView.setStaticTextData(
            ZTextData.create(
                type = 21,
                textData = item.title,
                defaultColorRes = R.color.sushi_grey_500
            )
        )

        subtitleView.setStaticTextData(
            ZTextData.create(
                type = 21,
                textData = item.subtitle,
                defaultColorRes = R.color.sushi_grey_500
            )
        )

        rightTitleView.setStaticTextData(
            ZTextData.create(
                type = 21,
                textData = item.rightTitle,
                defaultColorRes = R.color.sushi_grey_500
            )
        )

        // The right button's appearance comes from item.rightButton, while its click callback was
        // wired once in init and reads data at tap time.
        rightButton.setButtonData(
            item.rightButton,
            R.dimen.sushi_spacing_micro,
        )

        middleSeparator.applySeparator(item.middleSeparator)

        // Without this clear, every rebind would append a second copy of all entry rows under the
        // previous ones.
        timelineListContainer.removeAllViews()
        // A null list leaves the container empty. A null entry still produces an empty row: its
        // container and its subtitle column (GONE) are added, and every optional part is skipped.
        item.timelineDataList?.forEach { timelineData ->

            val container =
                LinearLayout(context).apply {
                    layoutParams =
                        LinearLayout
                            .LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    orientation = HORIZONTAL
                    removeAllViews()
                }

            // The anchor column is built only when anchorConfig is present. Without it the
            // subtitle column starts at the row's left edge with no indent.
            timelineData?.anchorConfig?.let { anchorConfig ->
                val anchorLayout =
                    LinearLayout(context)
                        .apply {
                            layoutParams =
                                LinearLayout
                                    .LayoutParams(
                                        WRAP_CONTENT,
                                        MATCH_PARENT,
                                    )
                            orientation = VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                // Circular TextView with Radius WRAP_CONTENT
                val circularTextView =
                    ZCircularTextView(context)
                        .apply {
                            // With non-blank title text the circle wraps its text. With a null or
                            // blank title it becomes a fixed square of sushi_spacing_macro on each
                            // side, drawn as a plain dot. Both dimensions use the same test so the
                            // shape stays square.
                            layoutParams =
                                LinearLayout
                                    .LayoutParams(
                                        if (!anchorConfig.title
                                                ?.text
                                                .isNullOrBlank()
                                        ) {
                                            WRAP_CONTENT
                                        } else {
                                            getDimenPixelSize(
                                                R.dimen.sushi_spacing_macro,
                                                context,
                                            )
                                        },
                                        if (!anchorConfig.title
                                                ?.text
                                                .isNullOrBlank()
                                        ) {
                                            WRAP_CONTENT
                                        } else {
                                            getDimenPixelSize(
                                                R.dimen.sushi_spacing_macro,
                                                context,
                                            )
                                        },
                                    )
                            gravity = Gravity.CENTER
                            // The fill comes from the title's bgColor; when that does not resolve,
                            // the circle is transparent and only its text shows.
                            setSolidColor(
                                resolveColor(
                                    context,
                                    anchorConfig.title?.bgColor,
                                )
                                    ?: ContextCompat.getColor(
                                        context,
                                        R.color.color_transparent,
                                    ),
                            )

                            setTextData(
                                ZTextData.create(
                                    type = 41,
                                    textData = anchorConfig.title,
                                    defaultColorAttr = R.attr.color_text_default,
                                ),
                                zero,
                            )
                        }
                anchorLayout.addView(circularTextView)

                // Do some padding to align text to center
                val padding2 =
                    getDimenPixelSize(
                        R.dimen.sushi_spacing_pico,
                        context,
                    )
                // Equal pico padding on all four sides keeps the text centered inside the circle.
                circularTextView.setPadding(
                    padding2,
                    padding2,
                    padding2,
                    padding2,
                )

                // verticalPadding is applied as a top margin here and again on the connector
                // below, so both the circle and the line are pushed down by the same amount.
                circularTextView.setViewMargins(
                    marginTop =
                    anchorConfig.verticalPadding?.let {
                        convertFloatToInteger(it)
                    },
                )

                // The connector is dimen_one_point_five wide and MATCH_PARENT tall inside the
                // anchor column, so it stretches to the row's full height beneath the circle and
                // links consecutive rows visually.
                val connectorSeparator =
                    ZSeparator(context)
                        .apply {
                            separatorType = 6
                            layoutParams =
                                LinearLayout
                                    .LayoutParams(
                                        context.resources.getDimensionPixelOffset(
                                            R.dimen.dimen_one_point_five,
                                        ),
                                        MATCH_PARENT,
                                    )
                            applySeparator(data = anchorConfig.connector)
                        }
                anchorLayout.addView(connectorSeparator)

                connectorSeparator.setViewMargins(
                    marginTop =
                    anchorConfig.verticalPadding?.let {
                        convertFloatToInteger(it)
                    },
                )

                // horizontalPadding is a float rounded to the nearest pixel and used for both left
                // and right padding; for example, 4.6 becomes 5 on each side. A null value gives
                // no padding.
                anchorLayout.setPadding(
                    anchorConfig.horizontalPadding?.let {
                        it.roundToInt()
                    } ?: zero,
                    zero,
                    anchorConfig.horizontalPadding?.let {
                        it.roundToInt()
                    } ?: zero,
                    zero,
                )
                container.addView(anchorLayout)
                // The end margin is set after addView, once the anchor layout has LinearLayout
                // params from the row, and it separates the anchor column from the subtitle
                // column.
                anchorLayout.setViewMargins(
                    end = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                )
            }

            // Width 0 with weight 1 makes this column take all width left after the anchor column.
            // Instruction buttons, checkbox and bottom separator are added to this column below,
            // so they share its indent.
            val subtitlesLayout =
                LinearLayout(context)
                    .apply {
                        val flexibleWidthOfItem = 1f
                        layoutParams =
                            LinearLayout
                                .LayoutParams(
                                    zero,
                                    WRAP_CONTENT,
                                    flexibleWidthOfItem,
                                )
                        orientation = VERTICAL
                        val verticalSubtitles = timelineData?.verticalSubtitles
                        removeAllViews()
                        // When verticalSubtitles is null or empty the column is GONE, and the
                        // instruction, checkbox and separator views later added to it are hidden
                        // with it.
                        visibility =
                            if (!verticalSubtitles.isNullOrEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        // Each entry becomes one horizontal row. An entry whose
                        // horizontalSubtitles is null adds no row and no spacing.
                        verticalSubtitles?.forEach { subtitles ->
                            subtitles.horizontalSubtitles?.let { list ->
                                val rowLayout =
                                    LinearLayout(context)
                                        .apply {
                                            layoutParams =
                                                LinearLayout
                                                    .LayoutParams(
                                                        MATCH_PARENT,
                                                        WRAP_CONTENT,
                                                    )
                                            orientation = HORIZONTAL
                                            // indexOfFirst returns -1 when no item is aligned
                                            // "right". Then the weighted index is -2, which never
                                            // matches, so every item wraps its content and the row
                                            // stays left-packed.
                                            val rightAlignedIndex =
                                                list.indexOfFirst {
                                                    it.alignment == "right"
                                                }

                                            // When the very first item is right-aligned there is
                                            // no item before it to take the weight, so the row's
                                            // gravity pushes all items to the end instead.
                                            // Example: two items with the first marked "right"
                                            // both sit at the right edge.
                                            if (rightAlignedIndex == 0) {
                                                gravity = Gravity.END
                                            }
                                            // Example: three items with the first "right" at index
                                            // 2. Item 1 gets width 0 and weight 1, filling the
                                            // gap, so item 2 lands at the right edge while item 0
                                            // stays left.
                                            list.forEachIndexed { index, textData ->
                                                addView(
                                                    StaticTextView(context)
                                                        .apply {
                                                            // The item before the first right-aligned one takes the remaining width
                                                            layoutParams =
                                                                if (index == rightAlignedIndex - 1) {
                                                                    LinearLayout
                                                                        .LayoutParams(
                                                                            zero,
                                                                            WRAP_CONTENT,
                                                                            flexibleWidthOfItem,
                                                                        )
                                                                } else {
                                                                    LinearLayout
                                                                        .LayoutParams(
                                                                            WRAP_CONTENT,
                                                                            WRAP_CONTENT,
                                                                        )
                                                                }
                                                            setStaticTextData(
                                                                ZTextData.create(
                                                                    type = 21,
                                                                    textData = textData,
                                                                    defaultColorRes = R.color.sushi_grey_500,
                                                                ),
                                                            )
                                                        },
                                                )
                                            }
                                        }
                                // betweenSpacing becomes the row's bottom margin, so the spacing
                                // follows each row, including the last one. It is set after
                                // addView so the row already has LinearLayout params.
                                addView(rowLayout)
                                rowLayout.setViewMargins(marginBottom = subtitles.betweenSpacing?.let { convertIntegerValue(it) })
                            }
                        }
                    }
            // The subtitle column is added even when GONE, so later parts can still be attached to
            // it.
            container.addView(subtitlesLayout)

            // The icon is appended to the first subtitle row, not to the row container. With no
            // subtitle rows, firstRow is null and the icon is built but never attached.
            timelineData?.rightIcon?.let { rightIcon ->
                val iconView = StaticIconView(context).apply {
                    bindIconData(rightIcon)
                    // The click action is keyed on the icon data and reports the entry together
                    // with the current parent item.
                    setClickAction(rightIcon) {
                        listener?.onTimelineType3RightIconClicked(
                            timelineData,
                            this@TimelineType3.data,
                        )
                    }
                    // Mini padding with a rounded grey background gives the icon its chip look.
                    val padding = getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
                    setPadding(
                        padding,
                        padding,
                        padding,
                        padding,
                    )
                    setRoundedBackground(
                        R.color.sushi_grey_200,
                        getDimenPixelSize(R.dimen.sushi_spacing_macro, context).toFloat(),
                        null,
                    )
                }
                // The first row's last child is switched to width 0 with weight 1 so it fills the
                // leftover width and pushes the icon to the end. This replaces any params set
                // while the row was built, including a right-aligned item's wrap width.
                val firstRow = subtitlesLayout.children.firstOrNull() as? LinearLayout
                val lastElement = firstRow?.children?.lastOrNull()
                lastElement?.layoutParams =
                    LinearLayout
                        .LayoutParams(
                            zero,
                            WRAP_CONTENT,
                            1f,
                        )
                // The icon is added after the weight change, so it becomes the row's new last
                // child.
                firstRow?.addView(iconView)
            }

            // The instruction block sits in its own vertical layout: an add button above an
            // instruction button. Both report the same edit callback.
            timelineData?.instructionsData?.let { instructionsData ->
                val innerLayout =
                    LinearLayout(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                WRAP_CONTENT,
                            )
                        orientation = VERTICAL

                        val addButtonView =
                            ZButton(context)
                                .apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            MATCH_PARENT,
                                            WRAP_CONTENT,
                                        )
                                }
                        addView(addButtonView)

                        // setButtonData runs before the alignment and click setup, so those steps
                        // act on a bound button. Its visibility is overridden at the end of this
                        // block.
                        addButtonView.setButtonData(
                            instructionsData.addButton,
                            R.dimen.sushi_spacing_micro,
                        )

                        // A missing alignment on either button defaults to CENTER.
                        val addButtonAlignment = instructionsData.addButton?.buttonAlignment
                        if (addButtonAlignment != null) {
                            addButtonView.setButtonAlignment(alignment = addButtonAlignment)
                        } else {
                            addButtonView.setButtonAlignment(alignment = ButtonAlignment.CENTER)
                        }

                        // Tapping add reports an edit for this entry, the same callback as the
                        // instruction button, so the receiver cannot tell which button fired.
                        addButtonView.setClickAction(
                            data = instructionsData.addButton
                        ) {
                            listener?.onTimelineType3InstructionEdit(
                                timelineData,
                                this@TimelineType3.data,
                            )
                        }

                        val instructionButtonView =
                            ZButton(context)
                                .apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            MATCH_PARENT,
                                            WRAP_CONTENT,
                                        )
                                }

                        addView(instructionButtonView)

                        // The visibility that setButtonData leaves on this button decides, further
                        // down, which of the two buttons is shown.
                        instructionButtonView.setButtonData(
                            instructionsData.instructionButton,
                            R.dimen.sushi_spacing_micro,
                        )

                        val instructionButtonAlignment = instructionsData.instructionButton?.buttonAlignment
                        if (instructionButtonAlignment != null) {
                            instructionButtonView.setButtonAlignment(alignment = instructionButtonAlignment)
                        } else {
                            instructionButtonView.setButtonAlignment(alignment = ButtonAlignment.CENTER)
                        }

                        // This click action is keyed on instructionButton, so whether the
                        // instruction button reacts to taps follows its own data.
                        instructionButtonView.setClickAction(
                            data = instructionsData.instructionButton
                        ) {
                            listener?.onTimelineType3InstructionEdit(
                                timelineData,
                                this@TimelineType3.data,
                            )
                        }

                        // The add button is shown only when the instruction button ended up GONE
                        // after setButtonData, so at most one of the two is visible; this check
                        // must stay after setButtonData or it reads the default visibility.
                        if (instructionButtonView.visibility == View.GONE) {
                            addButtonView.visibility = View.VISIBLE
                        } else {
                            addButtonView.visibility = View.GONE
                        }
                    }
                // The instruction block goes into the subtitle column after the subtitle rows, so
                // it appears beneath them.
                subtitlesLayout.addView(innerLayout)
            }

            // The checkbox sits inside its own padded, rounded layout whose background comes from
            // checkBoxBgColor on the entry, falling back to sushi_grey_050.
            timelineData?.checkBox?.let { checkBox ->
                val checkBoxLayout = LinearLayout(context)
                checkBoxLayout.apply {
                    layoutParams =
                        LinearLayout
                            .LayoutParams(
                                MATCH_PARENT,
                                WRAP_CONTENT,
                            )
                    val padding = getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
                    setPadding(
                        padding,
                        padding,
                        padding,
                        padding,
                    )
                    // All four corners rounded by the extra spacing.
                    ViewUtils2.setRoundedBackground(
                        view = this,
                        bgColor =
                        resolveColor(
                            context,
                            timelineData?.checkBoxBgColor,
                        )
                            ?: ContextCompat.getColor(
                                context,
                                R.color.sushi_grey_050,
                            ),
                        radius = getDimenPixelSize(R.dimen.sushi_spacing_extra, context),
                    )

                    addView(
                        ZCheckBox(context)
                            .apply {
                                // The checkbox is first bound from ZCheckboxData; the tint and
                                // checked state set below then override what that binding applied.
                                this.setCheckBoxData(ZCheckboxData.create(checkBox))
                                val color: Int
                                val checkBoxColor = checkBox.color

                                // A given color that cannot be resolved falls back to
                                // sushi_blue_500, the same as no color at all, so color is always
                                // assigned.
                                if (checkBoxColor != null) {
                                    color = context?.let { resolveColorData(it, checkBoxColor) }
                                    ?: ContextCompat.getColor(
                                            context,
                                            R.color.sushi_blue_500,
                                        )
                                } else {
                                    color =
                                        ContextCompat.getColor(
                                            context,
                                            R.color.sushi_blue_500,
                                        )
                                }
                                // A single empty state set matches every state, so the tint is the
                                // same color whether checked, unchecked or disabled.
                                buttonTintList =
                                    ColorStateList(
                                        arrayOf(
                                            intArrayOf(),
                                        ),
                                        intArrayOf(
                                            color,
                                        ),
                                    )

                                // The old listener is removed before isChecked is set, so
                                // restoring the stored state during a rebind neither writes back
                                // to the model nor fires the callback. A null stored value shows
                                // unchecked.
                                setOnCheckedChangeListener(null)
                                isChecked = checkBox.isChecked ?: false
                                // A user toggle first writes the new state into the entry's
                                // checkBox data, so a later rebind restores it, and then notifies
                                // the listener.
                                setOnCheckedChangeListener { _, isChecked ->
                                    checkBox.isChecked = isChecked
                                    listener?.onTimelineType3CheckBoxClicked(
                                        timelineData,
                                        this@TimelineType3.data,
                                    )
                                }
                            },
                    )
                }

                // The checkbox block is added after any instruction block, so its position in the
                // column depends on which optional parts exist.
                subtitlesLayout.addView(checkBoxLayout)

                // The top margin is set after addView so the layout already has LinearLayout
                // params to change.
                checkBoxLayout.setMargins(top = R.dimen.sushi_spacing_base)
            }

            // The bottom separator is the last child of the subtitle column, so it spans only the
            // column's width, not the anchor.
            timelineData?.bottomSeparator?.let { bottomSeparator ->
                val separator =
                    ZSeparator(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                context
                                    .resources
                                    .getDimensionPixelOffset(R.dimen.dimen_one_point_five),
                            )
                    }
                // Styling is applied after the fixed dimen_one_point_five height is set; it is
                // passed as the data argument here, unlike the header separator.
                separator.applySeparator(data = bottomSeparator)
                subtitlesLayout.addView(separator)
                // Margins are passed as dimension resource ids and set after addView, once the
                // separator has LinearLayout params.
                separator.setMargins(top = R.dimen.sushi_spacing_extra, bottom = R.dimen.sushi_spacing_extra)
            }

            // Each row is added only after all its parts are built, so rows appear in list order.
            timelineListContainer.addView(container)
        }

    }

    companion object {
        /**
         * Used as the 0 text-size unit, as zero padding, and as the width paired with a weight.
         */
        const val zero = 0
    }

}
