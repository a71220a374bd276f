/*
 * Inspects each reply after chain.proceed and returns it unchanged. Bodies that are untyped, text
 * or JSON are peeked, up to 1 MiB, so later readers still get the whole body. The peeked text is
 * parsed, and if it is an object whose numeric code equals BodyOut.CODE_TOKEN_ERROR, an event with
 * the message is posted on the default EventBus.
 */
package com.tool.audio.framework.http.support;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tool.audio.common.event_bus.BaseEventBusEvent;
import com.tool.audio.framework.http.bean.BodyOut;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches every JSON reply of the app's server clients; a token-error code posts
 * BaseEventBusEvent("TAG_TOKEN_ERROR", message), on which ui.Main logs the user out.
 */
public final class TokenErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // A body with no content type is still examined; unparseable ones fall into the catch
        // below.
        if (body != null && (type == null || "text".equals(type.type()) || type.subtype().contains("json"))) {
            try {
                JsonElement element = JsonParser.parseString(response.peekBody(1024 * 1024).string());
                if (element.isJsonObject()) {
                    JsonObject json = element.getAsJsonObject();
                    JsonElement code = json.get("code");
                    // The code must be a JSON number: a string "20001" does not trigger the event.
                    if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()
                            && code.getAsInt() == BodyOut.CODE_TOKEN_ERROR) {
                        JsonElement message = json.get("message");
                        // An absent or null message is posted as null. A non-primitive message
                        // throws here, is caught below, and no event is posted.
                        String msg = message == null || message.isJsonNull() ? null : message.getAsString();
                        EventBus.getDefault().post(new BaseEventBusEvent<>("TAG_TOKEN_ERROR", msg));
                    }
                }
            } catch (RuntimeException ignored) {
                // not the server's envelope
            }
        }
        return response;
    }
}
