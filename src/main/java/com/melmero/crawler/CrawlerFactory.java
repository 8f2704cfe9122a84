/*
 * Creates crawlers: getCrawler returns a CrawlerImpl, and getBasketCrawler returns a
 * BasketCrawlerImpl for the given service type.
 */
package com.melmero.crawler;

public class CrawlerFactory {
    public static Crawler getCrawler() {
        return new CrawlerImpl();
    }

    public static Crawler getBasketCrawler(String serviceType) {
        return new BasketCrawlerImpl(serviceType);
    }
}
