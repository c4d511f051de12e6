package com.squareup.wire;

import android.app.NotificationChannel;
import android.text.StaticLayout;

import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Set;

public final class n {
    public static Path p(String[] parts) {
        // Resolves the parts against the empty path, giving a relative path.
        return Paths.get("", parts);
    }

    public static void w() {
    }

    public static void A(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // Walks at most depth 1: the start path and its direct entries.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable e) {
            // Rethrows the original checked exception unwrapped.
            throw rethrow$(e);
        }
    }

    public static TemporalAccessor v(String str, DateTimeFormatter dateTimeFormatter) {
        return dateTimeFormatter.parse(str);
    }

    public static Path C(String[] parts) {
        // Builds a path that starts one level up, at "..".
        return Paths.get("..", parts);
    }

    public static FileSystemException f(String str) {
        return new FileSystemException(str);
    }

    public static void x(NotificationChannel channel) {
        channel.setDescription("Unified-Support Alerts");
    }

    public static void y(StaticLayout.Builder builder) {
        // Mode 0 turns justification off.
        builder.setJustificationMode(0);
    }

    public static void z(ZTextInputField field) {
        // Value 2 excludes the field from autofill.
        field.setImportantForAutofill(2);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
