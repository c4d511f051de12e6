/*
 * Renders a two-part savings card and forwards bottom-button clicks to an optional listener. After
 * construction, setData stores the snippet data and binds the top section, the bottom section and
 * then the outer background. A null section hides its container, and any non-null section shows it
 * again. The click listener reads the stored data when the click happens, so it always reports the
 * data from the latest bind.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 *          Savings Snippet Type 1 Structure
 *  _______________________________________________________
 * |_______Top Container______________________________________|
 * |_Title_______________________________________Subtitle_1_|
 * |______________Subtitle_2__________________________________|
 * |_____________________Bottom Separator_____________________|
 * |_______Bottom Container___________________________________|
 * |_Title_______________________________________Subtitle2__|
 * |______________Subtitle1___________________Button_________|
 */
class ZSavingsSnippetType1 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: SavingsSnippetInteraction? = null
) : LinearLayout(context, attr, defStyle), DataBindable<ZSavingSnippetDataType1> {

    /**
     * This init block must stay above the findViewById properties, because Kotlin runs
     * initializers in declaration order; the lookups would otherwise run before the layout exists
     * and fail.
     */
    init {
        View.inflate(context, R.layout.layout_savings_snippet_type_1, this)
    }

    private val bottomContainer: LinearLayout = findViewById(R.id.bottomContainer)
    private val bottomSubtitle2: ZTextView = findViewById(R.id.bottomContainerSubtitle2)
    private val bottomTitle: ZTextView = findViewById(R.id.bottomContainerTitle)
    private val bottomSubtitle: ZTextView = findViewById(R.id.bottomContainerSubtitle)
    private val bottomButton: ZButton = findViewById(R.id.bottomContainerButton)
    private val topContainer: LinearLayout = findViewById(R.id.topContainer)
    private val topBottomSeparator: View = findViewById(R.id.topContainerBottomSeparator)
    private val topSubtitle: ZTextView = findViewById(R.id.topContainerSubtitle)
    private val topTitle: ZTextView = findViewById(R.id.topContainerTitle)
    private val topSubtitle2: ZTextView = findViewById(R.id.topContainerSubtitle2)
    private val radius: Float = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    private val borderWidth: Int = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    /**
     * The border drawn around the whole card uses this transparent resource color, not the data's
     * border color.
     */
    private val borderColor: Int = resources.getColor(R.color.color_transparent)

    /**
     * Renames the JVM setter so it does not clash with the setData override, which has the same
     * signature.
     */
    @set:JvmName("setDataValue")
    var data: ZSavingSnippetDataType1? = null

    init {
        orientation = VERTICAL

        // Before any bind, both the click action and the data are null; with no interaction set,
        // clicks do nothing.
        bottomButton.setOnClickListener {
            interaction?.onSavingsSnippetBottomContainerClicked(data?.bottomContainer?.button?.clickAction, data)
        }
    }

    /**
     * The value passed in becomes the fill color; when it is null the call does nothing and any
     * earlier background remains.
     */
    private fun setupBg(data: ZColorData?) {
        data?.let { ViewUtils2.setBorderedBackground(this,
        borderColor = borderColor,
        radius = radius,
        bgColor = it.getColor(context),
        borderWidth = borderWidth)}
    }

    /**
     * The container is set visible again whenever data is present, so a view reused after a null
     * bind recovers.
     */
    private fun setupBottomContainer(data: ZSavingSnippetBottomContainer?) {
        if (data == null)
            bottomContainer.setVisibility(GONE)
        else {
            ViewUtils2.setTextData(bottomTitle, data.titleData)
            ViewUtils2.setTextData(bottomSubtitle, data.subtitleData)
            ViewUtils2.setTextData(bottomSubtitle2, data.subtitle2Data)
            ZButton.applyButtonDataDefault(bottomButton, data.button)
            bottomContainer.setVisibility(VISIBLE)
        }
    }

    private fun setupTopContainer(data: ZSavingSnippetTopContainer?) {
        if (data == null)
            topContainer.setVisibility(GONE)
        else {
            ViewUtils2.setTextData(topTitle, data.titleData)
            ViewUtils2.setTextData(topSubtitle, data.subtitleData)
            ViewUtils2.setTextData(topSubtitle2, data.subtitle2Data)
            // The separator is hidden again when the flag is false, so no separator from an
            // earlier bind is left showing.
            topBottomSeparator.setVisibility(if(data.showBottomSeparator == true) VISIBLE else GONE)
            val bgColor = data.bgColor
            if (bgColor != null)
                // Only the first four of the eight values carry the radius; in Android's corner
                // pair order, that rounds only the top two corners to match the card's outer
                // corners.
                ViewUtils2.setCornerRadiiBackground(
                    topContainer,
                    bgColor = bgColor.getColor(context),
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                )
            topContainer.setVisibility(VISIBLE)
        }
    }

    override fun setData(data: ZSavingSnippetDataType1?) {
        // A null bind keeps the previous data and views exactly as they were.
        if (data == null)
            return
        this.data = data
        setupTopContainer(data.topContainer)
        setupBottomContainer(data.bottomContainer)
        // The outer background is applied last, after both sections are bound.
        setupBg(data.borderColor)
    }

    interface SavingsSnippetInteraction {
        fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: ZSavingSnippetDataType1?)
    }

}
