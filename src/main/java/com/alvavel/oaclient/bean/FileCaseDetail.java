package com.alvavel.oaclient.bean;

import java.util.List;

public class FileCaseDetail {
    private String id;
    private String title;
    private String createdate;
    private String content;
    private boolean canComment;
    private List<Files> files;

    public String getId() {
        return this.id;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate2) {
        this.createdate = createdate2;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public boolean isCanComment() {
        return this.canComment;
    }

    public void setCanComment(boolean canComment2) {
        this.canComment = canComment2;
    }

    public List<Files> getFiles() {
        return this.files;
    }

    public void setFiles(List<Files> files2) {
        this.files = files2;
    }
}
