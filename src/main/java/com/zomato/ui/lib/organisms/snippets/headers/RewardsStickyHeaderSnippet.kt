/*
 * A sticky header view that shows up to two groups of image, title and subtitle, split by a
 * separator, with a coloured top background. The constructor inflates the layout, looks up each
 * child view, installs a click dispatcher and gives the content container a rounded background.
 * setData binds the first and second groups independently and hides a group's views when its data
 * is absent. It then colours the top background, with white as the fallback.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.StickySnippetInteraction

const val DEFAULT_VALUE = 0

class RewardsStickyHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: StickySnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<StickySnippetType1Data> {
    /**
     * Every child reference is nullable, because findViewById returns null when the inflated
     * layout has no view with that id.
     */
    val image: ZCircularImageView?
    val title: ZTextView?
    val subtitle: ZTextView?
    val separator: View?
    val secondaryImage: ZCircularImageView?
    val secondaryTitle: ZTextView?
    val secondarySubtitle: ZTextView?
    val topBackground: View?

    // The interaction is not kept; reads always give null
    var interaction: StickySnippetInteraction?
        get() = null
        set(value) {}

    init {
        inflate(context, R.layout.nu_rewards_sticky_header, this)
        val contentContainer: ConstraintLayout? = findViewById(R.id.contentContainer)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        separator = findViewById(R.id.separator)
        secondaryImage = findViewById(R.id.image2)
        secondaryTitle = findViewById(R.id.title2)
        secondarySubtitle = findViewById(R.id.subtitle2)
        topBackground = findViewById(R.id.top_bg)

        // Clicks anywhere on the snippet go to a SnippetClickDispatcher built with this view and
        // the value 1.
        setOnClickListener(
            SnippetClickDispatcher(
                this,
                1
            )
        )

        // Gives the container a white fill and uses grey_200 as the second colour, with sizes
        // taken from the extra and pico spacing dimensions.
        if (contentContainer != null) {
            ViewUtils.setRoundedBackground(
                contentContainer,
                ThemeUtils.getThemeColor(R.color.sushi_white, context),
                AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra),
                ThemeUtils.getThemeColor(R.color.sushi_grey_200, context),
                AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            contentContainer?.visibility = GONE
        }
    }

    override fun setData(data: StickySnippetType1Data?) {

        val container1 = data?.container1
        // This is true only when container1 exists and the image let-block yields a non-null
        // result. A missing image view makes it false, even though the title and subtitle were
        // already bound.
        val field1Set =
            if (container1 != null) {
                title?.let { ViewUtils.bindText(it, ZTextData.create(23, container1.title)) }
                subtitle?.let { ViewUtils.bindText(it, ZTextData.create(45, container1.subtitle)) }
                image?.let {
                    ViewUtils.bindImage(it, container1.imageData)
                } != null
            } else false


        // When this is false, the whole first group is hidden, including any title or subtitle
        // that was just bound.
        if (!field1Set) {
            title?.visibility = View.GONE
            subtitle?.visibility = View.GONE
            image?.visibility = View.GONE
        }

        val container2 = data?.container2
        // This follows the same rule as the first group, but it is keyed to container2 and the
        // secondary image view.
        val field2Set =
            if (container2 != null) {
                // The separator is made visible only when a second group has data to show beside
                // the first.
                separator?.visibility = View.VISIBLE
                secondaryTitle?.let { ViewUtils.bindText(it, ZTextData.create(23, container2.title)) }
                secondarySubtitle?.let { ViewUtils.bindText(it, ZTextData.create(45, container2.subtitle)) }
                secondaryImage?.let {
                    ViewUtils.bindImage(
                        it,
                        container2.imageData
                    )
                } != null
            } else false


        // All second-group views and the separator are hidden together, so a lone first group
        // never shows a dangling separator.
        if (!field2Set) {
            separator?.visibility = View.GONE
            secondaryTitle?.visibility = View.GONE
            secondarySubtitle?.visibility = View.GONE
            secondaryImage?.visibility = View.GONE
        }


        setBackgroundTopContainer(data?.topContainerColor)
    }

    /**
     * Resolves the colour only when data is present. If data is null or resolveColor returns null,
     * the top background falls back to the theme's white.
     */
    private fun setBackgroundTopContainer(data: ColorData?) {
        var bgColor: Int? = null

        data?.let {
            bgColor = ViewUtils.resolveColor(context, it)
        }

        bgColor?.let {
            topBackground?.setBackgroundColor(
                it
            )
        } ?: topBackground?.setBackgroundColor(ThemeUtils.getThemeColor(R.color.sushi_white, context))
    }
   }
