/*
 * Pair of a string key and a string value, both set only in the constructor.
 */
package com.prinovex.yilian.mode;

public class KeyValue{
    String key;
    String value;

    public KeyValue(String key, String value) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
