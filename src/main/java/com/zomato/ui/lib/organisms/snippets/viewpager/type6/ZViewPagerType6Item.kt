/*
 * Draws one rounded, grey-bordered card for a pager page, with an image, an optional tag badge and
 * a title. The constructor inflates the layout and finds the three child views. It also sets
 * padding, the image ratio, the outline and the background once. setData then fills those views
 * from a ViewPagerSnippetType6ItemData, and it can run again on the same view for each new item. A
 * null item hides the whole card, while a missing tag hides only the tag view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView

class ZViewPagerType6Item @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<ViewPagerSnippetType6ItemData>{

    val imageView: ZRoundedImageView
    val tagView: ZUniversalTagView
    val titleView: ZTextView
    init {
        inflate(context, R.layout.item_viewpager_type6, this)
        imageView = findViewById<ZRoundedImageView>(R.id.image)
        tagView = findViewById<ZUniversalTagView>(R.id.tag)
        titleView = findViewById<ZTextView>(R.id.title)
        val paddingMicro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val paddingMacro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val padding10 = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        val borderRadius =  resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        // The frame is inset by the stroke width on every side, so the children sit inside the
        // border that setRoundedBackground draws below instead of on top of it.
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        imageView.aspectRatio = 1.67f
        findViewById<LinearLayout>(R.id.containerView).setPadding(padding10, paddingMacro, paddingMacro, paddingMicro)
        // The outline provider gets the same borderRadius as the rounded background below, so both
        // use one corner size.
        outlineProvider = ZViewPagerType6ItemOutline(borderRadius)

        ViewUtils.setRoundedBackground(
            this, resources.getColor(R.color.sushi_white), borderRadius, resources.getColor(R.color.sushi_grey_300), strokeWidth
        )
    }


    /**
     * A null item only hides the card and returns early, so the child views keep whatever the
     * previous item put in them. A non-null item sets VISIBLE again because a reused view may have
     * been hidden before.
     */
    override fun setData(data: ViewPagerSnippetType6ItemData?) {
        if(data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The image is given a transparent light background colour in place of whatever the source
        // image data carries.
        val imageData = ZImageData.fromImageData(data.imageData, bgColorLight = R.color.color_transparent)
        ViewUtils.setImageData(imageView, imageData, null)
        val tagData : TagData? = data.tag
        val tag : TagData? = tagData
        val universalTagView =  tagView
        // Visibility is set before the branch, so a reused view drops the tag of an earlier item
        // when the new item has none.
        universalTagView.visibility = if (tag != null) View.VISIBLE else View.GONE
        if(tag != null) {
            // The tag text sits above the subtitle.
            universalTagView.containerView?.orientation = LinearLayout.VERTICAL
            // The tag text takes the full width.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            universalTagView.tagViewText?.layoutParams = layoutParams
            universalTagView.titleContainer?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // If the tag text has no colour, or the colour cannot be resolved, the text falls back
            // to white. The icon below uses the same rule.
            universalTagView.tagViewText?.setTextColor(  ViewUtils.getColorFromData(universalTagView.context, tag.tagText?.color) ?: ContextCompat.getColor(universalTagView.context, R.color.sushi_white) )
            universalTagView.tagViewText?.text = tag.tagText?.text
            universalTagView.tagViewText?.setTextViewType(32)
            // An empty icon code counts as absent, so the icon view is hidden rather than shown
            // with blank text.
            val iconCode = tag.tagText?.prefixIcon?.code?.takeIf { it.isNotEmpty() }
            iconCode?.let {
                universalTagView.tagViewIcon?.visibility = View.VISIBLE
                universalTagView.tagViewIcon?.text = iconCode
                universalTagView.tagViewIcon?.setTextColor(  ViewUtils.getColorFromData(universalTagView.context, tag.tagText?.color) ?: ContextCompat.getColor(universalTagView.context, R.color.sushi_white) )
            } ?: run{
                universalTagView.tagViewIcon?.visibility = View.GONE
            }
            // Smaller icon text on screens up to 400 dpi
            if(universalTagView.resources.displayMetrics.densityDpi <= 400) {
                universalTagView.tagViewIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, universalTagView.resources.getDimension(R.dimen.dimen_11))
            }
            // The corner radius is written into the tag's own gradient data object, which is not
            // copied here. The same value is then passed again as the radius for the container
            // background.
            tag.gradientColorData?.cornerRadius = ViewUtils.getDimension(R.dimen.size_6, universalTagView.context)
            universalTagView.containerView?.let {
                ViewUtils.applyGradientBackground(it, tag.gradientColorData, radius = ViewUtils.getDimension(R.dimen.size_6, universalTagView.context))
            }

            // The subtitle always uses text type 11 in white, whatever colours the tag itself
            // specifies.
            ViewUtils.setTextData(
                universalTagView.subtitle,
                ZTextData.create(
                    11,
                    tag.subtitle,
                    color = R.color.sushi_white,
                ), View.GONE
            )
        }
        // Markdown is parsed only when isMarkdown equals exactly 1. Any other value, including
        // null, takes the plain type 23 branch, which passes no updateType and no maxLines limit.
        ViewUtils.setTextData(
            titleView,
            if(data.titleData?.isMarkdown == 1)
             ZTextData.create(23,
                 data.titleData,
                 text = ViewUtils.parseMarkdown(context, data.titleData?.text, false, data.titleData?.markDownVersion),
                 updateType = 3,
                 maxLines = 3
             )
            else
                ZTextData.create(23,
                    data.titleData)
        )
    }

}
