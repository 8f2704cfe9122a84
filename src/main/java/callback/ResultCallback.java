package callback;

/**
 * Receives the input screen's data (InputModel.getInputResultData) and the result of parsing a
 * pasted message (InputModel.doSmsParsing).
 */
public interface ResultCallback {
    void onResult(String shoppingCompany, String company, String invoice, String parcelName, String shippingCompleted);

    void onResult(String company, String companyName, String invoice, String estimate, boolean isIntlParcel);
}
