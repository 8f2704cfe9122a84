package com.melmero.crawler.exception;

/**
 * Thrown when a crawl cannot start or its document cannot be built.
 */
public class CrawlerException extends Exception {
    public CrawlerException(String message) {
        super(message);
    }
}
