/*
 * Holds one notice in full: its text fields and dates, a bold flag, its Attachment list and two
 * User lists, each with a plain getter and setter.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class NoticeDetail {
    private String id;
    private String title;
    private String sender;
    private String content;
    /**
     * Both dates stay strings; nothing here parses or compares them.
     */
    private String expirydate;
    private String createdate;
    /**
     * Reads false unless set.
     */
    private boolean bold;
    private List<Attachment> attachmentlist;
    /**
     * vuserslist and nuserslist are separate lists of User; nothing here keeps a user out of both.
     */
    private List<User> vuserslist;
    private List<User> nuserslist;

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

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpirydate() {
        return this.expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Returns the stored list itself, so callers share it with this object; null until set.
     */
    public List<Attachment> getAttachmentlist() {
        return this.attachmentlist;
    }

    public void setAttachmentlist(List<Attachment> attachmentlist) {
        this.attachmentlist = attachmentlist;
    }

    public List<User> getVuserslist() {
        return this.vuserslist;
    }

    public void setVuserslist(List<User> vuserslist) {
        this.vuserslist = vuserslist;
    }

    public List<User> getNuserslist() {
        return this.nuserslist;
    }

    public void setNuserslist(List<User> nuserslist) {
        this.nuserslist = nuserslist;
    }
}
