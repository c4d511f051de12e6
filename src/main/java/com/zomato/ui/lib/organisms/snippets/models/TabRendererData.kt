/*
 * Mutable, unannotated tab model holding the title that HasRightImage requires, an optional end
 * button and a list of recycler items, all starting as null.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class TabRendererData :
    HasRightImage, Serializable {

    override var titleData: TextData? = null
    var endButton: ButtonData? = null
    var rvItemList: List<UniversalRvData>? = null
}
