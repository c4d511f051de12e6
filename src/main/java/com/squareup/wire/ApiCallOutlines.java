/*
 * Static helpers that each wrap one platform call: building relative paths, walking one directory
 * level, parsing with a DateTimeFormatter, making a FileSystemException, and setting a
 * notification channel description, text justification or autofill flag.
 */
package com.squareup.wire;

import android.app.NotificationChannel;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;

import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Set;

public final class ApiCallOutlines {
    public static Path relativePath(String[] parts) {
        // The empty first element leaves just the parts joined: ["a","b"] gives a/b, relative to
        // the working directory.
        return Paths.get("", parts);
    }

    public static void w() {
    }

    public static void walkDirectEntries(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // Depth 1 visits only the entries directly under path; any exception, checked or not,
            // is rethrown as is, not wrapped.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public static TemporalAccessor parse(String text, DateTimeFormatter dateTimeFormatter) {
        return dateTimeFormatter.parse(text);
    }

    public static Path parentRelativePath(String[] parts) {
        // ["a","b"] gives ../a/b, one level above the working directory.
        return Paths.get("..", parts);
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void setSupportAlertsDescription(NotificationChannel channel) {
        channel.setDescription("Unified-Support Alerts");
    }

    public static void disableJustification(StaticLayout.Builder builder) {
        builder.setJustificationMode(Layout.JUSTIFICATION_MODE_NONE);
    }

    public static void excludeFromAutofill(ZTextInputField field) {
        field.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged;
        // returning RuntimeException lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
