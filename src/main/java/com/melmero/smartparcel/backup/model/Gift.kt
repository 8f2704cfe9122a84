/*
 * Builds a gift record from one database cursor row by reading fixed column positions 9, 2, 3, 4,
 * 7, 8 and 10.
 */
package com.melmero.smartparcel.backup.model

import android.database.Cursor

data class Gift(var isGift: Int? , var giftName: String?, var shopCode: String?, var brandName: String?,
                var expirationDate: String?, var status: String?, var shopLoginId: String?){
    constructor(c: Cursor)
            : this(
            c.getInt(9),
            c.getString(2),
            c.getString(3),
            c.getString(4),
            c.getString(7),
            c.getString(8),
            c.getString(10))
    {
        // These reads repeat the primary constructor's column mapping, so any change to a column
        // index must be made in both places.
        this.isGift = c.getInt(9)
        this.giftName = c.getString(2)
        this.shopCode = c.getString(3)
        this.brandName = c.getString(4)
        this.expirationDate = c.getString(7)
        this.status = c.getString(8)
        this.shopLoginId = c.getString(10)
    }
}
