package com.amazon.android.apay.commonlibrary.instrumentationlib.writer

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * This class is responsible to read, write, delete, rename events records.
 */
internal class EventFileStore(context: Context) {

    private val metricEventDir = File("${context.filesDir}/MetricEvent")

    private val crashEventDir = File("${context.filesDir}/CrashEvent")

    /**
     * mkdir only creates the last path level and returns false when the directory already exists;
     * filesDir is expected to be present.
     */
    init {
        // Getting access to Metric Events Directories.
        metricEventDir.mkdir()

        // Getting access to Crash Events Directories.
        crashEventDir.mkdir()
    }

    /**
     * This method will fetch all the file names based on the eventType.
     *
     * @param eventType Type of the event (i.e Crash, Metric)
     * @return Return the List of File names.
     */
    fun listFiles(eventType: String): ArrayList<String> {
        // To hold the list of files.
        val filesList: Array<String> = if ("MetricEvent" == eventType) {
            // Any eventType other than "MetricEvent" falls through to the crash directory,
            // including misspelled or empty values.
            metricEventDir.list()
        } else {
            crashEventDir.list()
        }
        // File.list() returns null when the directory is missing or unreadable, and that null
        // fails the non-null Array<String> declared above.
        return filesList.toCollection(ArrayList())
    }

    /**
     * This method will delete file based on the Event type.
     *
     * @param fileName Name of the file which needs to be deleted.
     * @param eventType Type of the event (i.e Crash, Metric)
     */
    fun deleteFile(fileName: String, eventType: String) {
        val dir = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        File(dir, fileName).delete()
    }

    /**
     * This method will rename file based on the Event type.
     *
     * @param existingFileName File name which needs to be change.
     * @param newFileName New file name for the file.
     * @param eventType Type of the event (i.e Crash, Metric)
     */
    fun renameFile(
        existingFileName: String,
        newFileName: String,
        eventType: String
    ) {
        val dir = if ("MetricEvent" == eventType) metricEventDir else crashEventDir
        // renameTo reports failure by returning false rather than throwing, so the check turns a
        // failed rename into an exception.
        if (!File(dir, existingFileName).renameTo(File(dir, newFileName))) {
            throw java.lang.Exception("Unable to rename file from $existingFileName to $newFileName")
        }
    }

    /**
     * This method will provide the last modified date of the file.
     *
     * @param fileName Name of the file.
     */
    fun getLastModified(fileName: String): Long {
        // The metric directory is consulted first; a name not found there is looked up in the
        // crash directory, and 0 is returned when the file is in neither.
        val metricFile = File(metricEventDir, fileName)
        return if (metricFile.exists()) metricFile.lastModified() else File(crashEventDir, fileName).lastModified()
    }

    /**
     * This method write data to the file based on the event type.
     *
     * @param fileName Name of the file in which the data needs to be written.
     * @param data Data to append to the file.
     * @param eventType Type of the event (i.e Crash, Metric)
     */
    fun appendToFile(fileName: String, data: String, eventType: String) {
        val dir = if ("MetricEvent" == eventType) {
            metricEventDir
        } else {
            crashEventDir
        }
        try {
            // Opening in append mode creates the file when absent, and use closes the stream even
            // when write throws.
            BufferedOutputStream(FileOutputStream(File(dir, fileName), true)).use { bos -> bos.write(data.toByteArray()) }
        } catch (e: IOException) {
            // The message carries the full data string, so a large payload makes the exception
            // text large as well.
            throw Exception("Unable to write data to file with file name: $fileName and data: $data", e)
        }
    }

    /**
     * This method will read data from the file based on the event type.
     *
     * @param fileName Name of the file to read.
     * @param eventType Type of the event (i.e Crash, Metric)
     * @return String after reading from the file.
     */
    fun readFile(fileName: String, eventType: String): String {
        val dir = if ("MetricEvent" == eventType) {
            metricEventDir
        } else {
            crashEventDir
        }
        val jsonBuilder = StringBuilder()
        try {
            BufferedInputStream(
                FileInputStream(File(dir, fileName))
            ).use { bis ->
                // The whole file is read and decoded as UTF-8, matching how appendToFile writes it.
                jsonBuilder.append(String(bis.readBytes(), Charsets.UTF_8))
            }
        } catch (e: IOException) {
            throw Exception("Error occured when trying to read file with file name: $fileName", e)
        }
        return jsonBuilder.toString()
    }
}
