package com.melmero.crawler.util;

import com.melmero.crawler.model.SetMallXML;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class CommonFunction {
    /**
     * Writes the document as UTF-8 XML; a document not yet built gives an empty one.
     */
    public static SetMallXML getXMLData(Document document) {
        if (document == null) {
            return new SetMallXML("");
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return new SetMallXML(writer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new SetMallXML("");
        }
    }
}
