/*
 * Holds one attachment's id, name, address, size and preview as text, with a getter and setter for
 * each and no checks.
 */
package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * An attached file as the server lists it; size is the server's text. Serializable, since WorkLog
 * serializes its attachments.
 */
public class Attachment implements Serializable {
    /**
     * The id is a String here, while the cached Attach keys rows by a Long, so moving between them
     * needs a conversion.
     */
    private String id;
    private String name;
    private String url;
    private String size;
    private String preview;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPreview() {
        return this.preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
