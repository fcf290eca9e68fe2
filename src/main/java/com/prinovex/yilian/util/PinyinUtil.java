/*
 * Converts Chinese text to uppercase, toneless pinyin with pinyin4j, one char at a time, using one
 * shared output format. getInstance creates the single instance lazily under the class lock, and
 * every toPinyin call reuses its format.
 */
package com.prinovex.yilian.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: each Hanzi becomes its toneless pinyin in capitals, e.g. "张三" gives "ZHANGSAN";
 * other characters stay as they are.
 */
public class PinyinUtil {

    private static PinyinUtil instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtil() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 comes out as "LV".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized PinyinUtil getInstance() {
        if (instance == null) {
            instance = new PinyinUtil();
        }
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // Throws NullPointerException on null text; empty text gives "".
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for a char that is not a Chinese character, so such chars fall back
                // to themselves on the append below.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings keeps only the first, so polyphones always take
            // the library's first reading.
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
        }
        return pinyin.toString();
    }
}
