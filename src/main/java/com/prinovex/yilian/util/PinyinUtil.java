package com.prinovex.yilian.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音: each Hanzi becomes its toneless pinyin in capitals, e.g. "张三" gives "ZHANGSAN";
 * other characters stay as they are.
 */
public class PinyinUtil {

    private static PinyinUtil instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");

    public static synchronized PinyinUtil getInstance() {
        if (instance == null) {
            instance = new PinyinUtil();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return transliterator.transliterate(text).replace(" ", "");
    }
}
