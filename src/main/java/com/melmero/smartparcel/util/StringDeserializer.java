/*
 * Gson deserializer for String fields. Primitives come back as trimmed text, arrays as their
 * trimmed JSON text, and objects as an empty string.
 */
package com.melmero.smartparcel.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        /*
        처리
            1. json element : '1004125' 문자열 -> "1004125"
            2. json array : [] 그대로 값 불러옴
         */

        if (json.isJsonPrimitive()) {
            // Example: the number 1004125 becomes "1004125".
            return json.getAsString().trim();
        } else if (json.isJsonArray()) {
            // Example: ["a"] becomes the text ["a"].
            return json.toString().trim();
        } else {
            return "";
        }
    }
}
