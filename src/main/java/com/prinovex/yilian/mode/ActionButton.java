/*
 * Keeps three strings and exposes each under several names. getType, getCode and getAction all
 * return the value; getName, getText and getLabel return the name; getColor, getStyleKey and
 * getStatus return the color. getLabel and getStatus implement ButtonInfo.
 */
package com.prinovex.yilian.mode;

/**
 * An action the server offers on an order: value (sent back as the action type), name (button
 * text) and color ("#RRGGBB", see CommonUtil.getStatusColor).
 */
public class ActionButton implements ButtonInfo {
    String value;
    String name;
    String color;

    public ActionButton(String value, String name, String color) {
        this.value = value;
        this.name = name;
        this.color = color;
    }

    public String getType() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String getAction() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }

    @Override
    public String getLabel() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getStyleKey() {
        return color;
    }

    @Override
    public String getStatus() {
        return color;
    }
}
