package com.alvavel.oaclient.bean;

import java.util.List;

public class MailDetail {
    private String id;
    private String title;
    private String haveread;
    private String sender;
    private String receiver;
    private String content;
    private String createdate;
    private List<Attachment> mailAttachment;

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

    public String getHaveread() {
        return this.haveread;
    }

    public void setHaveread(String haveread2) {
        this.haveread = haveread2;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender2) {
        this.sender = sender2;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public void setReceiver(String receiver2) {
        this.receiver = receiver2;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate2) {
        this.createdate = createdate2;
    }

    public List<Attachment> getMailAttachment() {
        return this.mailAttachment;
    }

    public void setMailAttachment(List<Attachment> mailAttachment2) {
        this.mailAttachment = mailAttachment2;
    }
}
