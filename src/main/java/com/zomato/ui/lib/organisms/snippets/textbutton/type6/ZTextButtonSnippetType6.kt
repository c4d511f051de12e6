/*
 * Card view that shows a title, a subtitle, a left image, a right tag and an optional pair of
 * bottom buttons. The constructor inflates the layout, caches the child views and attaches click
 * listeners with fixed indices. setData then binds each field of TextButtonSnippetType6Data to its
 * view. When a bottom container is present, both buttons are shown and drawn as rounded bordered
 * backgrounds, falling back to white and grey defaults. Without a bottom container, both buttons
 * are removed from the layout.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.loadImage
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZTextButtonSnippetType6 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: ZTextButtonSnippetType6Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextButtonSnippetType6Data> {

    /**
     * Shared by both button backgrounds as the radius of every corner.
     */
    val cornerRadius: Float = context.resources.getDimension(R.dimen.sushi_spacing_base)
    val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    /**
     * Eight equal entries, matching Android corner-radius arrays that take an x and a y radius for
     * each of the four corners.
     */
    val floatArray = floatArrayOf(cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius)

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val leftButtonView: View
    private val rightButtonView: View
    private val leftImageView: ZRoundedImageView
    private val leftButtonLayout: View
    private val rightButtonLayout: View
    private val leftButtonIcon: ZIconFontTextView
    private val leftButtonText: ZTextView
    private val rightButtonText: ZTextView
    private val rightButtonIcon: ZIconFontTextView
    private val rightTagView: ZTag

    companion object {
        /**
         * Index given to the right button's click listener; the left button and the title use 1
         * and 2.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The JVM setter is renamed so that the property's generated setter does not clash with
     * setData(item), which has the same JVM signature.
     */
    @set:JvmName("setDataValue")
    var data: TextButtonSnippetType6Data? = null

    init {
        // Inflation must come first, because every findViewById below reads the children it adds.
        View.inflate(context, R.layout.layout_text_button_snippet_type_6, this)
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftButtonView = findViewById(R.id.left_button)
        rightButtonView = findViewById(R.id.right_button)
        leftImageView = findViewById(R.id.left_image)
        // Both buttons contain views with the same ids, so these lookups start from each button
        // view; a search from the root would return the same child for both buttons.
        leftButtonLayout = leftButtonView.findViewById(R.id.type_6_button_linear_layout)
        rightButtonLayout = rightButtonView.findViewById(R.id.type_6_button_linear_layout)
        leftButtonIcon = leftButtonView.findViewById(R.id.button_icon)
        leftButtonText = leftButtonView.findViewById(R.id.button_text)
        rightButtonText = rightButtonView.findViewById(R.id.button_text)
        rightButtonIcon = rightButtonView.findViewById(R.id.button_icon)
        rightTagView = findViewById(R.id.right_tag)

        // Each listener is built with this view and a fixed index, which is how the three click
        // targets are told apart.
        rightButtonView.setOnClickListener(TextButtonType6ClickListener(this, DEFAULT_INDEX))
        leftButtonView.setOnClickListener(TextButtonType6ClickListener(this, 1))
        titleView.setOnClickListener(TextButtonType6ClickListener(this, 2))
    }

    override fun setData(item: TextButtonSnippetType6Data?) {
        data = item
        // The local copy lets the mutable property be used without repeated null checks. On a null
        // item, data is cleared and no view is rebound.
        val itemData = data ?: return
        titleView.bindZTextData(ZTextData.create(25, itemData.titleData, textColor = R.color.sushi_grey_900))
        subtitleView.bindZTextData(ZTextData.create(14, itemData.subtitleData, textColor = R.color.sushi_grey_400))
        ZTag.bindIfTextPresent(rightTagView, itemData.rightTagData)
        ViewUtils2.loadImage(leftImageView, itemData.leftImageData)

        itemData.bottomContainer?.let { bottomContainer ->
            leftButtonView.visibility = View.VISIBLE
            rightButtonView.visibility = View.VISIBLE
            // Both buttons are bound even when their data is missing, so recycled views get reset
            bottomContainer.leftButtonData.let { buttonData ->
                val textData = TextData(buttonData?.text, colorData = buttonData?.color)
                leftButtonText.setZTextData(ZTextData.create(23, textData))
                leftButtonIcon.bindIconData(buttonData?.prefixIcon)

                // Missing colors fall back to a white fill and a grey_200 border. For example, a
                // button that has only text gets a white rounded background with a thin grey
                // outline.
                val bgColor = getColorFromData(context, buttonData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val strokeColor = getColorFromData(context, buttonData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                val defaultStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
                val strokeWidth = getDimen(R.dimen.dimen_point_five, context)
                leftButtonLayout.setRoundedBackground(bgColor, floatArray, strokeColor, strokeWidth)
            }

            // Mirrors the left button's binding, this time against the right button's views.
            bottomContainer.rightButtonData.let { buttonData ->
                val textData = TextData(buttonData?.text, colorData = buttonData?.color)
                rightButtonText.setZTextData(ZTextData.create(23, textData))
                rightButtonIcon.bindIconData(buttonData?.prefixIcon)

                val bgColor = getColorFromData(context, buttonData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val strokeColor = getColorFromData(context, buttonData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                val defaultStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
                val strokeWidth = getDimen(R.dimen.dimen_point_five, context)
                rightButtonLayout.setRoundedBackground(bgColor, floatArray, strokeColor, strokeWidth)
            }

            // Both button layouts get the same transparent and grey shadow colors and a
            // micro-spacing elevation, applied again on every bind.
            listOf(leftButtonLayout, rightButtonLayout).forEach { item ->
                item.setShadowColors(ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_200))
                item.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            }
        } ?: run {
            // GONE rather than invisible, so the missing buttons take up no space in the layout.
            leftButtonView.visibility = View.GONE
            rightButtonView.visibility = View.GONE
        }
    }
}
