/*
 * Base class whose two methods pass this object to DataVOUtils, giving a fastjson string or a
 * HashMap.
 */
package com.bratevo.app.common.model.base;

import com.bratevo.app.common.utils.DataVOUtils;

import java.util.HashMap;

public class BaseModel{
    public String hqf_jsonValue(){
        return DataVOUtils.jsonValue(this);
    }

    public HashMap<String,Object> hqf_mapValue(){
        return DataVOUtils.mapValue(this);
    }
}
