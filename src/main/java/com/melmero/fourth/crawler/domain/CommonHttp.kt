/*
 * Fetches page text for the crawler over HTTP, either through OkHttp or through Jsoup, as a
 * blocking String (getResponse) or as an RxJava Single (getResponseToObservable). Both entry
 * points first normalise the URL and drop repeated header keys from the HttpData they receive,
 * writing the result back into it. They then pick one of three paths. A URL on the tracking host
 * gets a request whose returned HTML inputs are re-posted as a form to a fixed tracking-list URL.
 * isJsonp goes through Jsoup, and everything else goes through a freshly built OkHttp client. Only
 * the blocking path reports progress and errors to the listener.
 */
package com.melmero.fourth.crawler.domain

import com.melmero.fourth.crawler.domain.model.HeaderEntity
import com.melmero.fourth.crawler.listener.CommonHttpListener
import io.reactivex.Single
import org.jsoup.Connection
import org.jsoup.Jsoup
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.tls.OkHostnameVerifier
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * commonHttpListener receives every log line from getResponse, tagged with httpData.type and the
 * final URL; nothing else is called on it here.
 */
class CommonHttp(val commonHttpListener: CommonHttpListener) {

    /**
     * Builds the header map for the Jsoup path. Cookie is put first, so an entry keyed exactly
     * "Cookie" in headerList replaces the cookie argument; among duplicate keys the later entry
     * would win, though callers pass an already de-duplicated list.
     */
    private fun convertHeader(cookie: String, headerList: ArrayList<HeaderEntity>): Map<String, String> {
        val map: HashMap<String, String> = HashMap()
        map["Cookie"] = cookie
        for (item in headerList) {
            map[item.key] = item.value
        }
        return map
    }

    /**
     * Scrapes the hidden form fields from the tracking page HTML and returns them as a URL-encoded
     * form body. Each of the eight names is matched exactly; a name that appears twice keeps its
     * last value, and a name that is absent is still posted with an empty value.
     */
    internal fun getGoodsFlowPostValue(bodyFragment: String): RequestBody {
        val doc = Jsoup.parseBodyFragment(bodyFragment)
        val inputs = doc.select("input")
        var dataType = ""
        var trackingData = ""
        var topBarVisible = ""
        var rootPath = ""
        var isMobile = ""
        var memberName = ""
        var memberCode = ""
        var itemUniqueCode = ""

        for (element in inputs) {
            when {
                element.attr("name") == "item_unique_code" -> itemUniqueCode = element.attr("value")
                element.attr("name") == "member_code" -> memberCode = element.attr("value")
                element.attr("name") == "member_name" -> memberName = element.attr("value")
                element.attr("name") == "is_mobile" -> isMobile = element.attr("value")
                element.attr("name") == "root_path" -> rootPath = element.attr("value")
                element.attr("name") == "top_bar_visible" -> topBarVisible = element.attr("value")
                element.attr("name") == "data_type" -> dataType = element.attr("value")
                element.attr("name") == "tracking_data" -> trackingData = element.attr("value")
            }
        }

        // Fields are added in this fixed order whatever their order in the page.
        return FormBody.Builder()
            .add("tracking_data", trackingData)
            .add("data_type", dataType)
            .add("top_bar_visible", topBarVisible)
            .add("root_path", rootPath)
            .add("is_mobile", isMobile)
            .add("member_name", memberName)
            .add("member_code", memberCode)
            .add("item_unique_code", itemUniqueCode)
            .build()
    }

