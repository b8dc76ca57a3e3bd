/*
 * Pairs a raw, untyped List, whose elements callers must cast, with a long total that this class
 * never checks against the list's size.
 */
package com.bratevo.app.reader.dto;

import java.util.List;

public class PageInfo {

    private List list;
    private long total;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
