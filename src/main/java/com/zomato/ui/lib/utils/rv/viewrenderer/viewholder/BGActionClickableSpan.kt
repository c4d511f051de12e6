/*
 * On click, the span hands the action button's click action, possibly null, to the holder's
 * bgActionListener if one is set.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data

class BGActionClickableSpan(val holder: HorizontalOverlayViewHolder, val data: BGLayoutType1Data) : ClickableSpan() {
    override fun onClick(widget: View) {
        holder.bgActionListener?.onBGActionButtonClicked(data.actionButton?.clickAction)
    }
}
