/*
 * Assembles crawled order pages into one XML document rooted at orderData, which holds the cleaned
 * main page and an orderList. Callers first fill in the main page, the map of order items and the
 * page-level delivery list through the setters. They then call makeDocument with the mall
 * settings, whose detail and delivery tag pairs decide which slice of each HTML body is kept. Each
 * body is cut between its tag pair, passed through StringUtil.replaceASCII and wrapped in CDATA.
 * getXMLData then hands the built DOM to CommonFunction to get bytes.
 */
package com.melmero.crawler.model;

import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.util.CommonFunction;
import com.melmero.crawler.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

public class CrawlerDocument extends ShodaDocument {
    /**
     * Delivery pages not tied to a single order; makeDocument appends them directly under
     * orderList after all items.
     */
    private ArrayList<DelvModel> mDelvList;
    /**
     * Order items keyed by number; the map's own iteration order sets the order of the item
     * elements in the output.
     */
    private Map<Integer, ItemModel> mItemMap;
    /**
     * Raw HTML of the main page, which is cleaned and stored under the mainpage element.
     */
    private String mMainPage;


    public ArrayList<DelvModel> getDelvList() {
        return mDelvList;
    }

    public void setDelvList(ArrayList<DelvModel> delvList) {
        mDelvList = delvList;
    }

    public void setMainPage(String mainPage) {
        this.mMainPage = mainPage;
    }
    public String getMainpage() {
        return mMainPage;
    }
    public Map<Integer, ItemModel> getItemMap() {
        return mItemMap;
    }

