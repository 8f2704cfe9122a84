package com.melmero.smartparcel.domain.usecase;

import com.melmero.smartparcel.domain.UserManageRepository;
import com.melmero.smartparcel.domain.model.UserPhoneChangeResultModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class UserManageUsecase {

    private final UserManageRepository repository;

    public UserManageUsecase(UserManageRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Unlike the constructor, none of these arguments go through the null check. They are forwarded as given,
     * in the repository's order.
     */
    public final Single<UserPhoneChangeResultModel> changeUserPhone(String user_id, String old_tel, String new_tel){
        return repository.changeUserPhone(user_id, old_tel, new_tel);
    }

}
