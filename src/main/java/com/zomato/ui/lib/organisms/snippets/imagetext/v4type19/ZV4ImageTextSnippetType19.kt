/*
 * Draws a rounded card of two-sided rows from V4ImageTextSnippetDataType19. setData hides the four
 * fixed rows, removes rows added by an earlier call, then binds each item to a row. The first four
 * items use item1 to item4 from the inflated binding, and each later item gets a newly inflated
 * TwoRowBinding appended to this layout. bindRow fills each half through bindContainer or hides
 * it, and sets the separator. Clicks on the card, a left image or a right button go to the
 * optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.ImageTextType19Binding
import com.zomato.ui.lib.databinding.TitleSubtitleRowBinding
import com.zomato.ui.lib.databinding.TwoRowBinding
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The rows are stacked vertically as children of this LinearLayout. When interaction is null,
 * every click handler here does nothing.
 */
class ZV4ImageTextSnippetType19 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: SnippetInteraction? = null
) : LinearLayout(ctx, set, i), DataBindable<V4ImageTextSnippetDataType19> {

    companion object {
        const val defaultType = 0
    }

    // Inflates the layout into this view and binds its four fixed rows
    private val bindings: ImageTextType19Binding =
        ImageTextType19Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last non-null data given to setData. The card's click listener reads it at click
     * time, so it reports the clickAction of the latest bind, or null before any bind.
     */
    var snippetData: V4ImageTextSnippetDataType19? = null

    init {
        // The same sushi_spacing_extra value pads all four sides.
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra).let {
            setPadding(it, it, it, it)
        }
        orientation = VERTICAL
        setOnClickListener { interaction?.onV4ImageTextSnippetType19Clicked(snippetData?.clickAction) }
    }

    /**
     * The half is made VISIBLE first because bindRow may have set it GONE in an earlier bind of
     * this reused view.
     */
    private fun bindContainer(binding: TitleSubtitleRowBinding, data: V4ImageTextSnippetDataType19.ContainerData) {
        binding.root.visibility = View.VISIBLE
        StaticViewBinder.bindTextData(binding.title, ZTextData.create(35, data.titleData))
        StaticViewBinder.bindTextData(binding.subtitle, ZTextData.create(35, data.subtitleData))

        binding.image.apply {
            ImageUtils.setImageUri(this, data.leftImageData, 1f, R.dimen.size_32)
            ViewUtils2.setAspectRatioDimen(this, data.leftImageData, null)
            // With no corner radius in the data, the radius is reset to 0f instead of keeping the
            // value from a previous bind.
            setCornerRadius(data.leftImageData?.cornerRadius?.let { ViewUtils2.toPxFloat(it) } ?: 0f)
            ViewUtils2.setClickListenerWithData(this, { data.leftImageData }) {
                interaction?.onV4ImageTextSnippetType19LeftImageClicked(data.leftImageData?.clickAction)
            }
        }

        binding.button.run {
            applyButtonData(
                data.rightButtonData,
                com.zomato.ui.atomiclib.R.dimen.dimen_0
            )
            ViewUtils2.setClickListenerWithData(this, { data.rightButtonData?.clickAction }) {
                interaction?.onV4ImageTextSnippetType19ButtonClicked(data.rightButtonData?.clickAction)
            }
        }
    }

    private fun bindRow(binding: TwoRowBinding, data: V4ImageTextSnippetDataType19.RowData) {

        val leftData = data.leftContainerData
        val rightData = data.rightContainerData
        val separatorData = data.separatorData

        // A null half is set GONE and a non-null half is made VISIBLE in bindContainer, so each
        // bind decides both halves again.
        leftData?.let { bindContainer(binding.leftRow, it) } ?: run { binding.leftRow.root.visibility = View.GONE }
        rightData?.let { bindContainer(binding.rightRow, it) } ?: run { binding.rightRow.root.visibility = View.GONE }
        ViewUtils2.setSeparator(binding.separator, separatorData)
    }

    override fun setData(data: V4ImageTextSnippetDataType19?) {

        // Null data returns early, which leaves the previous rows and snippetData unchanged.
        data ?: return
        snippetData = data

        with (bindings) {

            /*
             * clear state
             */

            item1.root.visibility = View.GONE
            item2.root.visibility = View.GONE
            item3.root.visibility = View.GONE
            item4.root.visibility = View.GONE

            // Children after the first four are rows appended by an earlier call. For example, a
            // previous bind of 6 items added two rows, and both are removed here before rebinding.
            while (this@ZV4ImageTextSnippetType19.childCount > 4) {
                this@ZV4ImageTextSnippetType19.removeViewAt(4)
            }


            /*
             * bindingRows
             */
            data.items?.forEachIndexed { index, rowData ->

                when (index) {
                    // With 6 items, indices 0 to 3 fill item1 to item4, and 4 and 5 fall to the
                    // else branch. With 2 items, only item1 and item2 are shown and item3 and
                    // item4 stay GONE. Null items leave every row hidden.
                    0 -> item1.apply {
                        ViewVisibilityUtils.show(root)
                        bindRow(this, rowData)
                    }
                    1 -> item2.apply {
                        ViewVisibilityUtils.show(root)
                        bindRow(this, rowData)
                    }
                    2 -> item3.apply {
                        ViewVisibilityUtils.show(root)
                        bindRow(this, rowData)
                    }
                    3 -> item4.apply {
                        ViewVisibilityUtils.show(root)
                        bindRow(this, rowData)
                    }
                    else -> {
                        // The extra row is inflated without attaching it (false), so addView below
                        // places it after the existing children.
                        val binding =
                            TwoRowBinding.inflate(
                                LayoutInflater.from(
                                    context
                                ), this@ZV4ImageTextSnippetType19, false
                            )

                        bindRow(binding , rowData)
                        // Only appended rows get this common spacing here, using
                        // sushi_spacing_extra.
                        ViewUtils2.applyCommonSpacingConfigurations(binding.rowData, null, R.dimen.sushi_spacing_extra)
                        addView(binding.root)
                    }
                }
            }


            /*
             * Container
             */
            ViewUtils2.setRoundedBackground(
                this@ZV4ImageTextSnippetType19,
                ViewUtils2.getColorFromToken(context, data.bgColor?.bucketData?.tokenData ?: ColorToken.COLOR_SURFACE_SECONDARY),
                resources.getDimension(R.dimen.sushi_spacing_extra),
                ViewUtils2.getColorFromToken(context, data.borderColor?.bucketData?.tokenData ?: ColorToken.COLOR_BORDER_INTENSE),
                data.borderWidth?.let { ViewUtils2.toPxFloat(it) } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                null
            )
        }
    }
}
