/*
 * Fetches a page body as a string over HTTP with a session cookie and a list of extra headers,
 * using either Jsoup or OkHttp as chosen in the constructor. getDocumentFromURL cleans the URL,
 * logs through the optional listener and drops headers with duplicate keys. It then takes one of
 * three paths: a two-step fetch for one specific host, Jsoup with 503 retries through
 * retryRequest, or OkHttp. Every exception, and OutOfMemoryError, is caught and logged, and the
 * method then returns an empty string. mTryCount counts retries for the whole instance; only the
 * constructor sets it to zero.
 */
package com.melmero.crawler;

import com.melmero.crawler.model.Header;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * http 를 getDocument 하기 위한 골격 클래스
 * OkHttp - 기본 요청
 * Jsoup - mIsJsoupLib 이 true 일 때 사용
 *
 */
public class CommonHttp {
    private String mCookie;
    private String mShopCode;

    private CommonHttpLogLister mCommonHttpLogLister;

    /**
     * Retry counter read by retryRequest; it is shared by every request made through this
     * instance.
     */
    private int mTryCount = 0;
    /**
     * true sends requests through Jsoup, false through OkHttp, except for the special host handled
     * first in getDocumentFromURL.
     */
    private boolean mIsJsoupLib;

    public CommonHttp(boolean isJsoupLib, String cookie, String shopCode){
        mCookie = cookie;
        mShopCode = shopCode;
        mTryCount = 0;
        mIsJsoupLib = isJsoupLib;
    }

    /**
     * header 를 map 구조로 만들어 준다.
     * @param cookie
     * @param headerlist
     * @return
     */
    private Map<String, String> convertHeader(String cookie, ArrayList<Header> headerlist) {
        // Cookie is put before the list entries, so a Header whose key is "Cookie" replaces it,
        // and a later entry with a repeated key replaces an earlier one.
        Map<String, String> header = new HashMap<String, String>();
        Iterator<Header> iter = headerlist.iterator();

        header.put("Cookie", cookie);
        while(iter.hasNext()) {
            Header head = iter.next();
            header.put(head.getKey(), head.getValue());
        }

        return header;
    }

    /**
     * 굿스플로우 post 발송 시, html 을 가져와서 다시 parsing 한다.
     * @param html GoodsFlow html
     * @return post payload (RequestBody)
     */
    private RequestBody getGoodFlowPostValue(String html) {
        // Reads the values of the named input fields from the fetched HTML and sends them back as
        // a form. A field that is not present is sent as an empty string, and when a name appears
        // more than once the last input wins.
        Document doc = Jsoup.parseBodyFragment(html);
        Elements list = doc.select("input");

        String tracking_data = "";
        String data_type = "";
        String top_bar_visible ="";
        String root_path = "";
        String is_mobile = "";
        String member_name = "";
        String member_code = "";
        String item_unique_code ="";

        for(int i = 0;i<list.size();i++){

            Element element = list.get(i);

            if(element.attr("name").equals("item_unique_code"))
                item_unique_code = element.attr("value");

            else if(element.attr("name").equals("member_code"))
                member_code = element.attr("value");

            else if(element.attr("name").equals("member_name"))
                member_name = element.attr("value");

            else if(element.attr("name").equals("is_mobile"))
                is_mobile = element.attr("value");

            else if(element.attr("name").equals("root_path"))
                root_path = element.attr("value");

            else if(element.attr("name").equals("top_bar_visible"))
                top_bar_visible = element.attr("value");

            else if(element.attr("name").equals("data_type"))
                data_type = element.attr("value");

            else if(element.attr("name").equals("tracking_data"))
                tracking_data = element.attr("value");
        }

        String data = String.format("tracking_data=%s", tracking_data);
        FormBody body = new FormBody.Builder().add("tracking_data",tracking_data).
                add("data_type", data_type).
                add("top_bar_visible",top_bar_visible).
                add("root_path", root_path).
                add("is_mobile", is_mobile).
                add("member_name",member_name).
                add("member_code",member_code).
                add("item_unique_code",item_unique_code).build();

        return body;
    }

