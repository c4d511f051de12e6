package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.TextInputBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.android.material.textfield.TextInputLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * A FrameLayout that inflates TextInputBinding into itself and binds a TextInputLayoutSnippetData
 * to its input field. It writes each edit back into that data and reports edits, right-icon clicks
 * and form updates to the optional interaction.
 */
class TextInputLayoutHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: BaseCalvizoSnippetInteractionProvider? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), SnippetLifecycleHolder<TextInputLayoutSnippetData> {

  /**
   * Set by setData. The text watcher writes trimmed text back into it, and setData sets its
   * formFieldState to "none" after each bind.
   */
  var snippetData: TextInputLayoutSnippetData? = null

  /** Style of the shown error: the invalid-input warning text, whose background the error view takes. */
  val errorStyle: TextData?
    get() = snippetData?.invalidInput?.warningText
  private val debounceDelayMs = 400L
  /**
   * Horizontal spacing given to SpacedDrawable around both end-icon drawables.
   */
  private val fixedSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_18)
  /**
   * setData applies this padding to all four sides of the edit text.
   */
  private val basePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

  /**
   * Inflated with attachToParent true, so the layout becomes this view's child. It is declared
   * before the init block, which uses it.
   */
  val binding: TextInputBinding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Lazy, so the theme colour is read on first use in updateEndIcon, not at construction.
   */
  private val crossIconDrawableColor: ColorStateList by lazy {
    colorAttribute(context, R.attr.sushiGrey600)
  }
  private val rightIconDrawableColor: ColorStateList by lazy {
    colorAttribute(context, R.attr.sushiGrey700)
  }

  /**
   * Created only when a clear icon is first shown, then reused for every later bind.
   */
  private val clearDrawable: Drawable by lazy {
    SpacedDrawable(drawable(R.drawable.checkout_clear_icon), fixedSpacing)
  }

  private val rightIconDrawable: Drawable by lazy {
    SpacedDrawable(drawable(R.drawable.location_search), fixedSpacing)
  }

  /**
   * Main-thread handler. afterTextChanged removes every pending callback and message on it at each
   * edit.
   */
  private val handler = Handler(Looper.getMainLooper())

  override fun releaseResources() {}

  override fun resetState() = Unit

  /** The theme colour of [attr] as a one-colour state list. */
  private fun colorAttribute(context: Context, @AttrRes attr: Int): ColorStateList =
    ColorStateList.valueOf(ThemeUtils.getColorFromAttr(attr, context))

  /** The drawable [drawableRes] from this view's context. */
  private fun drawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

  /**
   * Registers the text watcher, the end-icon click listener and the focus listener once per view.
   * Each reads snippetData when it fires, so it sees the latest bind.
   */
  init {
    binding.inputField.run {
      setTextWatcher(
          object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The counter uses the untrimmed length, while the stored text is trimmed. With
            // maxTextLength 50, typing " abc " shows "5/50" and stores "abc". The counter is left
            // unchanged when shouldShowCounter is not true or maxTextLength is not above 0.
            override fun afterTextChanged(s: Editable?) {
              // clear old callback(s)
              this@TextInputLayoutHolder.handler.removeCallbacksAndMessages(null)

              // Leading and trailing spaces are dropped, so "  ab " becomes "ab".
              val trimmedText = s?.toString()?.trim()

              snippetData?.takeIf { it.shouldShowCounter == true }?.maxTextLength?.takeIf { it > 0 }?.let { maxLength ->
                binding.helperText.text = (s?.length ?: 0).toString() + "/" + maxLength
              }

              // Mutates the existing TextData in place. If text is null, a new TextData is
              // created. If snippetData itself is null, nothing is stored.
              snippetData?.text?.let {
                it.text = trimmedText
              } ?: kotlin.run { snippetData?.text = TextData(trimmedText) }
              interaction?.onFormFieldUpdated(snippetData, trimmedText, null)

              // Both refreshes read snippetData.text, so they must run after the write above.
              // onInputTextChanged is called last, once the data is updated.
              updateTextAppearance()
              updateEndIcon()
              snippetData?.let { interaction?.onInputTextChanged(it) }
            }

            // Any keystroke hides the current error until validateInput runs again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              binding.inputField.error = null
              binding.inputField.isErrorEnabled = false
            }
          }
      )

      inputEditText.apply {
        // Returning true marks the long press as handled, so the edit text's own long-press
        // handling never runs.
        setOnLongClickListener { true }
      }

      setEdgeDrawableClickListener(object : SushiTextInputField.EdgeDrawableClickListener {
        override fun onEdgeDrawableClick() {
          // With text present, the end icon acts as clear. Setting "" fires the watcher, which
          // stores an empty string. With no text, the click goes to the interaction only when the
          // right icon has a clickAction. Focus is requested in both cases.
          if (binding.inputField.inputEditText.text != null && binding.inputField.inputEditText.text.length > 0) {
            binding.inputField.inputEditText.setText("")
            binding.inputField.inputEditText.requestFocus()
          } else {
            if (snippetData?.rightIcon?.clickAction != null) {
              interaction?.onInputRightButtonClicked(snippetData)
            }
            binding.inputField.inputEditText.requestFocus()
          }
        }
      })

      // The hint is refreshed on every focus change, because updateHint depends on focus.
      // Validation runs only when focus is lost, with isTypingFinished true.
      setEditTextFocusListener { _, hasFocus ->
        updateHint()
        if (!hasFocus) {
          validateInput(binding.inputField.inputEditText.text?.toString(), true)
        }
      }
    }

  }

  /**
   * Sends a CLOSE keyboard action through the config callback before the view detaches.
   */
  override fun onDetachedFromWindow() {
    CommonsKitConfig.calvizoCommonsKitCallback.run {
      performActions(context, listOf(KeyboardActionData.buildActionItem("CLOSE", null)))
    }
    super.onDetachedFromWindow()
  }

  /**
   * An error is shown when the text is non-empty and fails the regex, or isValid is false. With
   * isTypingFinished true and isValid false, an error is shown even for empty or null text.
   * Example: regex "[0-9]+" with "12a" shows an error, and "123" with isValid not false clears it.
   */
  fun validateInput(text: String?, isTypingFinished: Boolean) {
    val regex = snippetData?.validationRegex?.let { Regex(it) }
    val forceError = isTypingFinished && snippetData?.isValid == false
    // Non-empty text is wrong when it misses the regex or the data is marked invalid
    val hasInvalidText = !text.isNullOrEmpty() &&
        ((regex != null && !regex.matches(text)) || snippetData?.isValid == false)
    if (!hasInvalidText && !forceError) {
      binding.inputField.run {
        error = null
        isErrorEnabled = false
      }
      return
    }
    binding.inputField.run {
      // Posted, so the error is applied on a later main-loop pass rather than during the current
      // callback.
      post { showError() }
    }
  }

  /** Shows the invalid-input warning as the field's error. */
  private fun showError() {
    binding.inputField.run {
      isErrorEnabled = true
      // If warningText is null, error mode is enabled with no message.
      error = snippetData?.invalidInput?.warningText?.text
    }
  }

  /**
   * With a title, the hint shows the title while focused or while text is stored, and otherwise
   * the hint text. Example: unfocused and empty gives the hint text, and typing "a" switches it to
   * the title. Without a title, the hint text is parsed as markdown into the placeholder, and
   * isHintEnabled is left as it was.
   */
  fun updateHint() {
    binding.inputField.run {
      snippetData?.title?.text?.let {
        isHintEnabled = true
        hint = it.takeIf { inputEditText.hasFocus() || snippetData?.text?.text?.isNotEmpty() == true }
          ?: snippetData?.hint?.text
      } ?: kotlin.run {
        placeholderText = ViewUtils.parseMarkdownText(context, snippetData?.hint?.text)
      }
    }
  }

  /**
   * Hint colour and size apply only when the stored text is "". If text is null, `null == true` is
   * false, so the text style is used. A missing font falls back to size 23 before dimension
   * lookup.
   */
  private fun updateTextAppearance() {
    val inputText = snippetData?.text?.text
    val hintColor = CalvizoUiHelpers.resolveColorResource(
        R.color.sushi_grey_400,
        ColorUtils,
        context,
        snippetData?.hint?.color
    )
    val textColor = ColorUtils.resolveColorOrFallback(context, snippetData?.text?.color, ResourceUtils.getColor(R.color.sushi_grey_900))
    val hintSize = ResourceUtils.getDimensionPixelSize(
        ZTextView.textSizeDimenFor(snippetData?.hint?.font?.let { ViewUtils.resolveTextSize(it) } ?: 23)
    ).toFloat()
    val textSize = ResourceUtils.getDimensionPixelSize(
        ZTextView.textSizeDimenFor(snippetData?.text?.font?.let { ViewUtils.resolveTextSize(it) } ?: 23)
    ).toFloat()
    binding.inputField.inputEditText.run {
      if (inputText?.isEmpty() == true) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize)
        setTextColor(hintColor)
      } else {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setTextColor(textColor)
      }
    }
  }

  /**
   * Priority is rightIcon, then clearIcon, then none. The clear icon appears only while text is
   * stored. In the last case, a defaultEndIconVisibility of "invisible" keeps custom mode with no
   * drawable; anything else turns the end icon off.
   */
  private fun updateEndIcon() {
    val isTextNull = snippetData?.text?.text.isNullOrEmpty()
    binding.inputField.run {
      endIconMode = TextInputLayout.END_ICON_CUSTOM

      when {
        snippetData?.rightIcon != null -> {
          setEndIconTintList(rightIconDrawableColor)
          setEndIconDrawable(rightIconDrawable)
        }

        snippetData?.clearIcon != null -> {
          // With a clear icon configured but empty text, the end icon drawable is removed.
          if (isTextNull.not()) {
            setEndIconTintList(crossIconDrawableColor)
            setEndIconDrawable(clearDrawable)
          } else {
            setEndIconDrawable(null)
          }
        }

        else -> {
          if (snippetData?.defaultEndIconVisibility != "invisible")
            endIconMode = TextInputLayout.END_ICON_NONE
          setEndIconDrawable(null)
        }
      }
    }
  }

  /**
   * A null bind is ignored and the previous data is kept. On reset, the result of resetFormField
   * is stored, but the interaction receives the original data with "". snippetData is assigned
   * before the refreshes below, because they all read it.
   */
  override fun setData(data: TextInputLayoutSnippetData?) {
    if (data == null) return

    val isResetRequired = data.shouldResetText == true

    if (isResetRequired) {
      snippetData = data.resetFormField()
      interaction?.onFormFieldUpdated(data, "", null)
    } else {
      snippetData = data
      interaction?.onFormFieldUpdated(data, data.text?.text.orEmpty(), null)
    }

    updateEndIcon()
    updateTextAppearance()
    updateHint()

    binding.inputField.inputEditText.apply {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextCursorDrawable(R.drawable.sushi_text_cursor)
      }
      val textOnInputField = binding.inputField.inputEditText.text.toString()
      // setText runs only on a difference. Calling it with equal text would fire the watcher,
      // notify the interaction again and move the cursor.
      if (snippetData?.text?.text != textOnInputField) {
        setText(snippetData?.text?.text)
      }

      // An empty array removes any length filter from an earlier bind when maxTextLength is null.
      snippetData?.maxTextLength?.let {
        filters = arrayOf(InputFilter.LengthFilter(it))
      } ?: run {
        filters = arrayOf()
      }

      if (snippetData?.shouldFocus == true) {
        // Posted so focus is requested after the current layout pass.
        post { binding.inputField.requestFocus() }
      }

      // Only "DONE" gives the done action; any other value, including null, gives next.
      imeOptions = if (snippetData?.imeOptions == "DONE") EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
      // Unknown or null values fall back to plain text.
      inputType = when (snippetData?.inputType) {
        "numeric" -> InputType.TYPE_CLASS_NUMBER
        "capitals" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        "multi_line" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        else -> InputType.TYPE_CLASS_TEXT
      }

      setPadding(basePadding, basePadding, basePadding, basePadding)
      // Clear the start and top padding of each child of the input field
      val childCount = binding.inputField.childCount
      // Each child of the input field loses its left and top padding but keeps its right and
      // bottom padding.
      for (i in 0 until childCount) {
        val view: View = binding.inputField.getChildAt(i)
        view.setPadding(0, 0, view.paddingRight, view.paddingBottom)
      }

//    handle multi line and single line
      snippetData?.lines?.let {
        // A lines value makes the field multi-line with that many lines, aligned to the start.
        // Without it, the field is one centred line.
        binding.inputField.inputEditText.apply {
          isSingleLine = false
          setLines(it)
          gravity = Gravity.START
        }
      } ?: kotlin.run {
        binding.inputField.inputEditText.apply {
          isSingleLine = true
          setLines(1)
          gravity = Gravity.CENTER_VERTICAL
        }
      }

      // Places the cursor after the bound text, or at 0 when there is none.
      setSelection(snippetData?.text?.text?.length ?: 0)
    }

