/*
 * Backs the sender and receiver input screen, moving contact entries between two stores. One store
 * is a single default user kept as JSON under the preference key base_user_info; the other is the
 * set of address-book rows in the FAddressDBAdapter table. Entries whose section is "user" live in
 * the preference, and any other entry is a table row identified by its idx. Each table write opens
 * the adapter, acts and closes it again. Recent entries and address checks run on the io
 * scheduler, report to the view on the main thread, and are tracked in one CompositeDisposable.
 */
package com.melmero.parcelrequest.presentation.inputuser;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.dao.FAddressDBAdapter;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.domain.model.InputUserInfoModel;
import com.melmero.parcelrequest.domain.model.SearchAddressModel;
import com.melmero.parcelrequest.domain.usecase.ReserveUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InputUserPresenter implements InputUserContract.Presenter {
    private final Context context;
    private final InputUserContract.View view;
    private final int SEND_USER;
    private final int RECEIVE_USER;
    /**
     * Never assigned here, so it keeps the int default 0, and a userType of 0 selects the
     * address-book branch of addInfo.
     */
    private int ADDRESS_BOOK;
    /**
     * Holds the subscriptions of getLatelyData and searchAddress so that dispose() cancels them
     * together.
     */
    private final CompositeDisposable compositeDisposable;
    private final FAddressDBAdapter fAddressDBAdapter;

    /**
     * Routes an entry by userType when checked is set: a receiver is added to the table unless
     * checkDuplication finds it, and a sender or an address-book entry becomes the saved default
     * user. An unchecked address-book entry is inserted into the table instead.
     */
    @Override
    public void addInfo(InputUserInfoModel info, int userType, boolean checked) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.fAddressDBAdapter.open();
        if(userType == this.RECEIVE_USER) {
            if (checked && !this.fAddressDBAdapter.checkDuplication(info)) {
                this.fAddressDBAdapter.insertItem(info, 1);
            }
        } else if(userType == this.SEND_USER) {
            if (checked) {
                Gson gson = new Gson();
                String json = gson.toJson(info);
                RequestPreference pref = new RequestPreference(this.context);
                pref.put("base_user_info", json);
                // A sender taken from the table is removed from it once saved as the default, so
                // it is not stored in both places.
                if (!Intrinsics.areEqual(info.isSection(), "user")) {
                    this.fAddressDBAdapter.deleteItem(info.getIdx());
                }
            }
        } else if(userType == this.ADDRESS_BOOK) {
            if (checked) {
                Gson gson = new Gson();
                String json = gson.toJson(info);
                RequestPreference pref = new RequestPreference(this.context);
                pref.put("base_user_info", json);
            } else {
                this.fAddressDBAdapter.insertItem(info, 1);
            }
        }
        this.fAddressDBAdapter.close();
    }

    /**
     * Removes an entry from whichever store holds it; the default user is cleared by writing an
     * empty string, not by removing the key.
     */
    @Override
    public void deleteInfo(InputUserInfoModel info) {
        Intrinsics.checkNotNullParameter(info, "info");
        if (Intrinsics.areEqual(info.isSection(), "user")) {
            RequestPreference preference = new RequestPreference(this.context);
            preference.put("base_user_info", "");
        } else {
            this.fAddressDBAdapter.open();
            this.fAddressDBAdapter.deleteItem(info.getIdx());
            this.fAddressDBAdapter.close();
        }
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so requests made after
     * this never reach the view.
     */
    @Override
    public void dispose() {
        this.compositeDisposable.dispose();
    }

    /**
     * Reads recent entries off the main thread and hands them to view.makeLatestInfoButton; the
     * error consumer passes an empty list, so the view gets a list on failure too.
     */
    @Override
    public void getLatelyData() {
        Disposable disposable = Single.create(new SingleOnSubscribe<ArrayList<InputUserInfoModel>>() {
            @Override
            public final void subscribe(SingleEmitter<ArrayList<InputUserInfoModel>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "it");
                ArrayList<InputUserInfoModel> data = new ArrayList<>();
                RequestManager instance = RequestManager.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "RequestManager.getInstance()");
                RequestFavoriteDBAdapter favoriteDBAdapter = instance.getFavoriteDBAdapter();
                if(favoriteDBAdapter == null){
                    // Falls back to a new adapter for this context when the singleton has none.
                    favoriteDBAdapter = new RequestFavoriteDBAdapter(context);
                }
                Cursor cursor = favoriteDBAdapter.selectLately();
                if(cursor != null) {
                    if (cursor.getCount() > 0) {
                        Gson gson = new Gson();

                        while (cursor.moveToNext()) {
                            // Column 2 of each row is parsed as a user entry, and each parsed
                            // value is added without filtering.
                            InputUserInfoModel model = gson.fromJson(cursor.getString(2), InputUserInfoModel.class);
                            data.add(model);
                        }
                    }
                    cursor.close();
                    emitter.onSuccess(data);
                }else{
                    // A null cursor is reported as an error, which the error consumer turns into
                    // an empty list.
                    emitter.onError(new Throwable("Cursor is Null"));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<InputUserInfoModel>>() {
            @Override
            public final void accept(ArrayList<InputUserInfoModel> it) {
                view.makeLatestInfoButton(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                it.printStackTrace();
                ArrayList<InputUserInfoModel> data = new ArrayList<>();
                view.makeLatestInfoButton(data);
            }
        });
        this.compositeDisposable.add(disposable);
    }

    /**
     * Accepts an optional prefix from the listed codes, separators made of dashes, spaces or a
     * closing parenthesis, then a 3 or 4 digit block and a 4 digit block, with spaces allowed at
     * both ends. For example "010-1234-5678" matches as 010, 1234 and 5678, and "02)123-4567" and
     * "1234 5678" also match. "010-12-5678" fails because its middle block has only two digits.
     */
    @Override
    public boolean isValidPhoneNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        Pattern pattern = Pattern.compile("^\\s*(02|031|032|033|041|042|043|051|052|053|054|055|061|062|063|064|070|010|011|016|017|018|019)?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Looks up the entry's zipcode through ReserveUseCase. A non-empty result passes the entry to
     * view.setUserData, while an empty result or an error shows the address error dialog. A null
     * zipcode returns without any view callback.
     */
    @Override
    public void searchAddress(final InputUserInfoModel info) {
        Intrinsics.checkNotNullParameter(info, "info");
        ReserveUseCase ruc = new ReserveUseCase(new ReserveDataRepository());
        String zipcode = info.getUserZipcode();
        Single<SearchAddressModel> single;
        if(zipcode != null) {
            single = ruc.getAddressData(zipcode, 1);
            if (single != null) {
                single = single.subscribeOn(Schedulers.io());
                if(single != null) {
                    single = single.observeOn(AndroidSchedulers.mainThread());
                    if (single != null) {
                        Disposable disposable = single.subscribe(new Consumer<SearchAddressModel>() {
                            @Override
                            public final void accept(SearchAddressModel it) {
                                if (it.getData() != null && !it.getData().isEmpty()) {
                                    view.setUserData(info);
                                } else {
                                    view.showAddressErrorDialog();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                it.printStackTrace();
                                view.showAddressErrorDialog();
                            }
                        });

                        if (disposable != null) {
                            this.compositeDisposable.add(disposable);
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves an edited entry. The default user overwrites its preference JSON. A table entry with
     * checked set becomes the new default and leaves the table; otherwise its row at idx is
     * updated in place.
     */
    @Override
    public void updateInfo(InputUserInfoModel info, boolean checked) {
        Intrinsics.checkNotNullParameter(info, "info");
        if (Intrinsics.areEqual(info.isSection(), "user")) {
            Gson gson = new Gson();
            String json = gson.toJson(info);
            RequestPreference pref = new RequestPreference(this.context);
            pref.put("base_user_info", json);
        } else {
            this.fAddressDBAdapter.open();
            if (checked) {
                Gson gson = new Gson();
                String json = gson.toJson(info);
                RequestPreference pref = new RequestPreference(this.context);
                pref.put("base_user_info", json);
                this.fAddressDBAdapter.deleteItem(info.getIdx());
            } else {
                this.fAddressDBAdapter.updateItem(info.getIdx(), info);
            }
            this.fAddressDBAdapter.close();
        }

    }

    /**
     * SEND_USER and RECEIVE_USER are the userType codes 1 and 2 matched in addInfo; the address
     * adapter is created once here and opened per call.
     */
    public InputUserPresenter(Context context, InputUserContract.View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.view = view;
        this.SEND_USER = 1;
        this.RECEIVE_USER = 2;
        this.compositeDisposable = new CompositeDisposable();
        this.fAddressDBAdapter = new FAddressDBAdapter(this.context);
    }
}
