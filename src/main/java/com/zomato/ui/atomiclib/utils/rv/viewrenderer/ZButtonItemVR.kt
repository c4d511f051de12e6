/*
 * Binds ZButtonItemRendererData to a ZButtonItemViewHolder inflated from item_res_zbutton_generic,
 * and passes the click listener to each holder. bind lets the base data binding run first and then
 * redraws the button's icons. Continuous icons are built into the button text in a chosen colour;
 * otherwise the prefix and suffix icons are set separately. bindPayloads applies partial updates
 * from ButtonItemPayload without a full rebind, and getAnimatedView exposes the button to the base
 * renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import com.zomato.ui.snippet.commons.R
import androidx.core.content.ContextCompat

/**
 * listener is passed to every holder this renderer creates, and it is null when none is given.
 */
class ZButtonItemVR(val listener: ActionItemClickListener? = null) :
    DataBindingRenderer(ZButtonItemRendererData::class.java) {

    /**
     * Returns null when no view is given or when the view has no zButton child.
     */
    override fun getAnimatedView(view: View?) = view?.findViewById<View?>(R.id.zButton)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ZButtonItemViewHolder(
                CalvizoUiHelpers.getLayoutInflater(parent, "parent")
                        .inflate(R.layout.item_res_zbutton_generic, parent, false),
                listener
        )

    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val rendererData = data as ZButtonItemRendererData

        // The base bind runs first, so the icon handling below works on the button after the data
        // binding.
        super.bind(rendererData, holder)

        rendererData.run {
            (holder as ZButtonItemViewHolder?)?.run {
                zButton?.button?.run {
                    // Continuous icons are merged into the text itself. Otherwise the prefix and
                    // suffix icons are set as separate icons beside the text.
                    if (rendererData.zButtonItemData.isIconContinuous) {
                        // The colour comes from buttonColor first, then staticColor, then the
                        // theme's themeColor500. The non-null assertion throws if buttonColor is
                        // set but getColorFromData returns null for it.
                        val buttonColor = if (rendererData.zButtonItemData.buttonColor != null) {
                            ViewUtils2.getColorFromData(
                                context,
                                rendererData.zButtonItemData.buttonColor
                            )!!
                        } else {
                            if (rendererData.zButtonItemData.staticColor != null) {
                                rendererData.zButtonItemData.staticColor!!
                            } else {
                                ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                            }
                        }
                        // If isEnabled is exactly false, the text and icons are drawn in
                        // z_color_button_grey instead of the chosen colour; a null isEnabled keeps
                        // the chosen colour.
                        currentData?.run {
                            modifiedCharsequence =
                                buildButtonText(
                                    if (rendererData.zButtonItemData.isEnabled == false) ContextCompat.getColor(context, R.color.z_color_button_grey) else buttonColor, rendererData.zButtonItemData.text?.text,
                                    rendererData.zButtonItemData.suffixIcon?.code, rendererData.zButtonItemData.prefixIcon?.code
                                )
                        }
                        // The text and layout are refreshed after modifiedCharsequence changes, so
                        // the button shows the new text.
                        SushiButton.refreshText(this)
                        SushiButton.refreshLayout(this)
                    } else {
                        WidgetUtils.ButtonIconUtils.setSuffixIcon(this, this, rendererData.zButtonItemData.suffixIcon?.code)
                        WidgetUtils.ButtonIconUtils.setPrefixIcon(this, this, rendererData.zButtonItemData.prefixIcon?.code)
                    }
                }

            }
        }

    }
    /**
     * ButtonItemPayload entries are applied in list order, so with several entries the last
     * non-null value of each field wins. Other payload types are ignored here.
     */
    override fun bindPayloads(data: UniversalRvData, holder: RecyclerView.ViewHolder?,payload: MutableList<Any>) {
        val rendererData = data as ZButtonItemRendererData

        super.bindPayloads(rendererData,holder,payload)
        payload.forEach {
            if (it is ButtonItemPayload) {
                val eachPayload = it
                (holder as ZButtonItemViewHolder?)?.run {
                    // A null enabled leaves the button's current state as it is.
                    eachPayload.enabled?.let { zButton.button?.isEnabled = it }
                    // A loader state, when given, is kept on the item so setData shows or hides it.
                    eachPayload.isLoading?.let { this.rendererData?.shouldShowLoader = it }
                    // setData runs for every ButtonItemPayload, including one where both fields
                    // are null.
                    setData(this.rendererData)
                }
            }
        }

    }

    /**
     * The id argument is not stored; enabled and isLoading are applied when given (null keeps).
     */
    class ButtonItemPayload(id:String? = null, val enabled:Boolean? = null, val isLoading: Boolean? = null)

}
