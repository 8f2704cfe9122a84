/*
 * Crawls a shopping-mall site with the user's decoded cookie and uploads what it collects.
 * doCrawling first fetches a per-shop GetMallEntity configuration. A fixed chain then runs: an
 * optional auth-token page, the main pages into mainDocument, a login check, order-detail pages,
 * extra detail pages, delivery pages, and finally a gzipped JSON upload through
 * GetSetApiRepository. Each later stage builds its requests from text captured in earlier pages
 * and runs them concurrently on the io scheduler. Completion and error both start the next stage.
 * init must run before doCrawling, since it creates every shared collection and the
 * CompositeDisposable that all subscriptions join; clear disposes them.
 */
package com.melmero.fourth.crawler.domain.order

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melmero.fourth.crawler.data.GetSetApiRepository
import com.melmero.fourth.crawler.domain.CommonHttp
import com.melmero.fourth.crawler.domain.Crawler
import com.melmero.fourth.crawler.domain.mapper.GetMallMapper
import com.melmero.fourth.crawler.domain.mapper.SetMallMapper
import com.melmero.fourth.crawler.domain.model.DetailEntity
import com.melmero.fourth.crawler.domain.model.GetMallEntity
import com.melmero.fourth.crawler.domain.model.HeaderEntity
import com.melmero.fourth.crawler.domain.model.SetMallEntity
import com.melmero.fourth.crawler.domain.util.StringUtil
import com.melmero.fourth.crawler.listener.CommonHttpListener
import com.melmero.fourth.crawler.listener.CrawlerListener
import com.melmero.fourth.crawler.listener.ErrorType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * 크롤링 메소드 구현부
 * @see [Crawler]
 */
class CrawlerImpl : Crawler {

    /**
     * CrawlingAPI Version
     */
    private val LIBVERSION = "4"

    private var currentJSONKey = -1

    /**
     * 로그인 암호
     */
    private var loginPw = ""

    /**
     * AdId
     */
    private var adId = ""

    /**
     * 키
     */
    private var authKey = ""

    /**
     * 유저 아이디
     */
    private var userId = ""

    /**
     * shop코드
     */
    private var shopCode = ""

    /**
     * 로그인 아이디
     */
    private var loginId = ""

    /**
     * 앱 회원아이디
     */
    private var appUserId = ""

    /**
     * 소스가져오는 host정보
     */
    private var host : String? = null

    /**
     * 쇼핑몰 소스 정보를 담는 그릇
     */
    private var mainDocument : StringBuffer? = null

    /**
     * delv목록을 담는 Map
     */
    private var delvMap : HashMap<Int, ArrayList<DetailEntity>>? = null

    /**
     * 주문상세 리스트
     */
    private var detailArray : ArrayList<DetailEntity>? = null

    /**
     * 주문상세Add 리스트
     */
    private var detailAddArray : ArrayList<DetailEntity>? = null

    /**
     * 주문상세리스트 사이즈 변수
     */
    private var orderListSize : Int = 0

    /**
     * getMall데이터타입
     * @see [GetMallEntity]
     */
    private var getMall : GetMallEntity? = null

    /**
     * 크롤러 리스너 구현
     * @see [CrawlerListener]
     */
    private var crawlerListener : CrawlerListener? = null

    /**
     * compositeDisposable
     */
    private var compositeDisposable : CompositeDisposable? = null

    /**
     * Base64로 인코딩된 쿠키
     */
    private var encodedCookie = ""

    /**
     * 쿠키에 입력된 일반 쿠키
     */
    private var cookie = ""

    /**
     * GETMALL에 입력탔던 로그
     */
    private var getMallLog : SetMallEntity.LogBodyEntity? = null

    /**
     * 최종 셋몰에 입력탔던 로그
     */
    private var setMallLog : SetMallEntity.LogBodyEntity? = null
    /**
     * Per-stage request logs that HttpListener.sendLog fills as CommonHttp reports each call.
     * doOnFinishCrawling copies them into the upload only when getMall.isNeedLogInfo is true, and
     * clear empties them.
     */
    private var authLogArray : ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var mainPageLogArray : ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var orderDetailLogArray : ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var orderDetailAddLogArray : ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var delvLogArray : ArrayList<SetMallEntity.LogBodyEntity>? = null

    /**
     * doCrawling에 의해 실행되는 메소드
     * 메인페이지를 크롤링 하고 각 단계 메소드를 실행시키는 역할을 한다
     */
    private fun doMainCrawling() {
        // authTokenRegexp decides whether the auth page is fetched at all. An empty value makes
        // the first step emit an empty string, which every later auth step treats as having no
        // token.
        val authTokenRegexp = getMall?.authTokenRegexp ?: ""
        val isHttpLib  = getMall?.isHttpLib ?: false

        // The whole auth and main-page stage is one Rx chain with no subscribeOn. Observable.just
        // emits on the subscribing thread, and after flatMapSingle the map steps run on whatever
        // thread the auth Single emits on. The blocking getResponse calls below therefore run on
        // that thread as well.
        compositeDisposable?.add(
            Observable.just(authTokenRegexp)
                .flatMapSingle {
                        crawlerListener?.sendLog("getAuthP Crawling Start")

                        if (it.isNotEmpty()) {
                            val http = CommonHttp(HttpListener())
                            val header = getMall?.header ?: ArrayList()
                            val authPHeader = getMall?.authP?.header ?: ArrayList()
                            // The auth request sends its own configured headers first, followed by
                            // every shared getMall.header entry loaded so far.
                            authPHeader.addAll(header)

                            val authPUrl = getMall?.authP?.url ?: ""
                            val authPMethod = getMall?.authP?.pageMethod?: "GET"
                            val authPPostBody = getMall?.authP?.postBody ?: ""
                            // SOPS_USERNAME and SOPS_PASSWORD in the configured body are replaced
                            // with the credentials passed to doCrawling. Example:
                            // 'id=SOPS_USERNAME&pw=SOPS_PASSWORD' with loginId 'user1' and
                            // password 'pw1' becomes 'id=user1&pw=pw1'.
                            val realPostBody = authPPostBody
                                .replace("SOPS_USERNAME", loginId)
                                .replace("SOPS_PASSWORD", loginPw)
                            val authPLang = getMall?.authP?.language ?: "utf-8"
                            // A missing timeout falls back to 10000, the same default that every
                            // request builder in this class uses.
                            val timeout = getMall?.timeout ?: 10000L
                            val mediaType = getMall?.authP?.mediaType ?: ""
                            val urlReplace = getMall?.urlReplace ?: ArrayList()
                            val data = CommonHttp.HttpData(authPMethod,
                                realPostBody,
                                urlReplace,
                                authPUrl,
                                authPLang,
                                timeout,
                                authPHeader,
                                mediaType,
                                CommonHttp.Type.AUTH
                            )
                            // This is the only request in the stage that returns a Single rather
                            // than a String. Its result feeds token extraction, and an error here
                            // skips the remaining maps and goes straight to the subscriber's error
                            // handler.
                            return@flatMapSingle http.getResponseToObservable(isHttpLib, cookie, data)
                        } else {
                            // With no auth regexp, an empty string flows on, so the next step
                            // produces a blank header that is never added.
                            return@flatMapSingle Single.just("")
                        }

                }
                .map {
                        var authValueEntity = HeaderEntity("", "")
                    if (it.isNotEmpty()) {
                        val startTag = getMall?.authP?.startHtmlTag
                        val endTag = getMall?.authP?.endHtmlTag

                        // The token is searched only inside the slice between the auth page's
                        // start and end tags. The regexp results are then merged into the
                        // configured header value through matchArrayList with the AUTH_TOKEN_VALUE
                        // marker.
                        val startTagEnd = StringUtil.substringBetween(it, startTag, endTag)
                        val regList =
                            StringUtil.getParsedText(startTagEnd, authTokenRegexp)


                        val key = getMall?.authHeader?.key ?: ""
                        val value = getMall?.authHeader?.value ?: ""
                        val authKey = StringUtil.matchArrayList(
                            value,
                            regList,
                            "AUTH_TOKEN_VALUE",
                            true
                        )
                        val authValue = authKey?.trim()?.toString() ?: ""
                        authValueEntity = HeaderEntity(key, authValue)

                        crawlerListener?.sendLog("key : $key")
                        crawlerListener?.sendLog("value : $authValue")

                    }
                        return@map authValueEntity
                }
                .map {
                        // A header is added to the shared getMall.header list only when both its
                        // key and value are non-empty, so a failed token extraction adds nothing.
                        // Every later request builder copies this list when it is created, so
                        // these headers must be added before the main pages run.
                        if (!it.key.isNullOrEmpty()) {
                            if (!it.value.isNullOrEmpty()) {
                                crawlerListener?.sendLog("authHeader insert")
                                getMall?.header?.add(it)
                            }
                        }
                    var authHeaderEntity = HeaderEntity("", "")
                    // isAuthInCookie holds a regexp that is run over the decoded cookie. The first
                    // entry of its result becomes the value of an 'authorization' header, which is
                    // added in the next step under the same non-empty rule.
                    if (!getMall?.isAuthInCookie.isNullOrEmpty()) {
                        val regList = StringUtil.getParsedText(cookie, getMall?.isAuthInCookie ?: "")
                        crawlerListener?.sendLog("authValue : $regList")
                        if (regList.size > 0) {
                            val authValue = regList[0]
                            authHeaderEntity = HeaderEntity("authorization", authValue)
                        }
                    }
                    return@map authHeaderEntity
                }
                .map {
                    if (!it.key.isNullOrEmpty()) {
                        if (!it.value.isNullOrEmpty()) {
                            crawlerListener?.sendLog("authorization insert")
                            getMall?.header?.add(it)
                        }
                    }
                }
                .map {
                    // Each cookie extractor runs its regexp over the cookie. On a match, the first
                    // result replaces EXTRACTION_VALUE in the extractor's header value. Example: a
                    // regexp yielding 'xyz' with headerValue 'Token EXTRACTION_VALUE' adds
                    // headerKey: 'Token xyz'. Extractors that match nothing add no header.
                    val cookieExtractors = getMall?.cookieExtractors ?: ArrayList()
                    for(extractor in cookieExtractors) {
                        val regList = StringUtil.getParsedText(cookie, extractor.regExp)
                        if (regList.size > 0) {
                            val headerValue = extractor.headerValue.replace("EXTRACTION_VALUE", regList[0])
                            val cookieExtractorHeader = HeaderEntity(extractor.headerKey, headerValue)
                            getMall?.header?.add(cookieExtractorHeader)
                        }
                    }
                    return@map getMall?.mainP ?: ArrayList()
                }
                .map { mainPs ->
                    //메인페이지
                    var nextListResult = ArrayList<String>()
                    // Main pages must be fetched in configured order, one after another, because a
                    // page's nextPageRegexp supplies the values for the following page's URL.
                    // Example: page 1 yields ['2'], and page 2's url 'list?page=SOPS_KEY_VALUE' is
                    // built from that list through matchArrayList.
                    for (mainP in mainPs) {
                        val getMallUrl = mainP.url
                        val http = CommonHttp(HttpListener())
                        val header = mainP.header
                        val header2 = getMall?.header ?: ArrayList()
                        // Each main page sends its own headers followed by the shared headers,
                        // including any auth or extractor headers added by the steps above.
                        header.addAll(header2)
                        val method = mainP.pageMethod
                        val postBody = mainP.postBody
                        val lang = mainP.language
                        val timeout = getMall?.timeout ?: 10000L
                        val mediaType = mainP.mediaType
                        val nextPageRegexp = mainP.nextPageRegexp
                        var getMallUrl2 = ""
                        // nextListResult is overwritten only by pages that define nextPageRegexp.
                        // It stays empty for the first page, or when no earlier page produced
                        // values, and in that case the configured url is used unchanged.
                        if(nextListResult.isEmpty()) {
                            getMallUrl2 = getMallUrl
                        } else {
                            val key = StringUtil.matchArrayList(
                                getMallUrl,
                                nextListResult,
                                "SOPS_KEY_VALUE"
                            )
                            getMallUrl2 = key?.trim()?.toString() ?: ""
                        }
                        var url = ""
                        // isNeedInfoInCookie is a regexp over the cookie whose results fill the
                        // EXTRA_KEY_VALUE markers in the URL. The same cookie substitution is
                        // repeated for every detail, detail-add and delivery URL built later.
                        if (getMall?.isNeedInfoInCookie.isNullOrEmpty()) {
                            url = getMallUrl2
                        } else {
                            val parsedText =
                                StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                            crawlerListener?.sendLog("urlParam : $parsedText")
                            val extraKeyValue =
                                StringUtil.matchArrayList(
                                    getMallUrl2,
                                    parsedText,
                                    "EXTRA_KEY_VALUE",
                                    true
                                )
                            url = extraKeyValue?.trim()?.toString() ?: ""
                        }
                        crawlerListener?.sendLog("main url : $url")
                        crawlerListener?.sendLog("main url2 : $getMallUrl")

                        val urlReplace = getMall?.urlReplace ?: ArrayList()

                        val httpData = CommonHttp.HttpData(method,
                            postBody,
                            urlReplace,
                            url,
                            lang,
                            timeout,
                            header,
                            mediaType,
                            CommonHttp.Type.MAIN)
                        // getResponse blocks until the page arrives, so the time for this loop is
                        // the sum of all main-page requests.
                        val response = http.getResponse(isHttpLib,  cookie, httpData)
                        // Only the slice between startHtmlTag and endHtmlTag is kept. That slice
                        // is what nextPageRegexp scans, and also what the login check and the
                        // later detail and delivery regexps see through mainDocument.
                        val startTagEnd2 =
                            StringUtil.substringBetween(response, mainP.startHtmlTag, mainP.endHtmlTag)


                        if(!nextPageRegexp.isNullOrEmpty()) {
                            nextListResult = StringUtil.getParsedText(startTagEnd2, nextPageRegexp)
                        }

                        // mainDocument accumulates the slices of all main pages in request order,
                        // with no separator between them.
                        mainDocument?.append(startTagEnd2)
                    }

                }
                .subscribe(
                    {
                        // The login check runs only when the auth and main-page steps all finished
                        // without error.
                        doMainCrawlingFinished()
                    },
                    {
                        // Any failure in the auth or main-page steps goes straight to the detail
                        // stage. This bypasses the login check and both cookie-login callbacks,
                        // and the detail stage then works with whatever mainDocument already
                        // holds.
                        crawlerListener?.sendLog("doCrawling throwable : ${it.message}")
                        it.printStackTrace()

                        doOnDetailPageCrawling()
                    }
                )
        )
    }

