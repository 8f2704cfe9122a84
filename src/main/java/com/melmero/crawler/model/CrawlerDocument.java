/*
 * Builds a DOM document of crawled order pages: an orderData root holding a mainpage CDATA section
 * and an orderList. The main page, item map and standalone delivery list are set through the
 * setters first. makeDocument then walks the item map and trims each detail body and delivery body
 * to the start and end tags from the GetMallModel. It nests each item's deliveries inside that
 * item and appends the standalone deliveries directly under orderList. getXMLData hands the
 * finished document to CommonFunction.
 */
package com.melmero.crawler.model;

import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.util.CommonFunction;
import com.melmero.crawler.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;

public class CrawlerDocument extends ShodaDocument{
	private String mMainPage;
	private Map<Integer, ItemModel> mItemMap;
	private ArrayList<DelvModel> mDelvList;
	
	public void makeDocument(GetMallModel getMallModel) throws CrawlerException{
		Node orderData;
		Node mainPage;
		Node orderList;
		Node item;
		Node orderDetailNode;
		Node orderDetailBodyNode;
		Node delvInfoNode;
		Node delvHtmlBodyNode;
		String orderDetail;
		String orderDetailBody;
		String delvInfo;
		String delvHtmlBody;
		
		try{
			// The document is built only once; later calls do nothing, so setter changes made
			// after the first build are not reflected.
			if(mDocument != null){
				return;
			}
			
			mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			
			orderData = mDocument.createElement("orderData");
			mDocument.appendChild(orderData);
			
			mainPage = mDocument.createElement("mainpage");
			orderData.appendChild(mainPage);
			
			orderList = mDocument.createElement("orderList");
			orderData.appendChild(orderList);
			
			String mainPageHtmlBody = StringUtil.replaceASCII(getMainpage());
			mainPage.appendChild(mDocument.createCDATASection(mainPageHtmlBody));		
			
			int i=0;
			ItemModel itemModel;
			// Items appear in the key iteration order of whatever Map was passed to setItemMap; a
			// null map throws here and is rethrown as CrawlerException.
			Iterator<Integer> keys = mItemMap.keySet().iterator();
			while( keys.hasNext() ){
				int key = keys.next();
				itemModel = mItemMap.get(key);
				
				orderDetail = itemModel.getOrderDetail();
				// A null detail becomes an empty CDATA section instead of skipping the item.
				if(orderDetail == null) orderDetail = "";
				orderDetailBody = itemModel.getOrderDetailBody();
				orderDetailBody = StringUtil.replaceASCII(StringUtil.substringBetween(orderDetailBody,
						getMallModel.getDetailP().getStartHtmlTag(), getMallModel.getDetailP().getEndHtmlTag()));
				
				item = mDocument.createElement("item");				
				orderDetailNode = mDocument.createElement("orderDetail");
				orderDetailBodyNode = mDocument.createElement("orderDetailBody");
				
				orderDetailNode.appendChild(mDocument.createCDATASection(orderDetail));
				orderDetailBodyNode.appendChild(mDocument.createCDATASection(orderDetailBody));
				
				item.appendChild(orderDetailNode);
				item.appendChild(orderDetailBodyNode);
				orderList.appendChild(item);
				
				ArrayList<DelvModel> delvList = itemModel.getDelvList();
				if(delvList != null){
					// Each delivery adds a delvInfo/delvHtmlBody pair after orderDetailBody, so an
					// item with two deliveries has six child elements.
					for(int j=0; j<delvList.size(); j++){
						DelvModel m = null;
						try{
							m = delvList.get(j);
						} catch(Exception e){;}
						
						if(m != null){
							delvInfo = delvList.get(j).getDelvInfo();
							if(delvInfo == null) delvInfo = "";
							delvHtmlBody = delvList.get(j).getDelvHtmlBody();
							delvHtmlBody = StringUtil.replaceASCII(StringUtil.substringBetween(delvHtmlBody,
									getMallModel.getDelvP().getStartHtmlTag(), getMallModel.getDelvP().getEndHtmlTag()));
						} else {
							delvInfo = "";
							delvHtmlBody = "";
						}
						
						delvInfoNode = mDocument.createElement("delvInfo");
						delvHtmlBodyNode = mDocument.createElement("delvHtmlBody");
						delvInfoNode.appendChild(mDocument.createCDATASection(delvInfo));
						delvHtmlBodyNode.appendChild(mDocument.createCDATASection(delvHtmlBody));
						item.appendChild(delvInfoNode);
						item.appendChild(delvHtmlBodyNode);
					}
				}
			}
			
			// With no standalone delivery list, the document is complete once the items are added.
			if(mDelvList == null){
				return;
			}
			
			for(i=0; i<mDelvList.size(); i++ ){
				if(mDelvList.get(i) != null){
					delvInfo = mDelvList.get(i).getDelvInfo();
					if(delvInfo == null) delvInfo = "";
					delvHtmlBody = mDelvList.get(i).getDelvHtmlBody();
					delvHtmlBody = StringUtil.replaceASCII(StringUtil.substringBetween(delvHtmlBody,
							getMallModel.getDelvP().getStartHtmlTag(), getMallModel.getDelvP().getEndHtmlTag()));
				} else {
					delvInfo = "";
					delvHtmlBody = "";
				}
				
				delvInfoNode = mDocument.createElement("delvInfo");
				delvHtmlBodyNode = mDocument.createElement("delvHtmlBody");
				delvInfoNode.appendChild(mDocument.createCDATASection(delvInfo));
				delvHtmlBodyNode.appendChild(mDocument.createCDATASection(delvHtmlBody));
				// These pairs go directly under orderList, after all item elements, not inside any
				// item.
				orderList.appendChild(delvInfoNode);
				orderList.appendChild(delvHtmlBodyNode);
			}
		} catch(ParserConfigurationException e){
			e.printStackTrace();
			throw new CrawlerException(e.getMessage());
		} catch(Exception e){
			e.printStackTrace();
			throw new CrawlerException(e.getMessage());
		}
	}
	
	public ArrayList<DelvModel> getDelvList() {
		return mDelvList;
	}

	public Map<Integer, ItemModel> getItemMap() {
		return mItemMap;
	}

	public String getMainpage() {
		return mMainPage;
	}

	@Override
	public SetMallXML getXMLData() {
		return CommonFunction.getXMLData(mDocument);
	}
	
	public void setDelvList(ArrayList<DelvModel> delvList){
		mDelvList = delvList;
	}
	
	public void setItemMap(Map<Integer, ItemModel> itemMap){
		mItemMap = itemMap;
	}

	public void setMainPage(String mainPage){
		mMainPage = mainPage;
	}
}
