/*
 * Thin wrappers over fastjson that convert between JSON strings, typed objects, lists and
 * HashMaps.
 */
package com.bratevo.app.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataVOUtils {

    public static <T> T buildObject(String json, Class<T> t){
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        // Any parse failure is swallowed and yields null, the same result as input that
        // StringUtils.isNullOrEmpty accepts.
        try{
            return JSON.parseObject(json, t);
        }catch (Exception e){
            return null;
        }
    }

    public static <T> List<T> buildObjects(String json, Class<T> t){
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        // Unlike buildObject, this has no catch, so malformed JSON throws to the caller.
        return JSON.parseArray(json, t);
    }

    public static String jsonValue(Object object){
        if(object == null){
            return "";
        }
        return JSON.toJSONString(object);
    }

    public static HashMap<String,Object> mapValue(String json){
        Map<String,Object> map = JSON.parseObject(json,Map.class);
        // Copies into a new HashMap; a null parse gives an empty map.
        return map == null ? new HashMap<String,Object>() : new HashMap<>(map);
    }

    public static HashMap<String,Object> mapValue(Object object){
        // Round-trips through a JSON string, so the map holds only what fastjson serializes.
        Map<String,Object> map = JSON.parseObject(JSON.toJSONString(object),Map.class);
        return map == null ? new HashMap<String,Object>() : new HashMap<>(map);
    }
}
