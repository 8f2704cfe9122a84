package com.melmero.crawler.model;

import java.nio.charset.StandardCharsets;

/**
 * The crawled document written out as XML, ready for the upload.
 */
public class SetMallXML {
    private final String mXml;

    public SetMallXML(String xml) {
        mXml = xml == null ? "" : xml;
    }

    public String getXml() {
        return mXml;
    }

    public byte[] getBytes() {
        return mXml.getBytes(StandardCharsets.UTF_8);
    }
}
