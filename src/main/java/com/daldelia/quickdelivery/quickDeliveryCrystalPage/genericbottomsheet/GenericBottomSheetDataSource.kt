/*
 * Contract for the sheet's view model. It has two load triggers, a local one and a server call
 * taking a URL plus string params. It also exposes LiveData for list content, two buttons, bottom
 * text, the loading overlay and sticky text, and a nullable check for whether the second button
 * exists.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface GenericBottomSheetDataSource {
    fun loadBottomSheetContent()
    fun getContentFromServer(url:String,  params: HashMap<String,String>)
    val pageContent: LiveData<List<UniversalRvData>>
    val bottomButtonLD: LiveData<ButtonData?>
    val bottomButton2LD: LiveData<ButtonData?>
    val bottomTextLD: LiveData<ZTextData?>
    val loadingOverlay: LiveData<LoadingErrorOverlayDataType?>
    val stickyInfo: LiveData<ZTextData?>
    fun getBottomButton2Exists(): Boolean?
}
