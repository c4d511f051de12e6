/*
 * A vertical card view that inflates a fixed layout: a rounded, bordered root container holding an
 * optional coloured top container, a title, a subtitle, icons, an image and up to two bottom
 * buttons. setData stores the data, binds each child view, fills in default button types and
 * sizes, and draws both backgrounds from the data's colours and radii, falling back to sushi
 * resources when values are missing. The click listeners read the stored snippetData when a click
 * happens, so they always act on the most recently bound data. A button click first links the
 * snippet's rv item to any update-snippet action, then tells the optional InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/**
 * interaction can only be passed through the constructor. When it is null, button clicks still run
 * applyUpdateSnippetAction but notify nobody.
 */
class ZV3ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType29> {

    interface InteractionListener {
        fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    }

    private val rootContainer: ConstraintLayout
    /**
     * setData assigns this even when the data is null, and every click listener reads it at click
     * time.
     */
    var snippetData: V3ImageTextSnippetDataType29? = null
    private val topTitle: ZTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topContainerRightIcon: ZIconFontTextView
    private val rightIcon: ZIconFontTextView
    private val topIcon: ZIconFontTextView
    private val topImage: ZRoundedImageView
    private val button1: ZButton
    private val button2: ZButton
    private val topContainer: View

    /**
     * These spacings are read once at construction. extraSpacing is the default corner radius for
     * both backgrounds.
     */
    private val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val nanoSpacing = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val microSpacing = resources.getDimension(R.dimen.sushi_spacing_micro)

