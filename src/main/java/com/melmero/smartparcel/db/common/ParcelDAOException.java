package com.melmero.smartparcel.db.common;

/**
 * Error that the database repositories hand to a Single's subscriber when a DAO is missing or a
 * read or write gives no usable result.
 */
public class ParcelDAOException extends Exception {
    public ParcelDAOException(String message) {
        super(message);
    }
}
