/*
 * Shows the type 6 image-text snippet as a FrameLayout that inflates its own layout and binds a
 * ZV2ImageTextSnippetDataType6 into it. The constructor inflates the layout and caches the child
 * views. Each setData call then stores the model and pushes its two images, five texts and
 * container visibility into those cached views. One click listener on the whole view passes the
 * most recently bound model to the interaction listener. That model is null if the view is clicked
 * before any data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: ImageTextV2Type6Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType6> {

    var interaction: ImageTextV2Type6Listener? = null
    /**
     * Only setData assigns this, and the click listener reads it.
     */
    var data: ZV2ImageTextSnippetDataType6? = null
        private set

    private val bgImageView: ImageView
    private val topImageView: ImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val rightInfoContainer: LinearLayout


    init {
        this.interaction = interactionListener
        // The layout must be inflated before the findViewById lookups below, because the child
        // views exist only once it is attached to this view.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_6, this)

        bgImageView = findViewById(R.id.bgImage)
        topImageView = findViewById(R.id.topImage)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        rightInfoContainer = findViewById(R.id.rightInfoContainer)

        // The lambda reads interaction and data when the click happens. A listener or model
        // assigned later is therefore used without registering the listener again.
        setOnClickListener { interaction?.onImageTextType6V2Click(data) }

    }

    override fun setData(data: ZV2ImageTextSnippetDataType6?) {
        // A null model returns at once and leaves the earlier model and view contents in place.
        data ?: return
        this.data = data

        bgImageView.loadImage(data.bgImageData, null)
        topImageView.loadImage(data.topImageData, null)
        titleView.setData(data.titleData)
        subtitleView.setData(data.subtitleData)
        subtitle2View.setData(data.subtitle2Data)
        subtitle3View.setData(data.subtitle3Data)
        subtitle4View.setData(data.subtitle4Data)
        // Visibility is set on every bind, so a view bound again always follows the new model's
        // flag. GONE also removes the container's space from the layout.
        rightInfoContainer.visibility = if (data.hideRightContainer) GONE else VISIBLE


    }
}