    /**
     * 서버에서 받은 response 에서 html body 를 추출하는 함수
     * @param conn
     * @param charset
     * @return html body
     * @throws IOException
     */
    private String getResponse(HttpURLConnection conn, String charset) throws IOException{
        // Reads line by line and adds "\n" after each line, so the result always ends with a
        // newline and CRLF endings become LF.
        StringBuffer strBuffer = new StringBuffer();
        InputStreamReader iReader = new InputStreamReader(conn.getInputStream(), charset);
        BufferedReader bufferedReader = new BufferedReader(iReader);
        String line = "";

        while ((line = bufferedReader.readLine()) != null) {
            strBuffer.append(line + "\n");
        }

        bufferedReader.close();
        iReader.close();

        return strBuffer.toString();
    }

    /**
     * 로직을 수행한 후, 503 에러가 발생했을 때 다시 요청하는 함수
     * @param nextMode
     * @param pageUrl
     * @param headerlist
     * @return
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    private String retryRequest(String nextMode, ArrayList<Header> headerlist, String postData, String pageUrl, String charset, int timeout) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // The first call sees 0 and proceeds with the count at 1. The fourth call sees 3 and
        // returns "", so there are at most three retries per instance.
        if(mTryCount > 2) return "";
        mTryCount ++;

        // Same Jsoup request as in getDocumentFromURL; a 503 recurses until the retry limit is
        // reached.
        if(mIsJsoupLib) {
            Connection.Method method = Connection.Method.GET;
            //Jsoup lib 사용시 인자 처리
            Map<String, String> header = convertHeader(mCookie, headerlist);

            if(nextMode.equals("POST"))
                method = Connection.Method.POST;

            Connection c = Jsoup.connect(pageUrl).method(method).headers(header).timeout(timeout).ignoreHttpErrors(true);

            Connection.Response res;
            if(nextMode.equals("POST")){
                c = c.requestBody(postData);
                res = c.execute();
            }else {
                res= c.execute();
            }

            int stsCode = res.statusCode();
            if(stsCode == 503) {
                return retryRequest(nextMode, headerlist, postData, pageUrl, charset, timeout);
            }

            // Forces the given charset when decoding the body, whatever charset the response
            // declares.
            return res.charset(charset).body();

        } else {
            // HttpURLConnection path; the response is read only when the status is not 503.
            URL url = new URL(pageUrl);
            HttpURLConnection conn = (HttpURLConnection) makeHttpConnection(pageUrl, url);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            // 헤더 세팅 부분
            HttpURLConnection refineConn = setHeader(mCookie, conn, headerlist);

            if(nextMode.equals("POST"))
                refineConn = setPostConnection(refineConn, postData);

            // getResponseCode sends the request, so the headers and POST body must already be set
            // at this point.
            if(refineConn.getResponseCode() == 503){
                // 서비스 사용 불가일 경우 재요청
                return retryRequest(nextMode, headerlist, postData, pageUrl, charset, timeout);
            }else{
                return getResponse(refineConn, charset);
            }
        }
    }

    /**
     * 타겟 url 경로로 HttpConnection 을 만들어주는 함수임.
     * https 통신 지원을 위해 존재함.
     * @param targetUrl
     * @param url
     * @return
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    private HttpURLConnection makeHttpConnection(String targetUrl, URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        HttpsURLConnection https = null;
        HttpURLConnection normal = null;

        if(targetUrl.startsWith("https://")) {
            https = (HttpsURLConnection) url.openConnection();

            return https;
        } else if(targetUrl.startsWith("http://")) {
            normal = (HttpURLConnection)url.openConnection();
            return normal;
        }

        return null;
    }

    /**
     * 헤더를 세팅해 주는 함수
     * @param cookie 세션 쿠키
     * @param httpConn httpConnection 객체
     * @param headerlist Header 내용?
     * @return
     */
    private HttpURLConnection setHeader(String cookie, HttpURLConnection httpConn, ArrayList<Header> headerlist) {
        // setRequestProperty overwrites, so a Header named "Cookie" replaces the session cookie;
        // doOutput is turned on later only for POST.
        httpConn.setRequestProperty("Cookie", cookie);

        Iterator<Header> iter = headerlist.iterator();
        while(iter.hasNext()) {
            Header head = iter.next();

            httpConn.setRequestProperty(head.getKey(), head.getValue());
        }

        httpConn.setDoInput(true);
        httpConn.setDoOutput(false);
        httpConn.setUseCaches(false);

        return httpConn;
    }

