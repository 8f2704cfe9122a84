package com.melmero.fourth.crawler.listener

enum class ErrorType {
    GETMALL_FAILED,
    SETMALL_FAILED
}
