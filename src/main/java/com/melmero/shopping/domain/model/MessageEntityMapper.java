/*
 * Converts between the stored MessageEntity and the app-level MessageModel in both directions. It
 * hands the purchase payload to PurchaseEntityMapper and translates the status enum case by case.
 * Either direction returns null when the input or its purchase data is null, so callers must
 * handle a null result.
 */
package com.melmero.shopping.domain.model;

import com.melmero.commonlibrary.mapper.Mapper;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.PurchaseInfoDataStatus;
import com.melmero.smartparcel.db.purchase.MessageEntity;
import com.melmero.smartparcel.db.purchase.PurchaseEntity;
import com.melmero.smartparcel.db.purchase.PurchaseEntityStatus;

public final class MessageEntityMapper implements Mapper<MessageEntity, MessageModel> {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final MessageEntityMapper INSTANCE = new MessageEntityMapper();

    private MessageEntityMapper() {
    }

    @Override
    public MessageModel mapFromEntity(MessageEntity type) {
        // Stays null unless both the entity and its PurchaseEntity are present.
        MessageModel model = null;
        if (type != null) {
            PurchaseEntity entity = type.getPurchaseEntity();
            if (entity != null) {
                PurchaseInfo info = PurchaseEntityMapper.INSTANCE.mapFromEntity(entity);
                // Defaults to NONE, which stays when the entity status is null, NONE, or a
                // constant with no case below. For example, UPDATE_STATUS becomes
                // PurchaseInfoDataStatus.UPDATE_STATUS.
                PurchaseInfoDataStatus infoDataStatus = PurchaseInfoDataStatus.NONE;
                PurchaseEntityStatus entityStatus = type.getPurchaseEntityStatus();
                if (entityStatus != null) {
                    switch (entityStatus) {
                        case NONE:
                            break;
                        case INSERT_ITEM:
                            infoDataStatus = PurchaseInfoDataStatus.INSERT_ITEM;
                            break;
                        case UPDATE_TRACKING_INFO:
                            infoDataStatus = PurchaseInfoDataStatus.UPDATE_TRACKING_INFO;
                            break;
                        case UPDATE_PURCHASE_DATE:
                            infoDataStatus = PurchaseInfoDataStatus.UPDATE_PURCHASE_DATE;
                            break;
                        case UPDATE_STATUS:
                            infoDataStatus = PurchaseInfoDataStatus.UPDATE_STATUS;
                            break;
                    }
                }
                // The what and index values pass through unchanged; only the status is translated.
                model = new MessageModel(type.getWhat(), info, type.getIndex(), infoDataStatus);
            }
        }
        return model;
    }

    @Override
    public MessageEntity mapToEntity(MessageModel type) {
        MessageEntity entity = null;
        if (type != null) {
            PurchaseInfo info = type.getPurchaseInfo();
            if (info != null) {
                PurchaseEntity data = PurchaseEntityMapper.INSTANCE.mapToEntity(info);
                // Uses the same NONE default as the other direction, so a null model status is
                // stored as NONE.
                PurchaseEntityStatus purchaseStatus = PurchaseEntityStatus.NONE;
                PurchaseInfoDataStatus status = type.getPurchaseInfoStatus();
                if (status != null) {
                    switch (status) {
                        case NONE:
                            break;
                        case INSERT_ITEM:
                            purchaseStatus = PurchaseEntityStatus.INSERT_ITEM;
                            break;
                        case UPDATE_TRACKING_INFO:
                            purchaseStatus = PurchaseEntityStatus.UPDATE_TRACKING_INFO;
                            break;
                        case UPDATE_PURCHASE_DATE:
                            purchaseStatus = PurchaseEntityStatus.UPDATE_PURCHASE_DATE;
                            break;
                        case UPDATE_STATUS:
                            purchaseStatus = PurchaseEntityStatus.UPDATE_STATUS;
                            break;
                    }
                }
                entity = new MessageEntity(
                        type.getWhat(),
                        data,
                        -1L,
                        purchaseStatus);
            }
        }
        return entity;
    }
}
