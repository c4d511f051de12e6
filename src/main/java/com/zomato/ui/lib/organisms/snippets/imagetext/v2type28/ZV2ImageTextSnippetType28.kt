/*
 * Renders V2ImageTextSnippetDataType28 as a full-width card with a rounded background image and
 * white title and subtitle text, and it scales on press. The init block inflates the layout once
 * and caches the three child views. setData runs on every bind to refill the text and the image.
 * It also swaps the click listener so that taps send the current data to the optional
 * ActionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * interaction may be null; the card still shows press feedback then, but a tap leads nowhere.
 */
class ZV2ImageTextSnippetType28 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ActionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType28> {
    
    val bgImage: ZRoundedImageView
    val subtitle: ZTextView
    val title: ZTextView
    
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_28, this)
        
        bgImage = findViewById(R.id.bgImage)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        
        // Sets the width to match the parent and the height to wrap content, so a card built in
        // code without layout params still sizes itself.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        
        // Press feedback comes from a state-list animator that reacts to the view's pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }
    
    override fun setData(data: V2ImageTextSnippetDataType28?) {
        // Title color is fixed to white whatever the payload says.
        ViewUtils2.setTextData(title, ZTextData.Companion.create(
            type = 44,
            data = data?.title,
            textColorResId = R.color.sushi_white
        ))
        
        // The subtitle's suffix icon code, when present, is passed as an end icon after the text.
        ViewUtils2.setTextData(subtitle, ZTextData.Companion.create(
            type = 11,
            data = data?.subtitle,
            iconEndString = data?.subtitle?.suffixIcon?.code,
            textColorResId = R.color.sushi_white
        ))
        // Spacing between the subtitle text and its end icon is set again on each bind.
        subtitle.compoundDrawablePadding = subtitle.context.resources.getDimensionPixelOffset(R.dimen.size_8)
        
        ViewUtils2.setImageData(bgImage, data?.imageData, null)
        
        // Replaced on each bind so the tap uses the latest data; if data is null, onElementTap
        // gets null for both arguments.
        setOnClickListener {
            interaction?.onElementTap(data, data?.clickAction)
        }
    }
}