    /**
     * 메인페이지 크롤링 종료시 콜백으로 호출된다.
     * 메인페이지가 비어 있거나 로그인 실패 문구를 포함하면 쿠키 로그인 실패로 처리한다.
     */
    private fun doMainCrawlingFinished() {
        // isLoginValidRegexp is tested as a plain substring with contains, not as a regular
        // expression. An empty mainDocument also counts as a failed cookie login.
        if (!getMall?.isLoginValidRegexp.isNullOrEmpty()) {
            if (mainDocument?.isEmpty() == true ||
                mainDocument?.toString()?.contains(getMall?.isLoginValidRegexp ?: "XXX") == true
            ) {
                crawlerListener?.onFailedWithCookieLogin()
                // On failure, an upload reporting zero order details with an empty body is still
                // sent. The chain then stops, so no detail, delivery or final upload happens.
                sendEmptySetMall()
                return
            }
        }
        // Each cookieLoginCheckText entry is a text that marks the login as failed when it appears
        // in the main pages. The first entry found ends the check, and an empty mainDocument fails
        // on the first iteration.
        if (getMall?.cookieLoginCheckText != null && getMall?.cookieLoginCheckText?.isNotEmpty() == true) {
            for (loginInvalidText in getMall?.cookieLoginCheckText!!) {
                if (mainDocument?.isEmpty() == true ||
                    mainDocument?.toString()?.contains(loginInvalidText) == true
                ) {
                    crawlerListener?.onFailedWithCookieLogin()
                    sendEmptySetMall()
                    return
                }
            }
        }
        // Success is reported only after every configured failure text was absent. The detail
        // stage follows immediately.
        crawlerListener?.onSuccessWithCookieLogin()
        crawlerListener?.sendLog("doCrawling success")

        doOnDetailPageCrawling()
    }

