/*
 * Renders a padded, rounded card with a title on the left and an optional tappable right container
 * that shows its own title and icon. A renderer creates the view, then feeds it through setData,
 * which stores the model, binds the title, styles the right container and finally paints the card
 * background. Taps on the right container go through the shared click helpers. A dropdown radio
 * listener reaches back into this view to rewrite rightContainerTitle and to call
 * InteractionListener. Colors missing from the data fall back to theme color tokens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher

class InteractiveSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<InteractiveSnippetDataType4> {

    /**
     * Receives the click action of the dropdown option the user just picked; this class only holds
     * the listener, and RadioDropdownSelectionListener is what calls it.
     */
    interface InteractionListener {
        fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?)
    }

    private val titleView: StaticTextView
    val rightContainer: LinearLayout
    /**
     * Public so the dropdown listener can overwrite the text with the chosen option's title
     * without rebinding the whole model.
     */
    val rightContainerTitle: StaticTextView
    private val rightContainerIcon: ZIconFontTextView
    /**
     * Holds the last model passed to setData, including null; only setData writes it.
     */
    var data: InteractiveSnippetDataType4? = null
        private set
    val innerSpacing: Int
    val iconSpacing: Int

    /**
     * Dimensions are read in pixels; the dimen_12 padding is applied evenly on all four sides once
     * the child views are found.
     */
    init {
        innerSpacing = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
        val padding =
            context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
        iconSpacing = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

        // Inflates into this view itself, so the findViewById calls below only succeed after this
        // line.
        inflate(context, R.layout.layout_interactive_snippet_type_4, this)
        titleView = findViewById(R.id.title)
        rightContainer = findViewById(R.id.right_container)
        rightContainerTitle = findViewById(R.id.right_container_title)
        rightContainerIcon = findViewById(R.id.right_container_icon)
        setPadding(
            padding,
            padding,
            padding,
            padding
        )

        // Only the right container gets a click listener, not the whole card, with this view
        // passed to both helpers.
        ViewUtils.setupClickListener(
            rightContainer,
            ViewHolderInvoker(this, 18),
            SnippetClickDispatcher(this, 10)
        )
    }

    /**
     * A null container is set to GONE so it takes no space; otherwise title, icon and background
     * are all set again on every bind.
     */
    private fun setUpRightContainer(rightContainerData: InteractiveSnippetDataType4.RightContainer?){
        if (rightContainerData == null) {
            rightContainer.visibility = GONE
        } else {
            rightContainer.visibility = VISIBLE
            StaticViewBinder.bindTextData(
                rightContainerTitle,
                ZTextData.create(13, rightContainerData.title)
            )
            ViewUtils.setIconData(
                rightContainerIcon,
                rightContainerData.icon
            )
            val bgColor = ViewUtils.getColorFromData(
                context,
                rightContainerData.bgColor
            ) ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

            // Corner radius arrives in dp and is converted to pixels; with no radius the container
            // is square (0f), unlike the card, which falls back to dimen_16.
            val bgRadius = rightContainerData.cornerRadius?.run {
                ViewUtils.dpToPx(
                    this
                )
            } ?: 0f

            val borderColor = ViewUtils.getColorFromData(
                context,
                rightContainerData.borderColor
            ) ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_BORDER_MODERATE)

            // With no width given the border is 0 wide, so the fallback border color does not
            // show.
            val borderWidth = rightContainerData.borderWidth ?: 0

            ViewUtils.setRoundedRectBackground(
                rightContainer, bgColor, bgRadius,
                borderColor,
                borderWidth
            )
        }
    }

    /**
     * The model is stored before the null check, so a null input clears data but leaves the views
     * showing what they last bound.
     */
    override fun setData(data: InteractiveSnippetDataType4?) {
        this.data = data
        data ?: return
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(13, data.title)
        )
        setUpRightContainer(this.data?.rightContainer)
        val bgColor = ViewUtils.getColorFromData(
            context,
            data.bgColor
        ) ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // For example a cornerRadius of 8 becomes 8 dp in pixels; a missing value uses dimen_16,
        // which getDimension already returns in pixels.
        val bgRadius = data.cornerRadius?.run {
            ViewUtils.dpToPx(
                this
            )
        } ?: resources.getDimension(
            R.dimen.dimen_16
        )
        // The card gets a zero-width border, so only its fill and rounded corners show.
        ViewUtils.setRoundedRectBackground(
            this,
            bgColor,
            bgRadius,
            ColorTokenResolver.getColor(context, ColorToken.COLOR_BORDER_MODERATE),
            0
        )
    }
}
