/*
 * Generic recycler view holder that adds the RvItemMarker interface to DataViewHolder and passes
 * either the bare item view or the view with a DataBindable to the base class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class ImageTextViewHolder<D> : DataViewHolder<D>, RvItemMarker {

    constructor(itemView: View) : super(itemView)
    constructor(itemView: View, dataBindable: DataBindable<D>) : super(itemView, dataBindable)
}
