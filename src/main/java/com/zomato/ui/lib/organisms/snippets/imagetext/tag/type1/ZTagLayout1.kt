/*
 * Renders a wrapping group of tag buttons from a TagLayoutDataType1. setData first configures the
 * inner FlowLayout: background, line limit, spacing and layout config. It then hides the whole
 * view and shows it again only when the item has a non-empty data list. For each entry it builds a
 * ZButton with styled text, an optional prefix icon, a stroke and a click dispatcher, and adds it
 * to the flow layout. It sends a tracking event the first time an entry is bound, and each call
 * with data rebuilds the buttons from scratch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge

/**
 * The layout is inflated once in the constructor, so setData can be called any number of times
 * after construction and works on the same child views.
 */
class ZTagLayout1 : FrameLayout, DataBindable<TagLayoutDataType1> {
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    /**
     * Line limit used for the flow layout when the bound item gives no flowLayoutMaxLines.
     */
    val MAX_LINES = 2

    val interaction: TagInteractionListener?

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: TagInteractionListener? = null) : super(ctx, attrs, defStyleAttr) { this.interaction = interaction
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        // Attaches a state-list animator to the whole tag layout rather than to each button.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Callback that receives the clicked entry; the entry may be null.
     */
    interface TagInteractionListener {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }
    
    override fun setData(item: TagLayoutDataType1?) {
        // The lookup runs from this view, so it finds only the matching id inside this tag layout.
        val flowLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        
        flowLayout?.apply {
            background = null
            // A null item still reaches here, so the flow layout falls back to MAX_LINES, which is
            // 2, before the early return below.
            maxLines = item?.flowLayoutMaxLines ?: this@ZTagLayout1.MAX_LINES
            
            ViewUtils.getColorFromData(context, item?.bgColor)?.let {
                setBackgroundColor(it.toInt())
            }
            
            // The spacing values are dimension resource ids, which are resolved to pixel offsets
            // here.
            item?.flowLayoutHorizontalSpacing?.let { spacing ->
                horizontalSpacing = resources.getDimensionPixelOffset(spacing.toInt())
            }
            
            item?.flowLayoutVerticalSpacing?.let { spacing ->
                verticalSpacing = resources.getDimensionPixelOffset(spacing.toInt())
            }
            
            item?.flowLayoutConfigData?.let { layoutConfig ->
                ViewUtils.applyLayoutConfig(this, layoutConfig)
            }
        }
        
        val container: FrameLayout? = this
        // The view starts hidden on every bind and is shown only on the non-empty data path, so a
        // null item or an empty list leaves it gone.
        container?.visibility = View.GONE
        
        item ?: return
        
        item.data?.takeIf { it.isNotEmpty() }?.let { dataItems ->
            container?.visibility = View.VISIBLE
            // Clears the previous buttons so that rebinding does not append duplicates. On the
            // empty-data path the old children stay but are hidden along with the container.
            flowLayout?.removeAllViews()
            
            val defaultTextColor = context.resources.getColor(R.color.sushi_grey_800)
            val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            
            dataItems.forEach { dataItem ->
                ZButton(context).apply {
                    buttonType = 0
                    
                    val title = dataItem.titleData?.text
                    val spannable = SpannableStringBuilder(title)
                    // Highlights the first match of the query in the title
                    dataItem.boldWordsList?.get("query")?.let { boldQuery ->
                        val startIndex = title?.lowercase()?.indexOf(boldQuery.lowercase(), DEFAULT_INDEX, false)?.takeIf { it >= 0 } ?: return@let
                        val spanLength = boldQuery.length
                        val boldColor = resources.getColor(R.color.sushi_black)
                        // The span covers the query's length starting at the match, so only the
                        // first occurrence is coloured and restyled.
                        spannable.setSpan(ForegroundColorSpan(boldColor), startIndex, startIndex + spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Derives a heavier weight from the weight returned for the extrabold
                        // data, then maps that weight to a text appearance for the matched part.
                        val fontSize = ((ViewUtils.getFontWeight(TextSizeData("extrabold", "400")) / 10) + 3) * 100
                        val size = ViewUtils.getTextAppearanceForWeight(fontSize)
                        spannable.setSpan(TextAppearanceSpan(context, size), startIndex, startIndex + spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    text = spannable
                    buttonDimension = item.buttonDimension
                    
                    buttonColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
                    compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    
                    // Falls back to weight 400 when the title has no font data.
                    val fontWeight = dataItem.titleData?.font?.let { ViewUtils.getFontWeight(it) } ?: 400
                    setTextFontWeight(fontWeight)
                    setStrokeWidthResource(R.dimen.dimen_point_five)
                    setStrokeColorResource(R.color.sushi_grey_300)
                    
                    dataItem.cornerRadius?.let { radius ->
                        cornerRadius = ViewUtils.dpToPx(radius.toFloat())
                    }
                    
                    dataItem.titleData?.prefixIcon?.code?.let { icon ->
                        val iconDrawable = IconFontDrawable.Builder(context).apply {
                            setIconCode(icon)
                            drawable.setColor(defaultTextColor)
                            setSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_100))
                        }
                        // The icon is placed on the start side only, tinted with the default grey
                        // text colour.
                        setCompoundDrawablesWithIntrinsicBounds(iconDrawable.drawable, null, null, null)
                    }
                    
                    setPadding(spacing, spacing, spacing, spacing)
                    
                    setOnClickListener(ClickDispatcher(26, dataItem, this@ZTagLayout1))
                    
                    // Falls back to sushi_grey_800 when the title has no colour or its colour
                    // cannot be resolved.
                    val textColor = ViewUtils.getColorFromData(context, dataItem.titleData?.color)?.toInt() ?: defaultTextColor
                    setTextColor(textColor)
                    
                    item.buttonTextSize?.let { textSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeResource(textSize.toInt()).run { 
                            resources.getDimension(this)
                        })
                    }
                    
                    setTextAppearance(item.buttonTextAppearance ?: R.style.TextAppearance_Sushi_Regular)
                    gravity = item.buttonGravity ?: Gravity.CENTER
                    
                }.also { flowLayout?.addView(it) }
                
                // isTracked is set even when no delegate exists, so each entry is tracked at most
                // once, and never later if the delegate was missing on its first bind.
                if (!dataItem.isTracked) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().dispatchTrackingData(dataItem)
                    }
                    dataItem.isTracked = true
                }
            }
            
            // Requests a new layout pass after all the buttons have been added.
            flowLayout?.requestLayout()
        }
    }
}
