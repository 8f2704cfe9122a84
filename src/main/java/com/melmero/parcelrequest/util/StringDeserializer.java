/*
 * Gson deserializer that reads any JSON element as a String: primitives give their trimmed text,
 * arrays give their JSON text, and objects give an empty string.
 */
package com.melmero.parcelrequest.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * jsonArray에 대한 string return
 */
public class StringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if (json.isJsonPrimitive()) {
            return json.getAsString().trim();
        } else if (json.isJsonArray()) {
            // Example: the array [1, 2] yields "[1,2]", because toString prints compact JSON.
            return json.toString().trim();
        } else {
            return "";
        }

    }
}
