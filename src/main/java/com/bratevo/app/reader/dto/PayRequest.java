/*
 * Request body with three boxed ids: an id, a type code and a user id. Nothing here validates
 * them, so nulls pass through unchanged.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;

public class PayRequest extends BaseModel {

    private Integer id;
    private Integer type;
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
