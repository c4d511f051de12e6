/*
 * Shows the list of recorded event keys. onCreate gives the RecyclerView a vertical
 * LinearLayoutManager and an empty AdapterEventList, then observes
 * AnalyticsNotifier.eventKeysLiveData through an EventListFunction of kind 0. Each emission
 * reaches updateItemKeys, which swaps the whole key list into the adapter and redraws every row.
 */
package com.daldelia.analyticsnotifier.eventlist.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.AnalyticsNotifier
import com.daldelia.analyticsnotifier.R
import com.daldelia.analyticsnotifier.eventlist.adapter.AdapterEventList

class ActivityAnalyticsEventList : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analytics_event_list)

        // The lookup is nullable, so each later use goes through the safe-call operator.
        val rcvEvent: RecyclerView? = findViewById(R.id.recyclerViewEvent)
        rcvEvent?.layoutManager = LinearLayoutManager(this)
        rcvEvent?.adapter = AdapterEventList()

        // Tied to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        AnalyticsNotifier.eventKeysLiveData.observe(
            this,
            Observer<ArrayList<String>>(EventListFunction(rcvEvent, 0))
        )
    }

    companion object {
        internal fun updateItemKeys(
            rcvEvent: RecyclerView?,
            data: ArrayList<String>
        ) {
            (rcvEvent?.adapter as AdapterEventList).let {
                it.itemKeys = data
                // The list is replaced wholesale, so every row is rebound rather than just the
                // changed positions.
                it.notifyDataSetChanged()
            }
        }
    }
}
