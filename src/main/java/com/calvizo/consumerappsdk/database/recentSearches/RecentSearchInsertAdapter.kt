/*
 * Writes an Address as one row of recent_location_searches_table, replacing any row that conflicts
 * on a unique or primary key. Room compiles createQuery and calls bind for each Address, and every
 * one of the 18 positions is bound in each call, so no value carries over from an earlier row.
 */
package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvizo.calvizoCommonsKit.base.data.Address

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RecentSearchInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Address>(database) {
  /**
   * The column list is in the same order as the read indexes in getAll; the bind positions in bind()
   * follow this list from 1 to 18.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `recent_location_searches_table` (`primaryId`,`locationSource`,`city`,`name`,`country`,`pincode`,`state`,`lon`,`lat`,`landmark`,`label`,`id`,`addressType`,`merchantId`,`addressLineFirst`,`addressLineSecond`,`addressTag`,`showBackground`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field becomes SQL NULL rather than a default, so it reads back as null in
   * getAll; Int and Long values are widened with toLong because SQLite binds integers as 64-bit.
   */
  public override fun bind(statement: SupportSQLiteStatement, value: Address) {
    if (value.primaryId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, value.primaryId!!.toLong())
    }
    if (value.locationSource == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.locationSource!!)
    }
    if (value.city == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.city!!)
    }
    if (value.name == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.name!!)
    }
    if (value.country == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, value.country!!)
    }
    if (value.pincode == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.pincode!!)
    }
    if (value.state == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, value.state!!)
    }
    // lon, lat and id at position 12 are bound without a null branch because Address holds them as
    // non-null values.
    statement.bindDouble(8, value.lon)
    statement.bindDouble(9, value.lat)
    if (value.landmark == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, value.landmark!!)
    }
    if (value.label == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, value.label!!)
    }
    statement.bindLong(12, value.id.toLong())
    if (value.addressType == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, value.addressType!!.toLong())
    }
    if (value.merchantId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, value.merchantId!!.toLong())
    }
    // displayLineFirst and displayLineSecond go into the addressLineFirst and addressLineSecond
    // columns, positions 15 and 16 of createQuery.
    if (value.displayLineFirst == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, value.displayLineFirst!!)
    }
    if (value.displayLineSecond == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, value.displayLineSecond!!)
    }
    if (value.addressTag == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, value.addressTag!!)
    }
    // SQLite has no boolean type: true is stored as 1, false as 0 and null as NULL, matching how
    // getAll turns the column back into a Boolean.
    val _tmp: Int?
    if (value.showBackground == null) {
      _tmp = null
    } else {
      _tmp = if (value.showBackground!!) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp.toLong())
    }
  }
}
