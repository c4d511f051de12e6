/*
 * Builds the error banner shown for connection problems, choosing between a no-internet variant
 * and an MQTT variant, along with the small outline retry button that either can carry. Colours
 * are read from MessageColorUtils at call time. The ErrorBannerFactory object only forwards to
 * these top-level functions.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

fun buildErrorStateBanner(
    showMqttBanner: Boolean,
    showMqttRetry: Boolean,
    noInternetBannerText: TextData,
    mqttBannerText: TextData
): ErrorStateBannerData {
    // Without the MQTT flag the no-internet banner is built, and it always gets a retry button;
    // showMqttRetry is ignored on this path.
    if (!showMqttBanner) {
        val noInternetIconColor = MessageColorUtils.getErrorBannerTitleColor()
        return ErrorStateBannerData(
            key = 100,
            bannerText = noInternetBannerText,
            leftIconData = IconData(_code = "e9b5", color = noInternetIconColor),
            rightButtonData = buildRetryButton(ResourceUtils2.getString(R.string.chat_sdk_retry)),
            backgroundColor = MessageColorUtils.getErrorBannerBgColor()
        )
    } else {
        val mqttIconColor = MessageColorUtils.getErrorBannerTitleColor()
        // Both variants use the same key and colours and differ only in text, icon code and
        // whether retry is shown. Here the retry button appears only when showMqttRetry is true.
        return ErrorStateBannerData(
            key = 100,
            bannerText = mqttBannerText,
            leftIconData = IconData(_code = "e82c", color = mqttIconColor),
            rightButtonData = if (showMqttRetry) {
                buildRetryButton(ResourceUtils2.getString(R.string.chat_sdk_retry))
            }
            else null,
            backgroundColor = MessageColorUtils.getErrorBannerBgColor()
        )
    }
}

fun buildRetryButton(text: String): ButtonData {
    // The text and border both take the banner title colour, and the fill takes the banner
    // background colour.
    return ButtonData().apply {
        type = "outline"
        this.text = text
        color = MessageColorUtils.getErrorBannerTitleColor()
        bgColor = MessageColorUtils.getErrorBannerBgColor()
        borderColor = MessageColorUtils.getErrorBannerTitleColor()
        size = "small"
    }
}

/**
 * The functions of this file under the name their callers use (`ErrorBannerFactory.x(...)`), for Kotlin
 * and Java alike.
 */
object ErrorBannerFactory {

    @JvmStatic
    fun buildErrorStateBanner(showMqttBanner: Boolean, showMqttRetry: Boolean, noInternetBannerText: TextData, mqttBannerText: TextData): ErrorStateBannerData =
        com.zomato.chatsdk.curator.buildErrorStateBanner(showMqttBanner, showMqttRetry, noInternetBannerText, mqttBannerText)

    @JvmStatic
    fun buildRetryButton(text: String): ButtonData =
        com.zomato.chatsdk.curator.buildRetryButton(text)
}
