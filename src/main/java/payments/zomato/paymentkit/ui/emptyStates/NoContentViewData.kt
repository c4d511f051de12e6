package payments.zomato.paymentkit.ui.emptyStates

import java.io.Serializable

/**
 * What a [RenamedNoContentView] shows: a stock empty state picked by [type] (0 no internet, 1
 * error, 2 empty, 3 no location, 4-7 reviews and photos, 8 empty menu), or with type -1 the
 * drawable, icon font, title and message given here. Resource ids left at [UNSPECIFIED_RESOURCE]
 * are not shown.
 */
data class NoContentViewData(
    var type: Int = -1,
    var imageDrawable: Int = UNSPECIFIED_RESOURCE,
    var iconFont: Int = UNSPECIFIED_RESOURCE,
    var title: String? = null,
    var message: String? = null,
    var refreshButtonText: String = "",
) : Serializable {

    companion object {
        /** The view's value for a resource attribute that was not set. */
        const val UNSPECIFIED_RESOURCE = -2147483647
    }
}
