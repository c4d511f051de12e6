/*
 * Wraps one recent-search database task as a Callable for the DAO, choosing the work by taskId.
 * Task 0 inserts an Address in a transaction and returns its row id. Any other id runs a prepared
 * query and maps every row to an Address. The DAO's database and insert adapter are read straight
 * from its fields. The argument is cast to whatever the chosen task needs, so a mismatched
 * argument fails with ClassCastException when call runs.
 */
package com.calvizo.consumerappsdk.database.recentSearches;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calvizo.calvizoCommonsKit.base.data.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchesCallable implements Callable<Object> {
    /**
     * Its runtime type must match taskId, because each task casts it without a check.
     */
    public final Object argument;
    // 0 inserts the Address argument, 1 runs the RoomSQLiteQuery argument
    public final int taskId;
    public final RecentSearchDaoImpl dao;

    public RecentSearchesCallable(RecentSearchDaoImpl dao, Object argument, int taskId) {
        this.taskId = taskId;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Only 0 is special-cased; every other value, including negative ones, takes the query
        // path.
        switch (taskId) {
            case 0:
                return insertAddress();
            default:
                return queryAddresses();
        }
    }

    // The reading task owns its query and releases it once collected.
    @Override
    public void finalize() throws Throwable {
        // Only task 1 releases its query here; other ids go to the default finalizer.
        switch (taskId) {
            case 1:
                ((RoomSQLiteQuery) argument).release();
                break;
            default:
                super.finalize();
        }
    }

    private Long insertAddress() {
        RoomDatabase roomDatabase = dao.database;
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an insert that throws leaves no partial write.
        roomDatabase.beginTransaction();
        try {
            // The row id returned by the adapter is boxed and becomes the task's result.
            Long rowId = Long.valueOf(dao.insertAdapter.insertAndReturnId((Address) argument));
            roomDatabase.setTransactionSuccessful();
            return rowId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    private List<Address> queryAddresses() {
        // Runs the caller's prepared query without a cancellation signal. The cursor is closed
        // below, but the query object is not touched here.
        Cursor query = DBUtil.query(dao.database, (RoomSQLiteQuery) argument, false, null);
        try {
            // All eighteen column indexes are resolved by name before the loop, so a missing
            // column throws before any row is read.
            int primaryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "primaryId");
            int locationSourceIndex = CursorUtil.getColumnIndexOrThrow(query, "locationSource");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
            int pincodeIndex = CursorUtil.getColumnIndexOrThrow(query, "pincode");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(query, "state");
            int lonIndex = CursorUtil.getColumnIndexOrThrow(query, "lon");
            int latIndex = CursorUtil.getColumnIndexOrThrow(query, "lat");
            int landmarkIndex = CursorUtil.getColumnIndexOrThrow(query, "landmark");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(query, "label");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "addressType");
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(query, "merchantId");
            int addressLineFirstIndex = CursorUtil.getColumnIndexOrThrow(query, "addressLineFirst");
            int addressLineSecondIndex = CursorUtil.getColumnIndexOrThrow(query, "addressLineSecond");
            int addressTagIndex = CursorUtil.getColumnIndexOrThrow(query, "addressTag");
            int showBackgroundIndex = CursorUtil.getColumnIndexOrThrow(query, "showBackground");
            // Pre-sized to the row count; a query with no rows returns an empty list.
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Address address;
                Integer addressType;
                String addressLineFirst;
                String addressLineSecond;
                String addressTag = null;
                // Nullable columns are checked with isNull and mapped to null, so a NULL primaryId
                // becomes a null Integer rather than 0.
                Integer primaryId = query.isNull(primaryIdIndex) ? null : Integer.valueOf(query.getInt(primaryIdIndex));
                String locationSource = query.isNull(locationSourceIndex) ? null : query.getString(locationSourceIndex);
                String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String country = query.isNull(countryIndex) ? null : query.getString(countryIndex);
                String pincode = query.isNull(pincodeIndex) ? null : query.getString(pincodeIndex);
                String state = query.isNull(stateIndex) ? null : query.getString(stateIndex);
                // lon, lat and id go into primitives with no null check, matching the unboxed
                // parameters of the Address constructor.
                double lon = query.getDouble(lonIndex);
                double lat = query.getDouble(latIndex);
                String landmark = query.isNull(landmarkIndex) ? null : query.getString(landmarkIndex);
                String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                int id = query.getInt(idIndex);
                if (query.isNull(addressTypeIndex)) {
                    addressType = null;
                } else {
                    addressType = Integer.valueOf(query.getInt(addressTypeIndex));
                }
                Long merchantId = query.isNull(merchantIdIndex) ? null : Long.valueOf(query.getLong(merchantIdIndex));
                if (query.isNull(addressLineFirstIndex)) {
                    addressLineFirst = null;
                } else {
                    addressLineFirst = query.getString(addressLineFirstIndex);
                }
                if (query.isNull(addressLineSecondIndex)) {
                    addressLineSecond = null;
                } else {
                    addressLineSecond = query.getString(addressLineSecondIndex);
                }
                if (!query.isNull(addressTagIndex)) {
                    addressTag = query.getString(addressTagIndex);
                }
                // Arguments are positional and many adjacent ones are Strings, so their order must
                // match the Address constructor exactly. showBackground is not passed here but set
                // afterwards.
                Address builtAddress = new Address(primaryId, locationSource, city, name, country, pincode, state, lon, lat, landmark, label, id, addressType, merchantId, addressLineFirst, addressLineSecond, addressTag);
                // showBackground is stored as an integer. NULL gives null, 0 gives false, and any
                // other value gives true, so 1 and 2 both map to true.
                Integer showBackgroundValue = query.isNull(showBackgroundIndex) ? null : Integer.valueOf(query.getInt(showBackgroundIndex));
                if (showBackgroundValue == null) {
                    address = builtAddress;
                    address.setShowBackground(null);
                } else {
                    boolean showBackground = true;
                    if (showBackgroundValue.intValue() == 0) {
                        showBackground = false;
                    }
                    Boolean showBackgroundFlag = Boolean.valueOf(showBackground);
                    address = builtAddress;
                    address.setShowBackground(showBackgroundFlag);
                }
                result.add(address);
            }
            return result;
        } finally {
            query.close();
        }
    }
}
