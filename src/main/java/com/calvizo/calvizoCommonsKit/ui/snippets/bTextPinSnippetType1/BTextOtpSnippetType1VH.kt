/*
 * Displays the text OTP snippet as a ConstraintLayout that inflates its own layout and fills a
 * title, an OTP view and padding from BTextOtpSnippetType1Data in setData. Lifecycle callbacks
 * defer to the SnippetLifecycleHolder defaults, and releasing or resetting does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.OtpSnippetType1Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.visible
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BTextOtpSnippetType1VH @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SnippetLifecycleHolder<BTextOtpSnippetType1Data> {

  /**
   * The layout is inflated with this view as root and attached to it, so the binding wraps
   * children of this view.
   */
  private val binding: OtpSnippetType1Binding = OtpSnippetType1Binding.bind(
    LayoutInflater.from(context).inflate(
      R.layout.layout_b_text_otp_snippet_type_1,
      this,
    )
  )

  private var data: BTextOtpSnippetType1Data? = null

  override fun releaseResources() {}

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
    SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)

  override fun onPause(owner: LifecycleOwner) =
    super.onPause(owner)

  override fun onResume(owner: LifecycleOwner) =
    super.onResume(owner)

  /**
   * Null data is ignored, leaving the previously bound content and stored data in place.
   */
  override fun setData(data: BTextOtpSnippetType1Data?) {
    data ?: return
    this.data = data

    ViewUtils2.setZTextData(
      binding.title,
      ZTextData.Companion.create(23, data.title, textColorId = R.color.sushi_grey_600)
    )
    // The OTP view is hidden when the data has no OTP tag.
    binding.otpView.apply {
      setData(data.otpTag)
      visible(data.otpTag != null)
    }
    // Padding arrives as a string and is parsed into a layout config applied to this view.
    val layoutConfig : LayoutConfigData? = data.padding?.parsePaddingConfig()
    ViewUtils2.setLayoutConfig(this, layoutConfig)
  }

  override fun resetState() {}
}
