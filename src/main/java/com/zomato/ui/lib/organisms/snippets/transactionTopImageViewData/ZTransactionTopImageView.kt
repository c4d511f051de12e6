/*
 * Builds a vertically stacked, horizontally centred header in code: an image inside a frame, a
 * title, two subtitles and a pill-shaped bottom button made of an icon and a label. The init block
 * creates every child and adds it once, in that order, and setData only changes their content,
 * visibility and styling afterwards. setData binds each section from its part of
 * ZTransactionTopImageViewData and hides the section when that part is null. Image binding goes
 * through setImageData, which fits an optional border inside the image's square. The companion
 * bindText is the shared path for the three text sections.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyImageCornerRadius
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageWithRatio
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.lib.R

/**
 * The class is both the root and the vertical stack; JvmOverloads generates constructors for every
 * trailing-default combination, including the Context-only and Context plus AttributeSet forms.
 */
class ZTransactionTopImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactions: ZTransactionTopImageViewInteractions? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<ZTransactionTopImageViewData> {
    
    // The constructor argument is never kept, so no interaction is ever attached
    var interaction: ZTransactionTopImageViewInteractions?
        get() = null
        set(value) {}
    // Side length in pixels of the square that the image and its border share. It starts at the
    // size_44 dimension and is replaced by data.imageWidth whenever a bind supplies one, and the
    // replaced value stays for later binds that omit it.
    private var imageSize: Int = resources.getDimensionPixelSize(R.dimen.size_44)
    // A fixed 1:1 ratio handed to loadImageWithRatio for every image.
    private val aspectRatio: Float = 1.0f
    
    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val imageContainer: FrameLayout = FrameLayout(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val subtitle2View: ZTextView = ZTextView(context)
    // Public, unlike the other children, so callers can reach the bottom pill directly; setData
    // manages its background, visibility and children.
    val bottomButtonContainer: LinearLayout = LinearLayout(context)
    private val bottomButtonIcon: ZIconFontTextView = ZIconFontTextView(context)
    private val bottomButtonText: ZTextView = ZTextView(context)
    
    init {
        orientation = LinearLayout.VERTICAL
        
        // Lets children draw beyond their own bounds instead of being clipped to them.
        clipChildren = false
        
        // Image container
        run {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            imageContainer.layoutParams = params
            addView(imageContainer)
            
            // Snapshot of the default size for the initial params; setImageData later overwrites
            // these params with the border-reduced size.
            val imageSize = imageSize
            
            // Image View
            val imageParams = FrameLayout.LayoutParams(imageSize, imageSize)
            imageView.adjustViewBounds = true
            imageView.layoutParams = imageParams
            
            imageContainer.addView(imageView)
        }
        
        // Title
        run {
            titleView.gravity = Gravity.CENTER_HORIZONTAL
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            titleView.layoutParams = params
            titleView.setMargins(top = R.dimen.sushi_spacing_macro)
            addView(titleView)
        }
        
        // Subtitle
        run {
            subtitleView.gravity = Gravity.CENTER_HORIZONTAL
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            subtitleView.layoutParams = params
            subtitleView.setMargins(top = R.dimen.sushi_spacing_micro)
            addView(subtitleView)
        }
        
        // Subtitle 2
        run {
            subtitle2View.gravity = Gravity.CENTER_HORIZONTAL
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            subtitle2View.layoutParams = params
            subtitle2View.setMargins(top = R.dimen.sushi_spacing_base)
            addView(subtitle2View)
        }
        
        // Bottom Button
        run {
            bottomButtonContainer.gravity = Gravity.CENTER_HORIZONTAL
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            bottomButtonContainer.layoutParams = params
            bottomButtonContainer.orientation = HORIZONTAL
            
            // Default styling for the pill container
            bottomButtonContainer.setMargins(top = R.dimen.sushi_spacing_macro)
            
            // Macro spacing on all four sides; together with the icon's start margin and the
            // text's end margin, the content sits two macro steps in from each side edge.
            val padding = bottomButtonContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            bottomButtonContainer.setPadding(padding, padding, padding, padding)

            // Icon
            val iconParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            bottomButtonIcon.layoutParams = iconParams
            bottomButtonIcon.setMargins(start = R.dimen.sushi_spacing_macro, end = R.dimen.sushi_spacing_micro)
            bottomButtonContainer.addView(bottomButtonIcon)
            
            // Text
            val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                 gravity = Gravity.CENTER_VERTICAL
            }
            bottomButtonText.layoutParams = textParams
            bottomButtonText.setMargins(end = R.dimen.sushi_spacing_macro)
            bottomButtonContainer.addView(bottomButtonText)
            
            bottomButtonContainer.setOnClickListener { }
            
            addView(bottomButtonContainer)
        }
    }
    
