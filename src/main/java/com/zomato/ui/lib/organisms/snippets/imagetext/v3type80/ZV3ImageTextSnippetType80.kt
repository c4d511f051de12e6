/*
 * Builds a ConstraintLayout snippet with a left image, a title, four subtitle lines, a button, a
 * stepper and a right button with its own loader, and fills them from the bound data item. setData
 * stores the item in curData and renders everything. updateStepperCount and setRightButtonLoading
 * then patch parts of the view in place by reading curData, so they only make sense after a bind.
 * Clicks are wired once at construction, and stepper taps go through SnippetStepperListener to the
 * optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.loadImage

class ZV3ImageTextSnippetType80 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType80Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType80> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val subtitle1View: ZTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val button: ZButton
    val stepper: ZStepper
    val rightButton: ZButton
    val leftImage: ZRoundedImageView
    val rightButtonLoader: ProgressBar
    val rightButtonContainer: FrameLayout

    /**
     * The last item passed to setData, or null before any bind and after a null bind. The stepper
     * listener, the tracking call and the partial updates all read it when they run, so they act
     * on whichever item is bound at that moment.
     */
    var curData: ZV3ImageTextSnippetDataType80? = null

    init {
        // Inflates into this view as parent, so the layout's children are attached here; every
        // findViewById below depends on this having run first.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_80, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        button = findViewById(R.id.button)
        stepper = findViewById(R.id.stepper)
        rightButton = findViewById(R.id.right_button)
        leftImage = findViewById(R.id.left_image)
        rightButtonLoader = findViewById(R.id.right_button_loader)
        rightButtonContainer = findViewById(R.id.right_button_container)

        // Each clickable part gets a data supplier and a click listener tagged with the same
        // number: 0 for the main button, 1 for the right button and 2 for the whole snippet below.
        button?.run {
            this.setClickListenerWithData(
                V3ImageTextSnippetType80DataSupplier(this@ZV3ImageTextSnippetType80, 0),
                V3ImageTextSnippetType80ClickListener(this@ZV3ImageTextSnippetType80, 0)
            )
        }

        rightButton?.run {
            this.setClickListenerWithData(
                V3ImageTextSnippetType80DataSupplier(
                    this@ZV3ImageTextSnippetType80,
                    1
                ),
                V3ImageTextSnippetType80ClickListener(this@ZV3ImageTextSnippetType80, 1)
            )
        }

        val clickListener = V3ImageTextSnippetType80ClickListener(this, 2)
        setOnClickListener(clickListener)
    }

    /**
     * When loading, the loader is shown and the button text is blanked, with visibility left as it
     * is. Otherwise the loader is hidden and the text is rebuilt from curData's rightButtonData.
     * Unlike setData, this path shows the button whenever rightButtonData exists, even if its text
     * is empty.
     */
    fun setRightButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            loaderVisible(true)
            rightButton.text = ""
        } else {
            loaderVisible(false)
            val rightButtonData =
                curData?.rightButtonData

            if (rightButtonData != null) {
                rightButton.visibility = VISIBLE
                rightButtonContainer.visibility = VISIBLE
                val text = rightButtonData.text ?: ""
                // The text colour falls back to sushi_black when the data gives no usable colour,
                // and the prefix icon colour below falls back to the theme's themeColor500 in the
                // same way.
                val textColor = getColorFromData(context, rightButtonData.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
                val suffixIcon = rightButtonData.suffixIcon?.code
                val prefixIcon = rightButtonData.prefixIcon?.code
                val textSize =
                    dimenToPx(R.dimen.sushi_textsize_100, context).toFloat()

                // Icons use sushi_textsize_200 while the text uses sushi_textsize_100; the
                // one-element arrays pass the prefix-derived colour and that icon size.
                ViewUtils2.setButtonTextWithIcons(
                    rightButton,
                    text,
                    textColor,
                    suffixIcon,
                    prefixIcon,
                    textSize,
                    intArrayOf(
                        if (context != null) resolveColorData(context, rightButtonData.prefixIcon?.color)
                            ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                        else ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                    ),
                    floatArrayOf(
                        dimenToPx(R.dimen.sushi_textsize_200, context)
                            .toFloat()
                    )
                )
            } else {
                rightButton.visibility = GONE
                rightButtonContainer.visibility = GONE
            }
        }
    }

    private fun loaderVisible(isVisible: Boolean) {
        if (isVisible) {
            rightButtonLoader.visibility = VISIBLE
        }
        else {
            rightButtonLoader.visibility = GONE
        }
    }

    /**
     * Patches only the stepper count and the subtitle1View line, without a full rebind. The line
     * keeps curData's subtitle2Data but takes the new text, is capped at two lines and does not
     * get the grey_900 colour that setData passes. The count is written to both the stepper view
     * and curData, so later reads of curData, such as tracking, see the same value.
     */
    fun updateStepperCount(count: Int, text: String?) {
        subtitle1View.setData(
            ZTextData.create(
                textData = curData?.subtitle2Data,
                type = 11,
                text = text,
                maxLines = 2
            )
        )
        stepper.count = count
        curData?.stepper?.count = count
    }

    override fun setData(data: ZV3ImageTextSnippetDataType80?) {
        // curData is replaced before the null check, so binding null clears it while the views
        // keep their previous content.
        curData = data
        data ?: return

        titleView.setData(
            ZTextData.create(
                textData = data.titleData,
                type = 13,
                colorId = R.color.sushi_grey_900,
            )
        )
        subtitleView.setData(
            ZTextData.create(
                textData = curData?.subtitleData,
                type = 11,
                colorId = R.color.sushi_grey_500,
            )
        )
        // The views are offset from the data fields: subtitle1View shows subtitle2Data,
        // subtitle2View shows subtitle3Data and subtitle3View shows subtitle4Data.
        subtitle1View.setData(
            ZTextData.create(
                textData = curData?.subtitle2Data,
                type = 11,
                colorId = R.color.sushi_grey_900,
            )
        )
        subtitle2View.setData(
            ZTextData.create(
                textData = curData?.subtitle3Data,
                type = 21,
                colorId = R.color.sushi_grey_900,
            )
        )

        subtitle3View.setData(
            ZTextData.create(
                textData = curData?.subtitle4Data,
                type = 21,
                colorAttr = R.attr.color_text_tertiary
            )
        )

        // subtitle1View sits only sushi_spacing_femto below its neighbour when there is neither a
        // stepper nor right button data, and size_8 below when either one exists.
        val spacing = if (curData?.stepper == null && curData?.rightButtonData == null) {
            dimenToPx(R.dimen.sushi_spacing_femto, context)
        } else {
            dimenToPx(R.dimen.size_8, context)
        }
        ViewUtils2.setMargins(subtitle1View, top = spacing)

        // buttonTopMargin is taken as dp, so a value of 12 becomes 12 dp in pixels; without it the
        // margin is the size_8 dimension.
        ViewUtils2.setMargins(
            button,
            top = data.buttonTopMargin?.run {
                dpToPx(this)
            } ?: dimenToPx(R.dimen.size_8, context)
        )

        // A fresh listener is made on each bind, and it reads curData when tapped, so it acts on
        // the item bound at that moment.
        stepper.stepperInterface =
            SnippetStepperListener(
                this
            )
        stepper.setStepperData(ZStepperData.createWithoutDisabledType(data.stepper))
        button.setButtonData(data.buttonData)
        ViewUtils2.loadImage(
            leftImage,
            data.leftImageData
        )

        // The right button is hidden when its data is missing or its text is null or empty.
        // Otherwise default styling is applied first, then setRightButtonLoading shows either the
        // loader or the icon text according to curData.isLoading. The nano padding and
        // textsize_100 size are set last, so they override the defaults.
        if (curData?.rightButtonData == null
            || curData?.rightButtonData?.text.isNullOrEmpty()
        ) {
            rightButtonContainer.visibility = GONE
            rightButton.visibility = GONE
        } else {
            rightButton.visibility = VISIBLE
            rightButtonContainer.visibility = VISIBLE
            ZButton.applyButtonDataDefault(rightButton, curData?.rightButtonData)
            val isLoading = curData?.isLoading == true

            setRightButtonLoading(isLoading)
            with(resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)) {
                rightButton.setPadding(this, this, this, this)
            }
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AtomicLibInit.getDimensionOffset(R.dimen.sushi_textsize_100).toFloat()
            )
        }
    }

    companion object {
        // actionElementId is 1 for an increase and 2 for a decrease
        fun trackStepperChange(type: ZV3ImageTextSnippetType80, actionElementId: Int) {
            val count = type.curData?.stepper?.count ?: 0
            val extraKeys = mapOf(
                "var5" to count,
                "var6" to actionElementId
            )
            // Only the current item's stepper data is passed to the tracking provider, and nothing
            // is sent if no provider is created.
            AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(type.curData?.stepper)
        }
    }


}
