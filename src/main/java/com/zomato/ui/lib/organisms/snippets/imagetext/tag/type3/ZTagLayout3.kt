/*
 * Draws a header row (image, title, subtitle, optional right button) above a horizontal strip of
 * tag pills, filled from a TagLayoutItemDataType3. The constructor inflates the layout, finds the
 * views and sets up the pill RecyclerView with a horizontal layout manager,
 * TagLayoutItemsSpacingDecoration and a UniversalAdapter holding one SingleTagSnippetVR. setData
 * then styles the background, binds the header, turns each TagData into a SingleTagSnippetData for
 * the adapter and wires the button to Interaction. The same interaction object goes to the pill
 * renderer and the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SingleTagSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.atomiclib.R as AtomicR

class ZTagLayout3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TagLayoutItemDataType3> {

    private val container: ConstraintLayout
    private val headerTitle: ZTextView
    private val subtitle: ZTextView
    private val leftHeaderImage: ZRoundedImageView
    private val rightAction: ZButton
    private val tagPills: ZTouchInterceptRecyclerView
    private val constraintSet: ConstraintSet
    private val adapter: UniversalAdapter?

    interface Interaction : SingleTagViewHolder.SingleTagClickListener {
        fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?)
    }

    init {
        // Inflates into this LinearLayout itself, so the findViewById calls below must run after
        // it.
        View.inflate(context, R.layout.layout_text_tag_type3_item, this)

        container = findViewById(R.id.container)
        headerTitle = findViewById(R.id.headerTitle)
        leftHeaderImage = findViewById(R.id.leftHeaderImage)
        rightAction = findViewById(R.id.rightAction)
        subtitle = findViewById(R.id.subtitle)
        tagPills = findViewById(R.id.tagPillsData)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        tagPills?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tagPills?.addItemDecoration(TagLayoutItemsSpacingDecoration())
        tagPills?.setHasFixedSize(true)
        adapter = UniversalAdapter(arrayListOf(SingleTagSnippetVR(interaction)))
        adapter.recycledViewPool = RecyclerView.RecycledViewPool()
        tagPills?.adapter = adapter
        // Reused on every setData to re-pin the header image.
        constraintSet = ConstraintSet()
    }

    override fun setData(data: TagLayoutItemDataType3?) {
        run background@ {
            // Only a bgColorData type of "white" (any case) takes this branch; null data or a null
            // color falls to the else branch.
            if (data?.bgColorData?.type?.equals("white", ignoreCase = true) == true) {
                container?.setPadding(0, 0, 0, 0)

                // The given color is used when getColorFromData resolves it; otherwise plain
                // sushi_white.
                container?.setBackgroundColor(
                    data.bgColorData?.let { getColorFromData(container.context, it) } ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_white
                    )
                )

            } else {
                // Other styles get page-side padding on top and bottom only, while start and end
                // padding stay 0.
                container?.setPaddingRelative(
                    getDimenPx(R.dimen.dimen_0, context),
                    getDimenPx(R.dimen.sushi_spacing_page_side, context),
                    0,
                    getDimenPx(R.dimen.sushi_spacing_page_side, context)
                )

                // With no bgColorData the color defaults to teal 050, and if getColorFromData
                // cannot resolve it the sushi_teal_050 resource is used.
                container?.setBackgroundColor(
                    getColorFromData(container.context, data?.bgColorData ?: ColorData("teal", "050"))
                        ?: ContextCompat.getColor(
                            this@ZTagLayout3.context,
                            R.color.sushi_teal_050
                        )
                )
            }
        }

        headerTitle?.let {
            it.setTextData(ZTextData.create(12, data?.titleData))
        }

        val TITLE_IMAGE_HEIGHT_SCALE = 1f
        leftHeaderImage?.apply {
            // Width follows the image's aspect ratio against a fixed height: with aspectRatio 1.5
            // and a 40px height dimen the params become 60 x 40, and a missing ratio gives a
            // square.
            val actualHeightScale = (TITLE_IMAGE_HEIGHT_SCALE
                    * (data?.imageData?.aspectRatio ?: 1f))
            layoutParams = ConstraintLayout.LayoutParams(
                (actualHeightScale * getDimenPx(R.dimen.v2_res_card_left_image_height, context)).toInt(),
                getDimenPx(R.dimen.v2_res_card_left_image_height, context)
            )
            // The fresh layout params carry no constraints, so the set is cloned from the
            // container and the image is re-pinned to start_guideline and the parent top before
            // applying it back.
            constraintSet.run {
                clone(container)
                connect(
                    R.id.leftHeaderImage,
                    ConstraintSet.START,
                    R.id.start_guideline,
                    ConstraintSet.END,
                    0
                )
                connect(
                    R.id.leftHeaderImage,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                applyTo(container)
            }
        }
        leftHeaderImage?.setImageData((data?.imageData), TITLE_IMAGE_HEIGHT_SCALE)

        // Formatted from the raw subtitle text and passed as an override text, while the rest of
        // the styling still comes from subtitleData.
        val subtitleText = getFormattedText(context, data?.subtitleData?.text)

        subtitle?.let {
            it.setTextData(
                ZTextData.create(
                    12,
                    data?.subtitleData,
                    text = subtitleText,
                    textColorAttr = R.attr.color_text_default,
                    maxLines = 3
                )
            )
        }

        // Reset to visible on each bind, because an earlier bind with no items may have hidden the
        // strip.
        tagPills?.visibility = View.VISIBLE
        rightAction?.apply {
            rightAction.updateVisibility(data?.rightButton, AtomicR.dimen.dimen_0)
        }

        val tagDataList =
            data?.items?.map {
                // Mutates the incoming TagData: a tag text with no font gets regular 100, and this
                // stays on the data object for later binds.
                it.tagText?.font = it.tagText?.font ?: TextSizeData("regular", "100")

                // Every pill gets a teal 050 fill, teal 400 text and border, and zero end, top and
                // bottom margins; the gaps between pills come from
                // TagLayoutItemsSpacingDecoration.
                SingleTagSnippetData(
                    tagData = ZTagData.create(
                        tagData = it,
                        tagColorStartKeyRes = R.color.sushi_teal_050,
                        textColor = R.color.sushi_teal_400,
                        borderColorKeyRes = R.color.sushi_teal_400,
                        layoutConfigData = LayoutConfigData(
                            marginEnd = R.dimen.dimen_0,
                            marginTop = R.dimen.dimen_0,
                            marginBottom = R.dimen.dimen_0
                        )
                    ),
                    imageTagData = it
                )
            }

        // Null items or null data hide the strip without clearing the old adapter items. An empty
        // list replaces the items and leaves the strip visible but empty.
        tagDataList?.let {
            adapter?.replaceItems(it)
        } ?: run { tagPills?.visibility = View.GONE }

        // Set again on every bind: with null data a click does nothing, otherwise the bound item
        // is passed to the interaction.
        rightAction?.setOnClickListener {
            data?.let { interaction?.onTagLayoutType3ActionClicked(it) }
        }
    }


}
