/*
 * Both methods discard their arguments, but callers still build the message strings.
 */
package com.prinovex.yilian.util;

/**
 * 日志工具，当前不输出任何日志
 */
public class LogUtil {
    public static void logDebug(String TAG,String str){
    }

    public static void log(String TAG,String str){
    }

}
