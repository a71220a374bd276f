package com.tool.audio.common.event_bus;

/**
 * An EventBus event of the MVP screens: a tag naming what happened and its payload. EventBus
 * delivers by the raw class, so subscribers pick their events by tag.
 */
public class BaseEventBusEvent<T> {
    private final String tag;
    private final T data;

    public BaseEventBusEvent(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
