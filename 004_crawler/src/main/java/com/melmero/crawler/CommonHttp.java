/*
 * Fetches a page body as a string for crawlers, choosing among three transports: OkHttp for a
 * GoodsFlow tracking URL, Jsoup when the instance was built with isJsoupLib set, and OkHttp
 * otherwise. getDocumentFromURL cleans the URL, dedupes headers and dispatches, and on any caught
 * exception or error it logs through the optional listener and returns an empty string. On an HTTP
 * 503, the Jsoup path hands off to retryRequest, which re-sends through Jsoup or HttpURLConnection
 * depending on the same flag. The cookie and the retry counter are instance state shared by every
 * call on one object.
 */
package com.melmero.crawler;

import com.melmero.crawler.model.Header;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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

public class CommonHttp {
  /**
   * Sent as the Cookie header on every request except the GoodsFlow form post.
   */
  private String mCookie;
  private String mShopCode;
  /**
   * Retries made by this instance so far; retryRequest gives up once it exceeds 2.
   */
  private int mTryCount;
  private CommonHttpLogLister mCommonHttpLogLister;
  /**
   * Selects Jsoup for the main request and for retries; when false, the main request uses OkHttp
   * and retries use HttpURLConnection.
   */
  private boolean mIsJsoupLib;

  public CommonHttp(boolean isJsoupLib, String cookie, String shopCode) {
    mCookie = cookie;
    mShopCode = shopCode;
    mTryCount = 0;
    mIsJsoupLib = isJsoupLib;
  }

  /**
   * Optional; every logging site checks it for null, so an unset listener just silences output.
   */
  public void setListner(CommonHttpLogLister commonHttpLogLister) {
    mCommonHttpLogLister = commonHttpLogLister;
  }

  /**
   * Returns the response body, or an empty string if any exception is caught or retries run out;
   * headerList is modified in place by the duplicate removal below.
   */
  public String getDocumentFromURL(String method, String postBody, String url, String charSet, int timeOut, ArrayList<Header> headerList, String mediaType) {

    // Check url if it contains 'http://http://' or 'https://https://'
    if (url != null && url.length() > 0) {
      url = url.trim();
      url = url.replace("https://https://", "https://");
      url = url.replace("http://http://", "http://");
    }

    if (mCommonHttpLogLister != null) {
      mCommonHttpLogLister.sendLog("++getDocumentFromURL++");
      mCommonHttpLogLister.sendLog("url : " + url);
      mCommonHttpLogLister.sendLog("postBody : " + postBody);
      mCommonHttpLogLister.sendLog("method : " + method);
    }

    // Remove overlapped header
    for (int i = 0; i < headerList.size(); i++) {
      for (int ii = 0; ii < headerList.size(); ii++) {
        if (i != ii) {
          if (headerList.get(ii).getKey().equals(headerList.get(i).getKey())) {
            headerList.remove(ii);
          }
        }
      }
    }

    try {
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog("mIsJsoupLib : " + mIsJsoupLib);
      }

      // For GoodsFlow
      if (url.contains("b2c.goodsflow.com")) {
        // A fresh default OkHttpClient is reused for both the page fetch and the follow-up form
        // post.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        for (int i = 0; i < headerList.size(); i++) {
          Header header = headerList.get(i);
          String key = header.getKey();
          String value = header.getValue();
          builder.addHeader(key, value);
        }
        builder.addHeader("Cookie", mCookie);
        builder.url(url);
        Request request = builder.build();
        Response response = client.newCall(request).execute();
        String html = response.body().string();
        // The tracking page's hidden inputs are re-posted as a form to the fixed TrackingList
        // address.
        RequestBody formBody = getGoodFlowPostValue(html);

        builder = new Request.Builder();
        // The second request carries only a Referer header; the caller's headers and the cookie
        // are not added.
        builder.addHeader("Referer", url);
        Request newReqest = builder.url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx").post(formBody).build();
        response = client.newCall(newReqest).execute();
        return response.body().string();
      }
      // end