    public void setItemMap(Map<Integer, ItemModel> itemMap) {
        this.mItemMap = itemMap;
    }
    /**
     * Builds the tree only while mDocument is null, so a second call leaves the first result
     * untouched even if the setters were called in between. Every failure inside, including a null
     * item map, reaches the catch blocks and is rethrown as CrawlerException with the original
     * message. Example: two items where the first has one delivery, plus one page-level delivery,
     * give these orderList children: item(orderDetail, orderDetailBody, delvInfo, delvHtmlBody),
     * item(orderDetail, orderDetailBody), delvInfo, delvHtmlBody.
     */
    public void makeDocument(GetMallModel getMallModel) throws CrawlerException {
        try {

            if (mDocument == null) {
                DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder docBuilder;

                docBuilder = docFactory.newDocumentBuilder();

                // root elements
                mDocument = docBuilder.newDocument();
                Element rootElement = mDocument.createElement("orderData");
                mDocument.appendChild(rootElement);

                // mainpage elements
                Element mainPageElement = mDocument.createElement("mainpage");
                rootElement.appendChild(mainPageElement);

                // orderList
                Element orderListElement = mDocument.createElement("orderList");
                rootElement.appendChild(orderListElement);

                String mainPage = getMainpage();
                mainPage = StringUtil.replaceASCII(mainPage);
                mainPageElement.appendChild(mDocument.createCDATASection(mainPage));

                // Map Iterator to get the value of the Object and its Key
                Set<Integer> keys = mItemMap.keySet();
                Iterator<Integer> iterator = keys.iterator();
                while(iterator.hasNext())
                {
                    int key = iterator.next();
                    ItemModel itemModel = mItemMap.get(key);
                    String orderDetail = itemModel.getOrderDetail();
                    // A missing order detail becomes an empty CDATA section, so every item still
                    // has an orderDetail element.
                    orderDetail = (orderDetail==null)?"":orderDetail;
                    String orderDetailBody = itemModel.getOrderDetailBody();


                    // Only the part of the detail body between the mall's detail start and end
                    // tags is kept.
                    orderDetailBody = StringUtil.replaceASCII(
                            StringUtil.substringBetween(orderDetailBody, getMallModel.getDetailP().getStartHtmlTag(), getMallModel.getDetailP().getEndHtmlTag()));

                    Element itemElement = mDocument.createElement("item");
                    Element orderDetailElement = mDocument.createElement("orderDetail");
                    Element orderDetailBodyElement = mDocument.createElement("orderDetailBody");
                    orderDetailElement.appendChild(mDocument.createCDATASection(orderDetail));
                    orderDetailBodyElement.appendChild(mDocument.createCDATASection(orderDetailBody));
                    itemElement.appendChild(orderDetailElement);
                    itemElement.appendChild(orderDetailBodyElement);
                    orderListElement.appendChild(itemElement);

                    //Delivery page by Order
                    ArrayList<DelvModel> delvModels = itemModel.getDelvList();
                    // Items without a delivery list get no delivery elements; each delivery adds a
                    // delvInfo and delvHtmlBody pair inside the item, in list order.
                    if(delvModels!=null) {
                        for (int i = 0; i < delvModels.size(); i++) {
                            DelvModel delvModel = null;
                            try {
                                delvModel = delvModels.get(i);
                            } catch (Exception e) {
                            }

                            String delvInfo = "";
                            String delvHtmlBody = "";
                            // A null entry still emits an empty delvInfo and delvHtmlBody pair, so
                            // the number of pairs always matches the list size.
                            if (delvModel != null) {
                                delvInfo = delvModels.get(i).getDelvInfo();
                                delvInfo = (delvInfo == null) ? "" : delvInfo;
                                delvHtmlBody = delvModels.get(i).getDelvHtmlBody();
                                delvHtmlBody = StringUtil.replaceASCII(StringUtil.substringBetween(delvHtmlBody,
                                        getMallModel.getDelvP().getStartHtmlTag(), getMallModel.getDelvP().getEndHtmlTag()));
                            }
                            Element delvInfoElement = mDocument.createElement("delvInfo");
                            Element delvHtmlBodyElement = mDocument.createElement("delvHtmlBody");
                            delvInfoElement.appendChild(mDocument.createCDATASection(delvInfo));
                            delvHtmlBodyElement.appendChild(mDocument.createCDATASection(delvHtmlBody));

                            itemElement.appendChild(delvInfoElement);
                            itemElement.appendChild(delvHtmlBodyElement);
                        }
                    }

                }
                // These pairs sit directly under orderList, after every item, not inside any item
                // element.
                if(mDelvList!=null) {
                    for (int i = 0; i < mDelvList.size(); i++) {
                        DelvModel delvModel = mDelvList.get(i);

                        String delvInfo = "";
                        String delvHtmlBody = "";
                        if (delvModel != null) {
                            delvInfo = mDelvList.get(i).getDelvInfo();
                            delvInfo = (delvInfo == null) ? "" : delvInfo;
                            delvHtmlBody = mDelvList.get(i).getDelvHtmlBody();
                            delvHtmlBody = StringUtil.replaceASCII(StringUtil.substringBetween(delvHtmlBody,
                                    getMallModel.getDelvP().getStartHtmlTag(), getMallModel.getDelvP().getEndHtmlTag()));
                        }
                        Element delvInfoElement = mDocument.createElement("delvInfo");
                        Element delvHtmlBodyElement = mDocument.createElement("delvHtmlBody");

                        delvInfoElement.appendChild(mDocument.createCDATASection(delvInfo));
                        delvHtmlBodyElement.appendChild(mDocument.createCDATASection(delvHtmlBody));
                        orderListElement.appendChild(delvInfoElement);
                        orderListElement.appendChild(delvHtmlBodyElement);
                    }
                }
            }


        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            throw new CrawlerException(e.getMessage());
        }catch (Exception e) {
            e.printStackTrace();
            throw new CrawlerException(e.getMessage());
        }


    }
    /**
     * Returns the bytes of the tree that makeDocument built, obtained through CommonFunction.
     */
    @Override
    public byte[] getXMLData() {
        return CommonFunction.getXMLData(mDocument);
    }
}
