/*
 * Groups a section heading with its CartoonList entries; the list is returned as stored, so a null
 * or empty list reaches the caller unchanged.
 */
package com.bratevo.app.reader.dto;

import java.util.List;

/**
 * One recommend section: its title and its books.
 */
public class IndexCartoon {

    private String category;
    private List<CartoonList> list;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CartoonList> getList() {
        return list;
    }

    public void setList(List<CartoonList> list) {
        this.list = list;
    }
}