    /**
     * Performs the request synchronously on the calling thread and returns the body text. It
     * returns an empty string when the request fails, throws or has no body, except that a failed
     * response on the tracking host yields its status message. Exceptions are logged, not
     * rethrown.
     */
    fun getResponse(isJsonp: Boolean, cookie: String, httpData: HttpData): String {
        var returnResult = ""
        var url = httpData.url.replace("https://https://", "https://")
        url = url.replace("http://http://", "http://")
        for (key in httpData.urlReplace){
            url = url.replace(key,"")
        }
        try {
            val headerList = httpData.headerList
            val newHeaderList = ArrayList<HeaderEntity>()
            // Keeps the first header for each key, compared case-sensitively: [A:1, B:2, A:3]
            // becomes [A:1, B:2].
            for(i in 0 until headerList.size){
                var containsFlag = false
                for(j in 0 until newHeaderList.size){
                    if(headerList[i].key==newHeaderList[j].key){
                        containsFlag = true
                    }
                }
                if(containsFlag == false){
                    newHeaderList.add(headerList[i])
                }
            }

            // Written back into the caller's HttpData because getResponseOkHttp reads headerList
            // from there, not from newHeaderList, so this must happen before any request is built.
            httpData.headerList = newHeaderList

            commonHttpListener.sendLog(httpData.type, url, "headerList : ${httpData.headerList}")

            when {
                // The tracking host takes two requests: the configured request returns a page
                // whose inputs must be sent back as a form to the fixed tracking-list URL, and
                // only that second response body is returned.
                url.contains("b2c.goodsflow.com") -> {
                    val responseOkHttp = getResponseOkHttp(url, cookie, httpData)

                    if (responseOkHttp.isSuccessful) {
                        commonHttpListener.sendLog(httpData.type, url, "response isSuccessful")

                        val responseStr = responseOkHttp.body?.string() ?: ""

                        //추가 POST 요구 들어옴 이건 직접 해줘야함.
                        val postBodyBuilder = getGoodsFlowPostValue(responseStr)

                        val request: Request = Request.Builder()
                            .addHeader("Referer",url)
                            .url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx")
                            .post(postBodyBuilder).build()

                        // This second call uses a default OkHttpClient, so it carries only the
                        // Referer header: no cookie, no configured headers and not the timeout
                        // from httpData.
                        val responseGoodsFlowPost = OkHttpClient().newCall(request).execute()
                        val responseBodyStr = responseGoodsFlowPost.body?.string()?:return returnResult
                        returnResult = responseBodyStr

                    } else {
                        commonHttpListener.sendLog(httpData.type, url, "response isSuccessful failed")
                        responseOkHttp.close()
                        returnResult = responseOkHttp.message?:return returnResult
                    }
                }
                // Jsoup path: the cookie and de-duplicated headers go in one map, and any method
                // other than the exact string "POST" is sent as GET. ignoreContentType lets
                // non-HTML bodies such as JSON or script through, and timeOut is narrowed to Int
                // milliseconds for Jsoup.
                isJsonp -> {
                    commonHttpListener.sendLog(httpData.type, url, "JSOP Connection start")

                    var method: Connection.Method = Connection.Method.GET
                    val headSite = convertHeader(cookie, newHeaderList)
                    if (httpData.method == "POST") {
                        method = Connection.Method.POST
                    }
                    val connection = Jsoup.connect(url).method(method).headers(headSite).timeout(httpData.timeOut.toInt())
                    connection.ignoreContentType(true)
                    if(httpData.method == "POST"){
                        connection.requestBody(httpData.postBody)
                    }
                    // The body is decoded with httpData.charset instead of the charset the server
                    // declares.
                    returnResult = connection.execute().charset(httpData.charset).body()
                }
                else -> {
                    val responseOkHttp = getResponseOkHttp(url, cookie, httpData)
                    if (responseOkHttp.isSuccessful) {
                        commonHttpListener.sendLog(httpData.type, url, "response isSuccessful")

                        // OkHttp removes Content-Encoding when it decompresses transparently, so a
                        // "gzip" value seen here means the body is still compressed, as happens
                        // when headerList supplies its own Accept-Encoding. An absent, blank or
                        // other value falls through to plain string reading.
                        val header = responseOkHttp.header("Content-Encoding")

                        commonHttpListener.sendLog(httpData.type, url, "Content-Encoding : $header")

                        returnResult = when {
                            header?.isBlank() == true -> {
                                responseOkHttp.body?.string() ?: return returnResult
                            }
                            header?.isEmpty() == true -> {
                                responseOkHttp.body?.string() ?: return returnResult
                            }
                            header == "gzip" -> {
                                gzipDecompress(responseOkHttp.body?.bytes())
                            }
                            else -> {
                                responseOkHttp.body?.string() ?: return returnResult
                            }
                        }
                    } else {
                        commonHttpListener.sendLog(httpData.type, url, "response isSuccessful failed")
                        // A non-success status leaves returnResult empty; the response is closed
                        // so its connection is released.
                        responseOkHttp.close()
                    }
                }
            }
        } catch (e: MalformedURLException) {
            // MalformedURLException is caught before Exception only to label the log line; both
            // leave returnResult as it was when the exception was thrown.
            e.printStackTrace()
            commonHttpListener.sendLog(httpData.type, url, "MalformedURLException msg : ${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            commonHttpListener.sendLog(httpData.type, url, "Exception msg : ${e.message}")
        }
        return returnResult
    }

    /**
     * Same URL clean-up, header de-duplication and routing as getResponse, but the result is
     * delivered through a Single and nothing is logged to the listener. The work runs again on
     * each subscription. The Jsoup path blocks the subscribing thread, while the OkHttp paths are
     * enqueued and emit from OkHttp's callback thread.
     */
    fun getResponseToObservable(isJsonp: Boolean, cookie: String, httpData: HttpData): Single<String> {
        return Single.create { emitter ->
            try {
                var url = httpData.url.replace("https://https://", "https://")
                url = url.replace("http://http://", "http://")
                for (key in httpData.urlReplace){
                    url = url.replace(key,"")
                }
                val headerList = httpData.headerList
                val newHeaderList = ArrayList<HeaderEntity>()
                for(i in 0 until headerList.size){
                    var containsFlag = false
                    for(j in 0 until newHeaderList.size){
                        if(headerList[i].key==newHeaderList[j].key){
                            containsFlag = true
                        }
                    }
                    if(containsFlag == false){
                        newHeaderList.add(headerList[i])
                    }
                }

                httpData.headerList = newHeaderList

                when {
                    url.contains("b2c.goodsflow.com") -> {

                        // Unlike getResponse, onResponse here does not check isSuccessful, so an
                        // error-status page is parsed and re-posted like any other; only transport
                        // failures reach onFailure.
                        getResponseOkHttp(url,cookie, httpData, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {

                                emitter.onError(e)

                            }

                            override fun onResponse(call: Call, response: Response) {

                                val responseStr = response.body?.string()?:""

                                val postBodyBuilder = getGoodsFlowPostValue(responseStr)

                                val request = Request.Builder()
                                    .addHeader("Referer", url)
                                    .url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx")
                                    .post(postBodyBuilder).build()

                                // The follow-up POST runs synchronously on OkHttp's callback
                                // thread, again with a default client and only a Referer header.
                                val responseGoodsFlowPost = OkHttpClient().newCall(request).execute()
                                val responseStrPost = responseGoodsFlowPost.body?.string()?:""

                                emitter.onSuccess(responseStrPost)
                            }
                        })

                    }
                    isJsonp -> {
                        var method: Connection.Method = Connection.Method.GET
                        val headSite = convertHeader(cookie, newHeaderList)
                        if (httpData.method == "POST") {
                            method = Connection.Method.POST
                        }
                        val connection = Jsoup.connect(url).method(method).headers(headSite).timeout(httpData.timeOut.toInt())
                        connection.ignoreContentType(true)
                        if(httpData.method == "POST"){
                            connection.requestBody(httpData.postBody)
                        }
                        emitter.onSuccess(connection.execute().charset(httpData.charset).body())
                    }
                    else -> {
                        getResponseOkHttp(url, cookie, httpData, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                emitter.onError(e)
                            }

                            // Emits the body for any status code, or an empty string when there is
                            // no body; Content-Encoding is not inspected on this path.
                            override fun onResponse(call: Call, response: Response) {
                                val returnResult = response.body?.string()?:""

                                emitter.onSuccess(returnResult)
                            }

                        })
                    }
                }
            } catch (e: MalformedURLException) {
                // Catches failures raised while building or starting the request on the
                // subscribing thread; failures inside the OkHttp callbacks run later on another
                // thread and do not pass through here.
                e.printStackTrace()
                emitter.onError(e)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    /**
     * Builds a new OkHttpClient for every call, applies httpData.timeOut in milliseconds to
     * connect, read and write, and runs the request synchronously. The caller owns the returned
     * Response and must read or close it.
     */
    private fun getResponseOkHttp(url: String, cookie: String, httpData: HttpData): okhttp3.Response {
        // 서버 인증서와 호스트 이름을 기본 방식으로 검증함
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with a null KeyStore makes the factory use the JVM's default trust store.
        // Its first trust manager is the X509TrustManager that OkHttp needs alongside the socket
        // factory, and OkHostnameVerifier applies the standard hostname checks.
        tmf.init(null as KeyStore?)
        val trustAllCerts: Array<TrustManager> = tmf.trustManagers

        val sc = SSLContext.getInstance("SSL")
        sc.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory = sc.socketFactory
        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        builder.hostnameVerifier(OkHostnameVerifier)

        builder.connectTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.readTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)

        val requestBuilder = Request.Builder()
        for (header in httpData.headerList) {
            requestBuilder.addHeader(header.key, header.value)
        }
        // addHeader appends, so a Cookie entry in headerList and this cookie are both sent.
        requestBuilder.addHeader("Cookie", cookie)
        requestBuilder.url(url)

        val client = builder.build()

        // Any method other than "POST" leaves the builder at its default GET. A POST body uses
        // httpData.mediaType, or application/json when that is empty, and a mediaType OkHttp
        // cannot parse gives a body with no content type.
        if(httpData.method == "POST"){
            if (httpData.mediaType.isNotEmpty()) {
                requestBuilder.post(RequestBody.create(httpData.mediaType.toMediaTypeOrNull(), httpData.postBody))
            } else {
                requestBuilder.post(RequestBody.create("application/json".toMediaTypeOrNull(), httpData.postBody))
            }
        }
        val request = requestBuilder.build()

        return client.newCall(request).execute()
    }

