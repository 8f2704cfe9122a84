package com.melmero.fourth.crawler.domain.model

/**
 * Neither field has a default, so both key and value must be given.
 */
data class HeaderEntity(
    var key: String,    // 키 값
    var value: String   // 데이터 값
)
