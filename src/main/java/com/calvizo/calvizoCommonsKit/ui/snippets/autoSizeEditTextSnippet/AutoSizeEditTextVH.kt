/*
 * Renders an editable, auto-sizing text field inside a ConstraintLayout, with a background image
 * and a hint title. setData copies the bound item's settings onto the views and keeps the item's
 * TextData in initialText. From then on the text watcher writes each edit back into that object
 * and reports the item to the interaction provider. The focus listener and the watcher both feed
 * isEditing and the field's content into updateHintVisibility, which decides whether the hint
 * shows. Until setData runs, edits reach the provider with null data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet

import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.AutoSizeEditTextSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.calvizo.calvizoCommonsKit.utils.inputFilters.CharacterLimitFilter
import com.calvizo.calvizoCommonsKit.utils.inputFilters.MaxLineFilter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.getFontSizeValue

class AutoSizeEditTextVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : ConstraintLayout(context, attrs), DataBindable<AutoSizeEditTextData> {

    /**
     * The item from the most recent non-null setData call; it stays null until then, and
     * AttachFocusListener reads it at attach time.
     */
    @JvmField
    var data: AutoSizeEditTextData? = null
    /**
     * Holds the TextData of the item last bound by setData and is reused on every keystroke, so
     * typed text is written back into that same object rather than a new one.
     */
    private var initialText: TextData? = null
    /**
     * Set by FocusDispatcher to whether the field has focus; while true, the hint stays hidden.
     */
    var isEditing = false
    val binding: AutoSizeEditTextSnippetBinding

    init {
        // Inflates into this view itself, so the lookups below search its children; each required
        // view that is missing throws a NullPointerException naming the resource.
        LayoutInflater.from(context).inflate(R.layout.layout_auto_size_edit_text_snippet, this)
        val bgImage = ViewBindings.findChildViewById<View>(this, R.id.bg_image) as ZRoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bg_image))
        val editText = ViewBindings.findChildViewById<View>(this, R.id.edit_text) as AutoSizeEditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.edit_text))
        val title = ViewBindings.findChildViewById<View>(this, R.id.hint_text) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hint_text))
        binding = AutoSizeEditTextSnippetBinding(
            this,
            bgImage,
            editText,
            title
        )

        binding.editText.setOnTouchListener(AutoSizeEditTextTouchListener(0))

        binding.editText.addTextChangedListener(object : TextWatcher {
            // Runs after every change, including the one made by setText in setData, so a bind
            // reaches the provider both here and at the explicit call in setData.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                // Mutates the bound item's TextData in place; if initialText is null, data.text
                // becomes null and the typed text reaches the provider only as the plain string.
                initialText?.text = text
                data?.text = initialText
                interactionProvider?.onFormFieldUpdated(data, text, null)
                interactionProvider?.onAutoSizeEditTextChanged(data)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Re-evaluates the hint as edits arrive; this callback runs before the change is
                // applied, so it sees the text as it was.
                updateHintVisibility()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editText.onFocusChangeListener = FocusDispatcher(this)
    }

    fun updateHintVisibility() {
        val title = binding.title
        val editText = binding.editText
        // The hint is shown only while the field is empty and not being edited
        val isVisible = !isEditing && editText.text?.isEmpty() == true
        if (isVisible) {
            // Hint content and alignment are applied only when the hint will be shown; otherwise
            // the title keeps its earlier content and is just hidden.
            title.setZTextData(ZTextData.create(39, data?.hint))
            title.applyAlignment(data?.hint?.alignment)
        }
        title.showIf(
            condition = isVisible
        )
    }

    fun setBgImageBitmap(bitmap: Bitmap) {
        binding.image.setImageBitmap(bitmap)
    }

    fun setInteraction(interaction: BaseCalvizoSnippetInteractionProvider?) {
        interactionProvider = interaction
    }

    override fun setData(item: AutoSizeEditTextData?) {
        // A null item is ignored, leaving the previous binding and its initialText in place.
        item ?: return
        data = item
        // initialText follows the bound item, so edits are written into that item's object.
        initialText = item.text
        // The background loads only when bgImage is set; with none, the image view keeps whatever
        // an earlier bind put there.
        data?.bgImage?.let {
            binding.image.loadImage(
                ZImageData.fromImageData(
                    it,
                ),
                drawable = ResourceUtils.appContext.getDrawable(R.drawable.bg_image_snippet_placeholder)
            )
        }
        
        val editText = binding.editText
        editText.typeface = ResourcesCompat.getFont(
            ResourceUtils.appContext,
            when(data?.fontFamily) {
                "okra_bold" -> R.font.okra_bold
                "okra_medium" -> R.font.okra_medium
                else -> R.font.kurale_regular
            }
        )
        // Editable unless isEditable is explicitly false: null or true both enable the field.
        editText.isEnabled = !(data?.isEditable == false)
        // Only these two filter types are dropped; filters of any other type on the field survive
        // every rebind.
        editText.filters = editText.filters.filterNot { it is CharacterLimitFilter || it is MaxLineFilter }.toTypedArray()
        data?.maxTextLength?.let {
            // Limit filters from an earlier bind are removed above before these are appended.
            editText.filters += CharacterLimitFilter(it)
        }
        data?.lines?.let {
            // The flag is true only when shouldRemoveLineLimitAction is exactly true; when the
            // limit is hit, the provider receives whichever item is bound at that moment.
            editText.filters += MaxLineFilter(it, data?.shouldRemoveLineLimitAction == true) {
                interactionProvider?.onAutoSizeEditTextMaxLineLimitReached(data)
            }
        }
        // Both bounds fall back to 23 when the item has no font size, and resizeText is called
        // only after both are set.
        editText.maxTextSize = ResourceUtils.getDimensionPixelSize2(ZTextView.getTextSizeDimen(data?.maxFontSize?.getFontSizeValue() ?: 23)).toFloat()
        editText.minTextSize = ResourceUtils.getDimensionPixelSize2(ZTextView.getTextSizeDimen(data?.minFontSize?.getFontSizeValue() ?: 23)).toFloat()
        editText.resizeText()
        // The black color resource is passed as the fallback for the item's text color.
        editText.setTextColor(ColorUtils.resolveColorOrFallback(context, data?.text?.color, ResourceUtils.getColor(R.color.sushi_color_black)))
        // An empty or null text clears the field, and the form update is sent for it as well.
        (data?.text?.text ?: "").let {
            editText.setText(it)
            interactionProvider?.onFormFieldUpdated(data, it, null)
        }

        // Focus is requested whenever the bound text is non-null, even if empty; on an unattached
        // view, the request is deferred to AttachFocusListener.
        if (editText.isAttachedToWindow) {
            data?.text?.text?.let {
                editText.requestFocus()
            }
        } else {
            editText.addOnAttachStateChangeListener(AttachFocusListener(editText, this))
        }

        editText.setCursorColor(data?.cursorColor)
        editText.setTextSelectionHighlightColor(data?.textSelectionHighlightColor)
        // Puts the cursor after the last character, for example at 5 for "hello", or at 0 when the
        // text is null.
        editText.setSelection(editText.text?.length ?: DEFAULT_VALUE)
        // A missing or unknown alignment centres both ways; top and bottom still centre
        // horizontally.
        editText.gravity = when (data?.alignment) {
            "top" -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            "bottom" -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            else -> Gravity.CENTER
        }

        data?.layoutConfig?.margin?.let {
            // A null parse result passes null for every side.
            val margin = CommonUtils.parseFourWaySpacing(it)
            editText.setMargins(margin?.start, margin?.top, margin?.end, margin?.bottom)
        }
        // Runs last so the hint reflects the text just set and the current isEditing.
        updateHintVisibility()
    }

    /**
     * Gaining focus hides the hint; losing focus with an empty field shows it again.
     */
    private class FocusDispatcher(
        private val snippet: AutoSizeEditTextVH
    ) : View.OnFocusChangeListener {

        override fun onFocusChange(pV: View?, pHasFocus: Boolean) {
            snippet.isEditing = pHasFocus
            snippet.updateHintVisibility()
        }
    }

    companion object {
        /**
         * Cursor position used when the field reports no text.
         */
        private const val DEFAULT_VALUE = 0
    }
}