    /**
     * Post 의 body 를 만들어주는 함수
     * @param httpConn HttpConnection 객체
     * @param postData post 내용
     * @return
     * @throws IOException
     */
    private HttpURLConnection setPostConnection(HttpURLConnection httpConn, String postData) throws IOException {
        // Content-Length counts UTF-8 bytes, not characters; for example a Hangul syllable adds 3
        // to the length.
        byte[] bytes = postData.getBytes("UTF-8");

        httpConn.setRequestProperty("Content-Type",	"application/x-www-form-urlencoded");
        httpConn.setRequestProperty("Content-Length", String.valueOf(bytes.length));
        httpConn.setRequestMethod("POST");
        httpConn.setDoOutput(true);

        OutputStream outStream = httpConn.getOutputStream();
        outStream.write(bytes);

        return httpConn;
    }
    
    /**
     * 로직 함수 호출 부분
     * @param method method
     * @param postData post data
     * @param removeText 삭제할 상수값들
     * @param pageUrl 타겟 url
     * @param charset char set
     * @param timeout timeout
     * @param headerlist http 헤더 정보
     * @param mediaType record media type
     * @return
     */
    public String getDocumentFromURL(String method, String postData, ArrayList<String> removeText, String pageUrl, String charset, int timeout, ArrayList<Header> headerlist, String mediaType){
        // 외부로 부터 어떤 post, get 메소드로 요청할지 전달받음.
        String result = "";
        String staticUrl = pageUrl;
        String nextMode = method;

        if(staticUrl != null && staticUrl.length() > 0){
            staticUrl = staticUrl.trim();
            staticUrl = staticUrl.replace("https://https://", "https://");
            staticUrl = staticUrl.replace("http://http://", "http://");

            for(int i = 0; i < removeText.size(); i++){
                staticUrl = staticUrl.replace(removeText.get(i), "");
            }
        }

        if(mCommonHttpLogLister != null){
            mCommonHttpLogLister.sendLog("++getDocumentFromURL++");
            mCommonHttpLogLister.sendLog("url : " + staticUrl);
            mCommonHttpLogLister.sendLog("postBody : " + postData);
            mCommonHttpLogLister.sendLog("method : " + nextMode);
        }

        // Keeps the first header with each key and removes later ones from the caller's own list.
        // For example, keys [A, B, A] become [A, B]; inner-- makes sure the element that moves
        // into the freed slot is still checked.
        for(int d=0; d < headerlist.size(); d++){
            for(int inner=d+1; inner < headerlist.size(); inner++){
                if(d == inner) continue;

                if(headerlist.get(inner).getKey().equals( headerlist.get(d).getKey() ) )
                    headerlist.remove(inner--);
            }
        }

        try {
            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog("mIsJsoupLib : " + mIsJsoupLib);
            }

            // For this host the page is fetched with the headers and cookie, its input values are
            // posted to a fixed URL with only a Referer header, and the second response is
            // returned. The method, postData and timeout arguments are not used on this path.
            if(staticUrl.contains("b2c.goodsflow.com")){
                OkHttpClient client = new OkHttpClient();

                Request.Builder builder = new Request.Builder();
                Header header;

                for (int i = 0; i < headerlist.size(); i++) {
                    header = headerlist.get(i);
                    builder.addHeader(header.getKey(), header.getValue());
                }

                builder.addHeader("Cookie", mCookie);
                builder.url(staticUrl);
                Response response = client.newCall(builder.build()).execute();

                String html = response.body().string();

                RequestBody postbody = getGoodFlowPostValue(html);

                Request.Builder builder2 = new Request.Builder();
                builder2.addHeader("Referer", staticUrl);
                Request request = builder2
                        .url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx")
                        .post(postbody).build();

                response = client.newCall(request).execute();
                html = response.body().string();
                return html;
            }

            // ignoreContentType accepts non-HTML bodies such as JSON, and ignoreHttpErrors returns
            // the body of error statuses instead of throwing; only 503 triggers a retry.
            if(mIsJsoupLib) { // JSoup 라이브러리 사용해서 페이지를 가져옴
                Connection.Method method1 = Connection.Method.GET;

                //Jsoup lib 사용시 인자 처리
                Map<String, String> header = convertHeader(mCookie, headerlist);

                if(nextMode.equals("POST"))
                    method1 = Connection.Method.POST;

                Connection c = Jsoup.connect(staticUrl).method(method1).headers(header).timeout(timeout);
                c.ignoreContentType(true);
                c.ignoreHttpErrors(true);

                Connection.Response res;
                if(nextMode.equals("POST")){
                    c = c.requestBody(postData);

                    res = c.execute();
                }else {
                    res= c.execute();
                }

                if(mCommonHttpLogLister != null){
                    mCommonHttpLogLister.sendLog("response.statusCode() : " + res.statusCode());
                }

                int stsCode = res.statusCode();
                if(stsCode == 503){
                    return retryRequest(nextMode, headerlist, postData, staticUrl, charset, timeout);
                }

                return res.charset(charset).body();

            }else { // OkHttp 라이브러리 사용해서 페이지를 가져옴

                // The OkHttp path uses fixed 30-second timeouts and ignores the timeout argument;
                // the body is returned for any status code.
                OkHttpClient.Builder lClientBuilder = new OkHttpClient.Builder();

                lClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
                lClientBuilder.readTimeout(30, TimeUnit.SECONDS);
                lClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

                OkHttpClient client = lClientBuilder.build();

                Request.Builder builder = new Request.Builder();
                Header header;

                for (int i = 0; i < headerlist.size(); i++) {
                    header = headerlist.get(i);
                    builder.addHeader(header.getKey(), header.getValue());
                }

                builder.addHeader("Cookie", mCookie);

                builder.url(staticUrl);

                // The method check is case-sensitive: anything other than "POST" is sent as GET. A
                // POST without a media type is sent as application/json.
                if(nextMode.equals("POST")){
                    if(mediaType != null && mediaType.length() > 0){
                        builder.post(RequestBody.create(MediaType.parse(mediaType), postData));
                    }else{
                        builder.post(RequestBody.create(MediaType.parse("application/json"), postData));
                    }
                }

                Request request = builder.build();
                Response response = client.newCall(request).execute();
                return response.body().string();
            }

        } catch (MalformedURLException e) {
            // Each handler prints the stack trace, logs the exception text and reports a fixed
            // type name as the error, then falls through to return the empty result.
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("MalformedURLException");
            }
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("NoSuchAlgorithmException");
            }
        } catch (SSLHandshakeException e){
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("SSLHandshakeException");
            }
        }catch (IOException e) {
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("IOException");
            }
        }catch (KeyManagementException e) {
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("KeyManagementException");
            }
        } catch (OutOfMemoryError e){
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("OutOfMemoryError");
            }
        } catch (Exception e){
            e.printStackTrace();

            if(mCommonHttpLogLister != null){
                mCommonHttpLogLister.sendLog(e.toString());
                mCommonHttpLogLister.sendError("Exception");
            }
        }
        // An empty string stands for every failure, so callers cannot tell it apart from an empty
        // page.
        return result;
    }

    /**
     * The listener is optional; with none set, requests run without logging.
     */
    public void setListner(CommonHttpLogLister l){
        mCommonHttpLogLister = l;
    }

    /**
     * request 시에 로그를 보여주기 위한 인터페이스
     *
     */
    public interface CommonHttpLogLister{
        /**
         * Receives progress lines and, on failures, the exception class name as a short error
         * text.
         */
        void sendLog(String message);
        void sendError(String errorMsg);
    }
}
