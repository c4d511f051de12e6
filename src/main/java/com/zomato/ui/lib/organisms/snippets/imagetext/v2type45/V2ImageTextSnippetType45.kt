/*
 * Builds and binds an Android snippet view that wraps a ZImageTextSnippetType10 and adds an
 * optional top strip above it. The init block inflates the layout, looks up the child views,
 * styles the outer container once, and sets a click listener on the whole view. setData stores the
 * item, hands it to the wrapped child, loads the image into the child's image view, and then shows
 * or hides the top strip depending on whether topContainer data is present. The strip's icon
 * appears only when both an icon and its code exist, and each of its colors falls back to a theme
 * color when none resolves.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils
import androidx.core.content.ContextCompat

class V2ImageTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
    interaction: V2ImageTextSnippetType45Listener?) : LinearLayout(ctx, attributeSet, defStyleAttr), DataBindable<V2ImageTextSnippetDataType45> {

    val interaction: V2ImageTextSnippetType45Listener?

    private val childContainer: ZImageTextSnippetType10
    private val topContainer: LinearLayout
    private val topContainerIcon: ZIconFontTextView
    private val topContainerText: ZTextView

    init {
        this.interaction = interaction

        // The layout must be inflated before the findViewById lookups below, because they search
        // the views it adds to this layout.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_45, this)

        childContainer = findViewById(R.id.childContainer)

        // containerView stays local because it is only styled here, never rebound in setData.
        val containerView = findViewById<LinearLayout>(R.id.containerView)

        topContainer = findViewById(R.id.top_container)
        topContainerIcon = findViewById(R.id.top_container_icon)
        topContainerText = findViewById(R.id.top_container_text)


        ViewUtils.setRoundedBackgroundWithStroke(
            containerView,
            ContextCompat.getColor(context, R.color.sushi_white),
            ViewUtils.getDimen(R.dimen.sushi_spacing_page_side, context),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ViewUtils.getDimen(R.dimen.dimen_point_five, context)
        )

        // The click listener is built once with this view, so it serves every later data binding.
        setOnClickListener(ImageTextSnippetClickListener(this, 3))
    }

    /**
     * Only setData changes data, and it is stored before the null check, so a null item also
     * clears it.
     */
    var data: V2ImageTextSnippetDataType45? = null
        private set

    override fun setData(item: V2ImageTextSnippetDataType45?) {
        data = item

        // A null item returns before any view is touched, so the views keep whatever was last
        // bound to them.
        if (data == null) {
            return
        }

        childContainer.setData(data)

        // The image is loaded into the wrapped child's own image view, at size_52 for both
        // dimensions.
        ImageUtils.loadImage(childContainer.image, data?.imageData, R.dimen.size_52, R.dimen.size_52)

        // toInt() drops the fractional part of the pixel dimension.
        childContainer.setImageContainerEndMargin(resources.getDimension(R.dimen.size_6).toInt()
        )

        val topContainerData = data?.topContainer
        topContainerData?.let { topContainerData ->
            topContainer.visibility = View.VISIBLE

            val leftIcon = topContainerData.leftIcon
            val code = leftIcon?.code
            // Both leftIcon and its code must be non-null. A null color resolves to themeColor500
            // for the text and themeColor100 for the background.
            if (leftIcon != null && code != null) {
                topContainerIcon.visibility = View.VISIBLE

                (
                    (context?.let { context ->
                        ViewUtils.resolveColor(
                            context,
                            leftIcon.color
                        )
                    })
                        ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)).let { color ->
    
                            topContainerIcon.text = code
                            topContainerIcon.setTextColor(color)
                            ViewUtils.setRoundedBackground(((context?.let { context ->
                                ViewUtils.resolveColor(
                                    context,
                                    leftIcon.bgColor
                                )
                            }) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context)), 0, topContainerIcon)
                        }
            } else {
                // Setting GONE explicitly undoes a VISIBLE left over from an earlier item that had
                // an icon.
                topContainerIcon.visibility = View.GONE
            }

            val textData = ZTextData.create(
                21,
                topContainerData.title,
                textColorRes = R.color.sushi_grey_700
            )

            // The strip text comes from the title with a fixed grey_700 color, so no color from
            // the data is used.
            ViewUtils.setTextData(topContainerText, textData)
            topContainer.setOnClickListener(ImageTextClickListener(6, topContainerData, this))
        } ?: run {
            // Without topContainer data the whole strip is hidden, which also clears an earlier
            // binding that showed it.
            topContainer.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Android treats a defStyleAttr of 0 as "look up no default style attribute".
         */
        const val DEFAULT_VALUE = 0
    }
}
