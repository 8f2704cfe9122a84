/*
 * Builds a TrackingInfo for Gson from JSON whose keys start with "str" and whose tracking steps
 * sit in a "details" array. The model and each detail come from ResolverModelFactory; optional
 * top-level strings are copied, then one TrackingDetail is filled and added per array element. The
 * recipient is stored on the info, not the detail, so the last non-blank recipient in array order
 * wins. The collected details are reversed at the end.
 */
package com.melmero.commons.resolver.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmero.commons.resolver.factory.ResolverModelFactory;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.lang.reflect.Type;
import java.util.Collections;

public class TrackingInfoDeserializer implements JsonDeserializer<TrackingInfo> {

    @Override
    public TrackingInfo deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {

        TrackingInfo result = null;

        try {
            result = ResolverModelFactory.getInfoModel();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // getAsJsonObject throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        // Each top-level key is optional and a missing one leaves the model's value untouched, but
        // a key present with JSON null would make getAsString throw UnsupportedOperationException.
        if (jsonObject.has("strAddress")) {
            result.setReceiverAddr(jsonObject.get("strAddress").getAsString());
        }
        if (jsonObject.has("strEstimate")) {
            result.setEstimate(jsonObject.get("strEstimate").getAsString());
        }
        if (jsonObject.has("strInvoice")) {
            result.setInvoiceNo(jsonObject.get("strInvoice").getAsString());
        }
        if (jsonObject.has("strOrder")) {
            result.setOrderNumber(jsonObject.get("strOrder").getAsString());
        }
        if (jsonObject.has("strReceiver")) {
            result.setReceiverName(jsonObject.get("strReceiver").getAsString());
        }
        if (jsonObject.has("strSender")) {
            result.setSenderName(jsonObject.get("strSender").getAsString());
        }

        // "details" is required: if it is absent, get returns null and this call throws
        // NullPointerException.
        JsonArray trackingDetailsJsonArray = jsonObject.get("details").getAsJsonArray();

        for (JsonElement element: trackingDetailsJsonArray) {

            TrackingDetail detail = null;

            try {
                detail = ResolverModelFactory.getDetailModel();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            JsonObject detailJsonObject = element.getAsJsonObject();
            // Unlike the top-level fields, every one of these keys must exist in each element, or
            // get returns null and the call fails.
            detail.setKind(detailJsonObject.get("strTransKind").getAsString());
            detail.setTelno(detailJsonObject.get("strTransTelNo").getAsString());
            detail.setTelno2(detailJsonObject.get("strTransTelNo2").getAsString());
            detail.setTimeString(detailJsonObject.get("strTransTime").getAsString());
            detail.setWhere(detailJsonObject.get("strTransWhere").getAsString());

            String recipient = detailJsonObject.get("strRecipient").getAsString();

            // null, empty, white space skip.
            if (!MixedStringUtils.isBlank(recipient)) {
                // All whitespace is removed, so "A B" becomes "AB"; each later non-blank recipient
                // overwrites the earlier one.
                recipient = MixedStringUtils.deleteWhitespace(recipient);
                result.setRecipient(recipient);
            }

            result.addTrackgDetail(detail);
        }
        // Reverses, in place, the list returned by getTrackingDetails, so the last array element
        // comes first.
        Collections.reverse(result.getTrackingDetails());

        return result;
    }
}
