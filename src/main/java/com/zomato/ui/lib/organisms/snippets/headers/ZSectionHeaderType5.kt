/*
 * Shows a section header with title, subtitle, image, optional right button and separator, bound
 * from SectionHeaderType5Data. The first init inflates the layout before the findViewById fields
 * run. The second init, placed after those fields, wires the right button once. Its click handler
 * reads headerData at click time, so it always reports the most recently bound data to the
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

class ZSectionHeaderType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: HeaderRightButtonListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<SectionHeaderType5Data> {

    init {
        LayoutInflater.from(context).inflate(R.layout.section_header_type_5, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val titleView = findViewById<ZTextView>(R.id.title)
    private val subtitleView = findViewById<ZTextView>(R.id.subtitle)
    private val imageView = findViewById<ZRoundedImageView>(R.id.image)
    private val rightButton = findViewById<ZButton>(R.id.right_button)
    private val separatorView = findViewById<ZSeparator>(R.id.separator)
    /**
     * The click handler below reads this field at click time, not at bind time.
     */
    var headerData: SectionHeaderType5Data? = null

    private val imageCornerRadius = 10.44f

    /**
     * This block must follow the view fields so that rightButton is already looked up.
     */
    init {
        AccessibilityUtils.setAccessibilityHeading(this, true)

        // The listener is only attached when findViewById found the button.
        rightButton?.let {
            ViewUtils2.setClickListeners(
                it,
                {
                    // Without a callback the click does nothing; otherwise the callback receives
                    // the current rightButton, which may be null.
                    callback?.onRightButtonInteracted(headerData?.rightButton)
                }, { headerData?.rightButton }
            )
        }
    }

    override fun setData(data: SectionHeaderType5Data?) {
        // The field is stored before the null check, so a null bind also clears the data that
        // clicks report.
        headerData = data
        if (data == null) return

        // Title and subtitle are both forced to grey_900 and type 44.
        val updatedZTextData = ZTextData.Companion.create(
            data = data.titleData,
            color = R.color.sushi_grey_900,
            type = 44
        )
        ViewUtils2.bindText(titleView, updatedZTextData)

        val zImageData = data.image
        ViewUtils2.loadImage(imageView, zImageData, null)

        // The data's own size wins; without one the image takes size_20 on each side.
        ImageUtils.setImageDimensions(
            imageView, data.image,
            resources.getDimensionPixelSize(R.dimen.size_20),
            resources.getDimensionPixelSize(R.dimen.size_20),
            imageCornerRadius,
            true
        )

        val zSubtitleData = ZTextData.Companion.create(
            data = data.subtitleData,
            color = R.color.sushi_grey_900,
            type = 44
        )
        ViewUtils2.bindText(subtitleView, zSubtitleData)

        // The button's visibility follows data.rightButton.
        rightButton?.updateVisibility(data.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        ViewUtils2.applySeparator(separatorView, data.separator)
    }
}
