package com.alvavel.oaclient.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached mail attachment; mailId is the MailDb id it belongs to.
 */
@DatabaseTable(tableName = "mail_attach")
public class Attach {
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private long mailId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String url;
    @DatabaseField
    private String size;

    public Attach() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id2) {
        this.id = id2;
    }

    public long getMailId() {
        return this.mailId;
    }

    public void setMailId(long mailId2) {
        this.mailId = mailId2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size2) {
        this.size = size2;
    }
}
