package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.k_2
import com.calvizo.calvizoCommonsKit.base.data.Address

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RecentSearchInsertAdapter(
  database: RoomDatabase,
) : k_2(database) {
  /**
   * The column list is in the same order as the read indexes in getAll; the bind positions in e()
   * follow this list from 1 to 18.
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `recent_location_searches_table` (`primaryId`,`locationSource`,`city`,`name`,`country`,`pincode`,`state`,`lon`,`lat`,`landmark`,`label`,`id`,`addressType`,`merchantId`,`addressLineFirst`,`addressLineSecond`,`addressTag`,`showBackground`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun e(statement: androidx.sqlite.db.k_2, obj: Any) {
    val value = obj as Address
    if (value.primaryId == null) {
      statement.V0(1)
    } else {
      // A null primaryId binds NULL, so SQLite assigns a new row id; a set value replaces that
      // row.
      statement.H0(1, value.primaryId!!.toLong())
    }
    if (value.locationSource == null) {
      statement.V0(2)
    } else {
      statement.u0(2, value.locationSource!!)
    }
    if (value.city == null) {
      statement.V0(3)
    } else {
      statement.u0(3, value.city!!)
    }
    if (value.name == null) {
      statement.V0(4)
    } else {
      statement.u0(4, value.name!!)
    }
    if (value.country == null) {
      statement.V0(5)
    } else {
      statement.u0(5, value.country!!)
    }
    if (value.pincode == null) {
      statement.V0(6)
    } else {
      statement.u0(6, value.pincode!!)
    }
    if (value.state == null) {
      statement.V0(7)
    } else {
      statement.u0(7, value.state!!)
    }
    // lon and lat are non-null doubles and are always bound.
    statement.U0(value.lon, 8)
    statement.U0(value.lat, 9)
    if (value.landmark == null) {
      statement.V0(10)
    } else {
      statement.u0(10, value.landmark!!)
    }
    if (value.label == null) {
      statement.V0(11)
    } else {
      statement.u0(11, value.label!!)
    }
    // id is always bound, so a missing id is stored as whatever value the object holds.
    statement.H0(12, value.id.toLong())
    if (value.addressType == null) {
      statement.V0(13)
    } else {
      statement.H0(13, value.addressType!!.toLong())
    }
    if (value.merchantId == null) {
      statement.V0(14)
    } else {
      statement.H0(14, value.merchantId!!.toLong())
    }
    if (value.displayLineFirst == null) {
      statement.V0(15)
    } else {
      statement.u0(15, value.displayLineFirst!!)
    }
    if (value.displayLineSecond == null) {
      statement.V0(16)
    } else {
      statement.u0(16, value.displayLineSecond!!)
    }
    if (value.addressTag == null) {
      statement.V0(17)
    } else {
      statement.u0(17, value.addressTag!!)
    }
    val _tmp: Int?
    if (value.showBackground == null) {
      _tmp = null
    } else {
      // Boolean stored as 1 or 0, matching the decoding in getAll.
      _tmp = if (value.showBackground!!) 1 else 0
    }
    if (_tmp == null) {
      statement.V0(18)
    } else {
      statement.H0(18, _tmp.toLong())
    }
  }
}
