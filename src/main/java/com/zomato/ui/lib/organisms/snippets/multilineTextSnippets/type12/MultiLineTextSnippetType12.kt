/*
 * Renders a vertical snippet of a header text, a list of rows, and an optional bottom title under
 * a separator. Each row is inflated from an item layout and shows an image, a title and a
 * subtitle. setData stores the data, rebuilds every row on each call, and then shows or hides the
 * bottom section. The click listener is set once in init and reports whatever data was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class MultiLineTextSnippetType12 @JvmOverloads constructor(
	ctx: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<ZMultilineTextSnippetDataType12> {

	/**
	 * Views are looked up once in init; their nullable types let each later use skip a view that
	 * is missing from the layout.
	 */
	private val itemContainer: LinearLayout?
	private val headerTitle: StaticTextView?
	private val bottomTitle: StaticTextView?
	private val bottomSeparator: ZSeparator?
	var snippetData: ZMultilineTextSnippetDataType12? = null

	init {
		// Attaches the layout's children directly to this LinearLayout; the findViewById calls
		// below depend on it running first.
		inflate(ctx, R.layout.layout_multiline_text_snippet_type_12, this)
		orientation = LinearLayout.VERTICAL
		headerTitle = findViewById(R.id.header_title)
		itemContainer = findViewById(R.id.item_container)
		bottomSeparator = findViewById(R.id.bottom_separator)
		bottomTitle = findViewById(R.id.bottom_title)

		// The listener reads snippetData lazily, so wiring it before any setData is harmless: a
		// click with null data sends no callback.
		bindInteraction()
		headerTitle?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

	}
	interface Interaction {
		fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)
	}

	override fun setData(data: ZMultilineTextSnippetDataType12?) {
		snippetData = data
		headerTitle?.let { text ->
			data?.zTitleData.let{
				StaticViewBinder.bindTextData(text,it)
			}
		}


		// Needed because a recycled view is bound again; without it, rows from earlier binds would
		// pile up.
		itemContainer?.removeAllViews()
		snippetData?.items?.forEach {
			// With a null root the XML layout params are dropped, which is why width and height
			// are set explicitly on the next line.
			inflate(context, R.layout.item_layout_multiline_text_snippet_type_12, null).apply {
				layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
				(this as? LinearLayout)?.apply {
					gravity = Gravity.CENTER_VERTICAL
				}
				val title = findViewById<StaticTextView>(R.id.title)
				val subtitle = findViewById<StaticTextView>(R.id.subtitle)
				val image = findViewById<ZRoundedImageView>(R.id.image)
				val width = it.imageData?.width
				val height = it.imageData?.height
				// Only resize the image when both dimensions are provided
				if (width != null && height != null) {
					ViewUtils2.setWidthHeight(
						image,
						CalvizoUiHelpers.convertIntegerValue(width),
						CalvizoUiHelpers.convertIntegerValue(height),
					)
				}
				ViewUtils2.setImageData(image, it.imageData, null)
				StaticViewBinder.bindTextData(title, it.zTitleData)
				StaticViewBinder.bindTextData(subtitle, it.zSubtitleData)
				itemContainer?.addView(this)
			}
		}
		// The bottom section shows only when both the data and the view exist; otherwise the
		// separator and title are hidden.
		if (snippetData?.bottomContainerData != null && bottomTitle != null) {
			bottomSeparator?.visibility = VISIBLE
			StaticViewBinder.bindTextData(bottomTitle, snippetData?.bottomContainerData?.zTitleData)
		} else {
			bottomSeparator?.visibility = GONE
			bottomTitle?.visibility = GONE
		}
	}

	/**
	 * The whole snippet is clickable, and the interaction is called only when snippetData is
	 * non-null at click time.
	 */
	private fun bindInteraction() {
		ViewUtils2.setClickListenerWithData(
			this,
			{ snippetData },
			{
				snippetData?.let { data ->
					interaction?.onMultiLineTextSnippetType12Clicked(data)
				}
			},
		)
	}
}
