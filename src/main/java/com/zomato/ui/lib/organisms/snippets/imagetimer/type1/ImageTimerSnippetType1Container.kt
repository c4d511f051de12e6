/*
 * Binds one carousel item (image, tag, title and three subtitle lines) and forwards taps on the
 * whole item or on its tag to an ItemInteraction. The click handlers are set once in init and read
 * the current data at tap time. Rebinding therefore changes what a tap sends without registering
 * the handlers again. Nothing is sent when the matching clickAction is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.R

class ImageTimerSnippetType1Container @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ItemInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTimerSnippetType1ContainerData>  {

    val imageView: ZRoundedImageView
    val tagView: ZTag
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val subtitle2View: StaticTextView
    val subtitle3View: StaticTextView


    /**
     * Last bound item; the click handlers read it when tapped.
     */
    var data: ImageTimerSnippetType1ContainerData? = null
        private set

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_image_timer_snippet_type_1_item,
            this
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        imageView = findViewById(R.id.image)
        tagView = findViewById(R.id.tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)

        // A tap on the whole item sends the item's clickAction; the tag has its own handler below.
        setOnClickListener { data?.clickAction?.let { interaction?.onItemClicked(it) } }

        // The first lambda supplies the tag data to the helper; the second sends the tag's own
        // clickAction.
        ViewUtils2.setOnClickWithData(tagView,
            { data?.tag },
            { data?.tag?.clickAction?.let { interaction?.onItemClicked(it) } }
        )
    }

    override fun setData(data: ImageTimerSnippetType1ContainerData?) {
        this.data = data
        // Null data is stored, so later taps send nothing, but the views keep their old content.
        if (data == null) return
        imageView.loadImageData(data.imageData, null)
        titleView.bindTextData(ZTextData.create(34, data.titleData, textColorRes = R.color.sushi_white))
        // The title and first subtitle are white; the other two subtitles are grey.
        subtitleView.bindTextData(ZTextData.create(13, data.subtitleData, textColorRes = R.color.sushi_white))
        subtitle2View.bindTextData(ZTextData.create(12, data.subtitle2Data, textColorRes = R.color.sushi_grey_500))
        subtitle3View.bindTextData(ZTextData.create(12, data.subtitle3Data, textColorRes = R.color.sushi_grey_500))
        // Writes SMALL into the caller's tag object when its size is null; a size that is already
        // set is kept.
        data.tag?.apply { tagSize = data.tag?.tagSize ?: TagDataSize.SMALL }
        ZTag.bindIfTextPresent(tagView, data.tag)
        tagView.setBackgroundColorOrGradient(data.tag)
        // Tag padding is applied again on every bind.
        tagView.setPaddingDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_mini)
    }

    interface ItemInteraction {
        fun onItemClicked(actionItemData: ActionItemData)
        fun onItemClickedWithData(actionItemData: ActionItemData, data: ImageTimerSnippetType1ContainerData)
    }
}
