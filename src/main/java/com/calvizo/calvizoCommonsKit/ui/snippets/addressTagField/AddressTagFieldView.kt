/*
 * Shows a title, a horizontal strip of address tags and an error footer, all bound from one
 * AddressTagField. setData decides which tags appear and how each is wrapped. Default tags become
 * AddressTagWithText items that all share one AddressField. Other tags become
 * AddressTagWithSelection items. The inner adapter has one renderer for each of those two classes.
 * When showTags is false, the whole view is hidden and nothing inside it is updated.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.base.core.extensions.shake
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.RecyclerListBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.visibleIf
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData

class AddressTagFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: BaseCalvizoSnippetInteractionProvider
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<AddressTagField> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: RecyclerListBinding =
        RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)
    private var data: AddressTagField? = null

    /**
     * A single text-field model that lives as long as the view and is shared by every
     * AddressTagWithText item. setData overwrites its text and identifier in place rather than
     * creating a new one.
     */
    private val addressField = AddressField(
        text = "",
        hint = ResourceUtils.getString(R.string.ordersdk_save_as)
    )

    /**
     * Lazy, but first read in init, so it is built while the view is constructed. It lists one
     * renderer for each of the two wrapper classes that setData creates.
     */
    private val adapter by lazy {
        CalvizoUniversalAdapter(
            arrayListOf<Any>(AddressTagWithSelectionRenderer(interaction), AddressTagWithTextRenderer(interaction))
        )
    }

    init {
        binding.itemsRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.itemsRecycler.adapter = adapter
    }

    override fun setData(data: AddressTagField?) {
        // A null bind does nothing: the previous data and the views stay as they were.
        data ?: return
        this.data = data

        with(binding) {
            // When showTags is false, the root is hidden and the block below is skipped. The list,
            // header and footer then keep whatever the last visible bind set.
            root.visibleIf(data.showTags)
            if (data.showTags) {

                root.setPaddingDimens(
                    top = R.dimen.sushi_spacing_micro,
                    bottom = R.dimen.sushi_spacing_extra
                )

                headerText.setTextData(ZTextData.create(22, data.title,
                    textColor = R.color.sushi_grey_500
                ))

                addressField.apply {
                    text = data.tagText
                    identifier = data.identifier
                }

                // If the selected tag is a default one, only show the default tags, else show all tags
                if (data.selectedAddressTag?.default == true)
                    // Example: for tags [Home default, Work default, Other non-default] with Home
                    // selected, only Home and Work appear, both as text items. With Other
                    // selected, or no tag selected, all three appear, and Other is shown as a
                    // selection toggle.
                    adapter.replaceItems(data.list.filter { it.default }
                                             .map { AddressTagWithText(it, data.selectedAddressTag, addressField) })
                else
                    adapter.replaceItems(
                        data.list.map { tag ->
                            if (!tag.default)
                                AddressTagWithSelection(tag, data.selectedAddressTag)
                            else {
                                AddressTagWithText(
                                    addressTag = tag,
                                    selectedAddressTag = data.selectedAddressTag,
                                    addressField
                                )
                            }
                        }
                    )

                // Scrolls only when the data asks for it, so other rebinds keep the user's
                // horizontal scroll position.
                if (data.shouldScrollToFirst) {
                    itemsRecycler.scrollToPosition(0)
                }

                // Reads the stored field, which was just set to data, so this follows
                // data.shouldShake. When it is true, the footer shows errorMessage and shake is
                // called with 400. Otherwise the footer is hidden with GONE, so it takes no space.
                if (this@AddressTagFieldView.data?.shouldShake == true) {
                    footerText.apply {
                        text = this@AddressTagFieldView.data?.errorMessage
                        visibility = VISIBLE
                        shake(400)
                    }
                } else {
                    footerText.visibility = GONE
                }
            }
        }
    }
}
