/*
 * Maps JSON text to beans through one shared, preconfigured Jackson mapper. Every failure,
 * including null or empty input, is swallowed and returned as null.
 */
package com.tool.audio.framework.utils.json_parse;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * JSON text to beans. Unknown fields are ignored; bad or empty input gives null.
 */
public class JacksonUtils {

    /**
     * Shared by all calls; reading with an already configured ObjectMapper is thread-safe.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseObjectList(String json, Class<T> clazz) {
        try {
            // Builds the type List<clazz>, so the elements come back as clazz instances and not as
            // maps.
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (Exception e) {
            return null;
        }
    }
}
