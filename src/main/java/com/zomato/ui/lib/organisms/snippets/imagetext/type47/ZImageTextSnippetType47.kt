/*
 * Shows one type-47 snippet: an image, a title, a subtitle, a right-hand title, a tag and an
 * action button, all inflated from a fixed layout. The constructor inflates the layout, looks up
 * each child and installs the button click listener once. setData then binds an
 * ImageTextSnippetDataType47 to the children and sets this view's size. The last bound data is
 * kept in snippetData, which the click listener reads at tap time and passes to the optional
 * ItemInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType47 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
    val interaction: ItemInteraction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType47> {

    /**
     * Holds the last non-null data given to setData; the button listener reads it only when
     * tapped.
     */
    var snippetData: ImageTextSnippetDataType47? = null
    private val actionButton: ZButton
    private val imageView: ZRoundedImageView
    private val subtitleView: StaticTextView
    private val titleView: StaticTextView
    private val rightTitleView: StaticTextView
    private val tagView: ZTag

    /**
     * Inflation must come before the lookups because findViewById searches this view's children,
     * and the layout must hold all six ids.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_47, this)
        actionButton = findViewById(R.id.action_button)
        imageView = findViewById(R.id.imageView)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        rightTitleView = findViewById(R.id.right_title)
        tagView = findViewById(R.id.tag)
        // Both lambdas read snippetData when they run, not when they are registered, so a recycled
        // view reports the button action of whatever was bound last. With no interaction, a tap
        // does nothing here.
        ViewUtils2.setClickListener(
            actionButton,
            { snippetData?.buttonData },
            { interaction?.onType47ItemButtonClicked(snippetData?.buttonData?.clickAction) }
        )
    }

    override fun setData(d: ImageTextSnippetDataType47?) {
        // A null argument changes nothing, so the view keeps its previous content and snippetData.
        if (d == null) return
        snippetData = d

        // The values 16 and 13 are type values passed to ZTextData.create along with the text from
        // the data.
        StaticViewBinder.bindTextData(titleView, ZTextData.Companion.create(16, d.titleData))
        StaticViewBinder.bindTextData(subtitleView, ZTextData.Companion.create(13, d.subtitleData))
        StaticViewBinder.bindTextData(rightTitleView, ZTextData.Companion.create(13, d.rightTitle))
        ZTag.bindIfTextPresent(tagView, d.tag)
        // Uses 31 when the tag, its text or its font is missing. For example, a tag with no font
        // gives setTextSize(31).
        tagView.setTextSize(d.tag?.tagText?.font?.let { ViewUtils2.getTextType(it) } ?: 31)
        // The text colour is set only when the tag colour resolves; otherwise the current colour
        // stays.
        ViewUtils2.resolveColor(context, d.tag?.tagText?.color)?.let { tagView.setTextColor(it) }

        actionButton.updateVisibility(d.buttonData, R.dimen.sushi_spacing_micro)
        // The button is centred unless the data supplies its own alignment.
        ViewUtils2.setButtonAlignment(actionButton, (d.buttonData?.buttonAlignment) ?: ButtonAlignment.CENTER)
        // The suffix icon's colour is used when a suffix icon exists, otherwise the prefix icon's colour.
        val iconColor = if (d.buttonData?.suffixIcon != null) d.buttonData?.suffixIcon?.color else d.buttonData?.prefixIcon?.color
        // The tint is applied only when the chosen colour resolves; otherwise the existing tint is
        // left as it is.
        ViewUtils2.resolveColor(context, iconColor)?.let { actionButton.compoundDrawableTintList = ColorStateList.valueOf(it) }
        // The aspect ratio falls back to 1f, a square, when the image or its ratio is absent.
        ViewUtils2.bindImage(imageView, d.imageData, d.imageData?.aspectRatio ?: 1f)

        // Both dimensions must be present to get a fixed size; any other case gives full width and
        // wrapped height.
        layoutParams = if (d.viewWidth != null && d.viewHeight != null) {
            FrameLayout.LayoutParams(d.viewWidth!!, d.viewHeight!!)
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Receives the button's click action, which may be null when the data has no button or no
     * action.
     */
    interface ItemInteraction {
        fun onType47ItemButtonClicked(actionItem: ActionItemData?)
    }

    companion object
}
