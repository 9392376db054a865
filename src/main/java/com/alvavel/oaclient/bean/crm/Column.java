/*
 * Plain data holder pairing a code and a direcotry string with a list of SelectOption entries,
 * with getters, setters and two constructors and no other logic.
 */
package com.alvavel.oaclient.bean.crm;

import java.util.List;

public class Column {
    private String code;
    private String direcotry;
    /**
     * Stored by reference: the setter and constructor keep the caller's list, so later changes to
     * that list show through here.
     */
    private List<SelectOption> towDirectorys;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDirecotry() {
        return direcotry;
    }

    public void setDirecotry(String direcotry) {
        this.direcotry = direcotry;
    }

    public List<SelectOption> getTowDirectorys() {
        return towDirectorys;
    }

    public void setTowDirectorys(List<SelectOption> towDirectorys) {
        this.towDirectorys = towDirectorys;
    }

    /**
     * Leaves all fields null for setter-based filling.
     */
    public Column() {
    }

    public Column(String code, String direcotry, List<SelectOption> towDirectorys) {
        this.code = code;
        this.direcotry = direcotry;
        this.towDirectorys = towDirectorys;
    }
}
