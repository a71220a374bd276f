/*
 * Wraps each call to chain.proceed. It logs the request line, headers and body, then times the
 * call. A failure is logged and rethrown. On success it logs the status line with the elapsed
 * time, the reply headers, and a peeked copy of the reply body, so the caller can still read the
 * full body.
 */
package com.tool.audio.framework.http.support;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its reply through a Logger. BASIC gives the request line and the status,
 * HEADERS adds the headers, BODY adds text bodies (binary and multipart bodies are only sized).
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Text bodies longer than this are cut in the log.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;

    private final Logger logger;
    /**
     * Volatile, so a level set from another thread is seen by the next request.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local, so one request is logged under a single level even if setLevel
        // runs during the call.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        logger.log("--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            MediaType type = requestBody.contentType();
            if (isText(type)) {
                Buffer buffer = new Buffer();
                // The whole text request body is written to the buffer and logged; MAX_BODY_LOG
                // applies only to replies.
                requestBody.writeTo(buffer);
                logger.log(buffer.readString(charsetOf(type)));
            } else {
                // Multipart and binary bodies land here. RequestBody reports -1 when the length is
                // unknown.
                logger.log("(" + type + " body, " + requestBody.contentLength() + " bytes)");
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            // On an IOException the failure line is logged, then the same exception is rethrown,
            // so callers see no difference.
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds divided by 1,000,000 give milliseconds; for example, 250,000,000 ns logs as
        // 250ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;

        // response.request() is the final request, so after a redirect this URL can differ from
        // the one logged on the way out.
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            MediaType type = responseBody.contentType();
            if (isText(type)) {
                // peekBody copies at most 64 KiB without consuming the body, so the converter
                // still reads everything. Longer bodies appear cut in the log.
                logger.log(response.peekBody(MAX_BODY_LOG).string());
            } else {
                logger.log("(" + type + " body omitted)");
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype();
        // For example, application/json;charset=utf-8 and application/x-www-form-urlencoded count
        // as text, while image/png and multipart/form-data do not.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.equals("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType type) {
        Charset charset = type == null ? null : type.charset();
        // A body with no charset parameter is read as UTF-8.
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
