/*
 * Converts the serialized horizontal layout config into the BHorizontalContainerData layout model
 * that the container uses.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HorizontalLayoutData(
    @SerializedName("staggered_span_count") @Expose val staggeredSpanCount: Int? = null,
    @SerializedName("should_use_staggered") @Expose val shouldUseStaggered: Boolean? = null,
    @SerializedName("span_count") @Expose val spanCount: Int? = null,
    @SerializedName("layout_type") @Expose val layoutType: String? = null
): Serializable {

    fun toBHorizontalLayoutData(): BHorizontalContainerData.HorizontalLayoutData {
        // An explicit layout_type wins; otherwise should_use_staggered set to true gives
        // "staggered", and false or null leaves the type null.
        val layoutType = layoutType
            ?: if (shouldUseStaggered == true)
                "staggered"
            else null

        // Falls back from span_count to staggered_span_count to 1, so null and 3 gives 3, and both
        // null gives 1; the staggered count is used even when staggering is off.
        val spanCount = spanCount ?: staggeredSpanCount ?: 1
        return  BHorizontalContainerData.HorizontalLayoutData(spanCount, layoutType)
    }
}
