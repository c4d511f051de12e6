/*
 * Builds a vertical card view that inflates a fixed layout, finds its image, text, icon and
 * vote-button children once in the constructor, and fills them from V2ImageTextSnippetDataType39
 * in setData. The constructor also attaches two click listeners, each given this view: one on the
 * vote button tagged 3 and one on the whole card tagged 28. setData passes every field through the
 * nullable data, so a null argument sends null to each ViewUtils helper and to ToggleButtonHelper.
 * The interaction listener is stored as given and is not read by the code here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

class ZV2ImageTextSnippetType39 : LinearLayout, DataBindable<V2ImageTextSnippetDataType39> {

    val leftIcon: ZIconFontTextView
    val image: ZRoundedImageView
    val location: ZTextView
    val name: ZTextView
    val rightIcon: ZIconFontTextView
    val rootContainer: View
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val voteButton: ZButton

    /**
     * Listener passed to the constructor; null when none is supplied.
     */
    val interaction: ImageTextInteraction?

    companion object {
        const val defaultValue = 0
    }

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = defaultValue,
                interaction: ImageTextInteraction? = null) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        // Inflating with this as the parent attaches the layout as children, so every findViewById
        // below must come after this call.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_39, this)
        leftIcon = findViewById(R.id.left_icon)
        image = findViewById(R.id.resImage)
        location = findViewById(R.id.resLocation)
        name = findViewById(R.id.resName)
        rightIcon = findViewById(R.id.right_icon)
        rootContainer = findViewById(R.id.root_container)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        voteButton = findViewById(R.id.voteButton)
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Clipping to the outline keeps children inside the root container's outline shape.
        rootContainer.clipToOutline = true
        voteButton?.setOnClickListener(
            SnippetClickListener(
                this,
                3
            )
        )
        setOnClickListener(
            ImageTextSnippetClickListener(
                this,
                28
            )
        )
    }

    /**
     * Each setter gets data?.field, so binding null hands null to every child rather than skipping
     * the bind.
     */
    override fun setData(data: V2ImageTextSnippetDataType39?) {
        ViewUtils.loadImage(
            image, data?.imageData, null
        )
        ViewUtils.setTextData(name, data?.titleData)
        ViewUtils.setTextData(location, data?.subtitleData)
        ViewUtils.setTextData(subtitle2, data?.subtitle2Data)
        ViewUtils.setTextData(subtitle3, data?.subtitle3Data)
        ViewUtils.setIconData(leftIcon, data?.leftIconData)
        ViewUtils.setIconData(rightIcon, data?.rightIconData)
        ToggleButtonHelper.bindToggleButton(voteButton, data?.toggleButtonData)
    }
}
