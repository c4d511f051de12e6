/*
 * Binds a LocationTextIconData into a left-icon row: title, left icon, a fixed right chevron,
 * background, padding, click handling and an optional subtitle. Each call rebinds every view, so a
 * recycled row shows only the new item.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.consumerappsdk.databinding.LeftIconItemBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationTextIconData
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.lib.R

class LocationSubtitleItemVM(val binding: LeftIconItemBinding, val listener: LocationAdapter.Listener?) : ItemViewModel() {
    var locationData: LocationTextIconData? = null

    override fun setItem(d: Any?) {
        // A null item leaves every view unchanged, because both blocks below are skipped.
        locationData = d as LocationTextIconData?

        binding.apply {
            locationData?.let {
                locationItem.setTextData(it.title)
                leftIcon.setIconData(it.leftIcon)
                // The chevron is fixed, not taken from the data: grey 600 at the dimen_14 size,
                // truncated to whole pixels.
                rightIcon.setZIconData(ZIconData.create(null,ResourceUtils.getString(R.string.icon_font_chevron_right_large),0,R.color.sushi_grey_600,ResourceUtils.getDimension(R.dimen.dimen_14).toInt()))
                AddressUtils.applyBackground(root, locationData)
                root.setPaddingRes(R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_base)
                // The subtitle is hidden on every bind before the subtitle block below runs. This
                // keeps a recycled row from showing an old subtitle when the new item has none.
                locationSubtitle.visibility = View.GONE
                // The dispatcher receives this view model and 9; the listener field is not passed
                // to it.
                root.setOnClickListener(CreditsStripClickDispatcher(this@LocationSubtitleItemVM, 9))
            }
            locationData?.subtitle?.let { subtitle->
                locationSubtitle.bindTextDataWithDefaults(subtitle)
            }
        }
    }
}
