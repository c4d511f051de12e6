/*
 * Implements Glide's DiskCache on top of a DiskLruCache in the given directory, limited to maxSize
 * bytes and opened lazily on first use. Each Key goes through SafeKeyGenerator to get the string
 * the cache uses. Writes to one safe key are serialized by DiskCacheWriteLocker, which hands out
 * reference-counted ReentrantLocks taken from a small pool. The get, put, delete and clear methods
 * log IOExceptions instead of throwing them. clear drops the cache instance, so the next access
 * reopens it.
 */
package com.daldelia.quickdelivery.base

import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.util.Preconditions
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

class BDiskLruCacheWrapper(
    val directory: File, val maxSize: Long
) : DiskCache {
    val safeKeyGenerator: SafeKeyGenerator = SafeKeyGenerator()
    /**
     * Shared by every put, so only one thread at a time writes a given safe key.
     */
    val writeLocker: DiskCacheWriteLocker = DiskCacheWriteLocker()
    /**
     * Set by getDiskCache on first use and reset to null by clear.
     */
    var diskLruCache: DiskLruCache? = null

    companion object {}

    @Throws(IOException::class)
    @Synchronized
    fun getDiskCache(): DiskLruCache? {
        // The method is synchronized, so concurrent first calls open the cache only once. The
        // arguments give app version 1 and one value per entry, which is why get and put use file
        // index 0.
        if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(directory, 1, 1, maxSize)
        }
        return diskLruCache
    }

    override fun get(key: Key): File? {
        var cacheFile: File? = null
        val safeKey = safeKeyGenerator.getSafeKey(key)
        try {
            val value: DiskLruCache.Value? = getDiskCache()?.get(safeKey)
            if (value != null) {
                cacheFile = value.getFile(0)
            }
        } catch (e: IOException) {
            // A read failure is logged and reported as a miss (null).
            Timber.Forest.d(Throwable("DiskLruCache get()", e))
        }
        return cacheFile
    }

    override fun put(key: Key, writer: DiskCache.Writer) {
        val safeKey = safeKeyGenerator.getSafeKey(key)
        // The lock is taken per safe key. The outer finally must release it on every path,
        // including the early returns.
        val writeLock = writeLocker.acquire(safeKey)
        writeLock.lock()
        try {
            val diskCache: DiskLruCache = getDiskCache() ?: return
            // An entry that already exists is kept: the first writer for a key wins, and later
            // puts return without calling writer.
            if (diskCache.get(safeKey) != null) return

            // DiskLruCache.edit returns null while another edit of the same key is in progress; in
            // that case nothing is written.
            val editor: DiskLruCache.Editor = diskCache.edit(safeKey)
                ?: return

            var committed = false
            try {
                // The entry is committed only when writer reports success. A false return or a
                // thrown exception leaves committed false, so the entry is aborted.
                if (writer.write(editor.getFile(0))) {
                    editor.commit()
                    committed = true
                }
            } finally {
                if (!committed) {
                    try {
                        // Failures while aborting are swallowed so they don't hide the exception
                        // that caused the abort.
                        editor.abort()
                    } catch (ignored: IOException) {
                    }
                }
            }
        } catch (e : IOException) {
            Timber.Forest.d(Throwable("DiskLruCache put()", e))
        }
        finally {
            writeLocker.release(safeKey)
        }
    }

    override fun delete(key: Key) {
        val safeKey = safeKeyGenerator.getSafeKey(key)
        try {
            getDiskCache()?.remove(safeKey)
        } catch (e: IOException) {
            Timber.Forest.d(Throwable("DiskLruCache delete()", e))
        }
    }

    /**
     * Deletes the whole cache directory; the next call reopens an empty cache.
     */
    @Synchronized
    override fun clear() {
        try {
            getDiskCache()?.delete()
        } catch (e: IOException) {
            Timber.Forest.d(Throwable("DiskLruCache clear()", e))
        } finally {
            // Runs even when delete fails, so the next getDiskCache call opens a new cache.
            diskLruCache = null
        }
    }

    /**
     * Keeps one reference-counted WriteLock per safe key. An entry exists only while some thread
     * holds that key's lock or waits for it.
     */
    class DiskCacheWriteLocker {
        val locks: HashMap<String, WriteLock> = HashMap()
        val writeLockPool: WriteLockPool = WriteLockPool()

        /**
         * The count is raised inside the monitor, before the caller blocks on the lock. This stops
         * a concurrent release from removing and pooling the entry while this thread waits. The
         * lock itself is taken outside the monitor, so waiting on one key does not block other
         * keys.
         */
        fun acquire(safeKey: String): ReentrantLock {
            var result: WriteLock?
            synchronized(this) {
                result = locks.get(safeKey)
                if (result == null) {
                    result = writeLockPool.obtain()
                    locks.put(safeKey, result!!)
                }
                result!!.interestedThreadCount++
            }
            return result!!.lock
        }

        /**
         * Call this once per acquire, from the thread that holds the lock, because it ends by
         * unlocking. It fails if the key has no entry or its count is already zero.
         */
        fun release(safeKey: String) {
            var result: WriteLock
            synchronized(this) { result = Preconditions.checkNotNull<WriteLock>(locks.get(safeKey), "Argument must not be null")
                if (result.interestedThreadCount < 1) {
                    throw IllegalStateException(
                        "Cannot release a lock that is not held"
                                + ", safeKey: "
                                + safeKey
                                + ", interestedThreads: "
                                + result.interestedThreadCount
                    )
                }
                result.interestedThreadCount--
                if (result.interestedThreadCount == 0) {
                    val removed: WriteLock? = locks.remove(safeKey)

                    check(result == removed) {
                        ("Removed the wrong lock"
                                + ", expected to remove: "
                                + result
                                + ", but actually removed: "
                                + removed
                                + ", safeKey: "
                                + safeKey)
                    }

                    writeLockPool.offer(removed)
                }
            }
            result.lock.unlock()
        }

        class WriteLock {
            val lock: ReentrantLock = ReentrantLock()
            var interestedThreadCount: Int = 0
        }

        /**
         * Recycles WriteLock objects. It holds at most MAX_POOL_SIZE (10) and drops any extra or
         * null offer.
         */
        class WriteLockPool {
            companion object {
                private const val MAX_POOL_SIZE: Int = 10
            }

            val pool: ArrayDeque<WriteLock> = ArrayDeque()

            fun obtain(): WriteLock {
                synchronized(pool) {
                    // poll returns null on an empty deque, and then a new WriteLock is made.
                    val result: WriteLock? = pool.poll()
                    return result ?: WriteLock()
                }
            }

            fun offer(writeLock: WriteLock?) {
                synchronized(pool) {
                    if (pool.size < MAX_POOL_SIZE && writeLock != null) {
                        pool.offer(writeLock)
                    }
                }
            }
        }
    }
}
