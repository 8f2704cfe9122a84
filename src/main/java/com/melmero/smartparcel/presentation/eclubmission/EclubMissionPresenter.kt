/*
 * Loads a mission list through the use case and hands it to the view in pages of ten, split by
 * tab. getMissionList must run first: on a non-empty response it stores the full list, its pages
 * and the type codes, and it resets the per-tab page caches. It then shows the first page with the
 * formatted point total. getFilteredList routes a tab and page index to one of three loaders. The
 * all and launch tabs read the stored pages directly, while the mission and subscription tabs
 * filter the list by type code on a background thread, cache their pages and post the requested
 * page on the main thread. Every subscription goes into one CompositeDisposable, which dispose
 * disposes.
 */
package com.melmero.smartparcel.presentation.eclubmission

import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.domain.model.TnkAdTypeCodeModel
import com.melmero.smartparcel.domain.usecase.eclub.GetTnkMissionListUseCase
import com.melmero.smartparcel.util.CommonFunction
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EclubMissionPresenter(
        private val view: EclubMissionContract.View,
        private val missionListUseCase: GetTnkMissionListUseCase
) : EclubMissionContract.Presenter {
    /**
     * Pages of ten taken from the full list and used by the all and launch tabs; only
     * getMissionList sets them, and only on a non-empty response.
     */
    private var chunkedList: List<ArrayList<EmoneyMissionDetail>>? = null
    /**
     * Unfiltered source list for tab filtering; while it is null, the mission and subscription
     * tabs show the error dialog.
     */
    private var list: ArrayList<EmoneyMissionDetail>? = null
    /**
     * Cached pages of entry-type missions; null means they are not yet built for the current list,
     * while an empty list means they were built and nothing matched.
     */
    private var missionChunkedList: List<ArrayList<EmoneyMissionDetail>>? = null
    /**
     * Cached pages of subscription-type items, with the same null and empty meaning as
     * missionChunkedList.
     */
    private var subsChunkedList: List<ArrayList<EmoneyMissionDetail>>? = null
    /**
     * Type code tables from the latest response, compared against each item's typeCode when
     * filtering.
     */
    private lateinit var tnkAdTypeCode: TnkAdTypeCodeModel
    /**
     * Passed unchanged as a fixed argument to the use case on every request.
     */
    private val DEVICE_TYPE = "S"
    private val IMAGE_TYPE = 3
    private val compositeDisposable = CompositeDisposable()

    private fun getAllList(page: Int) {
        // An out-of-range page index returns without touching the view. With 25 missions the pages
        // hold 10, 10 and 5 items, so page = 3 is ignored.
        if (page >= (chunkedList?.size ?: 0)) return
        chunkedList.let { chunked ->
            if (chunked.isNullOrEmpty())
                view.showErrorDialog()
            else
                view.setFilteredMissionView(EclubMissionContract.TabState.TAB_ALL, chunked[page])
        }
    }


    private fun getMissionJoinList(page: Int) {
        // Without a loaded list, the view gets the error dialog instead of an empty tab.
        list?.let {
            compositeDisposable.add(
                    Single.fromCallable {
                        // Filtered and chunked once, then reused for later pages
                        missionChunkedList ?: (list?.filter {
                            // Keeps only items whose typeCode equals one of the entry-mission
                            // codes; for example, 23 matches give pages of 10, 10 and 3.
                            when (it.typeCode) {
                                // tnkAdTypeCode is assigned in map just before list after a
                                // non-empty response, so it is set whenever list is.
                                tnkAdTypeCode.TYPE_ENTER_MISSION.LEVEL,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.TUTORIAL,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.KAKAO_GAME,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.ATTEND,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.CLICKED,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.ACTION,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.DB_CRAWLLING,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.VIDEO,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.YOUTUBE,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.NAVER,
                                tnkAdTypeCode.TYPE_ENTER_MISSION.OTHER_VIDEO -> true
                                else -> false
                            }
                        }?.chunked(10)?.map { chunkedList ->
                            ArrayList(chunkedList)
                        } ?: emptyList()).also {
                            // The cached pages are cleared when a new list arrives, so later
                            // pages come from the latest filtering of list.
                            missionChunkedList = it
                        }
                    }
                            .subscribeOn(Schedulers.computation())
                            .filter {
                                // An out-of-range page makes the Maybe complete empty, so the view
                                // is not updated at all; with 3 cached pages, a request for page 3
                                // is dropped.
                                page < (missionChunkedList?.size ?: 0)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Runs on the main thread after the cache was set in fromCallable,
                                // so get(page) reads the pages that were just built or reused.
                                view.setFilteredMissionView(EclubMissionContract.TabState.TAB_MISSION, missionChunkedList?.get(page)
                                        ?: ArrayList())
                            }, { e ->
                                e.printStackTrace()
                                // A failure while filtering still clears the tab by sending an
                                // empty list, not an error dialog.
                                view.setFilteredMissionView(EclubMissionContract.TabState.TAB_MISSION, ArrayList())


                            })

            )
        } ?: view.showErrorDialog()
    }


    /**
     * Follows the same flow as getMissionJoinList, but it matches subscription type codes and
     * caches into subsChunkedList.
     */
    private fun getSubsList(page: Int) {
        list?.let {
            compositeDisposable.add(
                    Single.fromCallable {
                        // Filtered and chunked once, then reused for later pages
                        subsChunkedList ?: (list?.filter {
                            when (it.typeCode) {
                                tnkAdTypeCode.TYPE_SUBSCRIBE.KAKAO_LOGIN,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.LOGIN,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.SUBS,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.FACEBOOK,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.TWITTER,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.INSTAGRAM,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.CASS,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.JOIN,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.YOUTUBE,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.NAVER_CAFE,
                                tnkAdTypeCode.TYPE_SUBSCRIBE.SNS -> true
                                else -> false

                            }
                        }?.chunked(10)?.map { chunkedList ->
                            ArrayList(chunkedList)
                        } ?: emptyList()).also {
                            // Later pages of this tab skip the filter until getMissionList resets
                            // this cache to null.
                            subsChunkedList = it
                        }
                    }
                            .subscribeOn(Schedulers.computation())
                            .filter {
                                page < (subsChunkedList?.size ?: 0)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                view.setFilteredMissionView(EclubMissionContract.TabState.TAB_SUBS, subsChunkedList?.get(page)
                                        ?: ArrayList())
                            }, { e ->
                                e.printStackTrace()
                                view.setFilteredMissionView(EclubMissionContract.TabState.TAB_SUBS, ArrayList())
                            })
            )
        } ?: view.showErrorDialog()
    }

    /**
     * TAB_LAUNCH reuses the unfiltered pages of TAB_ALL, and any other tab state does nothing.
     */
    override fun getFilteredList(type: EclubMissionContract.TabState, page: Int) {
        when (type) {
            EclubMissionContract.TabState.TAB_ALL -> {
                getAllList(page)
            }
            EclubMissionContract.TabState.TAB_SUBS -> getSubsList(page)

            EclubMissionContract.TabState.TAB_MISSION -> {
                getMissionJoinList(page)
            }
            EclubMissionContract.TabState.TAB_LAUNCH -> {
                getAllList(page)
            }
            else -> {
            }
        }
    }

    override fun getMissionList(
            adId: String,
            userId: String,
            phoneNum: String) {

        // The non-null assertion throws right away if the use case returns null, before anything
        // is added to the composite.
        compositeDisposable.add(
                missionListUseCase.invoke(
                        userId,
                        DEVICE_TYPE,
                        adId,
                        IMAGE_TYPE,
                        phoneNum
                )!!
                        .subscribeOn(Schedulers.io())
                        .map { response ->
                            response.data?.let {
                                // Null or empty data leaves all earlier state untouched, so the
                                // previous list and caches stay in place while the error dialog
                                // shows.
                                if (it.isNotEmpty()) {
                                    tnkAdTypeCode = response.tnkAdTypeCode
                                    // Resetting both caches makes the next tab request filter the
                                    // new list again instead of serving old pages.
                                    missionChunkedList = null
                                    subsChunkedList = null
                                    list = it
                                    // For example, 25 items become pages of 10, 10 and 5, each
                                    // copied into an ArrayList for the view.
                                    chunkedList = it.chunked(10).map { data ->
                                        ArrayList(data)
                                    }
                                }
                            }

                            // The response passes through unchanged; the map is there for its
                            // state updates, which happen on the io thread before observeOn.
                            response
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { missionResponse ->
                                    if (missionResponse.data.isNullOrEmpty()) {
                                        view.showErrorDialog()
                                    } else {
                                        // A missing total becomes an empty string before it is
                                        // formatted.
                                        val point = missionResponse.totalPoint?.toString() ?: ""

                                        CommonFunction.formatNumber(point).let {
                                            // Assigns the type codes again from the same response;
                                            // this is the value map already stored.
                                            tnkAdTypeCode = missionResponse.tnkAdTypeCode

                                            // Shows the first page of the full list; chunkedList
                                            // is set here because the data was non-empty and map
                                            // filled it.
                                            view.setMissionView(
                                                    it,
                                                    chunkedList?.get(0) ?: ArrayList()
                                            )
                                        }
                                    }
                                },
                                { e ->
                                    e.printStackTrace()
                                    // Network and mapping errors show the error dialog and leave
                                    // the stored list as it was.
                                    view.showErrorDialog()
                                }
                        )

        )
    }


    /**
     * A disposed CompositeDisposable disposes anything added afterwards as soon as it is added, so
     * requests made after this call do not reach the view.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }


}
