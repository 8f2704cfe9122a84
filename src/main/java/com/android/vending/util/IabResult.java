package com.android.vending.util;

/**
 * The outcome of a billing call: a response code and a message. NewIabHelper reports setup with
 * BILLING_RESPONSE_RESULT_OK and a verified purchase with 200; both count as success.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == 0 || mResponse == 200;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mResponse + " " + mMessage;
    }
}
