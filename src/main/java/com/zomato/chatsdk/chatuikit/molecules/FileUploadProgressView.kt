/*
 * Shows one file upload as a linear progress bar, an icon, a title and a subtitle, all bound in a
 * single setData call. The bar is shown for indeterminate uploads or when a nonzero maximum is
 * given, and is hidden otherwise. Track, indicator and icon background colours change only when
 * their colour data resolves, so unresolved values keep the previous styling.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FileUploadProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val progressBar: LinearProgressIndicator
    private val progressIcon: ZIconFontTextView
    private val titleText: ZTextView
    private val subtitleText: ZTextView

    fun setData(data: FileUploadProgressViewData) {
        progressBar.run {
            // hidden while the indeterminate mode is switched
            visibility = View.GONE
            isIndeterminate = data.intermediate
            visibility = View.VISIBLE
        }

        progressBar.run {
            // Hidden only when maxProgress is 0 and the upload is not indeterminate.
            visibility =
                if (data.maxProgress != 0 || data.intermediate) View.VISIBLE else View.GONE
            // Max is set before progress so the new progress is not clamped to the old maximum,
            // e.g. progress 40 survives after max moves from 10 to 100.
            max = data.maxProgress
            progress = data.progress
            // A null resolved colour leaves the current track or indicator colour in place.
            ChatUiKit.instance.resolveColor(this@FileUploadProgressView.context, data.trackColorData)?.let { trackColor = it }
            ChatUiKit.instance.resolveColor(
                this@FileUploadProgressView.context,
                data.indicatorColorData
            )?.let { setIndicatorColor(it) }
        }

        // The icon colour defaults to green when the icon data gives none.
        ViewUtils2.setIconData(progressIcon, ZIconData.create(data.icon, colorStartKeyRes = R.color.sushi_green_500))

        // The icon's own bgColor becomes its border only when it resolves.
        ChatUiKit.instance.resolveColor(context, data.icon.bgColor)?.let {
            progressIcon.run {
                ChatViewUtils.applyBorder(it, progressIcon)
            }
        }

        ViewUtils2.setTextData(titleText, ZTextData.create(type = 24, text = data.title))
        ViewUtils2.setTextData(
            subtitleText,
            ZTextData.create(
                type = 13,
                text = data.subtitle,
                textColorRes = R.color.sushi_grey_600
            )
        )
    }

    init {
        inflate(ctx, R.layout.chat_sdk_file_upload_progress_view, this)
        progressBar = findViewById(R.id.upload_progress_bar)
        progressIcon = findViewById(R.id.progress_icon_view)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        // Children from the inflated layout are stacked vertically.
        orientation = VERTICAL
    }
}
