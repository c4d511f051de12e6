/*
 * Binds one tag into the second toggle of a toggle pair. It sets the tag's title and image, and
 * marks the toggle selected when the tag equals the selected tag. A tap is reported to the
 * interaction provider before the toggle changes, together with the state the toggle is about to
 * take.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.TogglePairBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.ToggleButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.emptyIfNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AddressTagWithSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: BaseCalvizoSnippetInteractionProvider
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<AddressTagWithSelection> {
    private val binding: TogglePairBinding =
        TogglePairBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keeps the last bound item so that the listener, which is set once in init, reports whichever
     * tag the view currently shows after it has been recycled.
     */
    private var data: AddressTagWithSelection? = null

    override fun setData(data: AddressTagWithSelection?) {
        data ?: return
        this.data = data
        with(binding) {
            secondToggle.setText(data.addressTag.title)
            secondToggle.setImage(data.addressTag.imageData)
            secondToggle.setSelectedText(data.addressTag.title.emptyIfNull())
            // The comparison uses equals, so the result depends on how AddressTag defines
            // equality. A null selected tag leaves the toggle unselected.
            secondToggle.setSelectedState(data.selectedAddressTag == data.addressTag)
            secondToggle.setGradientColor(ResourceUtils.getColor(R.color.sushi_green_500))
        }
    }

    init {
        binding.secondToggle.setToggleButtonClickListener(object :
                                                              ToggleButton.ToggleButtonBeforeToggleListener {
            override fun onBeforeToggle(button: ToggleButton) {
                // This runs before the toggle flips, so !getSelectedState() is the new state:
                // tapping an unselected tag reports true. Nothing is reported while no data has
                // been bound.
                data?.addressTag?.let { interaction.onAddressTagStateChanged(it, button != null && !button.getSelectedState()) }
            }
        })
    }
}
