package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * An error row in a list: an image (a drawable resource or an image from the server), a title, a
 * subtitle and a button whose tap reaches [interaction] with the button's data. Parts without
 * data are hidden.
 */
class ErrorType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ErrorInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ErrorType1Renderer.ErrorType1RVData> {

    /** The data last bound, read by the button's click handler at click time. */
    var currentData: ErrorType1Renderer.ErrorType1RVData? = null
        private set

    private val imageView: ImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val button: ZButton?

    init {
        inflate(context, R.layout.layout_error_type_1, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        button = findViewById(R.id.button)
        // Type 17 of the click handler passes the bound button to the interaction.
        button?.setOnClickListener(TicketSnippetType9ClickHandler(this, 17))
    }

    override fun setData(t: ErrorType1Renderer.ErrorType1RVData?) {
        currentData = t
        val errorData = t?.errorData
        if (errorData == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val drawableRes = errorData.imageDrawable
        if (drawableRes != null) {
            imageView?.visibility = View.VISIBLE
            imageView?.setImageResource(drawableRes)
        } else if (errorData.imageData != null) {
            imageView?.visibility = View.VISIBLE
            ViewUtils2.setImageData(imageView, errorData.imageData)
        } else {
            imageView?.visibility = View.GONE
        }
        ViewUtils2.setTextData(titleView, errorData.titleData)
        ViewUtils2.setTextData(subtitleView, errorData.subtitleData)
        // The button shows only with button data; the click handler needs it to be bound.
        ZButton.setButtonData(button, errorData.button)
        button?.visibility = if (errorData.button != null) View.VISIBLE else View.GONE
        (t.bgColor ?: errorData.bgColor)?.let { colorData ->
            ViewUtils2.getColorFromData(context, colorData)?.let { setBackgroundColor(it) }
        }
    }
}
