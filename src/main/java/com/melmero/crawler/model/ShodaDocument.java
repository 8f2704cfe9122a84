package com.melmero.crawler.model;

import com.melmero.crawler.util.CommonFunction;

import org.w3c.dom.Document;

/**
 * Base of the crawled documents: each builds mDocument, and getXMLData writes it out.
 */
public abstract class ShodaDocument {
    protected Document mDocument;

    public SetMallXML getXMLData() {
        return CommonFunction.getXMLData(mDocument);
    }
}
