/*
 * Shows one recorded event on screen. The "event_key" extra is looked up in ModelCache to fill the
 * name, important-attribute and destination text views. The same key goes to EventDetailAdapter,
 * which lists the remaining properties.
 */
package com.daldelia.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.R
import com.daldelia.analyticsnotifier.eventdetail.adapter.EventDetailAdapter
import com.daldelia.analyticsnotifier.singletons.ModelCache

class ActivityEventDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        val event = intent.getStringExtra("event_key")

        if (event != null) {
            val eventModel = ModelCache.getModel(event)
            val rvEvent: RecyclerView = findViewById(R.id.recyclerViewEventDetail)
            val tvEvent: TextView = findViewById(R.id.tv_event_name)
            val tvImportanMap: TextView = findViewById(R.id.tv_imp_attributes)
            val tvDestinationList: TextView = findViewById(R.id.tv_event_destinations)
            rvEvent.layoutManager = LinearLayoutManager(this)
            rvEvent.adapter = EventDetailAdapter(event)
            // A key with no cached event leaves all three text views as the layout sets them, and
            // the adapter's own lookup then produces no rows.
            eventModel?.apply {
                tvEvent.text = this.eventName
                if (this.importantKeys != null) {
                    // One "key: value" line per important attribute
                    tvImportanMap.text = this.importantKeys?.joinToString(separator = "\n", transform = { key -> "$key: ${this.analyticMap!!.get(key)}" })
                }
                // A non-empty collection prints in its toString form, for example "[a, b]", while
                // a null or empty one gives blank text.
                tvDestinationList.text = if (!this.destinationList.isNullOrEmpty()) this.destinationList.toString() else ""
            }
        }
    }
}
