/*
 * Wraps a single string value set at construction.
 */
package com.prinovex.yilian.mode;

public class ValueHolder{
    String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
