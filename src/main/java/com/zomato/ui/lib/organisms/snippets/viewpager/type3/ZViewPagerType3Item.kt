/*
 * Renders one type-3 pager page from an inflated layout with a rounded image, a title, a subtitle
 * and a button. setData first sizes the image based on hasNonScrollableParent. It then shows or
 * hides the image, title and subtitle depending on whether their data is present, and styles the
 * button. Last, it applies padding and layout config from layoutConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

class ZViewPagerType3Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction? = null
) : ZBaseViewPagerItemView<ViewPagerSnippetType3ItemData>(context, attrs, defStyleAttr) {

    /**
     * The JVM setter is renamed so it does not clash with the setData(itemData) override, which
     * has the same signature.
     */
    @set:JvmName("setDataValue")
    var data: ViewPagerSnippetType3ItemData? = null
    // Image height as a percentage of the screen width when inside a non-scrollable parent
    private val itemHeight = 22
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val button: ZButton

    init {
        // This inflates into this view, so the findViewById calls below must come after it.
        View.inflate(context, R.layout.item_viewpager_type3, this)
        button = findViewById(R.id.button)
        imageView = findViewById(R.id.viewPagerType3Image)
        subtitleView = findViewById(R.id.viewPagerType3Subtitle)
        titleView = findViewById(R.id.viewPagerType3Title)

        button.setOnClickListener {
        }
    }

    override fun setData(itemData: ViewPagerSnippetType3ItemData?) {
        data = itemData
        // A null item returns here, so every child view keeps whatever the previous bind set.
        data ?: return

        if (itemData?.hasNonScrollableParent == true) {
            val layoutParams = imageView.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // For example, on a 1080 px wide screen, 22 percent gives a height of about 237 px.
            layoutParams?.height = ViewUtils2.getScreenWidth(imageView.context).percentOf(itemHeight)
            imageView.layoutParams = layoutParams
        }else{
            // Both branches set width and height, so sizing from an earlier bind of the other kind
            // does not carry over.
            val layoutParams = imageView.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imageView.layoutParams = layoutParams
        }

        // Each optional part is GONE when its data is null, so it takes up no space.
        data?.imageData?.let {
            imageView.visibility = View.VISIBLE
            ViewUtils2.loadImage(imageView, it)
        } ?: let {
            imageView.visibility = View.GONE
        }

        data?.titleData?.let {
            titleView.visibility = View.VISIBLE
            ViewUtils2.setTextData(titleView, it)
        } ?: let {
            titleView.visibility = View.GONE
        }

        data?.subtitleData?.let {
            subtitleView.visibility = View.VISIBLE
            ViewUtils2.setTextData(subtitleView, it)
        } ?: let {
            subtitleView.visibility = View.GONE
        }

        // This runs even when the button data is null, and applyButtonDataDefault decides how that
        // case is shown.
        ZButton.applyButtonDataDefault(button ,data?.button)

        data?.layoutConfigData?.let {
            // convertDimension turns each config value into the integer that setPaddingRelative
            // needs.
            val paddingStart = ViewUtils2.convertDimension(it.paddingStart, context)
            val paddingTop = ViewUtils2.convertDimension(it.paddingTop, context)
            val paddingEnd = ViewUtils2.convertDimension(it.paddingEnd, context)
            val paddingBottom = ViewUtils2.convertDimension(it.paddingBottom, context)

            // Relative padding keeps start and end on the right sides in right-to-left layouts.
            this.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }

        // This runs after the padding is set, and also when the config is null.
        ViewUtils2.applyLayoutConfig(this, data?.layoutConfigData)
    }

}
