package com.melmero.commonlibrary.http.entity

/**
 * Log lines in the order they were added, until they are sent: CommonLogInfo's and the shop login and crawl logs.
 */
class LogArray : ArrayList<String>()
