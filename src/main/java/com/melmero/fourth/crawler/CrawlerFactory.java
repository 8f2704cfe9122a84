/*
 * Supplies Crawler instances; each getCrawler call builds a new, separate CrawlerImpl.
 */
package com.melmero.fourth.crawler;

import com.melmero.fourth.crawler.domain.Crawler;
import com.melmero.fourth.crawler.domain.order.CrawlerImpl;

public final class CrawlerFactory {

    public final Crawler getCrawler() {
        return new CrawlerImpl();
    }
}
