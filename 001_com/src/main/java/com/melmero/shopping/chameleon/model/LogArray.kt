package com.melmero.shopping.chameleon.model

/**
 * The lines of one login or crawl log, in the order they were added.
 */
class LogArray : ArrayList<String>()
