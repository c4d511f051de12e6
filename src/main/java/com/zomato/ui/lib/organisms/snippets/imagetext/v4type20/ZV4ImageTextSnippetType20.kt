/*
 * Draws a card-like snippet. Construction inflates the layout, finds the child views, pads the
 * inner container, gives it a default rounded background and attaches two click listeners built
 * from this view. setData then stores the data, redraws the container background from bg_color and
 * corner_radius, loads both images and binds title, subtitle and bottom tag. The bound data stays
 * readable through the data property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type20

import com.zomato.ui.atomiclib.utils.dpToPx
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider

class ZV4ImageTextSnippetType20 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyle), DataBindable<V4ImageTextSnippetDataType20> {

    val titleView: StaticTextView
    val imageView: ZRoundedImageView
    val topImageView: ZRoundedImageView
    val subtitleView: StaticTextView

    val bottomTagView: ZTag

    /**
     * Pixel radius of the container background; it starts at sushi_spacing_extra and is reassigned
     * on every non-null setData.
     */
    private var cornerRadius: Float

    /**
     * Null until setData gets a non-null value; the private setter means only this class changes
     * it.
     */
    var data: V4ImageTextSnippetDataType20? = null
        private set

    init {

        // set padding and inflate the view

        val containerPadding =
            this.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

        // Default corner radius; setData restores it when corner_radius is absent from the data.
        cornerRadius =
            context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

        // The view lookups below depend on this inflation having run first.
        inflate(context, R.layout.layout_v4_image_text_snippet_type_20, this)

        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        topImageView = findViewById(R.id.top_image)
        subtitleView = findViewById(R.id.subtitle)

        val container = findViewById<ConstraintLayout>(R.id.container)

        bottomTagView = findViewById(R.id.tag)

        container.setPadding(
            containerPadding,
            containerPadding,
            containerPadding,
            containerPadding,
        )

        // This runs during construction while data is still null, so fill and stroke always
        // resolve to the surface-primary token here; setData redraws this shape with bg_color and
        // corner_radius.
        ViewUtils2.setRoundedBackground(
            container,
            bgColor =
            ViewUtils2.resolveColor(context, data?.bgColorData) ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            radius = cornerRadius,
            strokeColor =
            ViewUtils2.resolveColor(context, data?.bgColorData) ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )


        // The bottom tag has its own listener, so its taps are handled apart from the listener set
        // on the whole view just below.
        ViewUtils2.setClickListenerWithDataProvider(
            bottomTagView,
            ZV2ImageTextSnippetType65ValueProvider(this, 19),
            V4ImageTextType20ClickListener(this, 0)
        )

        setOnClickListener(V4ImageTextType20ClickListener(this, 1))
    }

    /**
     * A null argument returns at once, leaving the previous data, background and bound views
     * untouched.
     */
    override fun setData(data: V4ImageTextSnippetDataType20?) {
        if (data == null) return


        // Stored before binding, because the tag background call at the end reads the tag back
        // through this.data.
        this.data = data

        // corner_radius is given in dp and converted to pixels; when it is absent the default
        // radius is restored, so a value from an earlier bind does not carry over.
        cornerRadius = data.cornerRadiusData?.let { ViewUtils2.dpToPxFloat(it) }
            ?: context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

        // Rebuilt on every bind: fill and stroke both use the resolved bg_color, or the
        // surface-primary token when resolveColor returns null, so the stroke matches the fill;
        // stroke width is the sushi_spacing_femto offset.
        ViewUtils2.setRoundedBackground(
            findViewById<ConstraintLayout>(R.id.container),
            bgColor =
            ViewUtils2.resolveColor(context, data.bgColorData) ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            radius = cornerRadius,
            strokeColor =
            ViewUtils2.resolveColor(context, data.bgColorData) ?: ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )

        // topImageData and imageData may be null and are passed to loadImage as they are.
        ViewUtils2.loadImage(topImageView, data.topImageData, null)

        ViewUtils2.loadImage(imageView, data.imageData, null)

        // Only the main image gets rounded corners, taken from its own ImageData.cornerRadius;
        // with no image or no radius it gets 0f.
        ViewUtils2.setCornerRadius(
            0,
            data.imageData?.cornerRadius ?: 0f,
            imageView
        )


        // Title and subtitle are built with different first arguments to ZTextData.create; only
        // the subtitle call also passes R.attr.color_text_default as its last argument.
        StaticViewBinder.setData(
            titleView,
            ZTextData.create(
                22,
                data.titleData
            )
        )

        StaticViewBinder.setData(
            subtitleView,
            ZTextData.create(
                11,
                data.subtitleData,
                null,
                null,
                null,
                null,
                null,
                R.attr.color_text_default
            )
        )

        // let is used without a safe call, so a null bottomTag still reaches ZTagData.create and
        // the result goes to setZTagDataWithVisibility.
        bottomTagView.setZTagDataWithVisibility(
            data.bottomTag.let {
                ZTagData.create(it)
            }
        )

        // this.data holds the same object as the argument after the assignment above; the
        // background colour or gradient is applied after the tag content is set.
        bottomTagView.setBackgroundColorOrGradient(this.data?.bottomTag)
    }


    /**
     * Receives snippet taps from the host screen, with one method for the whole snippet and one
     * for the bottom tag, each taking an ActionItemData that may be null; interaction itself
     * defaults to null.
     */
    interface Interaction {
        fun onV4ImageTextSnippetDataType20Clicked(actionData: ActionItemData?)
        fun onV4ImageTextSnippetDataType20BottomTagClicked(actionData: ActionItemData?)
    }


}