//  Layout Config
    val strokeWidth = snippetData?.layoutConfig?.strokeWidth?.let { ViewUtils.spToPx(it) }
      ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)
    // Stroke width comes from layoutConfig, converted from sp to px, or else sushi_spacing_pico.
    // Stroke colour falls back to sushi_grey_700.
    val strokeColor = CalvizoUiHelpers.resolveColorResource(
        R.color.sushi_grey_700,
        ColorUtils,
        context,
        snippetData?.layoutConfig?.strokeColor
    )

    binding.inputField.run {
      setBoxStrokeWidth(strokeWidth)
      setBoxStrokeColor(strokeColor)
    }

    binding.root.run {
      // The offset value pads both the left and the right. Missing parts become 0, and with no
      // padding config the root has no padding.
      val padding = snippetData?.layoutConfig?.padding?.let { CommonUtils.parseScaledSpacing(it) }
      padding?.let {
        setPadding(it.offset ?: 0, it.top ?: 0, it.offset ?: 0, it.bottom ?: 0)
      } ?: kotlin.run { setPadding(0, 0, 0, 0) }
    }

    // Show the error requested by the form state
    if (snippetData?.formFieldState == "error") {
      // The text is null here, so the error appears only when isValid is false.
      validateInput(null, true)
    }
    // The state is consumed here, so binding the same data again does not show the error a second
    // time.
    snippetData?.formFieldState = "none"

  }

  companion object {
    const val NO_VALUE = 0
  }
}
