/*
 * Turns Retrofit reply bodies into objects. A reply declared as BodyOut is parsed into a Gson JSON
 * tree and mapped field by field in toBodyOut. Any other declared type gets a Gson adapter that
 * reads the body stream directly. Both paths close the body in a finally block, so it is released
 * even when parsing throws.
 */
package com.tool.audio.framework.http.gson_converter_factory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tool.audio.framework.http.bean.BodyOut;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server's reply {"code", "message", "content"} into a BodyOut, keeping content as its
 * JSON text. Other reply types are read by Gson as they are.
 */
public final class GsonConverterFactory2 extends Converter.Factory {

    /**
     * Used only for non-BodyOut types; BodyOut replies go through JsonParser instead.
     */
    private final Gson gson;

    private GsonConverterFactory2(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory2 create() {
        return new GsonConverterFactory2(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The match is exact, so only the plain BodyOut class takes this path; any other type goes
        // to the generic adapter.
        if (type == BodyOut.class) {
            return (Converter<ResponseBody, BodyOut>) GsonConverterFactory2::toBodyOut;
        }
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return gson.getAdapter(TypeToken.get(type)).fromJson(body.charStream());
            } finally {
                body.close();
            }
        };
    }

    private static BodyOut toBodyOut(ResponseBody body) throws java.io.IOException {
        try {
            // A top-level value that is not a JSON object, such as an array, makes getAsJsonObject
            // throw. Malformed text makes the parser throw. Either exception reaches the caller's
            // error path.
            JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
            BodyOut bodyOut = new BodyOut();
            // A missing code becomes 0, which matches none of BodyOut's constants, so isSuccess is
            // false.
            bodyOut.setCode(json.has("code") ? json.get("code").getAsInt() : 0);
            JsonElement message = json.get("message");
            bodyOut.setApiMsg(message == null || message.isJsonNull() ? "" : message.getAsString());
            JsonElement content = json.get("content");
            if (content == null || content.isJsonNull()) {
                bodyOut.setData("");
            } else if (content.isJsonPrimitive() && content.getAsJsonPrimitive().isString()) {
                bodyOut.setData(content.getAsString());
            } else {
                bodyOut.setData(content.toString());
            }
            return bodyOut;
        } finally {
            body.close();
        }
    }
}
