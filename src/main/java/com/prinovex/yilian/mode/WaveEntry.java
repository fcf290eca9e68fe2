/*
 * Keeps one group's JSON text unparsed, alongside its kind; callers parse the content themselves.
 */
package com.prinovex.yilian.mode;

/**
 * The JSON text of one price-wave group and its kind ("rise" or "decline").
 */
public class WaveEntry {
    String content;
    String type;

    public WaveEntry(String content, String type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
