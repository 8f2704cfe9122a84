/*
 * Builds a TrackingInfo for Gson from JSON keyed by the model's own field names, with steps under
 * "trackingDetails" and an optional "productInfo" object. Models come from ResolverModelFactory
 * and each field is copied only when its key exists; some fields are also skipped when their value
 * is JSON null. A detail's "time" text is parsed to a date with one of three US-locale patterns
 * picked by the text's shape. Details keep their array order, and a non-null productInfo becomes a
 * ProductInfo model set on the result.
 */
package com.melmero.commons.resolver.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmero.commons.resolver.factory.ResolverModelFactory;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TrackingInfoImplDeserializer implements JsonDeserializer<TrackingInfo> {

    /**
     * Lower-cases the text, then requires three or more letters, a space, a one- or two-digit day,
     * a comma and space, a four-digit year, a space, hour and minute of one or two digits each, a
     * space and two letters; text with seconds does not match. Null input throws
     * NullPointerException.
     */
    public boolean isRegex(String targetString) {
        String str = targetString.toLowerCase();
        return str.matches("[a-z]{3,}\\s\\d{1,2},\\s\\d{4}\\s\\d{1,2}:\\d{1,2}\\s[a-z]{2}");
    }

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

        JsonObject jsonObject = json.getAsJsonObject();

        // Only keys guarded with isJsonNull, like this one, accept JSON null; the others throw
        // UnsupportedOperationException from getAsString when their value is null.
        if (jsonObject.has("estimate")) {
            if (!jsonObject.get("estimate").isJsonNull()) {
                result.setEstimate(jsonObject.get("estimate").getAsString());
            }
        }

        // Both keys set the invoice number; "invoiceNo" is applied second, so it wins when both
        // are present.
        if (jsonObject.has("setInvoiceNo")) {
            result.setInvoiceNo(jsonObject.get("setInvoiceNo").getAsString());
        }
        if (jsonObject.has("invoiceNo")) {
            result.setInvoiceNo(jsonObject.get("invoiceNo").getAsString());
        }
        if (jsonObject.has("orderNumber")) {
            if (!jsonObject.get("orderNumber").isJsonNull()) {
                result.setOrderNumber(jsonObject.get("orderNumber").getAsString());
            }
        }
        if (jsonObject.has("receiverAddr")) {
            result.setReceiverAddr(jsonObject.get("receiverAddr").getAsString());
        }
        if (jsonObject.has("receiverName")) {
            result.setReceiverName(jsonObject.get("receiverName").getAsString());
        }
        if (jsonObject.has("senderName")) {
            if (!jsonObject.get("senderName").isJsonNull()) {
                result.setSenderName(jsonObject.get("senderName").getAsString());
            }
        }
        if (jsonObject.has("level")) {
            // getAsInt throws NumberFormatException when the value is a string that is not a
            // number.
            result.setLevel(jsonObject.get("level").getAsInt());
        }
        if (jsonObject.has("complete")) {
            result.setComplete(jsonObject.get("complete").getAsBoolean());
        }
        if (jsonObject.has("result")) {
            result.setResult(jsonObject.get("result").getAsString());
        }

        if (jsonObject.has("itemName")) {
            result.setItemName(jsonObject.get("itemName").getAsString());
        }

        if (jsonObject.has("recipient")) {
            if (!jsonObject.get("recipient").isJsonNull()) {
                result.setRecipient(jsonObject.get("recipient").getAsString());
            }
        }

        // "trackingDetails" is required: without it, get returns null and this call throws
        // NullPointerException.
        JsonArray trackingDetailsJsonArray = jsonObject.get("trackingDetails").getAsJsonArray();

        for (JsonElement element: trackingDetailsJsonArray) {
            TrackingDetail detail = null;

            try {
                detail = ResolverModelFactory.getDetailModel();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            JsonObject detailJsonObject = element.getAsJsonObject();

            if (detailJsonObject.has("time")) {

                // The default pattern expects seconds and 24-hour time; Gson's own date text
                // (the stored form) adds an AM/PM marker, read with a 12-hour field.
                String dateFormat = "MMM dd, yyyy HH:mm:ss";
                // Text ending in an AM/PM marker switches to the 12-hour pattern with seconds, as
                // for "3:07:12 PM".
                if (detailJsonObject.get("time").getAsString().matches(".*[AaPp][Mm]")) {
                    dateFormat = "MMM dd, yyyy hh:mm:ss a";
                }

                // 12-hour time with AM/PM marker and no seconds
                if(isRegex(detailJsonObject.get("time").getAsString())) {
                    dateFormat = "MMM dd, yyyy hh:mm a";
                }

                // Locale.US makes month names and AM/PM markers parse in English whatever the
                // device locale is.
                DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                try {
                    // On a ParseException the stack trace is printed, the time stays unset and the
                    // detail is still added.
                    detail.setTime(sdf.parse(detailJsonObject.get("time").getAsString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (detailJsonObject.has("kind")) {
                detail.setKind(detailJsonObject.get("kind").getAsString());
            }
            if (detailJsonObject.has("telno")) {
                detail.setTelno(detailJsonObject.get("telno").getAsString());
            }

            if (detailJsonObject.has("telno2")) {
                detail.setTelno2(detailJsonObject.get("telno2").getAsString());
            }
            if (detailJsonObject.has("timeString")) {
                // The raw timeString is stored separately from the parsed time above.
                detail.setTimeString(detailJsonObject.get("timeString").getAsString());
            }

            if (detailJsonObject.has("where")) {
                if (!detailJsonObject.get("where").isJsonNull()) {
                    detail.setWhere(detailJsonObject.get("where").getAsString());
                }
            }

            if (detailJsonObject.has("level")) {
                detail.setLevel(detailJsonObject.get("level").getAsInt());
            }

            if (detailJsonObject.has("manName")) {
                if (!detailJsonObject.get("manName").isJsonNull()) {
                    detail.setManName(detailJsonObject.get("manName").getAsString());
                }
            }

            if (detailJsonObject.has("manPic")) {
                if (!detailJsonObject.get("manPic").isJsonNull()) {
                    detail.setManPic(detailJsonObject.get("manPic").getAsString());
                }
            }

            // Appended in array order; nothing is reversed afterwards here.
            result.addTrackgDetail(detail);
        }

        // An absent or null "productInfo" leaves the result's product info unset.
        if (jsonObject.has("productInfo")) {

            ProductInfo info = null;

            if (!jsonObject.get("productInfo").isJsonNull()) {
                try {
                    info = ResolverModelFactory.getProductInfoModel();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                JsonObject productInfoObject = jsonObject.get("productInfo").getAsJsonObject();

                // Keys are in snake_case, matching the ProductInfo setter names; each is optional.
                if (productInfoObject.has("id")) {
                    info.setId(productInfoObject.get("id").getAsString());
                }

                if (productInfoObject.has("img_url")) {
                    info.setImg_url(productInfoObject.get("img_url").getAsString());
                }

                if (productInfoObject.has("info_url")) {
                    info.setInfo_url(productInfoObject.get("info_url").getAsString());
                }

                if (productInfoObject.has("item_name")) {
                    info.setItem_name(productInfoObject.get("item_name").getAsString());
                }

                result.setProductInfo(info);
            }

        }


        return result;
    }
}
