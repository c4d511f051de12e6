/*
 * Binds rows from a list of event keys. Each position's key is looked up in ModelCache. A found
 * model fills the row's name, detail text, status colour and timestamp. Each holder gets its click
 * listener once, when it is created.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.daldelia.analyticsnotifier.R
import com.daldelia.analyticsnotifier.databinding.RowEventBinding
import com.daldelia.analyticsnotifier.eventdetail.activities.EventAttributeFormatter
import com.daldelia.analyticsnotifier.singletons.ModelCache

class AdapterEventList() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by the activity's updateItemKeys; getItemCount follows its size.
     */
    var itemKeys = ArrayList<String>()

    override fun getItemCount(): Int {
        return itemKeys.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only ever returns EventViewHolder.
        val itemHolder = holder as EventViewHolder
        val itemKey = itemKeys[position]
        // A key missing from the cache leaves the recycled row showing whatever it last displayed.
        ModelCache.getModel(itemKey)?.let {
            itemHolder.txtEventName.text = it.eventName

            // A non-empty list prints as its toString, e.g. "[a, b]"; null or empty gives "".
            val detail = it.destinationList?.let { list->
                if(list.isNotEmpty()) {
                    list.toString()
                } else ""
            } ?: ""
            // Each important key is turned into text by EventAttributeFormatter and the results
            // are joined with newlines. Null importantKeys gives null.
            val attributesDetail = it.importantKeys?.joinToString("\n", transform = EventAttributeFormatter(it, 1))
            // Without important keys only the destinations show; empty destinations with keys
            // start the text with a newline.
            itemHolder.txtEventImportantKeys.text =
                if (attributesDetail != null) detail + "\n" + attributesDetail else detail

            val destinationList = it.destinationList
            val indicatorView = itemHolder.viewEventStatusIndicator
            // Green when at least one destination exists, red when the list is null or empty.
            if(destinationList != null && destinationList.isNotEmpty()) {
                indicatorView.setBackgroundResource(R.color.green_73c04d)
            } else {
                indicatorView.setBackgroundResource(R.color.red)
            }

            itemHolder.txtTimestamp.text = it.timeStamp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    class EventViewHolder(binding: RowEventBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(CreditsStripClickDispatcher(this, 15))
        }

        companion object {
            /**
             * Zero, the same value RecyclerView's default getItemViewType returns.
             */
            const val VIEW_TYPE : Int = 0x00000000
        }

        /**
         * Views are taken from the binding once per holder and reused on every rebind.
         */
        val txtEventName = binding.txtEventName
        val txtEventImportantKeys = binding.txtEventImportantKeys
        val txtTimestamp = binding.txtTimestamp
        val viewEventStatusIndicator = binding.viewEventStatusIndicator

        /** The list this row is bound by; its itemKeys hold the key the row's click opens. */
        val adapter: AdapterEventList
            get() = bindingAdapter as AdapterEventList
    }
}
