/*
 * Supplies Room's insertion adapter for cool-down entities. It gives the SQL text with six
 * placeholders and binds one entity's fields to them, in the same column order.
 */
package com.calvizo.consumerappsdk.database.aerobar;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AerobarInsertionAdapter extends EntityInsertionAdapter<AeroBarCoolDownEntity> {
    public AerobarInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and replaced rather than
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `aerobar_table` (`aerobar_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
            @NonNull final AeroBarCoolDownEntity entity) {
        // Placeholder indexes are 1-based and must match the column list in createQuery. The int
        // counts are widened to long when bound.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getImpTimestamp());
        statement.bindLong(3, entity.getTapTimeStamp());
        statement.bindLong(4, entity.getImpCount());
        statement.bindLong(5, entity.getTapCount());
        statement.bindString(6, entity.getSessionId());
    }
}
