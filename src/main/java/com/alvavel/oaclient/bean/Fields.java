/*
 * Holds the data of one entry of FlowModify's field list and sqlFieldMaps: text codes and labels,
 * a value, opinions, options and three boolean flags. Each member has a plain getter and setter
 * with no checks or copying, so every rule about these values lies with the code that fills or
 * reads them.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class Fields {
    private String code;
    private String macroCode;
    private String macroType;
    private String metaData;
    private String desc;
    private String title;
    private String text;
    private String value;
    /**
     * opinions holds a list while opinionVal holds a single Opinion; the two are set independently
     * and nothing here keeps them in step.
     */
    private List<Opinion> opinions;
    private Opinion opinionVal;
    private String type;
    private String fieldtype;
    /**
     * level, formula, isroundto5 and digit are all kept as raw strings, with no parsing here.
     */
    private String level;
    private String formula;
    private String isroundto5;
    private String digit;
    /**
     * The three booleans read false when never set.
     */
    private boolean isNull;
    private boolean editable;
    private boolean hidden;
    private List<Options> options;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMacroCode() {
        return this.macroCode;
    }

    public void setMacroCode(String macroCode) {
        this.macroCode = macroCode;
    }

    public String getMacroType() {
        return this.macroType;
    }

    public void setMacroType(String macroType) {
        this.macroType = macroType;
    }

    public String getMetaData() {
        return this.metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this object; it is
     * null until setOpinions is called.
     */
    public List<Opinion> getOpinions() {
        return this.opinions;
    }

    public void setOpinions(List<Opinion> opinions) {
        this.opinions = opinions;
    }

    public Opinion getOpinionVal() {
        return this.opinionVal;
    }

    public void setOpinionVal(Opinion opinionVal) {
        this.opinionVal = opinionVal;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFieldtype() {
        return this.fieldtype;
    }

    public void setFieldtype(String fieldtype) {
        this.fieldtype = fieldtype;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFormula() {
        return this.formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getIsroundto5() {
        return this.isroundto5;
    }

    public void setIsroundto5(String isroundto5) {
        this.isroundto5 = isroundto5;
    }

    public String getDigit() {
        return this.digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    /**
     * Under JavaBeans naming the pair isNull/setNull names a property "null", not "isNull", which
     * matters to any tool that maps members by bean property.
     */
    public boolean isNull() {
        return this.isNull;
    }

    public void setNull(boolean isNull) {
        this.isNull = isNull;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Like getOpinions, hands back the stored list itself, null until set.
     */
    public List<Options> getOptions() {
        return this.options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }
}
