/*
 * Builds a card view that inflates its layout once, caches its child views, and then fills them
 * from a V4ImageTextSnippetDataType16 in setData. That data drives the title, two subtitles, a
 * tag, an optional bordered right block with an optional inset bottom panel, a stepper with its
 * caption, and two buttons. The stepper callbacks and click listeners registered in init read
 * snippetData at the moment of the event. They therefore forward whatever data was last passed to
 * setData, which may be null. setData depends on the views found in init, so construction must
 * complete before any bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider

class ZV4ImageTextSnippetType16 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextType16Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType16> {

    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val subtitle1View: StaticTextView
    val button: ZButton
    val tag: ZTag
    /**
     * Tag padding uses these two sizes: mini on the left and right, nano on the top and bottom.
     */
    val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val miniSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    val blockTitleView: StaticTextView
    val flTitleView: StaticTextView
    val rightBlock: LinearLayout
    val flRightBlock: FrameLayout
    val stepper: ZStepper
    val rightTitleStepperView: StaticTextView
    val rightButton: ZButton

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_16, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle1View = findViewById(R.id.subtitle1)
        button = findViewById(R.id.button)
        tag = findViewById(R.id.tag)
        blockTitleView = findViewById(R.id.block_title)
        flTitleView = findViewById(R.id.fl_title)
        rightBlock = findViewById(R.id.right_block)
        flRightBlock = findViewById(R.id.fl_right_block)
        stepper = findViewById(R.id.right_stepper)
        rightTitleStepperView = findViewById(R.id.right_title_stepper)
        rightButton = findViewById(R.id.right_button)
        // The button and the whole card share one listener class and differ only in the integer
        // passed: 0 here for the button, 1 below for the card.
        button?.let {
            setClickListenerWithTracking(
                it,
                ZV2ImageTextSnippetType65ValueProvider(this, 15),
                V4ImageTextType16ClickListener(this, 0)
            )
        }
        setOnClickListener(V4ImageTextType16ClickListener(this, 1))
        // Each callback reads snippetData when the stepper fires, not when it is registered, so it
        // follows later rebinds of a recycled view.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onAddClick() {
                interaction?.onV4ImageTextSnippetType16StepperIncrease(snippetData)
            }

            override fun onRemoveClick() {
                interaction?.onV4ImageTextSnippetType16StepperDecrease(snippetData)
            }

            override fun onMaxCountReached() {
                interaction?.onV4ImageTextSnippetType16StepperIncrementFail(snippetData)
            }
        })
    }

    /**
     * The initializer runs after init, which is harmless because init only reads this property
     * inside callbacks that fire later.
     */
    var snippetData: V4ImageTextSnippetDataType16? = null

    override fun setData(data: V4ImageTextSnippetDataType16?) {
        // The data is stored before the null check, so binding null clears what the callbacks
        // forward but leaves the views showing the previous content.
        snippetData = data
        data ?: return

        titleView.bindTextData(
            ZTextData.create(13, data = data.titleData, textColorAttr = R.attr.color_text_default)
        )
        subtitleView.bindTextData(
            ZTextData.create(11, data = snippetData?.subtitleData, textColorAttr = R.attr.color_text_default)
        )
        subtitle1View.bindTextData(
            ZTextData.create(11, data = snippetData?.subtitle2Data, textColorAttr = R.attr.color_text_default)
        )

        tag.setZTagDataWithVisibility(ZTagData.create(tagData = snippetData?.tagData))
        tag.setPadding(miniSpacing, nanoSpacing, miniSpacing, nanoSpacing)
        tag.setBackgroundColorOrGradient(tagData = snippetData?.tagData)

        val rightContainerData = snippetData?.rightContainerData
        // The right block appears only when rightContainerData exists. Its background falls back
        // to the primary background token when bgColorData resolves to no color, and it has a
        // moderate border of pico width and a base corner radius.
        if(rightContainerData != null) {
            rightBlock.show()
            rightBlock.setRoundedBackgroundWithStroke(
                bgColor = context?.let {
                    getColorFromData(it, snippetData?.rightContainerData?.bgColorData)
                    ?: getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                } ?: getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            , cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
            , strokeColor = getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
            , strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            flRightBlock.setCornerRadius(context.resources.getDimension(R.dimen.sushi_spacing_base))
            // The bottom panel's color falls back to the inset intense surface token, and it is
            // set even when the panel is hidden just below.
            flRightBlock.setBackgroundColor(context?.let {
                getColorFromData(it, snippetData?.rightContainerData?.bottomContainerData?.bgColorData)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE)
            } ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE))

            blockTitleView.bindTextData(
                ZTextData.create(
                    11,
                    data = snippetData?.rightContainerData?.titleData,
                    textColorAttr = R.attr.color_text_default
                )
            )

            // The panel is hidden explicitly when there is no bottomContainerData, so a recycled
            // view does not keep a panel from an earlier bind visible.
            if (snippetData?.rightContainerData?.bottomContainerData == null) {
                flRightBlock.hide()
            } else {
                flRightBlock.show()
                flTitleView.bindTextData(
                    ZTextData.create(
                        43,
                        data = snippetData?.rightContainerData?.bottomContainerData?.titleData,
                        textColorAttr = R.attr.color_text_default
                    )
                )
            }
        } else {
            // Hiding the whole block also covers the bottom panel, so flRightBlock needs no
            // separate handling here.
            rightBlock.hide()
        }

        setStepperData(
            stepper,
            ZStepperData.createWithoutDisabledType(
                data = snippetData?.stepperData
            ))
        // Custom active colors apply only when all four resolve to a color. If any is null, the
        // stepper keeps its previous enabled colors. iconColor fills both icon parameters.
        snippetData?.stepperData?.colorConfig?.activeStateColorConfig?.let { color ->
            val textColor = getColorOrNull(
                stepper.context,
                color.textColor
            )
            val iconColor = getColorOrNull(
                stepper.context,
                color.iconColor
            )
            val borderColor = getColorOrNull(
                stepper.context,
                color.borderColor
            )
            val bgColor = getColorOrNull(
                stepper.context,
                color.bgColor
            )

            if (textColor != null &&
                iconColor != null &&
                borderColor != null &&
                bgColor != null
            ) {
                stepper.setEnabledColorConfig(
                    textColor,
                    iconColor,
                    iconColor,
                    borderColor,
                    bgColor
                )
            }
        }

        // This let has no safe call, so it also runs on null. When stepperData or activeState is
        // null, the value is not DisabledState, so the stepper is activated.
        snippetData?.stepperData?.activeState.let {
            if(it is StepperState.DisabledState) {
                stepper.deactivate()
            } else {
                stepper.activate()
            }
        }

        // The caption under the stepper comes from stepperData.bottomText, capped at 2 lines; a
        // StyledText payload in the renderer can later replace it without a full rebind.
        rightTitleStepperView.bindTextData(
            ZTextData.create(21, data = snippetData?.stepperData?.bottomText, maxLines = 2)
        )

        // Both buttons are bound from the non-null data, while everything above reads through
        // snippetData.
        ZButton.applyButtonDataDefault(button, data.buttonData)
        ZButton.applyButtonDataDefault(rightButton, data.rightButtonData)

    }
}