    /**
     * Same client and request setup as the synchronous overload, but the call is enqueued and its
     * outcome goes to callback on OkHttp's dispatcher thread.
     */
    private fun getResponseOkHttp(url: String, cookie: String, httpData: HttpData, callback: Callback) {
        // 서버 인증서와 호스트 이름을 기본 방식으로 검증함
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        val trustAllCerts: Array<TrustManager> = tmf.trustManagers

        val sc = SSLContext.getInstance("SSL")
        sc.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory = sc.socketFactory
        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        builder.hostnameVerifier(OkHostnameVerifier)

        builder.connectTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.readTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)

        val requestBuilder = Request.Builder()
        for (header in httpData.headerList) {
            requestBuilder.addHeader(header.key, header.value)
        }
        requestBuilder.addHeader("Cookie", cookie)
        requestBuilder.url(url)

        val client = builder.build()

        if(httpData.method == "POST"){
            if (httpData.mediaType.isNotEmpty()) {
                requestBuilder.post(RequestBody.create(httpData.mediaType.toMediaTypeOrNull(), httpData.postBody))
            } else {
                requestBuilder.post(RequestBody.create("application/json".toMediaTypeOrNull(), httpData.postBody))
            }
        }
        val request = requestBuilder.build()

        client.newCall(request).enqueue(callback)
    }

    /**
     * Inflates a gzip byte array in 1024-byte chunks until read reports no more data, then decodes
     * the whole result as UTF-8 whatever charset the response declared.
     */
    private fun gzipDecompress(compressed: ByteArray?): String {
        val out = ByteArrayOutputStream()
        val input = ByteArrayInputStream(compressed)
        val gzip = GZIPInputStream(BufferedInputStream(input))
        val buffer = ByteArray(1024)
        var len: Int
        while (true) {
            len = gzip.read(buffer)
            if (len > 0)
                out.write(buffer, 0, len)
            else
                break
        }
        out.flush()
        out.close()
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    /**
     * Request description shared by both entry points. Both replace headerList with its
     * de-duplicated copy, so the same instance comes back changed. charset is used only on the
     * Jsoup path, mediaType only on OkHttp POSTs, and timeOut is in milliseconds on both.
     */
    data class HttpData(
        var method: String,
        var postBody: String,
        var urlReplace: ArrayList<String>,
        var url: String,
        var charset: String,
        var timeOut: Long,
        var headerList: ArrayList<HeaderEntity>,
        var mediaType: String,
        var type: Type
    )

    /**
     * Passed to sendLog as the tag of each log line; nothing in this class branches on it.
     */
    enum class Type {
        AUTH,
        MAIN,
        DETAIL,
        DETAILADD,
        DELV
    }
}
