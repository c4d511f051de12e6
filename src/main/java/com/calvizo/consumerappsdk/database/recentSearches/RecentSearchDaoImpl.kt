/*
 * Implements RecentSearchDao on a RoomDatabase by building each SQL statement itself and mapping
 * cursor rows to Address objects. The constructor stores the database and builds the insert
 * adapter and trim statement once, and the public database and insertAdapter fields hand those
 * same objects to RecentSearchesCallable, which insert passes to Room. isLocationSaved runs a
 * one-shot cancellable query, while getAll gives Room a callable that it re-runs each time
 * recent_location_searches_table changes. getAll reads columns by fixed position, so it depends on
 * the column order also used by RecentSearchInsertAdapter.
 */
package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import android.database.Cursor
import android.os.CancellationSignal
import com.calvizo.calvizoCommonsKit.base.data.Address
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class RecentSearchDaoImpl(
  __db: RoomDatabase,
) : RecentSearchDao {
  /**
   * Every query and both adapters use this one database, the one the instance was built with.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfAddress: RecentSearchInsertAdapter

  /**
   * Holds the statement that deletes all but the nine rows with the highest primaryId.
   */
  private val __trimStatement: RecentSearchTrimStatement
  /**
   * The fields are assigned here because the constructor parameter shares their name; database and
   * insertAdapter are declared after this block, so they read fields already set, and moving them
   * above it would read the fields before assignment.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAddress = RecentSearchInsertAdapter(__db)
    RecentSearchDeleteAdapter(__db)
    this.__trimStatement = RecentSearchTrimStatement(__db)
  }

  /** The database and insert adapter under the names RecentSearchesCallable reads. */
  @JvmField
  val database: RoomDatabase = this.__db

  @JvmField
  val insertAdapter: RecentSearchInsertAdapter = this.__insertAdapterOfAddress

  /**
   * The insert runs through RecentSearchesCallable (task 0) inside a transaction.
   */
  public override suspend fun insert(address: Address) {
    // The coroutine suspends until Room has run the callable on its own executor, so an exception
    // thrown by the write surfaces here.
    CoroutinesRoom.execute(__db, true, RecentSearchesCallable(this, address, 0))
  }

  /**
   * Returns true only when a row holds exactly the given lat and lon; doubles are compared with
   * SQL equality, so 12.9716 does not match a stored 12.97160001.
   */
  public override suspend fun isLocationSaved(lat: Double, lon: Double): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM recent_location_searches_table WHERE lat = ? AND lon = ?)"
    // The 2 sizes the pooled statement for the two placeholders, bound below at position 1 for lat
    // and 2 for lon, in the order they appear in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindDouble(_argIndex, lat)
    _argIndex = 2
    _statement.bindDouble(_argIndex, lon)
    // Lets Room stop the running SQLite query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
    // false: a single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try  {
          val _result: Boolean
          // EXISTS yields one row holding 1 or 0, so 1 maps to true; an empty cursor also gives
          // false.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing in finally returns the pooled statement even when the read throws; that is
          // enough here because this query runs only once.
          _statement.release()
        }
      }
    })
  }

  public override fun getAll(): Flow<List<Address>> {
    val _sql: String = "SELECT * FROM recent_location_searches_table ORDER BY primaryId DESC"
    // Acquired once per getAll call and shared by every re-run of the callable below, so it is
    // released in finalize rather than after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Room watches recent_location_searches_table and calls call() again after each committed
    // change to it, emitting the new list; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("recent_location_searches_table"),
        object : Callable<List<Address>> {
      public override fun call(): List<Address> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try  {
          // Indexes are fixed rather than looked up by name, so they hold only while SELECT *
          // returns columns in this order; adding or reordering table columns would shift every
          // read after the change.
          val _cursorIndexOfPrimaryId: Int = 0
          val _cursorIndexOfLocationSource: Int = 1
          val _cursorIndexOfCity: Int = 2
          val _cursorIndexOfName: Int = 3
          val _cursorIndexOfCountry: Int = 4
          val _cursorIndexOfPincode: Int = 5
          val _cursorIndexOfState: Int = 6
          val _cursorIndexOfLon: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLandmark: Int = 9
          val _cursorIndexOfLabel: Int = 10
          val _cursorIndexOfId: Int = 11
          val _cursorIndexOfAddressType: Int = 12
          val _cursorIndexOfMerchantId: Int = 13
          val _cursorIndexOfDisplayLineFirst: Int = 14
          val _cursorIndexOfDisplayLineSecond: Int = 15
          val _cursorIndexOfAddressTag: Int = 16
          val _cursorIndexOfShowBackground: Int = 17
          // Sized to the row count; an empty table yields an empty list, not null.
          val _result: MutableList<Address> = ArrayList<Address>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Address
            val _tmpPrimaryId: Int?
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId)
            }
            val _tmpLocationSource: String?
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource)
            }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpPincode: String?
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null
            } else {
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpLon: Double
            // lon, lat and id are read without a null check because Address takes them as non-null
            // values.
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
            val _tmpLat: Double
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            val _tmpLandmark: String?
            if (_cursor.isNull(_cursorIndexOfLandmark)) {
              _tmpLandmark = null
            } else {
              _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark)
            }
            val _tmpLabel: String?
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            }
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpAddressType: Int?
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _tmpAddressType = null
            } else {
              _tmpAddressType = _cursor.getInt(_cursorIndexOfAddressType)
            }
            val _tmpMerchantId: Long?
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null
            } else {
              _tmpMerchantId = _cursor.getLong(_cursorIndexOfMerchantId)
            }
            val _tmpDisplayLineFirst: String?
            if (_cursor.isNull(_cursorIndexOfDisplayLineFirst)) {
              _tmpDisplayLineFirst = null
            } else {
              _tmpDisplayLineFirst = _cursor.getString(_cursorIndexOfDisplayLineFirst)
            }
            val _tmpDisplayLineSecond: String?
            if (_cursor.isNull(_cursorIndexOfDisplayLineSecond)) {
              _tmpDisplayLineSecond = null
            } else {
              _tmpDisplayLineSecond = _cursor.getString(_cursorIndexOfDisplayLineSecond)
            }
            val _tmpAddressTag: String?
            if (_cursor.isNull(_cursorIndexOfAddressTag)) {
              _tmpAddressTag = null
            } else {
              _tmpAddressTag = _cursor.getString(_cursorIndexOfAddressTag)
            }
            // The stored integer becomes null when the column is NULL, otherwise true for any
            // non-zero value, so 1 and 2 both read as true and 0 as false.
            val _tmpShowBackground: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfShowBackground)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowBackground)
            }
            _tmpShowBackground = if (_tmp == null) null else _tmp != 0
            // showBackground is set after construction because it is not a constructor argument;
            // the two display lines come from the addressLineFirst and addressLineSecond columns.
            _item = Address(_tmpPrimaryId, _tmpLocationSource, _tmpCity, _tmpName, _tmpCountry,
                _tmpPincode, _tmpState, _tmpLon, _tmpLat, _tmpLandmark, _tmpLabel, _tmpId,
                _tmpAddressType, _tmpMerchantId, _tmpDisplayLineFirst, _tmpDisplayLineSecond,
                _tmpAddressTag).apply { showBackground = _tmpShowBackground }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared statement only when the callable itself is garbage collected, since
      // the Flow may call call() any number of times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
