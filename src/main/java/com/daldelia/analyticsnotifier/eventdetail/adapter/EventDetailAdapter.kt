/*
 * Flattens one cached event into RecyclerView rows. First comes an "Event Properties" header,
 * followed by the event's properties, minus its important keys, sorted by name. Then each global
 * property group adds a header and its entries sorted by key. The rows are built once in init from
 * the ModelCache entry for the given key. Each row carries an EventAttributesType whose code
 * selects the holder made in onCreateViewHolder and the fields set in onBindViewHolder.
 */
package com.daldelia.analyticsnotifier.eventdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.R
import com.daldelia.analyticsnotifier.databinding.RowEventDetailKeyValueBinding
import com.daldelia.analyticsnotifier.databinding.RowSectionHeaderBinding
import com.daldelia.analyticsnotifier.model.EventAttributeRow
import com.daldelia.analyticsnotifier.model.EventAttributesType
import com.daldelia.analyticsnotifier.model.KeyValueViewData
import com.daldelia.analyticsnotifier.model.SectionHeaderViewData
import com.daldelia.analyticsnotifier.singletons.ModelCache
import java.util.ArrayList

class EventDetailAdapter(eventKey: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, where a row's index is its RecyclerView position.
     */
    val items = ArrayList<EventAttributeRow>()
    val event = ModelCache.getModel(eventKey)

    init {
        // Works on a copy, so removing the important keys, which the detail activity shows on
        // their own, leaves the cached event's map unchanged.
        val map = event?.analyticMap?.toMutableMap()
        event?.importantKeys?.forEach {
            map?.remove(it)
        }
        // The header is added whenever the event has an analytic map, even if removing the
        // important keys left that map empty.
        map?.let {
            items.add(
                EventAttributeRow(
                    EventAttributesType.TYPE_SECTION_HEADER,
                    SectionHeaderViewData("Event Properties")
                )
            )
        }

        map?.let {
            // Keys compare by toString() ignoring case; "Amount" and "amount" are then ordered
            // case-sensitively, so each keeps its own row.
            val tree = it.toSortedMap(kotlin.Comparator { key1, key2 ->
                val ignoringCase = key1.toString().compareTo(
                    key2.toString(),
                    true
                )
                // Example: the keys "b", "amount" and "Amount" sort as "Amount", "amount", "b",
                // because uppercase letters come before lowercase in the tie-break.
                if (ignoringCase != 0) ignoringCase else key1.toString().compareTo(key2.toString())
            })
            tree.forEach {
                items.add(
                    EventAttributeRow(
                        EventAttributesType.TYPE_KEY_VALUE_VIEW, KeyValueViewData(
                            it.key.toString(),
                            it.value
                        )
                    )
                )
            }
        }

        // Each non-null group gets its own header titled with the group name, in the order the
        // global property map yields the groups.
        event?.globalProperties?.forEach {
            if (it.value != null) {
                items.add(
                    EventAttributeRow(
                        EventAttributesType.TYPE_SECTION_HEADER,
                        SectionHeaderViewData(it.key)
                    )
                )
            }
            it.value?.let {
                // Plain String order is used here, so the sort is case-sensitive and "Zeta" comes
                // before "alpha".
                it.toSortedMap().forEach {
                    items.add(
                        EventAttributeRow(
                            EventAttributesType.TYPE_KEY_VALUE_VIEW, KeyValueViewData(
                                it.key,
                                it.value
                            )
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The row's EventAttributesType code decides which holder onCreateViewHolder makes and which
     * branch onBindViewHolder takes.
     */
    override fun getItemViewType(position: Int) = items.get(position).type.type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            EventAttributesType.TYPE_KEY_VALUE_VIEW.type -> {
                // The cast holds because onCreateViewHolder made a KeyValueViewHolder for this
                // same view type.
                val keyValueViewHolder: KeyValueViewHolder = holder as KeyValueViewHolder
                val rowData = items.get(position).viewData as KeyValueViewData
                keyValueViewHolder.nameView.text = rowData.key
                // A null value shows as the text "null".
                keyValueViewHolder.valueView.text = rowData.value.toString()
            }
            EventAttributesType.TYPE_SECTION_HEADER.type -> {
                val sHeaderViewHolder: SectionHeaderViewHolder = holder as SectionHeaderViewHolder
                val rowData = items.get(position).viewData as SectionHeaderViewData
                sHeaderViewHolder.titleView.text = rowData.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventAttributesType.TYPE_KEY_VALUE_VIEW.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_event_detail_key_value, parent, false)
                val binding = RowEventDetailKeyValueBinding.bind(view)
                KeyValueViewHolder(binding)
            }
            EventAttributesType.TYPE_SECTION_HEADER.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_section_header, parent, false)
                val binding = RowSectionHeaderBinding.bind(view)
                SectionHeaderViewHolder(binding)
            }
            else -> {
                super.createViewHolder(parent, viewType)
            }
        }
    }
}
