/*
 * A footer row whose content comes from a fixed inflated layout; it implements DataBindable so
 * SimpleFooterProvider can hand it to a DataViewHolder as both the item view and the binder.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer.FooterData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class DefaultFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), DataBindable<FooterData> {

    init {
        // The inflated layout is attached to this view.
        inflate(context, R.layout.layout_generic_footer_v_fouteeen, this)
    }

    override fun setData(data: FooterData?) {}
}
