/*
 * Extends SimpleTextBubble with a document card showing an icon, file name, formatted size and
 * download, progress or stop controls. The card is inserted at the front of the parent's
 * placeholder layout. setData binds the base bubble first and then, for DocBubbleData only, picks
 * a download state. An in-progress flag is honoured directly, a network path is checked through
 * the Interaction's media cache, and any other path shows the download button. The last bound data
 * is kept in docBubbleData, which the card's click listener reads to pass its key to
 * onDocPathClicked.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.GenericAttachmentView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class DocBubble @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : SimpleTextBubble(ctx, attributeSet, defStyleAttr, defStyleRes, interaction) {

    private val downloadButton: ZIconFontTextView
    private val iconView: ZRoundedImageView
    private val pdfDetails: ZTextView
    private val pdfName: ZTextView
    private val progressBar: ProgressBar
    private val stopButton: ZIconFontTextView
    /**
     * Read by the click listener set in init, so a tap before the first setData, or with a null
     * key, does nothing.
     */
    var docBubbleData: DocBubbleData? = null

    init {

        val isLargeScreen = ChatUiKit.getLogger().isLargeScreen()
        // The card width is the content width minus size_74 on large screens or size_64 otherwise.
        // For example, a 600 px content width minus a 168 px offset gives a 432 px card.
        val sizeDouble =
            computeContentWidth(isLargeScreen) - AtomicLibInit.getDimensionOffset(if (isLargeScreen) R.dimen.size_74 else R.dimen.size_64)

        // The placeholder gets the same width that paramsForDoc gives the card, so the two match.
        setPlaceholderWidthInPixels(sizeDouble)

        // Inflated with no root so that it is not attached here. It is added at the end of init
        // with its own layout params.
        val view = inflate(ctx, R.layout.chat_doc_bubble, null)
        // Looked up on this bubble rather than on the inflated card, because the placeholder comes
        // from the parent's layout.
        val layout = findViewById<LinearLayout>(R.id.layout_placeholder)
        val sushiWhite: Int = ThemeUtils.getColor(getContext(), R.color.sushi_white)
        val dimension: Int = AtomicLibInit.getDimensionOffset(R.dimen.sushi_corner_radius_large)
        val docLayout = view.findViewById<ConstraintLayout>(R.id.doc_bubble)
        this.downloadButton = view.findViewById(R.id.download_button)
        this.iconView = view.findViewById(R.id.icon_view)
        this.pdfDetails = view.findViewById(R.id.pdf_details)
        this.pdfName = view.findViewById(R.id.pdf_name)
        this.progressBar = view.findViewById(R.id.play_progress_bar)
        this.stopButton = view.findViewById(R.id.stop)
        ViewUtils2.setRoundedBackground(sushiWhite, dimension, view)
        val paramsForDoc: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(sizeDouble, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        paramsForDoc.setMargins(
            0, 0, 0,
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        )
        // Index 0 places the card ahead of any other placeholder children, with a micro spacing
        // gap below it.
        layout?.addView(view, 0, paramsForDoc)

        docLayout?.setOnClickListener {
            docBubbleData?.key?.let {
                interaction?.onDocPathClicked(it)
            }
        }


        // Tints the indeterminate spinner with the accent colour using SRC_ATOP.
        progressBar?.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.resolveAccentColor(
                    ctx
                ), BlendModeCompat.SRC_ATOP
            )
        )

    }

    /**
     * true shows the progress bar and stop button and hides the download button, and false does
     * the opposite.
     */
    fun setDownloading(it: Boolean) {
        progressBar?.visibility = if (it) View.VISIBLE else View.GONE
        stopButton?.visibility = if (it) View.VISIBLE else View.GONE
        downloadButton?.visibility = if (it) View.GONE else View.VISIBLE
    }

    override fun setData(data: BaseBubbleData?) {

        // super runs before the cast, so any BaseBubbleData still gets the base binding even
        // though non-doc data returns on the next line.
        super.setData(data)

        val uiData = (data as? DocBubbleData) ?: return

        docBubbleData = uiData

        // An in-progress flag takes priority, so a download already running is not checked against
        // the cache again.
        if (uiData.isDownloading) {

            setDownloading(true)

        } else if (URLUtil.isNetworkUrl(uiData.path)) {


            // The returned pair decides the controls. A non-null first value means the media is
            // cached, so all three controls are hidden. Otherwise second is stored on the data and
            // shown, so a later rebind keeps the same state. A null interaction or null result
            // leaves the controls unchanged.
            interaction?.checkMediaInCacheAndRequestDownload(uiData, uiData.internalMessageId)?.let {

                if (it.first != null) {

                    progressBar?.visibility = View.GONE
                    stopButton?.visibility = View.GONE
                    downloadButton?.visibility = View.GONE

                } else {

                    uiData.isDownloading = it.second

                    setDownloading(it.second)

                }

            }

        }else{
            // Paths that are not network URLs show only the download button.
            setDownloading(false)
        }

        // A null or empty icon URL falls back to the bundled pdf_icon drawable.
        if(uiData.icon?.url.isNullOrEmpty()){

            iconView?.setImageResource(R.drawable.pdf_icon)

        }else{

            ViewUtils2.setImageData(iconView, uiData.icon, null)

        }

        ViewUtils2.setTextData(
            pdfName,
            ZTextData.create(
                14,
                colorResId = R.color.sushi_black,
                text = uiData.displayFileName
            )
        )

        // The size is converted to a Double for getFormattedSize. A missing size produces null
        // text data rather than a placeholder string.
        ViewUtils2.setTextData(
            pdfDetails,
            uiData.docMediaData?.size?.toLong()?.toDouble()?.let {
                ZTextData.create(
                    21,
                    textString = ChatViewUtils.getFormattedSize(it),
                    colorResId = R.color.sushi_black
                )
            }
        )

    }

    /**
     * Combines text-bubble, media-cache and attachment callbacks, adding onDocPathClicked for taps
     * on the card.
     */
    interface Interaction : SimpleTextBubble.SimpleTextBubbleInteraction, BaseChatBubble.MediaCache, GenericAttachmentView.InteractionListener {
        override fun onDocTypeItemClicked(docType: String, value: String?)

        fun onDocPathClicked(path: String)
    }


}
