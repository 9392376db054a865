package com.alvavel.oaclient.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached mail, keyed by the server's mail id.
 */
@DatabaseTable(tableName = "mail")
public class MailDb {
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String sender;
    @DatabaseField
    private String createdate;
    @DatabaseField
    private String content;

    public MailDb() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id2) {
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
}
