/*
 * Renders a block of buttons with an optional title from ActionSnippetType3Data, and passes each
 * button's click action to the ActionSnippetInteraction. setData sets the container's orientation
 * and the title's text and alignment, then calls setupButtons. setupButtons clears the container
 * and rebuilds every button, its layout params and any separators, so binding again does not add
 * views on top of the old ones. A button's missing colour, type and size are written back into
 * that button's data before it is applied. The container's padding only changes when there is no
 * title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ZActionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ActionSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<ActionSnippetType3Data> {

    private val buttonContainer: LinearLayout
    private val titleView: ZTextView
    /**
     * Base spacing in pixels, read once in init and used for both the container padding and each
     * button's padding.
     */
    private val padding: Int
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_action_snippet_type_3, this)
        buttonContainer = findViewById(R.id.linearLayout)
        titleView = findViewById(R.id.title)
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        padding = ViewUtils.dimen(R.dimen.sushi_spacing_base, context)
    }

    /**
     * Accepts null data: the container is emptied, its weight sum becomes 1, and it gets side and
     * top padding and fresh layout params.
     */
    fun setupButtons(data: ActionSnippetType3Data?) {
        buttonContainer.removeAllViews()
        val buttonList = data?.buttonItems?.buttonList
        // The weight sum equals the button count, or 1 when the list is missing, and each button
        // gets weight 1. Horizontal buttons therefore share the width evenly; with three buttons,
        // each takes a third.
        val elementSize = buttonList?.size ?: 1
        buttonContainer.weightSum = elementSize.toFloat()

        // When a title is present, the container keeps whatever padding it already had. A single
        // button gets side padding only. No buttons or several buttons use layoutConfigData when
        // it is present, and otherwise get side and top padding.
        if (data?.titleData == null) {
            if ((buttonList?.size ?: 0) == 1) {
                buttonContainer.setPadding(padding, 0, padding, 0)
            } else {
                val layoutConfigData = data?.layoutConfigData
                if (layoutConfigData == null) {
                    buttonContainer.setPadding(padding, padding, padding, 0)
                } else ViewUtils.applyLayoutConfig(buttonContainer, layoutConfigData)
            }
        }

        data?.buttonItems?.let { buttonItem ->
            buttonItem.buttonList?.let { buttonList ->
                for (index in buttonList.indices) {
                    val item = buttonList[index]
                    val view = ZButton(context).apply {
                        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        if (buttonItem.orientation == "horizontal")
                            // With zero width, the weights alone decide each horizontal button's
                            // width.
                            setWidth(0)
                    }
                    val buttonData = if (item == null) null
                    else {
                        // Applies only when both colours are absent. The background becomes theme
                        // 500, and the text colour becomes white for solid buttons and theme 500
                        // otherwise. These defaults are stored on the item itself, so they are
                        // still there on later binds.
                        if (item.color == null && item.bgColor == null) {
                            item.bgColor = ColorData("theme", "500")
                            if (item.type == "solid") {
                                item.color = ColorData("white", "500")
                            } else item.color = ColorData("theme", "500")
                        }
                        if (item.type == null) item.type = "solid"
                        if (item.size == null) item.size = "medium"
                        item
                    }
                    view.setButtonData(buttonData)

                    // A prefix icon takes precedence over a suffix icon, and the chosen icon's
                    // size type decides the text size passed to ToggleButtonHelper.
                    val buttonIcon =
                        if (item?.prefixIcon == null) item?.suffixIcon else item.prefixIcon
                    val fontIcon = ViewUtils.getIconSizeType(buttonIcon)
                    val textSize = ViewModelSupplier.resolveDimensionOffset(
                        ZTextView.Companion,
                        fontIcon,
                        resources
                    )
                    if (item != null) ToggleButtonHelper.setButtonIconText(view, item, frame = floatArrayOf(textSize.toFloat()))
                    // interaction is read at click time, so a listener set after binding still
                    // gets clicks. When the item is null, the click action passed on is null.
                    view.setOnClickListener { interaction?.onActionSnippetType3ButtonClick(item?.clickAction) }
                    view.setPadding(padding, padding, padding, padding)

                    val orientation = buttonItem.orientation
                    val elementSize = buttonList.size
                    val position = index
                    val isLastInList = position == elementSize - 1

                    val params = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    val spacing = ViewUtils.dimen(R.dimen.sushi_spacing_base, context)
                    // Horizontal buttons end up with left and right margins of spacing and no
                    // vertical margin, so neighbouring buttons sit 2×spacing apart. Vertical
                    // buttons start with no margins.
                    when (orientation) {
                        "horizontal" ->  {
                            params.apply {
                                weight = 1f
                                bottomMargin = spacing
                                setMargins(spacing, 0, spacing, 0)
                            }
                        }
                        else -> {
                            params.apply {
                                weight = 1f
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }
                    // Only the last button gets extra margin. In a vertical list of three, the
                    // third button gets spacing above and below it, while the first two touch.
                    if (isLastInList) {
                        if (orientation == "horizontal")
                            params.rightMargin = spacing
                        else {
                            params.topMargin = spacing
                            params.bottomMargin = spacing
                        }
                    }

                    buttonContainer.addView(view, LinearLayout.LayoutParams(params))

                    // A separator is built for every button but added only after buttons that are
                    // not last, so n buttons get n−1 separators. Each separator is thin, full
                    // height and has no weight.
                    buttonItem.separatorData?.let { separatorData ->
                        val separator = ZSeparator(context)
                            .apply {
                                ViewUtils.setSeparatorData(this, separatorData, R.color.sushi_grey_200)
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewUtils.dimen(R.dimen.dimen_point_five, context),
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                            }

                        if (index != buttonList.size - 1)
                            buttonContainer.addView(separator)
                    }
                }
            }
        }
        // Replaces the container's layout params on every call, resetting it to full width and
        // content height.
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        buttonContainer.layoutParams = params
    }

    override fun setData(data: ActionSnippetType3Data?) {
        // Null data returns at once and leaves the previous content on screen.
        data ?: return
        val orientation = data.buttonItems?.orientation == "horizontal"

        val orientationValue = if(orientation) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        buttonContainer.orientation = orientationValue

        val titleTextData = with(ZTextData) {
            create(
                24,
                data.titleData,
                defaultTextColor = R.color.sushi_grey_700
            )
        }
        ViewUtils.setTextData(titleView, titleTextData)

        // The title is centred when the title or its alignment is absent.
        val alignment = data.titleData?.alignment ?: "center"
        val gravity = ViewUtils.getTextGravity(alignment)
        titleView.gravity = gravity

        setupButtons(data)
    }
}
