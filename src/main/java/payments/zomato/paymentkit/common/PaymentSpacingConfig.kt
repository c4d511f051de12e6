/*
 * Spacing setup for payment lists. It passes a base offset to the shared spacing provider,
 * defaulting to the sushi_spacing_base dimension in pixels, together with spacing rules bound to
 * the adapter for several item type ids. Callers must supply the adapter so the rules can look up
 * item types.
 */
package payments.zomato.paymentkit.common

import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.IntValueAction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ItemSpacingRule
import payments.zomato.paymentkit.R

class PaymentSpacingConfig(offset : Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter: UniversalAdapter) : BaseSpacingConfigurationProvider(
    IntValueAction(offset, 12) as (Int) -> Int,
    ItemSpacingRule(adapter, 20),
    ItemSpacingRule(adapter, 21),
    ItemSpacingRule(adapter, 22),
    ItemSpacingRule(adapter, 23),
    ItemSpacingRule(adapter, 24)
) {
    companion object {
        const val defaultOffset = 0
    }
}
