package com.alvavel.oaclient.bean;

import java.util.List;

public class NoticeDetail {
    private String id;
    private String title;
    private String sender;
    private String content;
    private String expirydate;
    private String createdate;
    private boolean bold;
    private List<Attachment> attachmentlist;
    private List<User> vuserslist;
    private List<User> nuserslist;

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

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender2) {
        this.sender = sender2;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public String getExpirydate() {
        return this.expirydate;
    }

    public void setExpirydate(String expirydate2) {
        this.expirydate = expirydate2;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate2) {
        this.createdate = createdate2;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold2) {
        this.bold = bold2;
    }

    public List<Attachment> getAttachmentlist() {
        return this.attachmentlist;
    }

    public void setAttachmentlist(List<Attachment> attachmentlist2) {
        this.attachmentlist = attachmentlist2;
    }

    public List<User> getVuserslist() {
        return this.vuserslist;
    }

    public void setVuserslist(List<User> vuserslist2) {
        this.vuserslist = vuserslist2;
    }

    public List<User> getNuserslist() {
        return this.nuserslist;
    }

    public void setNuserslist(List<User> nuserslist2) {
        this.nuserslist = nuserslist2;
    }
}
