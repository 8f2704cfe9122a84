/*
 * Checks a reservation form, sends it through ReserveUseCase, and turns the per-box responses into
 * dialogs, local storage, bus events and analytics. requestReserve builds one RxJava chain. The
 * request runs on io, and ReserveRangeFunction puts the response list into the shared result
 * holder and emits one index per box. Failed indices show an error dialog on the main thread.
 * ReserveSuccessPredicate passes only successful ones, which are stored on io and counted on the
 * main thread until all boxes arrive. Any error in the chain reports to ErrorRepository and shows
 * a generic failure dialog.
 */
package com.melmero.parcelrequest.presentation.apply;

import android.content.Context;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.domain.ReserveRepository;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.domain.model.ReserveResponseModel;
import com.melmero.parcelrequest.domain.usecase.ReserveUseCase;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.parcelrequest.util.FirebaseAnalyticsUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Keeps no per-request counters in fields; each requestReserve call builds its own holders and
 * subscription, so separate calls count separately.
 */
public final class ReserveApplyPresenter implements ReserveApplyContract.Presenter {

    private final Context context;
    private final ReserveRepository repository;
    private final RequestFavoriteDBAdapter favoriteDBAdapter;
    private final ReserveUseCase useCase;
    /**
     * Collects the subscription made by each requestReserve call.
     */
    private final CompositeDisposable compositeDisposable;
    private final ReserveApplyContract.View view;

