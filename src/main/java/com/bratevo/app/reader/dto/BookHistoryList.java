/*
 * Carries one reading-history entry: book and chapter ids and names, an image and a type code. All
 * six fields are reference types, so each may be null when unset, and nothing here checks that the
 * ids and names agree.
 */
package com.bratevo.app.reader.dto;

public class BookHistoryList {

    private Integer bookId;
    private Integer chapterId;
    private String bookName;
    private String chapterName;
    private String image;
    /**
     * Boxed Integer with no range check; comparing it with == against an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer type;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
