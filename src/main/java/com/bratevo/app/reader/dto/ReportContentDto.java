/*
 * Holds a report's user id, content text, book id and report id. All ids are boxed and nothing is
 * validated, so null ids or empty content pass through unchanged.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;

public class ReportContentDto extends BaseModel {

    private Integer userId;
    private String content;
    private Integer bookId;
    private Integer reportId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getReportId() {
        return reportId;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }
}
