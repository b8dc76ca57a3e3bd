/*
 * Describes one chapter row: its id, book id, title and three Integer codes, isRead, status and
 * view. The codes are boxed and unchecked, so each may be null, and their values are defined by
 * the code that reads them.
 */
package com.bratevo.app.reader.dto;

public class UserChapterList {

    private Integer id;
    private Integer bookId;
    private String title;
    private Integer isRead;
    private Integer status;
    private Integer view;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }
}
