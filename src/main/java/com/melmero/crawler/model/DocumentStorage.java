/*
 * Process-wide holder that shares one CrawlerDocument and one BasketDocument between callers.
 * getInstance creates the instance lazily and locks on the class for every call. Both documents
 * start null, and the setters simply replace them.
 */
package com.melmero.crawler.model;

public class DocumentStorage {
    private static volatile DocumentStorage mInstance;
    private CrawlerDocument mCrawlerDocument;
    private BasketDocument mBasketDocument;

    private DocumentStorage() {}

    public static DocumentStorage getInstance() {
        synchronized (DocumentStorage.class) {
            if (mInstance == null) {
                mInstance = new DocumentStorage();
            }
            return mInstance;
        }
    }

    public CrawlerDocument getCrawlerDocument() {
        return mCrawlerDocument;
    }

    public void setCrawlerDocument(CrawlerDocument crawlerDocument) {
        this.mCrawlerDocument = crawlerDocument;
    }

    public BasketDocument getBasketDocument() {
        return mBasketDocument;
    }

    public void setBasketDocument(BasketDocument basketDocument) {
        this.mBasketDocument = basketDocument;
    }
}
