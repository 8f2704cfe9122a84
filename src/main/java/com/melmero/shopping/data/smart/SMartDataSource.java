/*
 * Declares the add, delete and check calls for ZZim entries. Each one emits one parsed response
 * entity as a Single.
 */
package com.melmero.shopping.data.smart;

import com.melmero.shopping.data.model.AddZZimRequestEntity;
import com.melmero.shopping.data.model.AddZZimResponseEntity;
import com.melmero.shopping.data.model.CheckZZimResponseEntity;

import io.reactivex.Single;

public interface SMartDataSource {

    Single<AddZZimResponseEntity> addZZim(AddZZimRequestEntity addZZimRequestEntity);
    /**
     * Deletion reuses the request and response types of addZZim, so both calls send the same
     * entity shape.
     */
    Single<AddZZimResponseEntity> deleteZZim(AddZZimRequestEntity addZZimRequestEntity);
    /**
     * The check returns its own CheckZZimResponseEntity type.
     */
    Single<CheckZZimResponseEntity> checkAddZZIM(String userid, String seq, String st_shopcode);

}
