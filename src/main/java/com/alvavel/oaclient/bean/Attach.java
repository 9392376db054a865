/*
 * Maps one row of the mail_attach table through ORMLite, with a plain getter and setter for each
 * column.
 */
package com.alvavel.oaclient.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached mail attachment; mailId is the MailDb id it belongs to.
 */
@DatabaseTable(tableName = "mail_attach")
public class Attach {
    /**
     * generatedId lets the database assign the key on insert, so id stays null until the row is
     * created; MailDb's key, by contrast, must be set by hand.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    /**
     * A primitive long, so an unset value is stored as 0 rather than null.
     */
    @DatabaseField
    private long mailId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String url;
    @DatabaseField
    private String size;

    /**
     * ORMLite builds objects from query rows through a no-argument constructor.
     */
    public Attach() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMailId() {
        return this.mailId;
    }

    public void setMailId(long mailId) {
        this.mailId = mailId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
