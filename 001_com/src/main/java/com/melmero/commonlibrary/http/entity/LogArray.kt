package com.melmero.commonlibrary.http.entity

/**
 * The log lines CommonLogInfo collects until toZipJson sends and clears them.
 */
class LogArray : ArrayList<String>()
