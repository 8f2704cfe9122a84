/*
 * Collects text fragments cut out of HTML pages and turns them into an XML document whose root
 * list element holds one item per fragment, each wrapped in CDATA. Callers add fragments with
 * setItem first, then call makeDocument, then read the bytes with getXMLData.
 */
package com.melmero.crawler.model;

import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.util.StringUtil;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class BasketDocument extends ShodaDocument {
    private ArrayList<String> mainList = new ArrayList<String>();
    /**
     * Builds a fresh document on every call and replaces any earlier one, so items added after a
     * call appear only once makeDocument runs again.
     */
    public void makeDocument() throws CrawlerException {
        try {

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder;

            docBuilder = docFactory.newDocumentBuilder();
            mDocument = docBuilder.newDocument();
            // root element
            Element rootElement = mDocument.createElement("list");
            Element itemElement;
            mDocument.appendChild(rootElement);

            // item elements
            for(int i=0; i<mainList.size(); i++) {
                itemElement = mDocument.createElement("item");
                itemElement.appendChild(mDocument.createCDATASection(mainList.get(i)));
                rootElement.appendChild(itemElement);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }



    }
    public void setItem(String page, String startHtmlTag, String endHtmlTag) {
        page = StringUtil.substringBetween(page, startHtmlTag, endHtmlTag);
        page = StringUtil.replaceASCII(page);
        mainList.add(page);

    }
    public byte[] getXMLData() {
        return super.getXMLData();
    }

}
