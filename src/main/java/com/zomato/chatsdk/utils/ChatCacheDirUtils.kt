/*
 * Copies incoming streams into a dedicated subdirectory of the app cache and returns the saved
 * file's path, or null if the copy fails. Each read of chatCacheDir rebuilds the directory path
 * and tries to create it. Each saveFile call, whether it succeeds or fails, then starts a
 * background task that trims the directory to the newest files. Errors are reported to
 * ChatEventTracker rather than thrown.
 */
package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Provides Utils methods for cache directory management.
 */
object ChatCacheDirUtils {

    /**
     * Caching directory to store chat files.
     */
    val chatCacheDir: File
        get() {
            return File(
                ChatSdkState.getAppContext().cacheDir,
                CHAT_CACHED_FILES
            ).apply {
                try {
                    // mkdirs leaves an existing directory alone and returns false instead of
                    // throwing when it cannot create one, so only thrown exceptions are tracked.
                    this.mkdirs()
                } catch (e: Exception) {
                    ChatEventTracker.trackEventWithTags(
                        "CACHE_DIR_ACCESS_ERROR",
                        tag1 = e.toString()
                    )
                }
            }
        }

    /**
     * Dropping '/' keeps the file directly inside the cache directory, so "a/b.png" becomes
     * "ab.png".
     */
    fun getCacheFile(fileName: String): File =
        File(chatCacheDir, fileName.filterNot { it == '/' })

    /**
     * Util methods to write streams to cache directory.
     * After every attempt the cache is trimmed to MAX_CACHE_FILES entries in the background.
     */
    internal fun saveFile(inputStream: InputStream, fileName: String): String? {
        val cacheFile: File = getCacheFile(fileName)
        try {
            try {
                // use closes the input stream whether the copy succeeds or throws.
                inputStream.use { input ->
                    cacheFile.createNewFile()
                    // If the file already exists, createNewFile leaves it in place and this stream
                    // truncates and overwrites it.
                    FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
                }
            } catch (e: Exception) {
                ChatEventTracker.trackEventWithTags(
                    "CACHE_COPY_ERROR",
                    tag1 = fileName,
                    tag2 = e.toString()
                )
                return null
            }
            return cacheFile.path
        } finally {
            // This runs in finally, so both the success and the null return start a trim, and the
            // caller does not wait for it to finish.
            GlobalScope.launch {
                // Locking on the object stops two trims from sorting and deleting the same listing
                // at the same time.
                synchronized(ChatCacheDirUtils) {
                    var files: Array<File>?
                    try {
                        // listFiles returns null when the directory cannot be read, and then
                        // nothing is trimmed.
                        files = chatCacheDir.listFiles()
                    } catch (e: Exception) {
                        ChatEventTracker.trackEventWithTags(
                            "CACHE_DIR_ACCESS_ERROR",
                            tag1 = e.toString()
                        )
                        files = null
                    }
                    val filesSize: Int? = files?.size
                    filesSize?.let {
                        ChatEventTracker.trackEventWithTags(
                            "EXISTING_CACHE_FILES",
                            tag1 = filesSize.toString()
                        )
                        // With 53 files, the ascending sort by lastModified puts the oldest first,
                        // so indices 0 to 2 are deleted and the newest 50 remain, including the
                        // file just written.
                        if (filesSize > MAX_CACHE_FILES) {
                            val comparator =
                                Comparator { p1: File, p2: File -> p1.lastModified().compareTo(p2.lastModified()) }
                            files?.sortWith(comparator)
                            try {
                                for (i in 0 until filesSize - MAX_CACHE_FILES) {
                                    // A failed delete returns false and is not tracked, but a
                                    // thrown exception stops the remaining deletes.
                                    files!![i].delete()
                                }
                            } catch (e: Exception) {
                                ChatEventTracker.trackEventWithTags(
                                    "CACHE_CLEAN_UP_ERROR",
                                    tag1 = filesSize.toString(),
                                    tag2 = MAX_CACHE_FILES.toString(),
                                    tag3 = e.toString()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private const val CHAT_CACHED_FILES = "chat_cached_files"

    private const val MAX_CACHE_FILES = 50
}
