/*
 * Helpers for event log files kept in an EventFileStore. One turns a finished temporary file into
 * a log file, and the other limits how many files remain.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore

internal object LogFileUtils {

    fun finalizeTmpFile(fileWriter: EventFileStore, currentActiveFile: String, eventType: String): String {
        // Assumes the name ends in .tmp and swaps that suffix, so abc.tmp becomes abc.log.
        var finalFileName = currentActiveFile.substring(0, currentActiveFile.length - ".tmp".length)
        finalFileName += ".log"
        try {
            fileWriter.renameFile(currentActiveFile, finalFileName, eventType)
        } catch (ex: Exception) {
            // A file that cannot be renamed is deleted, and the error is rethrown to the caller.
            fileWriter.deleteFile(currentActiveFile, eventType)
            throw ex
        }
        return finalFileName
    }

    /**
     * Caps the number of files at 30 by deleting the oldest one.
     */
    fun trimOldFiles(listOfFiles: ArrayList<String>, fileWriter: EventFileStore, eventType: String) {
        //Delete oldest file
        val maxFiles = 30
        if (listOfFiles.count() > maxFiles) {
            listOfFiles.sort()
            val oldestFile = listOfFiles[0]
            fileWriter.deleteFile(listOfFiles.first(), eventType)
            listOfFiles.removeFirst()
        }
    }
}