    /**
     * Builds its own repository, favorites database adapter and use case from the given context,
     * and hands the repository and adapter to the use case.
     */
    public ReserveApplyPresenter(ReserveApplyContract.View view, Context context) {
        this.view = view;
        this.context = context;
        repository = new ReserveDataRepository();
        favoriteDBAdapter = new RequestFavoriteDBAdapter(context);
        useCase = new ReserveUseCase(repository, favoriteDBAdapter);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns 1 for a null or zero-length string and 0 otherwise, so summing the calls counts
     * missing fields; a string of spaces counts as filled.
     */
    private int count(String str) {
        return str == null || str.length() == 0 ? 1 : 0;
    }

    /**
     * Counts missing fields among the ten sender and receiver fields, e.g. a null rcvZip plus an
     * empty sndTelNum gives 2. Box count and product name are not checked.
     */
    private int emptyCheck(ReserveRequestModel model) {
        int emptyCount = 0;
        emptyCount += count(model.getSndZip());
        emptyCount += count(model.getSndAddress1());
        emptyCount += count(model.getSndAddress2());
        emptyCount += count(model.getSndName());
        emptyCount += count(model.getSndTelNum());
        emptyCount += count(model.getRcvZip());
        emptyCount += count(model.getRcvAddress1());
        emptyCount += count(model.getRcvAddress2());
        emptyCount += count(model.getRcvName());
        emptyCount += count(model.getRcvTelNum());
        return emptyCount;
    }

    /**
     * Forwards the event name with this presenter's context to the analytics helper.
     */
    private void sendEventName(String eventName) {
        FirebaseAnalyticsUtils.Companion.sendEventName(context, eventName);
    }

    @Override
    public void requestReserve(final int company, final ReserveRequestModel model) {
        // Any missing field stops the request before any network call or progress-bar handling,
        // and only the error dialog is shown.
        if (emptyCheck(model) != 0) {
            String message = context.getString(R.string.empty_info_error);
            view.showErrorDialog(message);
            return;
        }

        // Company 2 always reserves exactly one box and overwrites the caller's box count, and the
        // change stays on the model after the call.
        if (company == 2) {
            model.setBoxCount("1");//편의점은 예약 건수를 1건으로 한다.
        }

        // BOX_COUNT sets how many indices are emitted and how many deliveries complete the
        // request: "3" gives 3, and a null count gives 1. A non-numeric string makes parseInt
        // throw NumberFormatException out of this method before anything is subscribed.
        final int BOX_COUNT;
        String boxCount = model.getBoxCount();
        if (boxCount != null) {
            BOX_COUNT = Integer.parseInt(boxCount);
        } else {
            BOX_COUNT = 1;
        }
        // The Ref holders give the anonymous stages and the ReserveRangeFunction and
        // ReserveSuccessPredicate objects one shared mutable slot. ReserveRangeFunction replaces
        // this empty list with the response list before any index is emitted.
        final Ref.ObjectRef<ArrayList<ReserveResponseModel>> result = new Ref.ObjectRef<>();
        result.element = new ArrayList<ReserveResponseModel>();
        final Ref.IntRef successCount = new Ref.IntRef();
        successCount.element = 0;
        // The user id and phone number come from RequestManager's static fields at call time, not
        // from the model.
        Single<ArrayList<ReserveResponseModel>> requestApply = useCase.requestReserve(model, company, RequestManager.mUserId, RequestManager.mPhoneNumber);
        if (requestApply != null) {
            // Only the use-case request moves to the io scheduler; each later observeOn switches
            // the thread for the stages after it.
            Single<ArrayList<ReserveResponseModel>> requestOnIo = requestApply.subscribeOn(Schedulers.io());
            if (requestOnIo != null) {
                // Turns the single response list into the indices 0 to BOX_COUNT-1. If the list
                // holds fewer responses than BOX_COUNT, the later get calls throw and the chain
                // ends in the error consumer.
                Observable<Integer> indices = requestOnIo
                        .flatMapObservable(new ReserveRangeFunction<>(result, BOX_COUNT));
                if (indices != null) {
                    // The failure check below calls the view, so it runs on the main thread.
                    Observable<Integer> indicesOnMain = indices
                            .observeOn(AndroidSchedulers.mainThread());
                    if (indicesOnMain != null) {
                        // Passes every index on unchanged. Its only work is reporting a response
                        // whose result is not "Y" and showing a dialog for it.
                        Observable<Integer> checkedIndices = indicesOnMain.map(new Function<Integer, Integer>() {
                            @Override
                            public final Integer apply(Integer it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                // A null result also counts as a failure, because areEqual
                                // compares against "Y" with null handling.
                                if (!Intrinsics.areEqual(result.element.get(it).getResult(), "Y")) {

                                    ErrorRepository instance = ErrorRepository.Companion.getInstance();
                                    if (instance != null) {
                                        String userId = model.getUserId();
                                        if (userId == null) {
                                            userId = "";
                                        }
                                        String response = "code: " + result.element.get(it.intValue()).getErrCode()
                                                + ", message: " + result.element.get(it.intValue()).getErrorMessage();
                                        String mPhoneNumber = RequestManager.mPhoneNumber;
                                        if (mPhoneNumber == null) {
                                            mPhoneNumber = "";
                                        }
                                        // Reports the server's error code and message under the
                                        // fixed type "60", with a null user id or phone number
                                        // replaced by an empty string.
                                        instance.sendError(userId, "60", "", "", response, mPhoneNumber);
                                    }

                                    // RS-01 and RS-02 map to the missing-information message,
                                    // RS-03 to RS-05 to the default network message, and any other
                                    // or null code to the generic failure message.
                                    String message;
                                    String errCode = result.element.get(it).getErrCode();
                                    if (errCode != null) {
                                        switch (errCode) {
                                            case "RS-01":
                                                message = context.getString(R.string.empty_info_error);
                                                break;
                                            case "RS-02":
                                                message = context.getString(R.string.empty_info_error);
                                                break;
                                            case "RS-03":
                                                message = context.getString(R.string.network_error_default);
                                                break;
                                            case "RS-04":
                                                message = context.getString(R.string.network_error_default);
                                                break;
                                            case "RS-05":
                                                message = context.getString(R.string.network_error_default);
                                                break;
                                            default:
                                                message = context.getString(R.string.request_failed);
                                        }
                                    } else {
                                        message = context.getString(R.string.request_failed);
                                    }
                                    Intrinsics.checkNotNullExpressionValue(message, "when(result[it].errCode)\u2026ed)\n                    }");
                                    // Runs once for each failed box, so two failures in one
                                    // request show two dialogs.
                                    view.closeProgressBar();
                                    view.showErrorDialog(message);
                                }
                                return it;
                            }
                        });
                        if (checkedIndices != null) {
                            // Failed indices stop here, so they reach neither local storage nor
                            // the delivery count.
                            Observable<Integer> successes = checkedIndices
                                    .filter(new ReserveSuccessPredicate<>(result));
                            if (successes != null) {
                                // Local storage and event publishing run on io, off the main
                                // thread.
                                Observable<Integer> successesOnIo = successes
                                        .observeOn(Schedulers.io());
                                if (successesOnIo != null) {
                                    // Sets the time, level and company, stores the model, and
                                    // publishes a parcel-list event only when
                                    // storeLocalWithSuccess returns true. A false return skips the
                                    // event, but the index still goes on and counts as delivered.
                                    Observable<Integer> stored = successesOnIo
                                            .map(new Function<Integer, Integer>() {
                                                @Override
                                                public final Integer apply(Integer it) {
                                                    Intrinsics.checkNotNullParameter(it, "it");
                                                    successCount.element++;//성공 건수 증가
                                                    // model is the caller's model, overwritten for each
                                                    // box. Each successful box is stored with its own
                                                    // order number before the next index arrives.
                                                    model.setOrdNum(result.element.get(it).getOrdNum());
                                                    // One timestamp feeds both the stored registration
                                                    // date and the date text in the event, so the two
                                                    // agree.
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    model.setRegDateForLocal(String.valueOf(currentTimeMillis));
                                                    // Level is 0 for company 1 and 3 for any other
                                                    // company.
                                                    model.setLevel((company == 1) ? 0 : 3);
                                                    // Company codes other than 1 and 2 leave the stored
                                                    // company null.
                                                    String mCompany = null;
                                                    if (company == 1) {
                                                        mCompany = "1";
                                                    } else if (company == 2) {
                                                        mCompany = "2";
                                                    }
                                                    model.setCompany(mCompany);
                                                    if (useCase.storeLocalWithSuccess(model)) {
                                                        CommonRxBus instance = CommonRxBus.INSTANCE;
                                                        String productName = model.getProductName();
                                                        if (productName == null) {
                                                            productName = "";
                                                        }
                                                        String ordNum = model.getOrdNum();
                                                        if (ordNum == null) {
                                                            ordNum = "";
                                                        }
                                                        String picYMD = CommonFunction.getPIC_YMD(currentTimeMillis);
                                                        if (picYMD == null) {
                                                            picYMD = "";
                                                        }
                                                        // Only company 1 carries the model's pickup date
                                                        // into the event; other companies send an empty
                                                        // string.
                                                        String picDate;
                                                        if (company == 1) {
                                                            picDate = model.getPicDate();
                                                            if (picDate == null) {
                                                                picDate = "";
                                                            }
                                                        } else {
                                                            picDate = "";
                                                        }
                                                        Integer level = model.getLevel();
                                                        Intrinsics.checkNotNull(level);
                                                        instance.publish(new CommonRxEvent.ReserveDataForParcelList(productName, ordNum, picYMD, picDate, level));
                                                    }
                                                    return it;
                                                }
                                            });
                                    if (stored != null) {
                                        // Switches back to the main thread for the final consumer,
                                        // which calls the view.
                                        Observable<Integer> storedOnMain = stored
                                                .observeOn(AndroidSchedulers.mainThread());
                                        if (storedOnMain != null) {
                                            // Counts boxes that passed both the filter and the
                                            // storage stage.
                                            final Ref.IntRef deliveredCount = new Ref.IntRef();
                                            Disposable subscribe = storedOnMain
                                                    .subscribe(new Consumer<Integer>() {
                                                        public final void accept(Integer t) {
                                                            // Analytics events are sent only for companies 1 and
                                                            // 2; other codes send nothing but are still counted.
                                                            switch (company) {
                                                                case 1: {
                                                                    sendEventName("성공_한진택배");
                                                                    break;
                                                                }
                                                                case 2: {
                                                                    sendEventName("성공_CU편의점택배");
                                                                    break;
                                                                }
                                                            }
                                                            deliveredCount.element++;
                                                            // Completion fires only when every box succeeded.
                                                            // With BOX_COUNT 3, the third delivery calls
                                                            // reserveComplete(3). If one box failed, only 2
                                                            // arrive and reserveComplete is never called.
                                                            if (BOX_COUNT == deliveredCount.element)
                                                                view.reserveComplete(deliveredCount.element);
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        // An exception thrown in any stage, such as the
                                                        // request, an out-of-range index or local storage,
                                                        // ends the whole subscription here, so later boxes
                                                        // are not processed.
                                                        public final void accept(Throwable e) {
                                                            e.printStackTrace();

                                                            ErrorRepository instance = ErrorRepository.Companion.getInstance();
                                                            if (instance != null) {
                                                                String userId = model.getUserId();
                                                                if (userId == null) {
                                                                    userId = "";
                                                                }
                                                                // Uses the exception message as the reported
                                                                // response, or an empty string when it has none.
                                                                String response = e.getMessage();
                                                                if (response == null) {
                                                                    response = "";
                                                                }
                                                                String mPhoneNumber = RequestManager.mPhoneNumber;
                                                                if (mPhoneNumber == null) {
                                                                    mPhoneNumber = "";
                                                                }
                                                                instance.sendError(userId, "60", "", "", response, mPhoneNumber);
                                                            }

                                                            // Closes the progress bar before the generic failure
                                                            // dialog, whatever the error type.
                                                            view.closeProgressBar();
                                                            String message = context.getString(R.string.request_failed);//통신 실패 로직
                                                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.request_failed)");
                                                            view.showErrorDialog(message);
                                                        }
                                                    }, ReserveNoOpAction.INSTANCE);
                                            // Keeps the subscription together with the others held
                                            // by this presenter so they can be disposed as a
                                            // group.
                                            if (subscribe != null) compositeDisposable.add(subscribe);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
