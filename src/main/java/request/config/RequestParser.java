/*
 * Turns a RecordTask into a list, a name and a sorted map for a request, with default flags that
 * can be overridden.
 */
package request.config;

import app.task3.RecordTask;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * 请求信息转换
 */
public  interface RequestParser {
    ArrayList parseList(RecordTask data, String ip) throws JSONException;

    /**
     * 解析名称信息
     */
    String parseName(RecordTask info);


    /**
     * 解析map信息
     */
    TreeMap parseMap(RecordTask data);

    /**
     * 默认标签
     */
    default int[] defaultFlags() {
        // Unless overridden, returns a new array holding only 0 on every call.
        return new int[]{0};
    }
}
