/*
 * Holds one item's id, title, creation date text, content, a comment flag and its list of Files,
 * each through a plain getter and setter.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class FileCaseDetail {
    private String id;
    private String title;
    private String createdate;
    private String content;
    /**
     * Reads false when never set.
     */
    private boolean canComment;
    private List<Files> files;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanComment() {
        return this.canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    /**
     * Returns the stored list, not a copy; null until setFiles is called.
     */
    public List<Files> getFiles() {
        return this.files;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }
}