    init {
        // The layout must be inflated before the findViewById calls below, because every view
        // field is assigned from it.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_29, this)

        orientation = VERTICAL

        rootContainer = findViewById(R.id.root_container)
        topTitle = findViewById(R.id.top_container_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        topContainerRightIcon = findViewById(R.id.top_container_right_icon)
        rightIcon = findViewById(R.id.right_icon)
        topIcon = findViewById(R.id.top_icon)
        topImage = findViewById(R.id.top_image)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        topContainer = findViewById(R.id.top_container)

        val padding = getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
        setPadding(padding, padding, padding, padding)

        // If no button data is bound, the click does nothing. The action is updated before the
        // listener runs, so the listener already sees rvItemData set on the update-snippet action.
        button1.setOnClickListener { _ ->
            snippetData?.bottomContainer?.button?.let {
                applyUpdateSnippetAction(it.clickAction)
                interaction?.onV3ImageTextSnippetType29BottomButtonClicked(it)
            }
        }

        button2.setOnClickListener { _ ->
            snippetData?.bottomContainer?.button2?.let {
                applyUpdateSnippetAction(it.clickAction)
                interaction?.onV3ImageTextSnippetType29BottomButtonClicked(it)
            }
        }

        // Both icon listeners call the interaction even when the matching icon data is null,
        // passing that null through.
        topContainerRightIcon.setOnClickListener {
            interaction?.onV3ImageTextSnippetType29IconClicked(snippetData?.topContainer?.rightIcon)
        }

        rightIcon.setOnClickListener {
            interaction?.onV3ImageTextSnippetType29IconClicked(snippetData?.rightIcon)
        }
    }

    /**
     * Attaches the current snippet's rv item to an update-snippet action, either given directly
     * or as the success action of an API call action.
     */
    fun applyUpdateSnippetAction(actionItemData: ActionItemData?) {
        // For example, an action of type "update_snippet" whose data is UpdateSnippetActionData is
        // used directly. If the data is any other type, the cast gives null and the trailing elvis
        // returns without changes.
        val updateSnippetDataActionItem = if (actionItemData?.actionType == "update_snippet") {
            actionItemData.actionData as? UpdateSnippetActionData
        } else {
            // Otherwise the action is only handled when it is an API call whose success action has
            // type "update_snippet". In every other case, including a null action, the method
            // returns early.
            val successAction = ((actionItemData?.actionData as? ApiCallActionData)?.successAction)
            if (successAction != null && successAction.actionType == "update_snippet") {
                successAction.actionData as? UpdateSnippetActionData
            } else {
                return
            }
        } ?: return
        // This changes the shared action data object itself. If no snippet is bound, rvItemData is
        // set to null.
        updateSnippetDataActionItem.rvItemData = snippetData?.rvItemData
    }

    override fun setData(data: V3ImageTextSnippetDataType29?) {
        snippetData = data
        // A null bind clears snippetData but leaves the views showing whatever was bound before.
        data ?: return

        title.setTextData(ZTextData.Companion.create(23, data.titleData,
            textColorRes = R.color.sushi_grey_500))
        rightIcon.setIconData(data.rightIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_500))
        topContainerRightIcon.setIconData(data.topContainer?.rightIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_600))
        topIcon.setIconData(data.topContainer?.icon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_red_500))
        setImageData(topImage, data.topContainer?.image, null)
        topTitle.setTextData(ZTextData.Companion.create(35, data.topContainer?.titleData,
            textColorAttr = R.attr.color_text_default))
        subtitle.setTextData(ZTextData.Companion.create(13, data.topContainer?.subtitleData,
            textColorAttr = R.attr.color_text_default))
        // These blocks write a default type ("outline" for the first button, "solid" for the
        // second) into the incoming ButtonData, but only when no type is set.
        data.bottomContainer?.button?.apply {
            type = type ?: "outline"
        }

        button1.updateVisibility(data.bottomContainer?.button, R.dimen.sushi_spacing_mini)
        // When the button or its size is absent, dimension 1 is passed.
        button1.setButtonDimension(data.bottomContainer?.button?.size?.let { ViewUtils2.getButtonDimension(it) } ?: 1)

        data.bottomContainer?.button2?.apply {
            type = type ?: "solid"
        }

        button2.updateVisibility(data.bottomContainer?.button2, R.dimen.sushi_spacing_mini)
        button2.setButtonDimension(data.bottomContainer?.button2?.size?.let { ViewUtils2.getButtonDimension(it) } ?: 1)

        // If the top container has no usable colour, 0 is passed as the background colour.
        val bgColor = getColorFromData(context, data.topContainer?.bgColor) ?: 0

        // Both radii come from the same cornerRadius, so all eight values in the array are equal.
        // For example, a cornerRadius of 8 gives 8dp in pixels on every corner, and a missing
        // value gives extraSpacing.
        val topRadius = data.topContainer?.cornerRadius?.dpToPxFloat() ?: extraSpacing
        val bottomRadius = data.topContainer?.cornerRadius?.dpToPxFloat() ?: extraSpacing

        // Top Container
        ViewUtils2.setBackgroundWithRadii(topContainer,
            bgColor,
            floatArrayOf(topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius))

        // The top container is hidden only when its icon, image, title and subtitle are all null.
        // A right icon on its own does not keep it visible.
        if (data.topContainer?.icon == null
            && data.topContainer?.image == null
            && data.topContainer?.titleData == null
            && data.topContainer?.subtitleData == null) {
            topContainer.visibility = GONE
        } else {
            topContainer.visibility = VISIBLE
        }

        val bottomContainerBGColor =
            getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        // The border radius is converted from dp to whole pixels and then to a float, unlike the
        // top radius, which is converted straight to a float.
        val bottomContainerRadius = data.border?.radius?.dpToPx()?.toFloat() ?: extraSpacing
        // Only the first border colour is used. An empty colour list falls back to grey.
        val bottomContainerBorderColor = getColorFromData(context, data.border?.colors?.firstOrNull())
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

        // With no border width, the stroke falls back to the corner_stroke_one dimension.
        val strokeWidth = data.border?.width?.dpToPx() ?: getDimensionPixelOffset(R.dimen.corner_stroke_one, context)

        // Main Container
        ViewUtils2.setRoundedBackground(rootContainer,
            bottomContainerBGColor,
            bottomContainerRadius,
            bottomContainerBorderColor,
            strokeWidth,
            nanoSpacing,
            microSpacing)
    }
}
