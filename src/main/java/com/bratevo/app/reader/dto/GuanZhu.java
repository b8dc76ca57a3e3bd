/*
 * Request body with two boxed ids and no logic; either may be null if the caller leaves it unset.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * Collection request: the user (fromid) collects the book (toid).
 */
public class GuanZhu extends BaseModel {

    private Integer fromid;
    private Integer toid;

    public Integer getFromid() {
        return fromid;
    }

    public void setFromid(Integer fromid) {
        this.fromid = fromid;
    }

    public Integer getToid() {
        return toid;
    }

    public void setToid(Integer toid) {
        this.toid = toid;
    }
}