      if (mIsJsoupLib) {
        Connection.Method conMethod = Connection.Method.GET;
        // Cookie goes in first, so a header named "Cookie" in headerList overrides mCookie in the
        // map.
        Map<String, String> header = convertHeader(mCookie, headerList);
        if (method.equals("POST")) {
          conMethod = Connection.Method.POST;
        }
        org.jsoup.Connection jsoupConnection = Jsoup.connect(url)
                .method(conMethod)
                .headers(header)
                .timeout(timeOut);
        // These two flags let non-HTML bodies and error statuses be returned instead of throwing,
        // which is what lets the 503 check below run.
        jsoupConnection.ignoreContentType(true);
        jsoupConnection.ignoreHttpErrors(true);
        Connection.Response respose;
        if (method.equals("POST")) {
          jsoupConnection = jsoupConnection.requestBody(postBody);
          respose = jsoupConnection.execute();
        } else {
          respose = jsoupConnection.execute();
        }

        if (mCommonHttpLogLister != null) {
          mCommonHttpLogLister.sendLog("response.statusCode() : " + respose.statusCode());
        }
        // 503 is the only status retried; every other status, including 4xx and 5xx, returns its
        // body.
        if (respose.statusCode() == 503) {
          return retryRequest(method, headerList, postBody, url, charSet, timeOut);
        } else {
          // Decodes the body with the caller's charset instead of the one the server declares.
          return respose.charset(charSet).body();
        }

      } else {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts here are a fixed 30 seconds; the timeOut argument is used only by the Jsoup and
        // retry paths.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Request.Builder builderRequest = new Request.Builder();
        for (int i = 0; i < headerList.size(); i++) {
          Header header = headerList.get(i);
          String key = header.getKey();
          String value = header.getValue();
          builderRequest.addHeader(key, value);
        }
        // addHeader appends, so a Cookie entry in headerList and mCookie are both sent.
        builderRequest.addHeader("Cookie", mCookie);
        builderRequest.url(url);
        // Any method other than "POST" leaves the builder at its default GET.
        if (method.equals("POST")) {
          if (mediaType != null && mediaType.length() > 0) {
            RequestBody body = RequestBody.create(MediaType.parse(mediaType), postBody);
            builderRequest.post(body);
          } else {
            // Without a mediaType, the body is labelled application/json.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), postBody);
            builderRequest.post(body);
          }
        }
        Request request = builderRequest.build();
        Response response = client.newCall(request).execute();
        // OkHttp decodes using the response's declared charset; charSet is not used on this path.
        return response.body().string();
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("MalformedURLException");
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("NoSuchAlgorithmException");
      }

    } catch (SSLHandshakeException e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("SSLHandshakeException");
      }

    } catch (IOException e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("IOException");
      }

    } catch (KeyManagementException e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("KeyManagementException");
      }

    }catch(OutOfMemoryError error) {
      error.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(error.toString());
        mCommonHttpLogLister.sendError("OutOfMemoryError");
      }
    }catch (Exception e) {
      e.printStackTrace();
      if (mCommonHttpLogLister != null) {
        mCommonHttpLogLister.sendLog(e.toString());
        mCommonHttpLogLister.sendError("Exception");
      }

    }
    return "";
  }

  /**
   * HashMap keeps one value per key, so a later list entry with the same key replaces an earlier
   * one.
   */
  private Map<String, String> convertHeader(String cookie, ArrayList<Header> list) {
    Map<String, String> map = new HashMap<String, String>();
    Iterator<Header> iterator = list.iterator();

    map.put("Cookie", cookie);
    while (iterator.hasNext()) {
      Header header = iterator.next();
      map.put(header.getKey(), header.getValue());
    }

    return map;
  }

  /**
   * Recurses while the server keeps answering 503. With mTryCount at 0, the calls at 0, 1 and 2
   * each send a request, and the next call sees 3 and returns "", so at most three retries happen
   * per instance.
   */
  private String retryRequest(String method,
                              ArrayList<Header> headerList,
                              String postBody,
                              String url,
                              String charSet,
                              int timeOut) throws IOException, NoSuchAlgorithmException, KeyManagementException {
    if (mTryCount > 2) {
      return "";
    }

    mTryCount++;
    if (mIsJsoupLib) {
      Connection.Method conMethod = Connection.Method.GET;
      Map<String, String> header = convertHeader(mCookie, headerList);
      if (method.equals("POST")) {
        conMethod = Connection.Method.POST;
      }
      org.jsoup.Connection jsoupConnection = Jsoup.connect(url)
              .method(conMethod)
              .headers(header)
              .timeout(timeOut);
      // Unlike the first attempt, ignoreContentType is not set here, so a non-text response makes
      // Jsoup throw.
      if (method.equals("POST")) {
        jsoupConnection = jsoupConnection.requestBody(postBody);
      }
      jsoupConnection.ignoreHttpErrors(true);
      Connection.Response respose = jsoupConnection.execute();

      if (respose.statusCode() == 503) {
        return retryRequest(method, headerList, postBody, url, charSet, timeOut);
      } else {
        return respose.charset(charSet).body();
      }
    } else {
      URL nextUrl = new URL(url);
      // setHeader must run before setPostConnection: it sets doOutput false, and the POST setup
      // then turns it back on before the body is written.
      HttpURLConnection conn = makeHttpConnection(url, nextUrl);
      conn.setConnectTimeout(timeOut);
      conn.setReadTimeout(timeOut);
      conn = setHeader(mCookie, conn, headerList);
      if (method.equals("POST")) {
        conn = setPostConnection(conn, postBody);
      }
      // getResponseCode sends the request, so all properties and the POST body must already be set
      // at this point.
      if (conn.getResponseCode() == 503) {
        return retryRequest(method, headerList, postBody, url, charSet, timeOut);
      } else {
        String htmlData = getResponse(conn, charSet);
        return htmlData;
      }
    }
  }

  /**
   * Reads line by line and appends "\n" to each line, so "a\r\nb" comes back as "a\nb\n", with
   * line endings normalized and a trailing newline always added.
   */
  private String getResponse(HttpURLConnection httpURLConnection, String charset) throws IOException {
    StringBuffer htmlData = new StringBuffer();

    InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream(), charset);
    BufferedReader br = new BufferedReader(isr);

    while (true) {
      String tmpHtmlData = br.readLine();
      if (tmpHtmlData == null) {
        break;
      }
      htmlData.append(tmpHtmlData + "\n");
    }

    br.close();
    isr.close();


    return htmlData.toString();
  }

  private HttpURLConnection setPostConnection(HttpURLConnection httpURLConnection, String postBody) throws IOException {
    // Content-Length is the UTF-8 byte count, not the character count; for example, "k=v" gives 3.
    byte[] postData = postBody.getBytes("UTF-8");

    httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    httpURLConnection.setRequestProperty("Content-Length", String.valueOf(postData.length));

    httpURLConnection.setRequestMethod("POST");
    httpURLConnection.setDoOutput(true);
    // Writing the body opens the connection, so no request property can be changed after this
    // call.
    httpURLConnection.getOutputStream().write(postData);

    return httpURLConnection;
  }

  private HttpURLConnection setHeader(String cookie, HttpURLConnection urlConnection, ArrayList<Header> headerList) {
    // Set before the list, so a "Cookie" entry in headerList replaces mCookie, because
    // setRequestProperty overwrites.
    urlConnection.setRequestProperty("Cookie", cookie);
    Iterator<Header> iterator = headerList.iterator();
    while (iterator.hasNext()) {
      Header header = iterator.next();
      urlConnection.setRequestProperty(header.getKey(), header.getValue());
    }
    urlConnection.setDoInput(true);
    urlConnection.setDoOutput(false);
    urlConnection.setUseCaches(false);
    return urlConnection;
  }

  /**
   * Both branches open the same kind of connection; the https branch only casts to
   * HttpsURLConnection. A url starting with neither prefix yields null.
   */
  private HttpURLConnection makeHttpConnection(String url, URL nextUrl) throws IOException, NoSuchAlgorithmException, KeyManagementException {
    HttpURLConnection urlConnection = null;

    // For SSL capability
    if (url.startsWith("https://")) {
      urlConnection = (HttpsURLConnection) nextUrl.openConnection();
    } else if (url.startsWith("http://")) {
      urlConnection = (HttpURLConnection) nextUrl.openConnection();
    }
    return urlConnection;
  }

  /**
   * Callback for progress text; sendError receives the caught exception's class name, such as
   * "IOException".
   */
  public interface CommonHttpLogLister {
    public void sendLog(String log);

    public void sendError(String errorCode);
  }

  // For GoodsFlow
  private RequestBody getGoodFlowPostValue(String html) {
    // Collects the hidden form values from the tracking page; a field that is absent stays "", and
    // if a name repeats, the last input wins.
    Document htmlDoc = Jsoup.parseBodyFragment(html);
    Elements elements = htmlDoc.select("input");
    String item_unique_code = "";
    String member_code = "";
    String member_name = "";
    String is_mobile = "";
    String root_path = "";
    String top_bar_visible = "";
    String data_type = "";
    String tracking_data = "";
    for (int i = 0; i < elements.size(); i++) {
      Element el = elements.get(i);
      if (el.attr("name").equals("item_unique_code")) {
        item_unique_code = el.attr("value");
      } else if (el.attr("name").equals("member_code")) {
        member_code = el.attr("value");
      } else if (el.attr("name").equals("member_name")) {
        member_name = el.attr("value");
      } else if (el.attr("name").equals("is_mobile")) {
        is_mobile = el.attr("value");
      } else if (el.attr("name").equals("root_path")) {
        root_path = el.attr("value");
      } else if (el.attr("name").equals("top_bar_visible")) {
        top_bar_visible = el.attr("value");
      } else if (el.attr("name").equals("data_type")) {
        data_type = el.attr("value");
      } else if (el.attr("name").equals("tracking_data")) {
        tracking_data = el.attr("value");
      }
    }
    String.format("tracking_data=%s", tracking_data);
    // Field order in the form body is fixed by these add calls, not by the order of the inputs on
    // the page.
    RequestBody formBody = new FormBody.Builder()
            .add("tracking_data", tracking_data)
            .add("data_type", data_type)
            .add("top_bar_visible", top_bar_visible)
            .add("root_path", root_path)
            .add("is_mobile", is_mobile)
            .add("member_name", member_name)
            .add("member_code", member_code)
            .add("item_unique_code", item_unique_code)
            .build();
    return formBody;
  }
  // End
}