    /**
     * 주문상세 Add 크롤링 실행시에 orderDetailArray에서 배송상세 리스트가 있는지 확인하고
     * 배송상세도 크롤링 한다.
     *
     */
    private fun doOnDelvPageCrawling() {
        crawlerListener?.sendLog("doOnDelvPageCrawling start")
        // Only an explicit false skips the delivery pages. A null isDelvNeed falls into the else
        // branch and lets delvPosition decide.
        if (getMall?.isDelvNeed == false) {
            crawlerListener?.sendLog("배송상세 조회 안해도 됨")
            doOnFinishCrawling()
        } else {
            val observableList = ArrayList<Observable<String>>()
            val method = getMall?.delvP?.pageMethod ?: "GET"
            // delvPosition picks where the delivery keys are searched: '1' scans mainDocument, '2'
            // scans each detailArray body, and '3' scans each detailAddArray body. Any other value
            // builds no requests, and the empty merge below then completes at once and finishes
            // the crawl.
            val delvPosition = getMall?.delvPosition ?: ""
            val delvJsonPKeySet = getMall?.delvJsonPKeySet
            when (delvPosition) {
                "1" -> {
                    //주문목록에 배송상세 존재
                    crawlerListener?.sendLog("doOnDelvPageCrawling 주문목록에 배송상세 존재")

                    val urlSet = HashSet<String>()
                    val methodPostSet = HashSet<String>()
                    val bodyText = mainDocument.toString()
                    var tempRegList = StringUtil.getParsedTextMultivalueWithArray(
                        bodyText,
                        getMall?.delvRegexp
                    )

                    var postBody = ""

                    // replaceStr counts the SOPS_KEY_VALUE markers in the template and is passed
                    // to dynamicJsonParsing, which drops rows with fewer values. For a body
                    // 'a=SOPS_KEY_VALUE&b=SOPS_KEY_VALUE', searchText gives 2, so JSON rows that
                    // yield only one value are discarded.
                    var replaceStr = 0
                    if (method == "POST") {
                        replaceStr = searchText(getMall?.delvP?.postBody ?: "", "SOPS_KEY_VALUE")
                    } else {
                        replaceStr = searchText(getMall?.delvP?.url ?: "", "SOPS_KEY_VALUE")
                    }

                    // When a JSON key path is configured, the page is parsed as JSON and its rows
                    // replace the regexp results entirely. The path 'a>b>c' splits into depth keys
                    // ['a','b'] and substitution key 'c'. A path without '>' gives no depth keys,
                    // and the whole string becomes the substitution key.
                    if (!delvJsonPKeySet.isNullOrEmpty()) {
                        val arrangedDelvJsonPKey : ArrayList<String>
                        if(delvJsonPKeySet.contains(">")) {
                            arrangedDelvJsonPKey = ArrayList(delvJsonPKeySet.split(">"))
                        } else {
                            val jsonKeySet = delvJsonPKeySet

                            arrangedDelvJsonPKey = arrayListOf(jsonKeySet)
                        }
                        val dynamicKeyDepth: List<String> = if (arrangedDelvJsonPKey.size > 1) {
                            arrangedDelvJsonPKey.subList(0, arrangedDelvJsonPKey.size - 1)
                        } else {
                            listOf()
                        }
                        val advKey = ArrayList<String>(dynamicKeyDepth)
                        val substitutionKey = arrangedDelvJsonPKey[arrangedDelvJsonPKey.lastIndex]

                        val arr = dynamicJsonParsing(
                            bodyText,
                            advKey,
                            substitutionKey,
                            replaceStr
                        )
                        tempRegList = arr
                    }

                    // Each row of extracted values builds one request. The HashSets drop identical
                    // requests, so two orders that share the same delivery key produce a single
                    // delivery call.
                    for((index, s) in tempRegList.withIndex()) {
                        var delvUrl = getMall?.delvP?.url ?: ""


                        postBody = getMall?.delvP?.postBody ?: ""

                        // Cookie-derived values are put into EXTRA_KEY_VALUE first, and the row
                        // values are merged into the result afterwards.
                        if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {

                            val regList =
                                StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                            crawlerListener?.sendLog("urlParam : $regList")
                            val urlParam =
                                StringUtil.matchArrayList(delvUrl, regList, "EXTRA_KEY_VALUE", true)

                            delvUrl = urlParam?.trim()?.toString() ?: ""
                        }
                        // For POST, the row values fill the body template and the URL stays fixed;
                        // for GET, they fill the URL. A result that is empty or still contains
                        // SOPS_KEY_VALUE is skipped, so rows that leave a marker unfilled are
                        // never requested.
                        if (method == "POST") {
                            val delvOrderListUrl = StringUtil.matchArrayList(postBody, tempRegList[index])
                            crawlerListener?.sendLog("doOnDelvPageCrawling POST data : $delvOrderListUrl")
                            if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                methodPostSet.add(delvOrderListUrl)
                            }
                        } else {
                            val delvOrderListUrl = StringUtil.matchArrayList(delvUrl, tempRegList[index])
                            crawlerListener?.sendLog("doOnDelvPageCrawling url : $delvOrderListUrl")
                            if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                urlSet.add(delvOrderListUrl)
                            }
                        }
                    }

                    // Sets are copied to lists for indexing. HashSet iteration order is
                    // unspecified, so requests are not issued in the order the rows were found.
                    val getMethodUrlList = ArrayList<String?>(urlSet)
                    val postMethodUrlList  = ArrayList<String?>(methodPostSet)

                    if (method == "POST") {
                        val url = getMall?.delvP?.url ?: ""
                        for(i in 0 until postMethodUrlList.size) {
                            // Position '1' passes loop index 0 for every request. All delivery
                            // pages found on the main page are therefore stored under delvMap key
                            // 0 and attached to the first order detail in the upload.
                            val delvObservable =getDelvObservable(0, url, cookie, postMethodUrlList[i]!!, getMall?.delvP ?: GetMallEntity.DelvP())
                            observableList.add(delvObservable)
                        }
                    } else {
                        val postBody2 = getMall?.delvP?.postBody ?: ""

                        for(i in 0 until getMethodUrlList.size) {
                            val delvObservable = getDelvObservable(0, getMethodUrlList[i]!!, cookie, postBody2, getMall?.delvP ?: GetMallEntity.DelvP())
                            observableList.add(delvObservable)
                        }
                    }
                }
                "2" -> {
                    //주문상세에 배송상세 존재
                    crawlerListener?.sendLog("doOnDelvPageCrawling 주문상세에 배송상세 존재")

                    // detailArray is null only before init has run. In that case the stage goes
                    // straight to the upload.
                    if (detailArray == null) {
                        crawlerListener?.sendLog("doOnDelvPageCrawling detailArray is null")
                        doOnFinishCrawling()
                        return
                    }
                    val urlSet = HashSet<String>()
                    val methodPostSet = HashSet<String>()

                    // The number of detail entries is read once, before any request of this stage
                    // is sent.
                    val detailSize = detailArray?.size ?: 0

                    var replaceStr = 0
                    if (method == "POST") {
                        replaceStr = searchText(getMall?.delvP?.postBody ?: "", "SOPS_KEY_VALUE")
                    } else {
                        replaceStr = searchText(getMall?.delvP?.url ?: "", "SOPS_KEY_VALUE")
                    }


                    // Loop index i becomes the delvMap key, so delivery pages built from
                    // detailArray[i] are uploaded under that same order detail.
                    for(i in 0 until detailSize) {
                        val item = detailArray?.get(i)
                        val regList = StringUtil.getParsedTextMultivalueWithArray(
                            item?.body ?: "",
                            getMall?.delvRegexp
                        )
                        // Regexp results are used unless a JSON key path is configured, in which
                        // case this entry's body is parsed as JSON instead, as in position '1'.
                        var tempRegList = regList

                        if (!delvJsonPKeySet.isNullOrEmpty()) {
                            val arrangedDelvJsonPKey : ArrayList<String>
                            if (delvJsonPKeySet.contains(">")) {
                                arrangedDelvJsonPKey = ArrayList(delvJsonPKeySet.split(">"))
                            } else {
                                arrangedDelvJsonPKey = ArrayList()
                                arrangedDelvJsonPKey.add(delvJsonPKeySet)
                            }
                            val dynamicKeyDepth: List<String> = if (arrangedDelvJsonPKey.size > 1) {
                                arrangedDelvJsonPKey.subList(0, arrangedDelvJsonPKey.size - 1)
                            } else {
                                listOf()
                            }
                            val advKey = ArrayList(dynamicKeyDepth)
                            val substitutionKey = arrangedDelvJsonPKey[arrangedDelvJsonPKey.lastIndex]

                            val arr = dynamicJsonParsing(
                                item?.body ?: "",
                                advKey,
                                substitutionKey,
                                replaceStr
                            )
                            tempRegList = arr
                        }

                        for ((index, s) in tempRegList.withIndex()) {
                            var delvUrl = getMall?.delvP?.url ?: ""

                            if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {

                                val cookieParam =
                                    StringUtil.getParsedText(
                                        cookie,
                                        getMall?.isNeedInfoInCookie ?: ""
                                    )
                                crawlerListener?.sendLog("urlParam : $cookieParam")
                                val urlParam =
                                    StringUtil.matchArrayList(
                                        delvUrl,
                                        cookieParam,
                                        "EXTRA_KEY_VALUE",
                                        true
                                    )
                                delvUrl = urlParam?.trim()?.toString() ?: ""
                            }

                            val str = getMall?.delvP?.postBody ?: ""
                            val method = getMall?.delvP?.pageMethod ?: ""
                            if (method == "POST") {
                                val delvOrderListUrl = StringUtil.matchArrayList(str, tempRegList[index])
                                crawlerListener?.sendLog("doOnDelvPageCrawling POST data : $delvOrderListUrl")
                                if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                    methodPostSet.add(delvOrderListUrl)
                                }
                            } else {
                                val delvOrderListUrl = StringUtil.matchArrayList(delvUrl, tempRegList[index])
                                crawlerListener?.sendLog("doOnDelvPageCrawling url : $delvOrderListUrl")
                                if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                    urlSet.add(delvOrderListUrl)
                                }
                            }
                        }

                        val getMethodUrlList = ArrayList<String?>(urlSet)
                        val postMethodUrlList  = ArrayList<String?>(methodPostSet)

                        if (method == "POST") {
                            val url = getMall?.delvP?.url ?: ""
                            for(j in 0 until postMethodUrlList.size) {
                                observableList.add(getDelvObservable(i, url, cookie, postMethodUrlList[j]!!, getMall?.delvP ?: GetMallEntity.DelvP()))
                            }
                        } else {
                            val postBody = getMall?.delvP?.postBody ?: ""

                            for(j in 0 until getMethodUrlList.size) {
                                observableList.add(getDelvObservable(i, getMethodUrlList[j]!!, cookie, postBody, getMall?.delvP ?: GetMallEntity.DelvP()))
                            }
                        }
                        // The sets are emptied after each entry, so duplicates are removed only
                        // within one entry. The same delivery request can be queued again for a
                        // later entry, under that entry's own index.
                        urlSet.clear()
                        methodPostSet.clear()
                    }
                }
                "3" -> {
                    //주문상세Add에 배송상세 존재
                    crawlerListener?.sendLog("doOnDelvPageCrawling 주문상세ADDP에 배송상세 존재")

                    // Same guard as position '2', applied to the detail-add list.
                    if (detailAddArray == null) {
                        crawlerListener?.sendLog("doOnDelvPageCrawling detailArray is null")
                        doOnFinishCrawling()
                        return
                    }
                    val urlSet = HashSet<String>()
                    val methodPostSet = HashSet<String>()

                    val detailAddSize = detailAddArray?.size ?: 0

                    var replaceStr = 0
                    if (method == "POST") {
                        replaceStr = searchText(getMall?.delvP?.postBody ?: "", "SOPS_KEY_VALUE")
                    } else {
                        replaceStr = searchText(getMall?.delvP?.url ?: "", "SOPS_KEY_VALUE")
                    }

                    // Here i indexes detailAddArray, but doOnFinishCrawling reads delvMap by
                    // detailArray position. These delivery pages therefore attach to whichever
                    // order detail sits at the same index.
                    for(i in 0 until detailAddSize) {
                        val item = detailAddArray?.get(i)
                        val regList = StringUtil.getParsedTextMultivalueWithArray(
                            item?.body ?: "",
                            getMall?.delvRegexp
                        )
                        var tempRegList = regList

                        if (!delvJsonPKeySet.isNullOrEmpty()) {
                            val arrangedDelvJsonPKey : ArrayList<String>
                            if (delvJsonPKeySet.contains(">")) {
                                arrangedDelvJsonPKey = ArrayList(delvJsonPKeySet.split(">"))
                            } else {
                                arrangedDelvJsonPKey = arrayListOf(delvJsonPKeySet)
                            }
                            val dynamicKeyDepth: List<String> = if (arrangedDelvJsonPKey.size > 1) {
                                arrangedDelvJsonPKey.subList(0, arrangedDelvJsonPKey.size - 1)
                            } else {
                                listOf()
                            }
                            val advKey = ArrayList<String>(dynamicKeyDepth)
                            val substitutionKey = arrangedDelvJsonPKey[arrangedDelvJsonPKey.lastIndex]

                            val arr = dynamicJsonParsing(
                                item?.body ?: "",
                                advKey,
                                substitutionKey,
                                replaceStr
                            )
                            tempRegList = arr
                        }

                        for ((index, s) in tempRegList.withIndex()) {
                            var delvUrl = getMall?.delvP?.url ?: ""

                            if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {

                                val cookieParam =
                                    StringUtil.getParsedText(
                                        cookie,
                                        getMall?.isNeedInfoInCookie ?: ""
                                    )
                                crawlerListener?.sendLog("urlParam : $cookieParam")
                                val urlParam =
                                    StringUtil.matchArrayList(
                                        delvUrl,
                                        cookieParam,
                                        "EXTRA_KEY_VALUE",
                                        true
                                    )
                                delvUrl = urlParam?.trim()?.toString() ?: ""
                            }

                            val str = getMall?.delvP?.postBody ?: ""
                            val method = getMall?.delvP?.pageMethod ?: ""
                            if (method == "POST") {
                                val delvOrderListUrl = StringUtil.matchArrayList(str, tempRegList[index])
                                crawlerListener?.sendLog("doOnDelvPageCrawling POST data : $delvOrderListUrl")
                                if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                    methodPostSet.add(delvOrderListUrl)
                                }
                            } else {
                                val delvOrderListUrl = StringUtil.matchArrayList(delvUrl, tempRegList[index])
                                crawlerListener?.sendLog("doOnDelvPageCrawling url : $delvOrderListUrl")
                                if(!delvOrderListUrl.isNullOrEmpty() && !delvOrderListUrl.contains("SOPS_KEY_VALUE")) {
                                    urlSet.add(delvOrderListUrl)
                                }
                            }
                        }

                        val getMethodUrlList = ArrayList<String?>(urlSet)
                        val postMethodUrlList  = ArrayList<String?>(methodPostSet)

                        if (method == "POST") {
                            val url = getMall?.delvP?.url ?: ""
                            for(j in 0 until postMethodUrlList.size) {
                                observableList.add(getDelvObservable(i, url, cookie, postMethodUrlList[j]!!, getMall?.delvP ?: GetMallEntity.DelvP()))
                            }
                        } else {
                            val postBody = getMall?.delvP?.postBody ?: ""

                            for(j in 0 until getMethodUrlList.size) {
                                observableList.add(getDelvObservable(i, getMethodUrlList[j]!!, cookie, postBody, getMall?.delvP ?: GetMallEntity.DelvP()))
                            }
                        }
                        urlSet.clear()
                        methodPostSet.clear()
                    }
                }
                else -> {

                }
            }

            // Observable.merge subscribes to every request at once, and each request already has
            // subscribeOn(io), so they run concurrently. An error from any of them ends the merge
            // and cancels the rest. Because onError and onComplete are mutually exclusive,
            // doOnFinishCrawling runs once either way. An empty list completes immediately.
            compositeDisposable?.add(
                Observable.merge(observableList)
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {

                        },
                        {
                                crawlerListener?.sendLog("doOnDelvPageCrawling error : ${it.message}")
                            doOnFinishCrawling()
                        },
                        {
                            doOnFinishCrawling()
                        }
                    )
            )

        }

    }

    /**
     * 주문상세추가 Add 크롤링 실행 후에 바로 배송상세 크롤링을 실행시키는 전 단계
     * 추가 주문상세Add 페이지 여부를 확인하고 추가 크롤링을 진행시킨다.
     *
     */
    private fun doOnDetailMorePageCrawling() {
        // isNeedAddPage selects where extra-detail keys are searched: '1' in the main pages, '2'
        // in each order-detail body, '3' not at all. A null or any other value builds nothing and
        // moves on through the empty merge.
        crawlerListener?.sendLog("doOnDetailMorePageCrawling start")
        val observableList = ArrayList<Observable<String>>()
        when (getMall?.isNeedAddPage) {
            "1" -> {
                //메인페이지에 상세페이지 존재
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 메인페이지")

                val mainDoc = mainDocument.toString()
                val regList = StringUtil.getParsedTextMultivalueWithArray(mainDoc, getMall?.detailMoreRegexp)
                var tempRegList = regList
                // A null result from the detailMore regexp skips this stage entirely and goes on
                // to the delivery pages.
                if (tempRegList == null) {
                    crawlerListener?.sendLog("doOnDetailMorePageCrawling is null")
                    doOnDelvPageCrawling()
                    return
                }

                // With no detailAddP configuration, no request can be built, so the stage is
                // skipped.
                if (getMall?.detailAddP == null) {
                    crawlerListener?.sendLog("detailMoreP is null")
                    doOnDelvPageCrawling()
                    return
                }

                // When nothing was found but the configured url has no SOPS_KEY_VALUE marker, that
                // url is requested once as-is, and the row loop below runs zero times.
                if (tempRegList.isEmpty()) {
                    crawlerListener?.sendLog("doOnDetailMorePageCrawling is empty")

                    if (!getMall?.detailAddP?.url.isNullOrEmpty() && getMall?.detailAddP?.url?.contains("SOPS_KEY_VALUE") == false) {
                        val observable =  getDetailAddObservable(getMall?.detailAddP?.url ?: "", cookie, getMall?.detailAddP?.postBody ?: "", getMall?.detailAddP ?: GetMallEntity.DetailAddP())
                        observableList.add(observable)
                    }
                }
                val urlSet = HashSet<String>()
                val methodPostSet = HashSet<String>()

                val listSize = tempRegList.size

                // Each row builds one request, following the same cookie-substitution, POST/GET
                // and marker-skipping rules as the delivery stage.
                for(i in 0 until listSize) {
                    var detailUrl = getMall?.detailAddP?.url ?: ""


                    if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {

                        val cookieParam =
                            StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                        crawlerListener?.sendLog("urlParam : $cookieParam")

                        val urlParam =
                            StringUtil.matchArrayList(
                                detailUrl,
                                cookieParam,
                                "EXTRA_KEY_VALUE",
                                true
                            )
                        detailUrl = urlParam?.trim()?.toString() ?: ""
                    }

                    val postBody = getMall?.detailAddP?.postBody ?: ""
                    val method = getMall?.detailAddP?.pageMethod ?: ""
                    if (method == "POST") {
                        val detailUrls = StringUtil.matchArrayList(postBody, tempRegList[i])
                        if(!detailUrls.isNullOrEmpty() && !detailUrls.contains("SOPS_KEY_VALUE")) {
                            methodPostSet.add(detailUrls)
                        }
                    } else {
                        val detailUrls = StringUtil.matchArrayList(detailUrl, tempRegList[i])
                        if(!detailUrls.isNullOrEmpty() && !detailUrls.contains("SOPS_KEY_VALUE")) {
                            urlSet.add(detailUrls)
                        }
                    }
                }

                val getMethodUrlList = ArrayList<String?>(urlSet)
                val postMethodUrlList  = ArrayList<String?>(methodPostSet)

                // A missing pageMethod is treated as GET here. Inside the loop above it defaults
                // to an empty string, which also takes the GET branch.
                val method2 = getMall?.detailAddP?.pageMethod ?: "GET"

                if (method2 == "POST") {
                    val url = getMall?.detailAddP?.url ?: ""
                    for(i in 0 until postMethodUrlList.size) {
                        observableList.add(getDetailAddObservable(url, cookie, postMethodUrlList[i]!!, getMall?.detailAddP ?: GetMallEntity.DetailAddP()))
                    }
                } else {
                    val postBody = getMall?.detailAddP?.postBody ?: ""

                    for(i in 0 until getMethodUrlList.size) {
                        observableList.add(getDetailAddObservable(getMethodUrlList[i]!!, cookie, postBody, getMall?.detailAddP ?: GetMallEntity.DetailAddP()))
                    }
                }
            }
            "2" -> {
                //주문상세페이지 존재
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 주문상세페이지")

                if (detailArray == null) {
                    crawlerListener?.sendLog("detailArray is null")
                    doOnDelvPageCrawling()
                    return
                }

                val arraySize = detailArray?.size ?: 0

                // Every order-detail body is scanned on its own with detailMoreRegexp, and the
                // requests from all bodies go into a single merge.
                for (i in 0 until arraySize) {
                    val item = detailArray?.get(i)
                    val regList =
                        StringUtil.getParsedTextMultivalueWithArray(
                            item?.body ?: "",
                            getMall?.detailMoreRegexp
                        )
                    var tempRegList = regList

                    // A body whose regexp returns null is skipped, and the remaining bodies are
                    // still scanned.
                    if (tempRegList == null) {
                        crawlerListener?.sendLog("doOnDetailMorePageCrawling is null")
                        continue
                    }

                    if (tempRegList.isEmpty()) {
                        crawlerListener?.sendLog("doOnDetailMorePageCrawling is empty")

                        if (!getMall?.detailAddP?.url.isNullOrEmpty() && getMall?.detailAddP?.url?.contains("SOPS_KEY_VALUE") == false) {
                            val observable =  getDetailAddObservable(getMall?.detailAddP?.url ?: "", cookie, getMall?.detailAddP?.postBody ?: "", getMall?.detailAddP ?: GetMallEntity.DetailAddP())
                            observableList.add(observable)
                        }
                    }
                    val urlSet = HashSet<String>()
                    val methodPostSet = HashSet<String>()

                    val listSize = tempRegList.size
                    for(j in 0 until listSize) {
                        var detailUrl = getMall?.detailAddP?.url ?: ""


                        if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {

                            val cookieParam =
                                StringUtil.getParsedText(
                                    cookie,
                                    getMall?.isNeedInfoInCookie ?: ""
                                )
                            crawlerListener?.sendLog("urlParam : $cookieParam")

                            val urlParam =
                                StringUtil.matchArrayList(
                                    detailUrl,
                                    cookieParam,
                                    "EXTRA_KEY_VALUE",
                                    true
                                )
                            detailUrl = urlParam?.trim()?.toString() ?: ""
                        }

                        val postBody = getMall?.detailAddP?.postBody ?: ""
                        val method = getMall?.detailAddP?.pageMethod ?: ""

                        if (method == "POST") {
                            val detailUrls = StringUtil.matchArrayList(postBody, tempRegList[j])
                            if(!detailUrls.isNullOrEmpty() && !detailUrls.contains("SOPS_KEY_VALUE")) {
                                methodPostSet.add(detailUrls)
                            }
                        } else {
                            val detailUrls = StringUtil.matchArrayList(detailUrl, tempRegList[j])
                            if(!detailUrls.isNullOrEmpty() && !detailUrls.contains("SOPS_KEY_VALUE")) {
                                urlSet.add(detailUrls)
                            }

                            // With hasReplacedHeader, the row values go into the headers instead
                            // of the URL. Each configured header whose value contains
                            // SOPS_KEY_VALUE is filled from the row, and the other headers are
                            // copied unchanged, giving one header set per row.
                            if (getMall?.detailAddP?.hasReplacedHeader == true) {
                                val headers = getMall?.detailAddP?.header ?: ArrayList()
                                val currentHeader = ArrayList<HeaderEntity>()

                                for(header in headers) {
                                    if (header.value.contains("SOPS_KEY_VALUE")) {
                                        val headerKey = StringUtil.matchArrayList(header.value, tempRegList[j])
                                        val replacedKey = HeaderEntity(header.key, headerKey)

                                        currentHeader.add(replacedKey)
                                    } else {
                                        currentHeader.add(header)
                                    }
                                }
                                // The request goes to the unsubstituted detailAddP url with that
                                // row's headers, so the extracted values travel only in the
                                // headers.
                                val observable =  getDetailAddHeaderObservable(
                                    getMall?.detailAddP?.url ?: "",
                                    cookie,
                                    postBody,
                                    getMall?.detailAddP ?: GetMallEntity.DetailAddP(),
                                    currentHeader
                                )
                                observableList.add(observable)
                            }
                        }
                    }

                    val getMethodUrlList = ArrayList<String?>(urlSet)
                    val postMethodUrlList  = ArrayList<String?>(methodPostSet)

                    val method = getMall?.detailAddP?.pageMethod ?: "GET"

                    if (method == "POST") {
                        val url = getMall?.detailAddP?.url ?: ""
                        for(j in 0 until postMethodUrlList.size) {
                            observableList.add(
                                getDetailAddObservable(
                                    url,
                                    cookie,
                                    postMethodUrlList[j]!!,
                                    getMall?.detailAddP ?: GetMallEntity.DetailAddP()
                                )
                            )
                        }
                    } else {
                        val postBody = getMall?.detailAddP?.postBody ?: ""

                        // With replaced headers, the per-row header requests above replace the
                        // ordinary GET requests, so the URLs collected in urlSet are not
                        // requested.
                        if (getMall?.detailAddP?.hasReplacedHeader != true) {
                            for(j in 0 until getMethodUrlList.size) {
                                observableList.add(
                                    getDetailAddObservable(
                                        getMethodUrlList[j]!!,
                                        cookie,
                                        postBody,
                                        getMall?.detailAddP ?: GetMallEntity.DetailAddP()
                                    )
                                )
                            }
                        }

                    }

                }

            }
            "3" -> {
                //시도 안함
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 시도 안함")
                doOnDelvPageCrawling()
                return

            }
            else -> {

            }
        }

        // Same merge rule as the other stages: after completion or the first error, the delivery
        // stage starts.
        compositeDisposable?.add(
            Observable.merge(observableList)
                .observeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    {
                        crawlerListener?.sendLog("doOnDetailMorePageCrawling error : ${it.message}")
                        doOnDelvPageCrawling()
                    },
                    {
                        doOnDelvPageCrawling()
                    }
                )
        )
    }

    /**
     * 추가 주문상세Add 크롤링 수행전에 일반 주문상세 정보를 크롤링한다.
     *
     */
    private fun doOnDetailPageCrawling() {
        crawlerListener?.sendLog("doOnDetailPageCrawling start")



        // detailJsonPKeySet switches the order-list source from regexp captures over mainDocument
        // to JSON parsing of mainDocument, using the same path format as delivery.
        val detailJsonPKeySet = getMall?.detailJsonPKeySet
        val bodyText = mainDocument.toString()
        var postBody = ""
        var detailUrl = ""
        val method = getMall?.detailP?.pageMethod ?: ""

        // searchText counts the SOPS_KEY_VALUE markers in whichever template carries the values:
        // the body for POST, the url otherwise.
        var replaceStr = 0
        if (method == "POST") {
            replaceStr = searchText(getMall?.detailP?.postBody ?: "", "SOPS_KEY_VALUE")
        } else {
            replaceStr = searchText(getMall?.detailP?.url ?: "", "SOPS_KEY_VALUE")
        }
        var tempRegList = StringUtil.getParsedTextMultivalueWithArray(
            bodyText,
            getMall?.detailRegexp
        )
        if (!detailJsonPKeySet.isNullOrEmpty()) {
            val arrangedDelvJsonPKey : ArrayList<String>
            if (detailJsonPKeySet.contains(">")) {
                arrangedDelvJsonPKey = ArrayList(detailJsonPKeySet.split(">"))
            } else {
                arrangedDelvJsonPKey = arrayListOf(detailJsonPKeySet)
            }
            val dynamicKeyDepth: List<String> = if (arrangedDelvJsonPKey.size > 1) {
                arrangedDelvJsonPKey.subList(0, arrangedDelvJsonPKey.size - 1)
            } else {
                listOf()
            }
            val advKey = ArrayList<String>(dynamicKeyDepth)
            val substitutionKey = arrangedDelvJsonPKey[arrangedDelvJsonPKey.lastIndex]

            val arr = dynamicJsonParsing(
                bodyText,
                advKey,
                substitutionKey,
                replaceStr
            )
            tempRegList = arr
        }


        // orderListSize becomes -1 to tell a null regexp result apart from zero found rows.
        // getOrderListSize exposes this value to callers.
        if (tempRegList == null) {
            orderListSize = -1
            crawlerListener?.sendLog("orderDetailRegList is null")
            doOnDetailMorePageCrawling()
            return
        }

        val observableList= ArrayList<Observable<String>>()

        // When no rows were found but the detail url needs no substitution, that url is fetched
        // once as-is.
        if (tempRegList.isEmpty()) {
            crawlerListener?.sendLog("orderDetailRegList is empty")
            if (!getMall?.detailP?.url.isNullOrEmpty() && getMall?.detailP?.url?.contains("SOPS_KEY_VALUE") == false) {
                val observable = getDetailObservable(getMall?.detailP?.url ?: "", cookie, getMall?.detailP?.postBody ?: "", getMall?.detailP ?: GetMallEntity.DetailP())
                observableList.add(observable)
            }
        }

        val urlSet = HashSet<String>()
        val methodPostSet = HashSet<String>()

        // orderListSize is the number of extracted rows before duplicates are removed, so it can
        // exceed the number of detail requests actually sent.
        orderListSize = tempRegList.size
        val listSize = tempRegList.size


        for (i in 0 until listSize) {
            detailUrl = getMall?.detailP?.url ?: ""



            if (!getMall?.isNeedInfoInCookie.isNullOrEmpty()) {
                val cookieParam = StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                crawlerListener?.sendLog("urlParam : $cookieParam")
                val urlParam =
                    StringUtil.matchArrayList(detailUrl, cookieParam, "EXTRA_KEY_VALUE", true)

                detailUrl = urlParam?.trim()?.toString() ?: ""
            }

            postBody = getMall?.detailP?.postBody ?: ""
            if (method == "POST") {
                val detailUrl =
                    StringUtil.matchArrayList(postBody, tempRegList[i])
                if (!detailUrl.isNullOrEmpty() && !detailUrl.contains("SOPS_KEY_VALUE")) {
                    methodPostSet.add(detailUrl)
                }
            } else {
                val detailUrl =
                    StringUtil.matchArrayList(detailUrl, tempRegList[i])
                if (!detailUrl.isNullOrEmpty() && !detailUrl.contains("SOPS_KEY_VALUE")) {
                    urlSet.add(detailUrl)
                }
            }
        }

        val postMethodUrlList = ArrayList<String?>(methodPostSet)
        val getMethodUrlList  = ArrayList<String?>(urlSet)

        if (method == "POST") {
            detailUrl = getMall?.detailP?.url ?: ""
            // With a detailUrlRegexp, whose value 'XXX' is handled like an empty setting, every
            // URL row found in the main pages is paired with every POST body. Example: 2 URL rows
            // and 3 bodies give 6 requests.
            if (!getMall?.detailUrlRegexp.isNullOrEmpty() && getMall?.detailUrlRegexp != "XXX") {
                val regListList =
                    StringUtil.getParsedTextMultivalueWithArray(
                        bodyText,
                        getMall?.detailUrlRegexp
                    )

                for (regList in regListList) {
                    val orderUrl = StringUtil.matchArrayList(detailUrl, regList)

                    for(i in 0 until postMethodUrlList.size) {
                        val observable = getDetailObservable(orderUrl, cookie, postMethodUrlList[i]!!, getMall?.detailP ?: GetMallEntity.DetailP())
                        observableList.add(observable)
                    }
                }
            } else {

                for(i in 0 until postMethodUrlList.size) {
                    val observable = getDetailObservable(detailUrl, cookie, postMethodUrlList[i]!!, getMall?.detailP ?: GetMallEntity.DetailP())
                    observableList.add(observable)
                }
            }
        } else {
            postBody = getMall?.detailP?.postBody ?: ""

            for(i in 0 until getMethodUrlList.size) {
                crawlerListener?.sendLog("getMethodUrlList : ${getMethodUrlList[i]}")
                val observable = getDetailObservable(getMethodUrlList[i]!!, cookie, postBody, getMall?.detailP ?: GetMallEntity.DetailP())
                observableList.add(observable)
            }
        }

        // The extra-detail stage starts after all detail requests complete or the first one fails.
        // detailArray then holds entries in the order their responses arrived.
        compositeDisposable?.add(
            Observable.merge(observableList)
                .observeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    {
                        crawlerListener?.sendLog("doOnDetailPageCrawling error : ${it.message}")
                        doOnDetailMorePageCrawling()
                    },
                    {
                        doOnDetailMorePageCrawling()
                    }
                )
        )
    }

    /**
     * CrawlingAPI를 콜하는 단계
     * 크롤링이 완료되고 실행된다.
     */
    private fun doOnFinishCrawling() {
        // Local snapshots with empty-list fallbacks let the upload be built even if the
        // collections were never created.
        val detailArray = this.detailArray ?: ArrayList()
        val detailAddArray = this.detailAddArray ?: ArrayList()
        var setMallEntitiy : SetMallEntity? = null
        try {
            setMallEntitiy = SetMallEntity()
            // The main pages and every stored page body pass through StringUtil.replaceASCII
            // before they are serialized.
            setMallEntitiy.mainPage = StringUtil.replaceASCII(mainDocument?.toString() ?: "")

            val orderDetails = ArrayList<SetMallEntity.OrderDetailEntity>()
            val orderDetailAdds = ArrayList<SetMallEntity.CrawlingBodyEntity>()

            // Delivery pages are matched to order details only by position: delvMap[index] is
            // attached to detailArray[index]. A detail with no delivery pages keeps delv unset.
            for(index in 0 until detailArray.size) {
                val orderDetail = SetMallEntity.OrderDetailEntity()
                val getOrderDetail = detailArray[index]
                orderDetail.url = getOrderDetail.url
                orderDetail.html = StringUtil.replaceASCII(getOrderDetail.body)

                val delvs = ArrayList<SetMallEntity.CrawlingBodyEntity>()
                val getDelvs = delvMap?.get(index)

                if (getDelvs != null && getDelvs.isNotEmpty()) {
                    for(getDelv in getDelvs) {
                        val delv = SetMallEntity.CrawlingBodyEntity()
                        delv.url = getDelv.url
                        delv.html = StringUtil.replaceASCII(getDelv.body)
                        delvs.add(delv)
                    }
                    orderDetail.delv = delvs
                }
                orderDetails.add(orderDetail)
            }
            setMallEntitiy.orderDetail = orderDetails
            for(index in 0 until detailAddArray.size) {

            val orderAddDetail = SetMallEntity.CrawlingBodyEntity()
            val getOrderAddDetail = detailAddArray[index]
                orderAddDetail.url = getOrderAddDetail.url
                orderAddDetail.html = StringUtil.replaceASCII(getOrderAddDetail.body)

                orderDetailAdds.add(orderAddDetail)
            }

            setMallEntitiy.orderDetailAdd = orderDetailAdds
            // Logs are attached only when requested by the configuration. The log? calls do
            // nothing if the entity has no log object.
            if (getMall?.isNeedLogInfo == true) {
                setMallEntitiy.log?.auth = authLogArray
                setMallEntitiy.log?.mainPage = mainPageLogArray
                setMallEntitiy.log?.orderDetail = orderDetailLogArray
                setMallEntitiy.log?.orderDetailAdd = orderDetailAddLogArray
                setMallEntitiy.log?.delv = delvLogArray
                setMallEntitiy.log?.getMallLog = getMallLog
                setMallEntitiy.log?.setMallLog = setMallLog
            }

        // The whole entity is serialized with Gson and then compressed with
        // StringUtil.compressGZIP before it is sent.
        var setMallGsonData = Gson().toJson(setMallEntitiy)
            setMallGsonData = StringUtil.compressGZIP(setMallGsonData)

        var crawlingResultApi = ""
        // An empty host is the default path and uses the repository's parameter-based
        // setCrawlingInfo. A non-empty host builds the upload URL by hand, choosing between two
        // path forms by a fixed substring of the host. Both forms send authVersion=4, osDivide=A,
        // and orderDetailUrlCount equal to the number of detail pages stored.
        val isLive = host.isNullOrEmpty()
        var crawlingObservable : Single<String>? = null
        if (isLive) {
            crawlingObservable = GetSetApiRepository.getInstance()?.setCrawlingInfo(shopCode, authKey, appUserId, userId, getMall?.serviceKey ?: "", adId, loginId, detailArray.size.toString(), setMallGsonData, SetMallMapper)
        } else {
            if (host?.contains("dev-api.example") == true) {
                crawlingResultApi =
                    "$host/setMallData.sops?shopCode=$shopCode&authKey=$authKey&userUid=$userId&serviceKey=${getMall?.serviceKey
                        ?: ""}&authtype=real&authVersion=4&orderDetailUrlCount=${detailArray.size}&osDivide=A&userId=$appUserId"

                crawlingObservable = GetSetApiRepository.getInstance()
                    ?.setCrawlingInfo(crawlingResultApi, setMallGsonData, adId, loginId, SetMallMapper)
            } else {
                crawlingResultApi =
                    "$host/getMallData_v4?shopCode=$shopCode&authKey=$authKey&userUid=$userId&serviceKey=${getMall?.serviceKey
                        ?: ""}&authtype=real&authVersion=4&orderDetailUrlCount=${detailArray.size}&osDivide=A&userId=$appUserId"

                crawlingObservable = GetSetApiRepository.getInstance()
                    ?.setCrawlingInfo(crawlingResultApi, setMallGsonData, adId, loginId, SetMallMapper)
            }

        }

        // The upload result is observed on the Android main thread, so setMallSuccess and any
        // restarted crawl begin there.
        val setMallDispose = crawlingObservable?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    crawlerListener?.setMallSuccess(it)
                    // For shopCode '52' or '12', a successful upload restarts the whole crawl with
                    // shop code '53' or '34', reusing the stored encoded cookie and credentials.
                    // init rebuilds every collection first, so the second run starts with empty
                    // results.
                    if (shopCode == "52") {
                        this.init(this.adId, this.authKey, this.appUserId, this.userId, "53", crawlerListener!!)
                        doCrawling(encodedCookie,this.loginId, loginPw)
                    }
                    if (shopCode == "12") {
                        this.init(this.adId, this.authKey, this.appUserId, this.userId, "34", crawlerListener!!)
                        doCrawling(encodedCookie,this.loginId, loginPw)
                    }
                },
                {
                    // An upload error is reported as SETMALL_FAILED with the throwable's message,
                    // or an empty string when there is none.
                    crawlerListener?.crawlerFailed(ErrorType.SETMALL_FAILED, it.message ?: "")
                }
            )

        if (setMallDispose != null) {
            compositeDisposable?.add(setMallDispose)
        }
        } catch (e : OutOfMemoryError) {
            e.printStackTrace()
            sendAppLog()
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 메모리 부족으로 크롤링이 실패한 경우 로그API를 호출한다.
     */
    private fun sendAppLog() {
        // Reports serviceKey, userId and shopCode after a memory failure. Both outcomes are
        // ignored, and nothing runs if the repository instance is null.
        val logObservable = GetSetApiRepository.getInstance()?.appLog(getMall?.serviceKey ?: "", userId, shopCode)
        if (logObservable != null) {
            compositeDisposable?.add(
                logObservable
                    .subscribe(
                        {

                        },
                        {

                        }
                    )
            )
        }
    }

    /**
     * JsonArray 타입, JsonObject 타입 Json파싱인 경우
     */
    private fun dynamicJsonParsing(
        bodyString: String,
        advancedKey : ArrayList<String>,
        substitutionKey : String,
        replaceStr: Int
    ) : ArrayList<ArrayList<String>> {
        // Turns a JSON page into rows of strings, one row per final node, by walking the depth
        // keys from the top-level object. advancedKey holds the path without its last segment, and
        // substitutionKey holds that last segment, which may name several fields joined by '^'.
        val data = bodyString
        val parser = JsonParser()

        // The body must be a JSON object at the top level, because asJsonObject throws for arrays
        // and primitives. A JSON null body returns an empty result.
        var jsonDataAfterParsing = parser.parse(data)
        val result = ArrayList<ArrayList<String>>()

        if (!jsonDataAfterParsing.isJsonNull) {
            val jsonDataAfterParsing = jsonDataAfterParsing.asJsonObject

            var jsonAerivers = ArrayList<JsonElement>()
            var advarrowKey = ArrayList<String>()
            var jsonAerivers2 = ArrayList<JsonElement>()

            // With no depth keys, only top-level entries named substitutionKey whose values are
            // objects are used, and the field of the same name is read inside each. Example:
            // {"c":{"c":"7"}} with key 'c' gives [["7"]].
            if (advancedKey.size == 0) {
                val entrySet = jsonDataAfterParsing.entrySet()
                for (jsonElement in entrySet) {
                    if (jsonElement.key == substitutionKey) {
                        if (jsonElement.value.isJsonObject) {
                            jsonAerivers.add(jsonElement.value.asJsonObject)
                        }
                    }
                }

                if (advancedKey.size == 0) {
                    for (deriver in jsonAerivers) {
                        val value = ArrayList<String>()
                        val replaceValue = deriver.asJsonObject.get(substitutionKey)
                        if (replaceValue != null && !replaceValue.isJsonNull) {
                            value.add(replaceValue.asString)
                        }
                        if (value.size >= replaceStr) {
                            result.add(value)
                        }
                    }

                    return result
                }
            }

            // finalKey is the last depth key, and the others are walked first to reach the nodes
            // it is read from. Example for path 'a>b>c': advancedKey ['a','b'] gives walk keys
            // ['a'], finalKey 'b' and substitution key 'c'.
            val finalKey = advancedKey[advancedKey.size -1]
            val finalSize = advancedKey.size - 1
            for (i in 0 until finalSize) {
                advarrowKey.add(advancedKey[i])
            }



            // The first walk level is seeded from the top-level entry with that key, with arrays
            // flattened into their elements. Later levels descend by key from the nodes collected
            // so far. Nodes from earlier levels stay in the list, so the final pass looks at every
            // node reached at any level.
            for(i in 0 until advarrowKey.size) {
                if (jsonAerivers.size > 0) {
                    // 순회 중 추가되는 요소는 이번 단계에서 다시 보지 않는다
                    for(k in 0 until jsonAerivers.size) {
                        val asrriver = jsonAerivers[k]
                        if (asrriver.isJsonArray) {
                            val array = asrriver.asJsonArray
                            for (j in 0 until array.size()) {
                                jsonAerivers.add(array[j])
                            }
                        } else if (asrriver.isJsonObject) {
                            val wow = asrriver.asJsonObject
                            if (wow[advarrowKey[i]] != null && wow[advarrowKey[i]].isJsonObject) {
                                jsonAerivers.add(wow.getAsJsonObject(advarrowKey[i]))
                            } else if (wow[advarrowKey[i]] != null && wow[advarrowKey[i]].isJsonArray) {
                                val array = wow[advarrowKey[i]].asJsonArray
                                for (j in 0 until array.size()) {
                                    jsonAerivers.add(array[j])
                                }
                            }
                        }
                    }
                } else {
                    val entrySet = jsonDataAfterParsing.entrySet()

                    for (jsonElement in entrySet) {
                        if (jsonElement.key == advarrowKey[i]) {
                            if (jsonElement.value.isJsonArray) {
                                val array = jsonElement.value.asJsonArray
                                for (j in 0 until array.size()) {
                                    jsonAerivers.add(array[j])
                                }
                            } else if (jsonElement.value.isJsonObject) {
                                jsonAerivers.add(jsonElement.value.asJsonObject)
                            }
                        }
                    }
                }
            }

            // From each collected node the finalKey value is gathered. For an array node it is
            // read from each element; for an object node, an array value is flattened and an
            // object value is taken whole, while null values are skipped.
            for (i in 0 until jsonAerivers.size) {
                val asrriver = jsonAerivers[i]
                if (asrriver.isJsonArray) {
                    val wow = asrriver.asJsonArray
                    for (j in 0 until wow.size()) {
                        val finalArr = wow[j].asJsonObject.get(finalKey)
                        if (finalArr != null && !finalArr.isJsonNull) {
                            jsonAerivers2.add(finalArr)
                        }
                    }
                } else if (asrriver.isJsonObject) {
                    val wow = asrriver.asJsonObject

                    val finalArr = wow.get(finalKey)
                    if (finalArr != null && !finalArr.isJsonNull) {
                        if (finalArr.isJsonArray) {
                            val array = finalArr.asJsonArray
                            for (j in 0 until array.size()) {
                                val deriver = array[j]
                                if (deriver != null && !deriver.isJsonNull) {
                                    jsonAerivers2.add(deriver)
                                }
                            }
                        } else if (finalArr.isJsonObject) {
                            jsonAerivers2.add(finalArr)
                        }
                    }
                }
            }

            // Each final node yields one row. The substitution key is split on '^', and each named
            // field adds its string value in order. Example: 'ordNo^seq' on
            // {"ordNo":"A1","seq":"3"} gives ["A1","3"]. Fields that are missing or null are left
            // out, which shortens the row.
            for (i in 0 until jsonAerivers2.size) {
                val value = ArrayList<String>()
                val item = jsonAerivers2[i]
                val keys = substitutionKey.split("^")

                if (keys.isNotEmpty()) {
                    for (key in keys) {
                        val replaceValue = item.asJsonObject.get(key)
                        if (replaceValue != null && !replaceValue.isJsonNull) {
                            value.add(replaceValue.asString)
                        }
                    }
                } else {
                    val replaceValue = item.asJsonObject.get(substitutionKey)
                    if (replaceValue != null && !replaceValue.isJsonNull) {
                        value.add(replaceValue.asString)
                    }
                }

                // Rows shorter than the marker count of the request template are dropped. Example:
                // with replaceStr 2, ["A1"] is discarded and ["A1","3"] is kept.
                if (value.size >= replaceStr) {
                    result.add(value)
                }
            }
        }

        return result

    }

    /**
     * 배송상세 Observable
     */
    private fun getDelvObservable(
        currentLoop: Int,
        deliverUrl : String,
        cookie : String,
        postBody : String,
        delvP : GetMallEntity.DelvP
    ): Observable<String> {
        // Headers are captured when the request is built: the shared getMall headers first, then
        // the delivery-page headers. Headers added to getMall later are not seen by this request.
        val isHttpLib = getMall?.isHttpLib
        val header = getMall?.header ?: ArrayList()
        val timeout = getMall?.timeout ?: 10000L
        val connectedHeader = delvP.header

        val headerArr = ArrayList<HeaderEntity>()
        headerArr.addAll(header)
        headerArr.addAll(connectedHeader)

        crawlerListener?.sendLog("getDelvObservable start")
        crawlerListener?.sendLog("getDelvObservable url : $deliverUrl")
        crawlerListener?.sendLog("getDelvObservable postData : $postBody")

        // The observable is cold, so no request is sent until the merge in doOnDelvPageCrawling
        // subscribes. subscribeOn(io) lets each request run on its own io thread.
        val delvObservable = Observable.just(deliverUrl)
            .subscribeOn(Schedulers.io())
            .map {
                val http = CommonHttp(HttpListener())
                val method = delvP.pageMethod
                val lang = delvP.language
                val mediaType = delvP.mediaType
                val urlReplace = getMall?.urlReplace ?: ArrayList()
                val httpData = CommonHttp.HttpData(method,
                    postBody,
                    urlReplace,
                    deliverUrl,
                    lang,
                    timeout,
                    headerArr,
                    mediaType,
                    CommonHttp.Type.DELV)
                val response = StringUtil.substringBetween(http.getResponse(isHttpLib ?: false, cookie, httpData), delvP.startHtmlTag, delvP.endHtmlTag)
                var tempResponse = response

                // When goods-flow is enabled, the first regexp result from the delivery slice is
                // URL-encoded and POSTed as form body '=' + value to goodsFlowUrl, without the
                // shared headers. That response replaces the delivery page. Example: a result 'a
                // b' is sent as '=a+b'.
                if (getMall?.isGoodsFlowNeed == true) {
                    val goodsFlowRegexp = getMall?.goodsFlowRegexp ?: ""
                    val regList = StringUtil.getParsedText(response, goodsFlowRegexp)
                    if (regList.isNotEmpty()) {
                        crawlerListener?.sendLog("regList : ${regList[0]}")
                        val httpRequestHeader = ArrayList<HeaderEntity>()
                        val headerKV = HeaderEntity("Content-Type", "Application/x-www-form-urlencoded")
                        httpRequestHeader.add(headerKV)
                        val encodedResult = "=" + URLEncoder.encode(regList[0], "UTF-8")
                        val urlReplace2 = getMall?.urlReplace ?: ArrayList()
                        val httpData = CommonHttp.HttpData("POST",
                            encodedResult,
                            urlReplace2,
                            getMall?.goodsFlowUrl ?: "",
                            "UTF-8", timeout, httpRequestHeader, "application/x-www-form-urlencoded", CommonHttp.Type.DELV)
                        tempResponse = http.getResponse(false, cookie, httpData)
                    }
                }

                // A POST delivery page is stored under its body and a GET page under its URL, so
                // each stored entry records what identified its request.
                val delvEntity = if(method == "POST") {
                    DetailEntity(postBody, tempResponse)
                } else {
                    DetailEntity(deliverUrl, tempResponse)
                }

                // Concurrent delivery requests share delvMap. The get-or-create and put must
                // happen under one lock on the CrawlerImpl instance, the same lock HttpListener
                // uses, or one request's list could replace another's.
                synchronized(this) {
                    val delvEntities = delvMap?.get(currentLoop) ?: ArrayList()
                    delvEntities.add(delvEntity)
                    delvMap?.put(currentLoop, delvEntities)
                }

                return@map tempResponse
            }
            .doOnError {
                // The error is only logged here and still reaches the merge, where it ends the
                // delivery stage.
                crawlerListener?.sendLog("getDelvObservable doOnError : ${it.message}")
            }

        return delvObservable
    }

    /**
     * 헤더를 치환한 주문상세Add Observable
     */
    private fun getDetailAddHeaderObservable(
        detailAddUrl : String,
        cookie : String,
        postBody : String,
        detailAddP : GetMallEntity.DetailAddP,
        headerList: ArrayList<HeaderEntity>
    ): Observable<String> {
        // Unlike getDetailAddObservable, the caller's per-row header list is used in place of
        // detailAddP.header, after the shared headers.
        val isHttpLib = getMall?.isHttpLib
        val header = getMall?.header ?: ArrayList()
        val timeout = getMall?.timeout ?: 10000L
        val headerArr = ArrayList<HeaderEntity>()
        headerArr.addAll(header)
        headerArr.addAll(headerList)

        crawlerListener?.sendLog("getDetailAddObservable start")
        crawlerListener?.sendLog("getDetailAddObservable url : $detailAddUrl")
        crawlerListener?.sendLog("getDetailAddObservable postData : $postBody")

        val detailAddObservable = Observable.just(detailAddUrl)
            .subscribeOn(Schedulers.io())
            .map {
                val http = CommonHttp(HttpListener())
                val method = detailAddP.pageMethod
                val lang = detailAddP.language
                val mediaType = detailAddP.mediaType
                val urlReplace = getMall?.urlReplace ?: ArrayList()
                val httpData = CommonHttp.HttpData(method,
                    postBody,
                    urlReplace,
                    detailAddUrl,
                    lang,
                    timeout,
                    headerArr,
                    mediaType,
                    CommonHttp.Type.DETAILADD)
                val response = StringUtil.substringBetween(http.getResponse(isHttpLib ?: false,  cookie, httpData), detailAddP.startHtmlTag, detailAddP.endHtmlTag)

                crawlerListener?.sendLog("getDetailAddObservable response : $response")

                val detailAddEntity = if(method == "POST") {
                    DetailEntity(postBody, response)
                } else {
                    DetailEntity(detailAddUrl, response)
                }
                // Each response is appended to detailAddArray under the CrawlerImpl lock, in
                // arrival order. doOnDelvPageCrawling position '3' and the upload later read that
                // list.
                synchronized(this) { detailAddArray?.add(detailAddEntity) }

                return@map response
            }
            .doOnError {
                crawlerListener?.sendLog("getDetailAddObservable doOnError : ${it.message}")
            }
        return detailAddObservable
    }

    /**
     * 주문상세Add Observable
     */
    private fun getDetailAddObservable(
        detailAddUrl : String,
        cookie : String,
        postBody : String,
        detailAddP : GetMallEntity.DetailAddP
    ): Observable<String> {
        // Builds one cold request for an extra-detail page, using the shared headers followed by
        // the detailAddP headers. The response slice is stored in detailAddArray.
        val isHttpLib = getMall?.isHttpLib
        val header = getMall?.header ?: ArrayList()
        val timeout = getMall?.timeout ?: 10000L
        val connectedHeader = detailAddP.header
        val headerArr = ArrayList<HeaderEntity>()
        headerArr.addAll(header)
        headerArr.addAll(connectedHeader)

        crawlerListener?.sendLog("getDetailAddObservable start")
        crawlerListener?.sendLog("getDetailAddObservable url : $detailAddUrl")
        crawlerListener?.sendLog("getDetailAddObservable postData : $postBody")

        val detailAddObservable = Observable.just(detailAddUrl)
            .subscribeOn(Schedulers.io())
            .map {
                val http = CommonHttp(HttpListener())
                val method = detailAddP.pageMethod
                val lang = detailAddP.language
                val mediaType = detailAddP.mediaType
                val urlReplace = getMall?.urlReplace ?: ArrayList()
                val httpData = CommonHttp.HttpData(method,
                    postBody,
                    urlReplace,
                    detailAddUrl,
                    lang,
                    timeout,
                    headerArr,
                    mediaType,
                    CommonHttp.Type.DETAILADD)
                val response = StringUtil.substringBetween(http.getResponse(isHttpLib ?: false,  cookie, httpData), detailAddP.startHtmlTag, detailAddP.endHtmlTag)

                val detailAddEntity = if(method == "POST") {
                    DetailEntity(postBody, response)
                } else {
                    DetailEntity(detailAddUrl, response)
                }
                synchronized(this) { detailAddArray?.add(detailAddEntity) }

                return@map response
            }
            .doOnError {
                crawlerListener?.sendLog("getDetailAddObservable doOnError : ${it.message}")
            }
        return detailAddObservable
    }

    /**
     * 주문상세 Observable
     */
    private fun getDetailObservable(detailPUrl: String, cookie : String, postBody: String, detailP : GetMallEntity.DetailP) : Observable<String> {
        // Builds one cold request for an order-detail page. The shared headers and the detailP
        // headers are fixed when this method runs, and the header counts are sent to the listener
        // log.
        val isHttpLib  = getMall?.isHttpLib
        val header = getMall?.header ?: ArrayList()
        val timeout = getMall?.timeout ?: 10000L
        val connectedHeader = detailP.header
        val httpRequestHeader = ArrayList<HeaderEntity>()
        httpRequestHeader.addAll(header)
        httpRequestHeader.addAll(connectedHeader)
        crawlerListener?.sendLog("header : ${header.size}")
        crawlerListener?.sendLog("detailHeader : ${httpRequestHeader.size}")
        crawlerListener?.sendLog("getDetailObservable start")
        crawlerListener?.sendLog("getDetailObservable url : $detailPUrl")
        crawlerListener?.sendLog("getDetailObservable postData : $postBody")

        val detailObservable = Observable.just(detailPUrl)
            .subscribeOn(Schedulers.io())
            .map { url ->
                val http = CommonHttp(HttpListener())
                val method = detailP.pageMethod
                val lang = detailP.language
                val mediaType = detailP.mediaType
                val urlReplace = getMall?.urlReplace ?: ArrayList()

                val httpData = CommonHttp.HttpData(method,
                    postBody,
                    urlReplace,
                    url,
                    lang,
                    timeout,
                    httpRequestHeader,
                    mediaType,
                    CommonHttp.Type.DETAIL)
                val orderDetailBodyText = StringUtil.substringBetween(http.getResponse(isHttpLib ?: false,  cookie, httpData), detailP.startHtmlTag, detailP.endHtmlTag)

                val detailEntity = if(method == "POST") {
                    DetailEntity(postBody, orderDetailBodyText)
                } else {
                    DetailEntity(url, orderDetailBodyText)
                }
                // detailArray is filled in the order responses complete, not in request order.
                // Delivery indexes in doOnDelvPageCrawling and the upload follow that order.
                synchronized(this) { detailArray?.add(detailEntity) }

                return@map orderDetailBodyText
            }
            .doOnError {
                crawlerListener?.sendLog("getDetailObservable doOnError : ${it.message}")
            }
        return detailObservable
    }

    /**
     * Counts how often searchText occurs by calling indexOf repeatedly from just past the previous
     * hit, adding one per attempt until indexOf returns -1. Example:
     * 'x=SOPS_KEY_VALUE&y=SOPS_KEY_VALUE' gives 2, and a template with one marker gives 1.
     */
    private fun searchText(valueOfString: String, searchText: String): Int {
        var currentStart: Int = 0
        var i: Int = 0
        // 문자열에서 해당 단어 검색
        val start_index = valueOfString.indexOf(searchText)
        currentStart = start_index
        // 시작 문자열 이후에 해당 단어가 존재 할 때까지 반복하며 출력
        while (true) {

            // 다음 키워드 단어 검색
            currentStart = valueOfString.indexOf(searchText, currentStart + 1)
            i += 1

            if (currentStart == -1) // 없을 경우 리턴
            break
            // 해당 위치 출력
            println(currentStart)
        }
        return i
    }

    /**
     * Reports a failed cookie login by uploading orderDetailUrlCount 0 with an empty body. It uses
     * the same endpoint choice by host as doOnFinishCrawling, and both outcomes of the call are
     * ignored.
     */
    private fun sendEmptySetMall() {
        val repository = GetSetApiRepository()
        val crawlingResultApi : String
        val crawlingObservable : Single<String>?
        if (host.isNullOrEmpty()) {
            crawlingObservable = repository
                .setCrawlingInfo(shopCode, authKey, appUserId, userId, getMall?.serviceKey ?: "", adId, loginId, "0", "", SetMallMapper)
        } else {
            if (host?.contains("dev-api.example") == true) {
                crawlingResultApi =
                    "$host/setMallData.sops?shopCode=$shopCode&authKey=$authKey&userUid=$userId&serviceKey=${getMall?.serviceKey
                        ?: ""}&authtype=real&authVersion=4&orderDetailUrlCount=0&osDivide=A&userId=$appUserId"

                crawlingObservable = GetSetApiRepository.getInstance()
                    ?.setCrawlingInfo(crawlingResultApi, "", adId, loginId, SetMallMapper)
            } else {
                crawlingResultApi =
                    "$host/getMallData_v4?shopCode=$shopCode&authKey=$authKey&userUid=$userId&serviceKey=${getMall?.serviceKey
                        ?: ""}&authtype=real&authVersion=4&orderDetailUrlCount=0&osDivide=A&userId=$appUserId"

                crawlingObservable = GetSetApiRepository.getInstance()
                    ?.setCrawlingInfo(crawlingResultApi, "", adId, loginId, SetMallMapper)
            }
        }
        val sendEmptyDisposable = crawlingObservable
            ?.observeOn(Schedulers.io())
            ?.subscribe(
                {

                },
                {

                }
            )
        if(sendEmptyDisposable != null) {
            compositeDisposable?.add(sendEmptyDisposable)
        }
    }

    /**
     * 크롤링을 중단 할 때 호출되는 메소드
     * @see [CompositeDisposable]
     */
    override fun clear() {
        // Disposing cancels every pending request, because all subscriptions were added to this
        // CompositeDisposable. A disposed CompositeDisposable disposes anything added later, so
        // init must run again before a new doCrawling.
        val isBeing = compositeDisposable?.isDisposed == false
        if (compositeDisposable != null && isBeing) {
            compositeDisposable?.dispose()
        }
        detailArray?.clear()
        detailAddArray?.clear()
        mainPageLogArray?.clear()
        orderDetailLogArray?.clear()
        orderDetailAddLogArray?.clear()
        delvLogArray?.clear()
        authLogArray?.clear()

    }

    /**
     * authKey, shop코드, userId로 getMall데이터를 받아오는 API를 호출한 후
     * 메인페이지 크롤링을 시작한다.
     * @see [getMall]
     * @see [doMainCrawling]
     */
    override fun doCrawling(encodedCookie : String, loginId : String, loginPW : String) {
        // The credentials are stored for the auth post body and for the restart that
        // doOnFinishCrawling may trigger.
        this.loginId = loginId
        this.loginPw = loginPW
        crawlerListener?.sendLog("doCrawling start")
        this.encodedCookie = encodedCookie
        // The cookie arrives Base64-encoded and is decoded as UTF-8 text. The encoded form is kept
        // for restarts, and the decoded form is sent with every request and scanned by the cookie
        // regexps.
        val byteArray = Base64.decode(encodedCookie, Base64.DEFAULT)
        this.cookie = String(byteArray)
        val getMallObservable : Single<GetMallEntity>?
        if (host.isNullOrEmpty()) {
            getMallObservable = GetSetApiRepository.getInstance()?.getCrawlingInfo(authKey, shopCode, userId, LIBVERSION, GetMallMapper)
        } else {
            if (host?.contains("dev-api.example") == true) {
                val crawlingResultApi = "$host/crawlingInfo.sops?authKey=$authKey&shopCode=$shopCode&userUid=$userId&osDivide=S&libVersion=$LIBVERSION"
                getMallObservable =
                    GetSetApiRepository.getInstance()?.getCrawlingInfo(crawlingResultApi, GetMallMapper)
            } else {
                val crawlingResultApi = "$host/getCrawlingInfo_v4?authKey=$authKey&shopCode=$shopCode&userUid=$userId&osDivide=S&libVersion=$LIBVERSION"
                getMallObservable =
                    GetSetApiRepository.getInstance()?.getCrawlingInfo(crawlingResultApi, GetMallMapper)
            }
        }

        // A null observable means GetSetApiRepository.getInstance returned null. The failure is
        // logged and reported, and no crawl starts.
        if (getMallObservable == null) {
            getMallLog?.message = "GetCrawlingInfo Disposable is null"
            crawlerListener?.crawlerFailed(ErrorType.GETMALL_FAILED, "GetCrawlingInfo Disposable is null")
            return
        }
        val getMallDisposable = getMallObservable.subscribe(
            {
                getMallLog?.message = "GETMALL API success : $it"
                // getMall must be stored before doMainCrawling, because every later stage reads
                // its settings from this field.
                getMall = it
                crawlerListener?.getMallSuccess(Gson().toJson(getMall))
                doMainCrawling()
            },
            {
                getMallLog?.message = "GETMALL API failed : ${it.message}"
                crawlerListener?.crawlerFailed(ErrorType.GETMALL_FAILED, "GETMALL API failed : ${it.message}")
            }
        )

        // Adding the subscription to the CompositeDisposable lets clear cancel a configuration
        // request that is still pending.
        compositeDisposable?.add(getMallDisposable)
    }

    /**
     * 메인 앱에서 Init 최초 구동시 호출
     */
    override fun init(
        adid: String,
        authKey: String,
        appUserId : String,
        userId: String,
        shopCode : String,
        crawlerListener: CrawlerListener
    ) {
        // Every shared collection and a new CompositeDisposable are recreated, so a crawler that
        // was cleared, or is being restarted for a second shop code, begins empty. host, getMall
        // and the stored credentials are not reset here.
        compositeDisposable = CompositeDisposable()
        orderListSize = 0
        this.adId = adid
        this.shopCode = shopCode
        this.authKey = authKey
        this.userId = userId
        this.appUserId = appUserId
        this.crawlerListener = crawlerListener
        mainDocument = StringBuffer()
        delvMap = HashMap()
        detailArray = ArrayList()
        detailAddArray = ArrayList()
        getMallLog = SetMallEntity.LogBodyEntity()
        setMallLog = SetMallEntity.LogBodyEntity()
        authLogArray = ArrayList()
        mainPageLogArray = ArrayList()
        orderDetailLogArray = ArrayList()
        orderDetailAddLogArray = ArrayList()
        delvLogArray = ArrayList()
    }

    /**
     * Receives callbacks from each CommonHttp instance. It forwards errors and log lines to the
     * crawler listener and records each request's log in the array for its stage.
     */
    inner class HttpListener : CommonHttpListener {
        override fun sendError(msg : String) {
            crawlerListener?.sendLog("HttpListener sendError : $msg")
            crawlerListener?.sendError(msg)
        }

        override fun sendLog(type: CommonHttp.Type, url: String, msg: String) {
            crawlerListener?.sendLog("HttpListener SendLog url : $url \nmsg : $msg")
            // MAIN and AUTH requests run one at a time inside the doMainCrawling chain. DELV,
            // DETAIL and DETAILADD requests run concurrently under a merge, so only their arrays
            // are appended under the CrawlerImpl lock.
            when(type) {
                CommonHttp.Type.MAIN -> {
                    mainPageLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.AUTH -> {
                    authLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.DELV -> {
                    synchronized(this@CrawlerImpl) { delvLogArray?.add(SetMallEntity.LogBodyEntity(url, msg)) }
                }
                CommonHttp.Type.DETAIL -> {
                    synchronized(this@CrawlerImpl) { orderDetailLogArray?.add(SetMallEntity.LogBodyEntity(url, msg)) }
                }
                CommonHttp.Type.DETAILADD -> {
                    synchronized(this@CrawlerImpl) { orderDetailAddLogArray?.add(SetMallEntity.LogBodyEntity(url, msg)) }
                }
                else -> {

                }
            }
        }

    }

    /**
     * An empty or null host makes doCrawling, doOnFinishCrawling and sendEmptySetMall use the
     * repository's built-in calls. Any other value makes them build request URLs on this host.
     */
    override fun setHost(host: String) {
        this.host = host
    }

    override fun getAdid() : String {
        return adId
    }

    override fun getAuthKey(): String {
        return authKey
    }

    override fun getLoginId(): String {
        return loginId
    }

    /**
     * Returns the number of order rows found in the last detail stage, -1 when the detail regexp
     * returned null, or 0 after init.
     */
    override fun getOrderListSize(): Int {
        return orderListSize
    }

    /**
     * Stays empty until the configuration has been loaded by doCrawling.
     */
    override fun getServiceKey(): String {
        return getMall?.serviceKey ?: ""
    }

    override fun getShopCode(): String {
        return shopCode
    }

    override fun getUserId(): String {
        return userId
    }
}
