/*
 * Shows a header banner inflated into this ConstraintLayout. The init block finds the children and
 * sets the click listeners once. setData only stores the item and fills the children, so listeners
 * read the current item through data and forward actions to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class CrystalHeaderBannerView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalHeaderBannerInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalHeaderBannerDataType1> {
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val button: ZButton
    val iconView: ZIconFontTextView

    // Only setData changes it; it stays null until the first bind.
    var data: CrystalHeaderBannerDataType1? = null
        private set

    init {
        // Must run before the findViewById calls, which look up children of this layout.
        View.inflate(context, R.layout.layout_crystal_header_banner_snippet_type_1, this)

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        button = findViewById(R.id.button)
        iconView = findViewById(R.id.icon)

        if (button != null) {
            // The button forwards only when buttonData and its clickAction are both non-null.
            ViewUtils2.setClickListenerWithData(button, { data?.buttonData }, {
                data?.buttonData?.clickAction?.run { interaction?.onCrystalHeaderBannerSnippetType1ButtonClicked(this) }
            })
        }

        // A tap on the banner itself reports actionItemData, and does nothing when it is null.
        ViewUtils2.setClickListenerWithData(this, { data }, {
            data?.actionItemData?.run { interaction?.onCrystalHeaderBannerSnippetType1Clicked(this) }
        })

        if (iconView != null) {
            ViewUtils2.setClickListenerWithData(iconView, { data?.iconData }, {
                data?.iconData?.clickAction?.run {
                    interaction?.onCrystalHeaderBannerRightIconClicked(this)
                }
            })
        }
    }

    override fun setData(item: CrystalHeaderBannerDataType1?) {
        this.data = item
        // data is stored first, so a null item stops all callbacks while the children keep their
        // old content.
        if (item == null) return

        with(item) {
            imageView.setImageDimensions(imageData, R.dimen.size_32, R.dimen.size_32)
            imageView.loadImageData(imageData, null)
            // The same size value is used for title and subtitle.
            val textSizeData = 21
            titleView.setTextData(ZTextData.Companion.create(textSizeData, titleData, colorResId = R.color.sushi_grey_900))
            subtitleView.setTextData(ZTextData.Companion.create(textSizeData, subtitleData, colorResId = R.color.sushi_grey_900))

            ZButton.applyButtonDataDefault(button, buttonData)

            iconView.bindIconData(iconData)
        }
    }
}
