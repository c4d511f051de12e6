/*
 * Queries the MediaStore external volume for images, videos or both, newest first. It groups the
 * rows into one list under the media-type label plus one list per bucket display name, each with
 * an album entry. Progress is reported through java.util.Observable as integer status codes, not
 * data, so observers then read albums or call buildGridItems. Only one loader is held at a time,
 * and removing its last observer unregisters the content observer and drops it. Photo objects
 * already in selectedPhotos are reused on reload so their selected flag survives, and pendingUris
 * are re-marked after each load that finds rows.
 */
package com.zomato.android.zmediakit.photos.photos.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.collection.SimpleArrayMap
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.Observable
import java.util.Observer

class PhotoLoader private constructor(context: Context?, mediaType: MediaType) :
    Observable() {

    /**
     * Keyed by the media-type label or a bucket display name, in insertion order; only the label
     * entry is given the total row count.
     */
    var albums: LinkedHashMap<String, MediaFile2>? = null
    /**
     * Same keys as albums; the label list holds every item and each bucket list only its own, so
     * one Photo sits in two lists.
     */
    private var photosByBucket: SimpleArrayMap<String, ArrayList<Photo>>? = null
    var currentTitle: String? = null
    val context: Context?
    val mediaType: MediaType
    internal val observer: MediaChangeObserver
    var selectedPhotos: LinkedHashMap<String?, Photo>? = null
    var pendingUris: ArrayList<String?>? = null
    /**
     * setChanged is required because Observable.notifyObservers does nothing unless the changed
     * flag is set.
     */
    private fun notifyState(state: Int) {
        setChanged()
        notifyObservers(state)
    }

    /**
     * The identity check stops a loader that getInstance has already replaced from clearing the
     * newer shared instance.
     */
    @Synchronized
    override fun deleteObserver(o: Observer) {
        super.deleteObserver(o)
        if (countObservers() == 0) {
            context?.contentResolver?.unregisterContentObserver(observer)
            if (instance === this) {
                instance = null
            }
        }
    }

    /**
     * Matches by the numeric ids that ContentUris.parseId reads from each uri, searching only the
     * media-type label list, so photos must be loaded first to be found.
     */
    fun markSelected(uris: List<String?>) {
        val count = uris.size
        // An existing map is kept, so repeated calls add to the selection rather than replace it.
        if (selectedPhotos == null) {
            selectedPhotos = LinkedHashMap(count)
        }
        for (i in 0 until count) {
            // Any exception, such as a uri whose last segment is not a number, is logged and stops
            // the remaining uris from being processed.
            try {
                val uri = Uri.parse(uris[i])
                val values = photosByBucket?.get(MediaUtils.labelFor(mediaType))
                if (values != null) {
                    for (j in 0 until values.size) {
                        if (values[j]?.imageUri != null && uri != null && ContentUris.parseId(
                                Uri.parse(
                                    values[j]?.imageUri
                                )
                            ) == ContentUris.parseId(uri)
                        ) {
                            values[j]?.isSelected = true
                            // Keyed by the item's own uri string, so a uri listed twice leaves one
                            // entry.
                            selectedPhotos?.set(values[j]?.imageUri, values[j])

                        }
                    }
                }
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
                break
            }
        }
    }

    /**
     * Resets the flag on each selected Photo before emptying the map; pendingUris is left as it
     * is.
     */
    fun clearSelection() {
        if (selectedPhotos == null || selectedPhotos?.size == 0) {
            return
        }
        for ((_, value) in selectedPhotos!!) {
            value?.isSelected = false
        }
        selectedPhotos!!.clear()
    }

    /**
     * Padding adds 6 minus the remainder, or 3 when the remainder is 0. For example, 10 items
     * gives remainder 1 and 5 cells, 15 in all; 9 items gives 3 cells, 12 in all; no items gives
     * 3.
     */
    fun buildGridItems(addCameraToFront: Boolean): ArrayList<Any> {
        val items = ArrayList<Any>()

        if (addCameraToFront) {
            items.add(0, ViewTypeItem(0))
        }

        // A currentTitle with no matching list yields only the camera cell and the padding.
        val images = photosByBucket?.get(currentTitle ?: MediaUtils.labelFor(
            mediaType
        ))
        if (images != null) {
            items.addAll(images)
        }

        // Pad the grid with empty cells so that it ends with a partially filled row plus one full row
        val remainder = items.size % 3
        val addMin = 3
        for (i in
        0 until (6 - if (remainder == 0) remainder + addMin else remainder)) {
            items.add(ViewTypeItem(1))
        }
        return items
    }

    /**
     * Runs the query on the calling thread; LOADING is always sent first, and without forceReload
     * any cached non-empty result is reported as LOADED at once.
     */
    fun loadPhotos(forceReload: Boolean) {
        notifyState(STATUS_LOADING)
        if (!forceReload) {
            if (photosByBucket != null && photosByBucket!!.size() != 0 && albums != null && albums!!.isNotEmpty()) {
                notifyState(STATUS_LOADED)
                return
            }
        }

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION
        )

        val selection = when (mediaType) {
            MediaType.VIDEOS -> {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            }
            MediaType.IMAGES -> {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            }
            MediaType.IMAGES_AND_VIDEOS -> {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            }
        }

        // Sorting by DATE_ADDED descending makes the first row seen for each bucket its newest,
        // and that row's uri becomes the album's cover.
        val cursor = context?.contentResolver?.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )

        // A null or empty cursor sends EMPTY and leaves previously loaded maps untouched.
        if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
            // The maps are cleared, not replaced, so references held elsewhere see the new
            // contents.
            if (photosByBucket == null) {
                photosByBucket = SimpleArrayMap<String, ArrayList<Photo>>()
            } else {
                photosByBucket!!.clear()
            }
            if (albums == null) {
                albums = LinkedHashMap<String, MediaFile2>()
            } else {
                albums!!.clear()
            }
            do {
                try {
                    // A null mime type makes the later non-null assertion throw; the catch below
                    // logs it and skips only that row.
                    val mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
                    val bucketName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // The mime type picks the images or video content uri, so a row with id 42
                    // becomes a uri under one of the two with 42 appended.
                    val isImageCursor = FileUtils.isImageType(mimeType!!)
                    val sourceUri =
                        ContentUris.withAppendedId(if (isImageCursor) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                            .toString()
                    var videoDuration: Long? = null
                    if (!isImageCursor) {
                        videoDuration = cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                    }

                    // albums
                    val mediaTypeLabel = MediaUtils.labelFor(mediaType)
                    // The label entry is made on the first valid row, with its list presized to
                    // the full row count.
                    if (albums != null && !albums!!.containsKey(mediaTypeLabel)) {
                        albums?.put(mediaTypeLabel, MediaFile2(mediaTypeLabel, sourceUri, cursor.count))
                        photosByBucket?.put(mediaTypeLabel, ArrayList(cursor.count))
                    }
                    // Rows with no bucket name are placed only in the label list.
                    if (albums != null && bucketName != null && !albums!!.containsKey(bucketName)) {
                        albums?.put(bucketName, MediaFile2(bucketName, sourceUri))
                        photosByBucket?.put(bucketName!!, ArrayList<Photo>())
                    }

                    // photos
                    var photo: Photo? = null

                    // Reusing the selected object keeps its isSelected flag and the same instance
                    // in selectedPhotos.
                    if (selectedPhotos != null) {
                        for ((key, value) in selectedPhotos!!) {
                            if (key == sourceUri) {
                                photo = value
                            }
                        }
                    }

                    if (photo == null) {
                        // A mime type that is neither image nor video gives no item; an analytics
                        // event records it and the row is left out of every list.
                        photo = if (isImageCursor) Photo(sourceUri) else if (mimeType.contains("video")) Video(sourceUri) else null
                        if (photo == null) {
                            val builder = AnalyticsEvent2.builder()
                            builder.eventName = "invalid_content_type"
                            builder.var1 = mimeType
                            Jumbo.trackRecord(builder.build())
                        }
                    }

                    if (videoDuration != null) {
                        (photo as? Video)?.setDuration(videoDuration)
                    }
                    photo?.apply {
                        photosByBucket?.get(mediaTypeLabel)?.add(this)
                        // sortOrder goes up once for each item placed in that bucket.
                        albums?.get(bucketName)?.let { it.sortOrder++ }
                        bucketName?.let { photosByBucket?.get(it)?.add(this) }
                    }
                } catch (e: Exception) {
                    AtomicLibInit.logException(e)
                }
            } while (cursor.moveToNext())
            cursor.close()
            // The selection is reapplied after the maps are rebuilt, because markSelected searches
            // the new label list.
            if (pendingUris != null) {
                markSelected(pendingUris!!)
            }
            notifyState(if (forceReload) STATUS_REFRESHED else STATUS_LOADED)
        } else {
            cursor?.close()
            notifyState(STATUS_EMPTY)
        }
    }

    interface GridItem

    companion object {
        /**
         * Sent as the notifyObservers argument; observers tell LOADED from REFRESHED by whether
         * the load was forced.
         */
        const val STATUS_LOADING = 0
        const val STATUS_LOADED = 1
        const val STATUS_REFRESHED = 2
        const val STATUS_EMPTY = 3
        private var mediaType = MediaType.IMAGES
        private var instance: PhotoLoader? = null

        @JvmStatic
        fun getInstance(context: Context, mediaType: MediaType): PhotoLoader {
            if (instance?.mediaType != mediaType) {
                instance = PhotoLoader(context, mediaType)
            }
            if (instance == null) {
                instance = PhotoLoader(context, mediaType)
            }
            return instance as PhotoLoader
        }
    }

    init {
        // The observer's handler uses the main looper, so onChange, and the forced reload it
        // triggers, run on the main thread.
        this.context = context?.applicationContext
        this.mediaType = mediaType
        observer = MediaChangeObserver(this, Handler(Looper.getMainLooper()))

    }
}
