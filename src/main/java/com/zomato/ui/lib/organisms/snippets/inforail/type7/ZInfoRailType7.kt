/*
 * A ConstraintLayout view renders InfoRailType7Data as a full-width info rail. The init block
 * inflates the layout, caches its child views, then sets spacing, card corner radius and the
 * button's click listener. setData then picks a background, binds both texts, the button and both
 * images, and shows the nested restaurant card only when bottomContainer is present. A click on
 * that card's snippet is passed to the interaction given at construction, and that interaction
 * cannot be changed later.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.ImageUtils

class ZInfoRailType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType7Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType7Data> {

    /**
     * Holds the last value given to setData, including null. Only setData writes it.
     */
    var data: InfoRailType7Data? = null
        private set
    val button : ZButton
    val cardView : CardView
    val resCard : ZV2RestaurantCardType4
    val rightImage : ZRoundedImageView
    val subtitle : ZTextView
    val title : ZTextView
    val topImage : ZRoundedImageView

    /**
     * The findViewById calls must run after inflate, because the child views exist only once the
     * layout has been added to this view.
     */
    init {
        View.inflate(context, R.layout.layout_info_rail_type_7, this)
        button = findViewById(R.id.button)
        cardView = findViewById(R.id.cardView)
        resCard = findViewById(R.id.resCard)
        rightImage = findViewById(R.id.right_image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        topImage = findViewById(R.id.top_image)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ViewUtils2.applyDimenSpacing(this, R.dimen.dimen_12,R.dimen.dimen_15,R.dimen.dimen_12,R.dimen.dimen_15)
        cardView.radius = ViewUtils2.getDimenValue(R.dimen.sushi_spacing_base, context).toFloat()
        // Shared click listener; 17 selects the handling for this rail's button
        button.setOnClickListener(ImageTextClickListener(this, 17))
    }

    override fun setData(data: InfoRailType7Data?) {
        this.data = data
        // Background order: first bgColor, when it resolves to a colour. Otherwise the gradient,
        // drawn left to right. Otherwise the theme's themeColor050. For example, if bgColor is
        // null and a gradient is set, the gradient is drawn.
        context?.let { ViewUtils2.getColor(it, data?.bgColor) }?.let {
            setBackgroundColor(it)
        } ?: run {
            data?.gradientColorData?.let {
                // A gradient with a single resolvable colour is drawn as that plain colour.
                ViewUtils2.setGradientBackground(this, it, GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                setBackgroundColor(ThemeUtils.getThemeColor(R.attr.themeColor050, context))
            }
        }
        // Passes the brandColor attribute and the z_red resource to ZTextData.create along with
        // titleData.
        ViewUtils2.setTextData(title,
            ZTextData.create(
                47,
                data?.titleData,
                textColorAttr = R.attr.brandColor,
                textColorRes = R.color.z_red)
            )
        ViewUtils2.setTextData(subtitle,
            ZTextData.create(
                12,
                data?.subtitleData,
                textColorRes = R.color.sushi_grey_800))
        button.updateVisibility(data?.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // The image size is set before the image data is bound in the next step. topImage is a
        // non-null val, so this let block always runs.
        topImage?.let {
            ImageUtils.setImageSize(
                it,
                data?.topImageData,
                R.dimen.size_120,
                R.dimen.size_20
            )}
        topImage?.let { ViewUtils2.setImageData(it, data?.topImageData, null) }
        rightImage?.let { ViewUtils2.setImageData(it, data?.rightImageData, null) }
        // The listener is replaced on every bind. Of its callbacks, only the snippet click reaches
        // interaction; the rest do nothing. When bottomContainer is null, the card is only hidden,
        // so resCard keeps its earlier data and listener.
        cardView?.visibility = if(data?.bottomContainer!=null) {
            resCard.interaction = object : ZV2RestaurantCardType4.ZV2RestaurantCardType4ActionListener{
                override fun onBottomButtonClicked(actionItemData: ActionItemData) {}
                override fun onBottomContainerClicked(actionItemData: ActionItemData) {}
                override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
                    interaction?.onInfoRailType7BottomViewClick(data)
                }
                override fun onRightBlockClicked(actionItemData: ActionItemData) {}
                override fun onTrailingBlockClicked(actionItemData: ActionItemData) {}
            }
            resCard.setData(data?.bottomContainer)
            VISIBLE
        } else {
            GONE
        }
    }
}
