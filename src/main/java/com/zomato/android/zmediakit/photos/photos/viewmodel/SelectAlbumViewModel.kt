/*
 * Supplies the album list screen with a linear RecyclerView whose adapter it fills from a shared
 * PhotoLoader. The constructor sets up click handling, subscribes to the loader as an Observer and
 * then starts a load. From then on, any loader notification carrying an Int status of 1 or 2
 * rebuilds the adapter from the loader's album map. Other statuses and non-Int payloads are
 * ignored.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.adapter.SelectAlbumAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.PhotoLoader
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

internal class SelectAlbumViewModel(context: Context, var albumListener: SelectAlbumActivity.SelectAlbumCallback?, type: MediaType) : RecyclerViewViewModel<SelectAlbumAdapter>(), Observer {

    val albumAdapter = SelectAlbumAdapter()
    val albumModel : PhotoLoader = PhotoLoader.getInstance(context, type)

    init {
        albumAdapter.albumViewModel = AlbumClickListener(this)
        // The observer is added before loadPhotos is called, so notifications sent while the load
        // runs are not missed.
        albumModel.addObserver(this)
        albumModel.loadPhotos(false)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): SelectAlbumAdapter {
        return albumAdapter
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener? {
        return null
    }

    override fun update(observable: Observable?, o: Any?) {
        val status = if (o is Int) o else return
        when (status) {
            1, 2 -> {
                // The list's capacity is the album count. A null album map gives an empty list,
                // which clears the adapter.
                val albums:MutableList<MediaItem2> = ArrayList(albumModel.albums?.size ?: 0)
                albumModel.albums?.values?.forEach {
                    albums.add(MediaItem2(it, albumModel.mediaType))
                }
                albumAdapter.replaceItems(albums)
            }
        }
    }

}
