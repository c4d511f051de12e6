/*
 * Shows the snippet as a horizontal row. Construction inflates the layout into this view and looks
 * up the title view and the two image views. setData then binds, in order, the title text, both
 * images, a rounded background and the title margins. The right image also gets load callbacks, so
 * its visibility follows the loading result as well as the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import com.calvizo.calvizoCommonsKit.utils.FallbackMediaSourceFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV4ImageTextType12SnippetVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    fallbackMediaSourceFactory: FallbackMediaSourceFactory? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<V4ImageTextSnippetType12Data> {

    /**
     * These are nullable because findViewById returns null when an id is missing from the inflated
     * layout, so each use below is guarded with ?.
     */
    val titleView: StaticTextView?
    val rightImageView: ZRoundedImageView?
    val leftImageView: ZRoundedImageView?

    var snippetData: V4ImageTextSnippetType12Data? = null

    init {
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this layout itself.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_12, this, true)

        orientation = HORIZONTAL

        titleView = view.findViewById(R.id.title_view)
        rightImageView = view.findViewById(R.id.right_image_view)
        leftImageView = view.findViewById(R.id.left_image_view)
        // The two callbacks set the right image to VISIBLE or GONE. The left image has no such
        // hook, so its visibility depends only on the binding below.
        rightImageView?.apply {
            ViewUtils2.setImageLoadCallbacks(
                this,
                { rightImageView?.visibility = View.VISIBLE },
                { rightImageView?.visibility = View.GONE }
            )
        }
    }

    /**
     * A null argument only clears snippetData. Views keep whatever an earlier call bound.
     */
    override fun setData(data: V4ImageTextSnippetType12Data?) {
        snippetData = data
        snippetData?.let {
            StaticViewBinder.bindTextData(
                titleView,
                ZTextData.create(35, it.title)
            )

            // Each image is requested at R.dimen.size_42 for both width and height and then given
            // its ImageData.
            ViewUtils2.setImageSource(rightImageView, snippetData?.rightImage, R.dimen.size_42, R.dimen.size_42)
            rightImageView?.let { view -> ViewUtils2.setData(view, snippetData?.rightImage, null) }

            ViewUtils2.setImageSource(leftImageView, snippetData?.leftImage, R.dimen.size_42, R.dimen.size_42)
            leftImageView?.let { view -> ViewUtils2.setData(view, snippetData?.leftImage, null) }

            // When snippetBgColor is null or resolves to no colour, the transparent token is used
            // instead.
            val bgColor = ViewUtils2.getColorFromData(context, snippetData?.snippetBgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            // cornerRadius is treated as dp and converted to pixels. For example, 8 becomes 8 dp
            // in pixels. When it is null, sushi_spacing_femto is used, which getDimension already
            // returns in pixels.
            ViewUtils2.setRoundedBackground(
                bgColor,
                snippetData?.cornerRadius?.let { r -> ViewUtils2.dpToPx(r) }
                    ?: context.getResources().getDimension(R.dimen.sushi_spacing_femto),
                this
            )

            // Without marginConfigData, the title gets a fixed MarginConfigData(16, 16, 0, 12).
            titleView?.let { view ->
                ViewUtils2.applyMargins(view, snippetData?.marginConfigData ?: MarginConfigData(16, 16, 0, 12))
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
