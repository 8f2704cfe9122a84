package com.melmero.smartparcel.db.message

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "Message"; leave index null when inserting so Room assigns the next key.
 */
@Entity(tableName = "Message")
data class MessageEntity(
    // PrimaryKey ( auto Generate ) 이거 쓰면 컬럼 넣어줄때 자동 증가이다. 기본키로 지정한다.
    @PrimaryKey(autoGenerate = true)var index: Long? = null,
    var parcelCompany: String? = "", // 택배사명
    var invoice: String? = "", // 송장번호
    var shoppingCompany: String? = "", // 구매업체
    var message: String? = "", // 문자 내용
    var messageDate: String? = "", // 문자 날짜와 시간
    var messageType: String? = "",
)
