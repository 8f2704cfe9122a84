/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.melmero.crawler.util;

public class CrawlingLog {
}
