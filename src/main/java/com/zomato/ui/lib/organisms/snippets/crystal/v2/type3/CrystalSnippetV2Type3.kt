/*
 * Shows a type 3 crystal snippet as a ConstraintLayout inflated from a fixed layout. Its child
 * views are looked up once in init. setData stores the item and then binds each part in turn:
 * texts through ViewUtils2, the image, and a tag with a rounded coloured background. It also binds
 * the bottom button with an optional click listener. Margins between the title, subtitle and
 * bottom button are chosen by which of these fields are present. Because it implements
 * DataBindable, a renderer can hand it items directly.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class CrystalSnippetV2Type3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: CrystalSnippetV2Type3Interaction? = null,
) : ConstraintLayout(context, attrs, defStyle), DataBindable<CrystalSnippetDataType3> {

    val leftTitleView: ZTextView
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val bottomButtonView: ZButton
    val subtitleTagView: ZTag
    val interaction: CrystalSnippetV2Type3Interaction? = null
    val subtitleView: ZTextView
    @JvmField
    var data: CrystalSnippetDataType3? = null
    val rightTitleView: ZTextView

    init {
        // The layout must be inflated before the lookups below, or the child views would not
        // exist.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_3, this)
        leftTitleView = rootView.findViewById(R.id.left_title)
        imageView = rootView.findViewById(R.id.image)
        titleView = rootView.findViewById(R.id.title)
        subtitleView = rootView.findViewById(R.id.subtitle)
        bottomButtonView = rootView.findViewById(R.id.bottom_button)
        subtitleTagView = rootView.findViewById(R.id.subtitle_tag)
        rightTitleView = rootView.findViewById(R.id.right_text)
    }

    override fun setData(item: CrystalSnippetDataType3?) {
        // A null item returns early, leaving the previous content, listeners and data on screen.
        if (item == null) {
            return
        }

        // data is stored first because the final margin calls read it instead of item.
        data = item
        // The last argument of these helper calls flags which parameters fall back to their defaults.
        ViewUtils2.setTextData(
            leftTitleView,
            ZTextData.create(
                22,
                item.leftTitle,
                null, null, null, null, null,
                R.attr.color_text_default,
                0,
                null,
                0,
                0,
                null,
                null,
                0, 0, 0, 0, 0,
                null, null, null, null, null,
                134217596
            )
        )

        // The image view collapses to GONE without an image, so it takes no space in the layout.
        if (item.image != null) {
            imageView.visibility = View.VISIBLE
            ViewUtils2.loadImage(
                imageView,
                item.image,
                null
            )
        } else {
            imageView.visibility = View.GONE
        }

        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                22,
                item.title,
                null, null, null, null, null,
                R.attr.color_text_default,
                0,
                null,
                0,
                0,
                null,
                null,
                0, 0, 0, 0, 0,
                null, null, null, null, null,
                134217596
            )
        )

        // Unlike the other texts, the subtitle carries the item's prefix and suffix text and uses
        // a grey colour resource.
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(
                12,
                item.subtitle,
                null,
                item.subtitle?.prefixText,
                item.subtitle?.suffixText,
                30,
                null,
                0,
                R.color.sushi_grey_500,
                null,
                0,
                0,
                null,
                null,
                0, 0, 0, 0, 0,
                null, null, null, null, null,
                134217412
            )
        )

        // The bottom button gets mini spacing when a title is present and femto spacing otherwise.
        ViewUtils2.setMarginsFromDimens(
            bottomButtonView,
            null,
            if (item.title != null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
            null,
            null
        )

        // When a tag is present, it is shown with a rounded background and padding taken from
        // dimension resources. Otherwise it is hidden.
        item.subtitleTag?.let { tagData ->
            subtitleTagView.visibility = View.VISIBLE
            subtitleTagView.setZTagDataWithVisibility(
                ZTagData.create(tagData)
            )
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            // If the tag's colour data does not resolve to a colour, the background falls back to
            // white.
            val color = ViewUtils2.getColorFromData(context, tagData.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_white)
            ViewUtils2.setRoundedBackground(color, cornerRadius, subtitleTagView)
            subtitleTagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } ?: run {
            subtitleTagView.visibility = View.GONE
        }

        ZButton.applyButtonDataDefault(bottomButtonView, item.bottomButton)

        // This is set after the button data is applied, so this padding wins over anything the
        // apply step sets.
        bottomButtonView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // The listener is set only when there is a click action and cleared otherwise. Clearing it
        // stops a recycled view from keeping the previous item's listener.
        if (item.bottomButton?.clickAction != null) {
            bottomButtonView.setOnClickListener(
                ClickDispatcher(19, item, this)
            )
        } else {
            bottomButtonView.setOnClickListener(null)
        }

        // The right title uses a grey colour resource and passes 0 where the other texts pass a
        // colour attribute.
        ViewUtils2.setTextData(
            rightTitleView,
            ZTextData.create(
                22,
                item.rightTitle,
                null, null, null, null, null,
                0,
                R.color.sushi_grey_600,
                null,
                0,
                0,
                null,
                null,
                0, 0, 0, 0, 0,
                null, null, null, null, null,
                134217468
            )
        )

        // The title gets mini spacing when a subtitle exists and femto spacing otherwise.
        ViewUtils2.setMarginsFromDimens(
            titleView,
            null,
            null,
            null,
            if (data?.subtitle != null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
        )

        // The subtitle gets mini spacing after a title and nano spacing without one.
        ViewUtils2.setMarginsFromDimens(
            subtitleView,
            null,
            if (data?.title != null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_nano,
            null,
            null
        )
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * This interface declares no methods, so an implementation gives the view nothing to call.
     */
    interface CrystalSnippetV2Type3Interaction {
    }
}
