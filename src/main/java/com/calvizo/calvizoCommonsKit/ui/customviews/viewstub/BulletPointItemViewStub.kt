/*
 * Binds BaseViewStub to BulletPointItemView through createView. Attrs and style arguments are
 * passed to BaseViewStub, and @JvmOverloads supplies the constructors that layout inflation needs.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView

class BulletPointItemViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): BaseViewStub<BulletPointItemView>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Creates a new view on every call, passing the context and nothing else.
     */
    override fun createView(context: Context): BulletPointItemView {
        return BulletPointItemView(context)
    }
}
