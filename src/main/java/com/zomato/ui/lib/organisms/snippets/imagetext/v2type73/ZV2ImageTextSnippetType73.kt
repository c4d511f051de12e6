/*
 * Builds the type-73 snippet view in code and binds a ZV2ImageTextSnippetDataType73 to it. The
 * constructor makes a frame holding a coloured strip and a round image that overlaps the strip's
 * lower edge, then stacks a title and a subtitle below it, caching the pixel sizes and white
 * colour setData needs. setData applies the shared snippet config, styles the strip, and loads the
 * image inside a white circular border. It then sets the text and line limits, and it may run
 * again on the same view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZV2ImageTextSnippetType73 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<ZV2ImageTextSnippetDataType73> {
    val imageView: ZRoundedImageView
    val stripView: View
    val titleView: ZTextView
    val subtitleView: ZTextView
    /**
     * dimenSpareSize serves as both the image padding and its border width, so the picture sits
     * just inside the ring.
     */
    val dimenSpareSize: Int
    val imageSize: Int
    val sushiWhite: Int

    init {
        imageView = ZRoundedImageView(context)
        stripView = View(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)

        val flRoot = FrameLayout(context)

        val stripHeight = resources.getDimensionPixelSize(R.dimen.size_40)
        imageSize = resources.getDimensionPixelSize(R.dimen.size_56)
        dimenSpareSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        val marginBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val imageMarginLeft = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val stripMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

        sushiWhite = ContextCompat.getColor(context, R.color.sushi_white)

        orientation = VERTICAL

        // Container setup
        flRoot.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, stripHeight * 2)
        // The frame is twice the strip height. With a 100px strip it is 200px tall, so the
        // vertically centred image has its centre at 100px, near the strip's bottom edge at
        // stripMargin + 100px.
        addView(flRoot)

        // Strip setup
        val flpStrip = FrameLayout.LayoutParams(MATCH_PARENT, stripHeight).apply {
            topMargin = stripMargin
            leftMargin = stripMargin
            rightMargin = stripMargin
        }

        stripView.layoutParams = flpStrip
        flRoot.addView(stripView)

        // Image setup
        val flpImage = FrameLayout.LayoutParams(imageSize, imageSize).apply {
            leftMargin = imageMarginLeft
            gravity = Gravity.CENTER_VERTICAL
        }

        imageView.layoutParams = flpImage
        imageView.setPadding(dimenSpareSize, dimenSpareSize, dimenSpareSize, dimenSpareSize)
        flRoot.addView(imageView)

        //Title setup
        val llpTitle = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            leftMargin = marginBase
            rightMargin = marginBase
        }
        titleView.layoutParams = llpTitle
        addView(titleView)

        // Subtitle setup
        val llpSubtitle = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            leftMargin = marginBase
            rightMargin = marginBase
            topMargin = dimenSpareSize
            bottomMargin = marginBase
        }
        subtitleView.layoutParams = llpSubtitle
        addView(subtitleView)
    }

    /**
     * Every value is read through data?., so a null item still runs each step instead of returning
     * early.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType73?) {
        ViewUtils2.applySnippetConfig(this, data)

        // A null cornerRadius falls back to R.dimen.dimen_0, and either id is turned into pixels
        // before it is passed to applyCornerRadius.
        stripView.apply {
            // cornerRadius holds a dimension resource id
            ViewUtils.applyCornerRadius(
                0,
                resources.getDimensionPixelSize(data?.cornerRadius ?: R.dimen.dimen_0),
                this
            )

            setBackgroundColor(ZColorData.create(data?.stripColor).getColor(context))
        }

        imageView.apply {
            ViewUtils.setImageData(this, data?.imageData, null)
            // A radius of half imageSize turns the square background into a circle with white fill
            // and a white border dimenSpareSize wide.
            ViewUtils.setRoundedBackgroundWithBorder(
                this,
                sushiWhite,
                ((imageSize / 2).toFloat()),
                sushiWhite,
                dimenSpareSize
            )
        }

        titleView.apply {
            ViewUtils.setTextData(this, data?.titleData)

            // setLines pins the title to exactly that many lines. Without a count, the other
            // branch restores unlimited max lines and zero min lines, so a count from an earlier
            // bind does not linger.
            data?.tvTitleLines?.let { lines ->
                setLines(lines)
            } ?: run {
                maxLines = Int.MAX_VALUE
                minLines = 0
            }
        }

        subtitleView.apply {
            ViewUtils.setTextData(this, data?.subtitleData)

            // The subtitle follows the same rule, using tvSubTitleLines.
            data?.tvSubTitleLines?.let { lines ->
                setLines(lines)
            } ?: run {
                maxLines = Int.MAX_VALUE
                minLines = 0
            }
        }
    }
}
