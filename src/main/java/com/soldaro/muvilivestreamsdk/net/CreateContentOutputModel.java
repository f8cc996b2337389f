/*
 * Holds the result of a content-creation request: the response code and status plus the created
 * content's name, UUID and category UUID, filled in by CreateContentAsync through the setters.
 */
package com.soldaro.muvilivestreamsdk.net;

public class CreateContentOutputModel {
    
    /**
     * The strings stay null and code stays 0 until set; CreateContentAsync sets all five whenever
     * it builds a model.
     */
    private int code;
    private String status, contentName, contentId, categoryId;
    
    public void setCode(int code) {
        this.code = code;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    public void setContentCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    
    public int getCode() {
        return code;
    }
    public String getStatus() {
        return status;
    }
    public String getContentName() {
        return contentName;
    }
    public String getContentId() {
        return contentId;
    }
    public String getCategoryId() {
        return categoryId;
    }
}
