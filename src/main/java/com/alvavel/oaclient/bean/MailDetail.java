/*
 * Holds one mail in full: id, title, read state, sender, receiver, content, creation date and its
 * Attachment list, all as text except the list.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class MailDetail {
    /**
     * id is a String here, while MailDb keys mails by a Long, so moving between them needs a
     * conversion.
     */
    private String id;
    private String title;
    /**
     * haveread is a String, not a boolean, so reading it as a flag means comparing text.
     */
    private String haveread;
    private String sender;
    private String receiver;
    private String content;
    private String createdate;
    private List<Attachment> mailAttachment;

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

    public String getHaveread() {
        return this.haveread;
    }

    public void setHaveread(String haveread) {
        this.haveread = haveread;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * Returns the stored list itself, so the caller shares it with this object; null until set.
     */
    public List<Attachment> getMailAttachment() {
        return this.mailAttachment;
    }

    public void setMailAttachment(List<Attachment> mailAttachment) {
        this.mailAttachment = mailAttachment;
    }
}
