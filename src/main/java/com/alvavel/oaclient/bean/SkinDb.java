/*
 * ORMLite maps this class to the skin table, with one column per field and the name as the row
 * key.
 */
package com.alvavel.oaclient.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A downloaded skin, keyed by its name; path is where its file is stored.
 */
@DatabaseTable(tableName = "skin")
public class SkinDb {
    /**
     * id = true makes name the primary key, so a skin is found with queryForId by its name, and
     * two skins with the same name cannot both be created.
     */
    @DatabaseField(id = true)
    private String name;
    @DatabaseField
    private String url;
    @DatabaseField
    private String path;

    /**
     * ORMLite needs this no-argument constructor to build the objects for rows it reads.
     */
    public SkinDb() {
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

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
