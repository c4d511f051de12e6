/*
 * Carries the content of a no-content view, such as its type, image, title, subtitle, button
 * texts, colours and screen type. The two setters turn a string resource id into TextData through
 * AtomicLibInit.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.models

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit

data class NoContentViewData(
    var ncvType: Int = -1,
    var imageDrawableId: Int? = null,
    var titleText: TextData? = null,
    var subtitleText: TextData? = null,
    var solidButtonText: String? = null,
    var textButtonText: String? = null,
    var bgColor: Int? = null,
    var textButtonData: ButtonData? = null,
    var imageData: ImageData? = null,
    var screenType: ScreenType? = null,
    var showDebugInfo: Boolean = false,
    val overlaySizeType: Int? = null,
) {

    fun setTitleText(value: Int?) {
        // A null value throws NullPointerException, and a value of -2147483647 leaves the current
        // title unchanged.
        if (value!! != -2147483647) {
            titleText = TextData(AtomicLibInit.getString(value))
        }
    }

    fun setSubtitleText(value: Int?) {
        // Same rule as setTitleText, applied to the subtitle.
        if (value!! != -2147483647) {
            subtitleText = TextData(AtomicLibInit.getString(value))
        }
    }
}
