/*
 * Shows a tile with a square image, an optional title and an optional right icon. The constructor
 * inflates the layout, caches the three child views, paints a background whose bottom corners
 * alone are rounded, and installs the click listener. After that, setData binds one data object:
 * it hides the title when there is no visible text, applies the icon and image, and stores the
 * object last. The interaction can be passed in or replaced later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.atoms.views.CornerRadiusView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

class ZImageTextSnippetType9 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    initialInteraction: ImageTextSnippetInteraction? = null
  ) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), CornerRadiusView, DataBindable<ImageTextSnippetDataType9> {

    private val imageView : ZRoundedImageView
    private val titleView : ZTextView
    private val rightIconView : ZIconFontTextView

    companion object {
      /**
       * A ratio of 1f makes the image's width equal its height, and this same value is given both
       * to the image view and to setImageData.
       */
      val aspectRatio = 1f
    }

    var interaction : ImageTextSnippetInteraction? = initialInteraction
    /**
     * Only setData assigns this, and only for non-null input, so it stays null until the first
     * real binding.
     */
    var data: ImageTextSnippetDataType9? = null
        private set

    init {
      inflate(context, R.layout.layout_image_text_snippet_type_9, this)

      imageView = findViewById(R.id.type9Image)
      titleView = findViewById(R.id.type9Text)
      rightIconView = findViewById(R.id.rightIcon)


      val ctx = context
      setBackgroundColor(ViewUtils2.getColorFromAttr(android.R.attr.colorBackground, ctx))
      // The image is clipped with the same macro-spacing radius that is used for the tile's
      // rounded corners.
      ViewUtils2.clipToRoundedCorners(0, resources.getDimension(R.dimen.sushi_spacing_macro), imageView)

      val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
      val color = R.color.sushi_white
      // In Android's eight-value radii order, the first four zeros cover the top-left and
      // top-right corners, so only the two bottom corners get cornerRadius.
      val cornerRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
      )

      setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

      ViewUtils2.setBackgroundWithStroke(
        this,
        ContextCompat.getColor(context, color),
        cornerRadii,
        ContextCompat.getColor(context, R.color.color_transparent),
        resources.getDimension(R.dimen.sushi_spacing_femto).toInt(),
        null,
        null
      )

      // The listener is given this view, so it can reach the bound data through the public getter.
      setOnClickListener(ImageTextSnippetClickListener(this, 13))

      imageView.aspectRatio = aspectRatio
      titleView.setTextColor(ViewUtils2.getColorFromAttr(R.attr.color_text_default, ctx))
    }

  override fun setData(data: ImageTextSnippetDataType9?) {
      // A null argument leaves the views and the stored data exactly as they were.
      data ?: return

      val titleData = data.titleData
      val titleText = titleData?.text

      // The title is shown only when titleData exists and its text is neither null nor blank. For
      // example, text "  " sets it to GONE, so it takes no space.
      if (titleData != null && titleText.isNullOrBlank().not()) {
        titleView.visibility = View.VISIBLE
        // Set before the text so that the line minimum is in place when the content is applied.
        titleView.minLines = data.minLinesCount
        ViewUtils2.setTextData(
          titleView,
          ZTextData.create(13, titleData, textColorAttr = R.attr.color_text_default, textStyle = 1)
        )

        val alignment = titleData.alignment

        // Horizontal gravity comes from the title's alignment; always centred vertically
        if (alignment != null)
          titleView.gravity = ViewUtils2.getGravityFromAlignment(alignment).or(Gravity.CENTER_VERTICAL)
        else
          titleView.gravity = Gravity.CENTER
      } else
        titleView.visibility = View.GONE

      // The icon and image are bound whether or not the title is shown.
      ViewUtils2.setIconData(rightIconView, data.rightIcon)

      val imageData = data.imageData
      ViewUtils2.setImageData(imageView, imageData, aspectRatio)

      // Stored only after every view has been bound.
      this.data = data
    }
  }
