/*
 * Looks up the latest parcel state for a carrier code and invoice number from a remote tracker
 * over HTTP. The response body is returned as plain text.
 */
package com.melmero.commons.shopping.resolver;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ShoppingNewResolver {

    // 네트워크 연결
    private static String getDocument(String url) throws IOException {
        Document doc;

        URL u = new URL(url);
        URLConnection connection = u.openConnection();

        // JSON is requested, but Jsoup parses the body and text() strips any markup, so the caller
        // gets flat text.
        connection.setRequestProperty("Accept", "application/json");
        // The connect and read timeouts are each 10 seconds.
        connection.setReadTimeout(10 * 1000);
        connection.setConnectTimeout(10 * 1000);

        doc = Jsoup.parse(connection.getInputStream(), "UTF-8", url);

        return doc.text();
    }

    public static String getLastState(String company, String invoice) throws IOException {
        String url = String.format("http://app.parcel-status.example:8080/tracker/lastState?code=%s&num=%s",
                encodeParam(company), encodeParam(invoice));
        return getDocument(url);
    }

    // 쿼리 파라메터 값을 URL 인코딩
    private static String encodeParam(String value) throws IOException {
        // A null value passes through unchanged, and String.format then writes it into the query
        // as "null".
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }
}
