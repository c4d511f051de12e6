/*
 * Shows a vertical snippet bound to MultilineTextSnippetDataType1, with four text views, two
 * images, a rating row, an optional styled bottom separator and an icon button. The init block
 * inflates the layout, looks up each child and installs the click listeners once. setData then
 * fills the views and stores the item in currentData. Both listeners read currentData when a click
 * happens, so clicks before the first non-null setData do nothing, and they forward to the
 * optional MultiLineSnippetInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.applySeparatorConfig
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.lib.R

class MultiLineTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    armRes: Int = 0,
    defRes: Int = 0,
    val interaction: MultiLineSnippetInteraction? = null
) : LinearLayout(context, attributeSet, armRes, defRes), DataBindable<MultilineTextSnippetDataType1> {

    /*---------------------------------------------------------------------------------------------------------
     * ****************************************Views*********************************************************
     ---------------------------------------------------------------------------------------------------------*/
    private val bottomButton: ZIconFontTextView
    private val bottomSeparator: ZSeparator
    private val image: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val title1: ZTextView
    private val title2: ZTextView

    /*---------------------------------------------------------------------------------------------------------
     * ****************************************Data*********************************************************
    ---------------------------------------------------------------------------------------------------------*/
    var currentData: MultilineTextSnippetDataType1? = null

    init {
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)
        bottomButton = findViewById(R.id.bottom_button)
        bottomSeparator = findViewById(R.id.bottom_separator)
        image = findViewById(R.id.image)
        leftImage = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.rating)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title1 = findViewById(R.id.title1)
        title2 = findViewById(R.id.title2)
        orientation = VERTICAL

        setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            interaction?.onMultilineTextSnippet1Clicked(data)
        }
        bottomButton.setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            // A button click is reported only when the bound item's bottom button has a
            // clickAction; inside run, this is that action, sent along with the bound item.
            data.bottomButtonData?.clickAction?.run {
                interaction?.onMultilineButtonClicked(this, currentData)
            }
        }
    }

    override fun setData(item: MultilineTextSnippetDataType1?) {
        // A null item returns at once, leaving every view showing the previous binding.
        item ?: return
        currentData = item
        applyLayoutConfig(this, item.layoutConfigData)
        // All four texts use ZTextData.create with type 22; the first pair takes the theme's
        // default text colour attribute and the second pair a fixed grey colour resource.
        title1.setTextData(
            ZTextData.create(22, item.titleData, colorAttr = R.attr.color_text_default)
        )
        // Alignment from the data wins; without it, the left column falls back to START and the
        // right to END. For example, a subtitleData with no alignment lands at Gravity.END.
        title1.gravity = item.titleData?.alignment?.toGravity() ?: Gravity.START
        subtitle1.setTextData(
            ZTextData.create(22, item.subtitleData, colorAttr = R.attr.color_text_default)
        )
        subtitle1.gravity = item.subtitleData?.alignment?.toGravity() ?: Gravity.END
        // title2 shows subtitle2Data and subtitle2 shows subtitle3Data, so the data names are
        // shifted by one against the view names.
        title2.setTextData(
            ZTextData.create(22, item.subtitle2Data, colorRes = R.color.sushi_grey_700)
        )
        title2.gravity = item.subtitle2Data?.alignment?.toGravity() ?: Gravity.START
        subtitle2.setTextData(
            ZTextData.create(22, item.subtitle3Data, colorRes = R.color.sushi_grey_700)
        )
        subtitle2.gravity = item.subtitle3Data?.alignment?.toGravity() ?: Gravity.END
        image?.loadImage(item.imageData, null)
        leftImage?.loadImage(item.leftImage, null)

        // The separator is shown only when snippetConfig, its bottomSeparator and that separator's
        // snippetConfigSeparatorType all exist; any missing link yields GONE. Because run returns
        // the visibility, styling happens only on the visible path.
        bottomSeparator.visibility = item.snippetConfig?.bottomSeparator?.run {
            val type = snippetConfigSeparatorType ?: return@run View.GONE
            // Type strings map to ZSeparator codes: "dashed" to 4, "thick" to 5, and anything
            // else, null included, to 0.
            bottomSeparator.setZSeparatorType(
                when (type.type) {
                    "dashed" -> 4
                    "thick" -> 5
                    else -> 0
                }
            )
            // When the type has no colour, this copies the outer config's colorData into it,
            // changing the bound data object, so later binds of the same item see the copied
            // colour.
            type.colorData = type.colorData ?: colorData
            bottomSeparator.applySeparatorConfig(item.separatorConfigData)
            // If getColorFromData gives null, the separator falls back to sushi_grey_400.
            bottomSeparator.setSeparatorColor(
                bottomSeparator.context?.getColorFromData(type.colorData)
                    ?: ContextCompat.getColor(bottomSeparator.context, R.color.sushi_grey_400)
            )
            return@run View.VISIBLE
        } ?: View.GONE

        ratingSnippet.setRatingSnippetItemWithVisibility(item.ratingSnippet)
        // Only the prefix icon of bottomButtonData is bound here; the button's click is wired once
        // in init.
        bottomButton.bindIcon(item.bottomButtonData?.prefixIcon)
    }

    /**
     * Callbacks to the host: one for a tap anywhere on the snippet, the other for the bottom
     * button with its click action and the bound item. This view only calls them with a non-null
     * item, even though the parameters are nullable.
     */
    interface MultiLineSnippetInteraction {
        fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
        fun onMultilineButtonClicked(actionData: ActionItemData?, data: MultilineTextSnippetDataType1?)
    }
}
