/*
 * Collects text fragments cut from HTML between a start and end marker, then builds a DOM document
 * whose list root holds one item element per fragment, each wrapped in a CDATA section. Callers
 * add fragments with setItem before makeDocument, since makeDocument reads the list when it runs.
 */
package com.melmero.crawler.model;

import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.util.StringUtil;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

public class BasketDocument extends ShodaDocument{
	private ArrayList<String> mainList = new ArrayList<String>();
	
	public void makeDocument() throws CrawlerException{
		Node list = null;
		Node item;
		
		try{			
			mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			list = mDocument.createElement("list");
			mDocument.appendChild(list);
			
			for(int i = 0; i < mainList.size(); i++){
				item = mDocument.createElement("item");
				item.appendChild(mDocument.createCDATASection(mainList.get(i)));
				list.appendChild(item);
			}
			
			
		} catch(Exception e){
			// Failures are only printed, and the method returns normally.
			e.printStackTrace();
		}
	}
	
	public void setItem(String html, String startTag, String endTag) {
		String ret;
		ret = StringUtil.replaceASCII(StringUtil.substringBetween(html, startTag, endTag));
		mainList.add(ret);
	}

	@Override
	public SetMallXML getXMLData() {
		return super.getXMLData();
	}

}
