/*
 * Maps one row of the mail table through ORMLite, storing a mail's title, sender, creation date
 * text and content.
 */
package com.alvavel.oaclient.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached mail, keyed by the server's mail id.
 */
@DatabaseTable(tableName = "mail")
public class MailDb {
    /**
     * id = true makes this the primary key without generation, so it must be set before the row is
     * created, and a second create with the same id fails on the key.
     */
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

    /**
     * Kept for ORMLite, which builds objects through a no-argument constructor.
     */
    public MailDb() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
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
}