    override fun setData(data: ZTransactionTopImageViewData?) {
        // A null bind returns early and leaves whatever the previous bind showed.
        if (data == null) return
        
        // Image
        data.imageData?.let { imgData ->
            imageSize = data.imageWidth ?: imageSize
            // imageSize must be updated before setImageData, because that method derives both the
            // image size and the border size from it.
            setImageData(imgData)
        } ?: run { imageContainer.visibility = View.GONE }
        
        // Title
        data.titleData?.let { txtData ->
            titleView.gravity = data.gravity
            // Only the title takes its text gravity from the data; the two subtitles keep the
            // centre gravity set in init.
            bindText(titleView, txtData, 28)
        } ?: run { titleView.visibility = View.GONE }
        
        // Subtitle
        data.subtitleData?.let { txtData ->
            bindText(subtitleView, txtData, 14)
            
            // Leave room next to the text only when there is a prefix icon
            subtitleView.setCompoundDrawablePadding(resources.getDimensionPixelSize(
                if (txtData.prefixIcon != null) R.dimen.sushi_spacing_micro else R.dimen.dimen_0))
        } ?: run { subtitleView.visibility = View.GONE }
        
        // Subtitle 2
        data.subtitle2Data?.let { txtData ->
            bindText(subtitle2View, txtData, 12)
        } ?: run { subtitle2View.visibility = View.GONE }
        
        // Bottom Button
        data.bottomButtonData?.let { btnData ->
            // "outline" type implies stroke
            if (btnData.type.equals("outline", false)) {
                 // Only the exact lowercase type "outline" gets a background, because equals is
                 // called with ignoreCase false; any other type, or a null type, clears the
                 // background.
                 val bgColor = getColorFromData(context, btnData.bgColor)
                                       
                 // The fill falls back to white and the stroke colour falls back to grey 200 when
                 // the data's colours don't resolve; the corner radius is the base spacing
                 // converted to pixels.
                 setRoundedRectBackground(bottomButtonContainer, bgColor ?: ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.sushi_white), resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_base).toFloat(),  getColorFromData(context, btnData.borderColor) ?: ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.sushi_grey_200), resources.getDimensionPixelOffset(R.dimen.border_stroke_width))
            } else {
                bottomButtonContainer.background = null
            }
            
            // Set visible on every non-null bind, so a button hidden by an earlier bind reappears.
            bottomButtonContainer.visibility = View.VISIBLE
            
            // Set Text
            setTextData(bottomButtonText, ZTextData.create(23, TextData(btnData.text, btnData.color)))

            // Set Icon (ZIconFontTextView)
            val text = btnData.prefixIcon
            bottomButtonIcon.bindIconData(text)

        } ?: run { bottomButtonContainer.visibility = View.GONE }
        
        // Runs last, after all the children are bound, and applies the data's layout config to
        // this root view.
        applyLayoutConfig(this, data.layoutConfigData)
    }
    
    private fun setImageData(imageData: ImageData?) {
        if(imageData != null) {
            imageContainer.visibility = View.VISIBLE

            imageView.apply {
                // The border is drawn inside imageSize, so the image itself
                // shrinks by the border width on each side.
                val borderData = imageData.border
                // A missing border counts as width 0, so reducedImageSize equals imageSize and
                // strokeWidth becomes 0.
                val borderWidth = borderData?.width ?: 0f
                val borderWidthPx = dpToPx(borderWidth.toFloat())
                
                // Example: imageSize 132 px and a 2 dp border at density 3 give borderWidthPx 6,
                // so reducedImageSize is 132 - 12 = 120.
                val reducedImageSize = imageSize - (borderWidthPx * 2)
                
                // CENTER_CROP is passed as the default used when the data gives no scale type.
                applyScaleType(imageData.scaleType, ImageView.ScaleType.CENTER_CROP)
                
                val padding = resources.getDimension(com.zomato.ui.atomiclib.R.dimen.dimen_0)
                val margin = resources.getDimension(R.dimen.sushi_spacing_mini)
                
                // Half the reduced side is passed here (60f in the example), along with zero
                // padding and the mini spacing as the margin.
                applyImageCornerRadius(imageData, this, padding, margin, reducedImageSize / 2f, padding)
                
                // Update layout params to reduced size
                layoutParams.height = reducedImageSize
                // These are the FrameLayout params created in init, changed in place rather than
                // replaced.
                layoutParams.width = reducedImageSize
                
                // The corner radius is read after applyImageCornerRadius has run, so it reflects the
                // radius that call set.
                val (strokeWidth, imageCornerRadius) = Pair(borderWidthPx, cornerRadius)
                
                loadImageWithRatio(this, imageData, aspectRatio)
                
                var currentBorder = imageData.border
                if (currentBorder != null) {
                    // A border whose width converts to 0 px is treated the same as no border.
                    if (strokeWidth == 0) {
                        currentBorder = null
                    }            
                    // The colour comes from the first entry of the border's colours list and falls
                    // back to white when that entry is missing or doesn't resolve.
                    currentBorder?.let { activeBorder ->
                        val color = getColorFromData(imageContainer.context, activeBorder.colors?.let { getListItemOrNull(0, it) })
                            ?: imageContainer.resources.getColor(R.color.sushi_white)
                  
                        // The container's radius grows by half the stroke, using integer division;
                        // in the example, radius 60 and stroke 6 give 63.
                        setRoundedBackground(color, imageCornerRadius + strokeWidth / 2, imageContainer)
                        // Padding equal to the stroke on every side leaves the container
                        // background showing as a ring. In the example, 120 px of image plus 2 × 6
                        // px of padding brings the frame back to 132 px, the original imageSize.
                        imageContainer.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                    } ?: run {
                        // Reached only when the border was dropped for having zero width, so the
                        // container is reset the same way as when there is no border.
                        imageContainer.setPadding(0, 0, 0, 0)
                        imageContainer.background = null
                       
                    }
                } else {
                    // No border: the container gets no padding and no background
                    imageContainer.setPadding(0, 0, 0, 0)
                    imageContainer.background = null
                    
                }
            }
        }
        else {
            // setData never calls this method with null, because it hides the container itself in
            // that case; this branch covers other callers.
            imageContainer.visibility = View.GONE
        }
    }
    
    companion object {
        const val DEFAULT_OFFSET = 0
        
        /**
         * Every text is rendered as markdown, using markdown version 1 when the data has none. The
         * type argument selects the ZTextData styling, and LinkMovementMethod makes links in the
         * rendered text respond to taps.
         */
        fun bindText(view: ZTextView, data: TextData, type: Int) {
            val md = data.markDownVersion
            val processedData = ZTextData.create(type, data)
            view.setTextDataWithMarkdown(processedData, isMarkdown = true, markdownVersion = md ?: 1)
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
