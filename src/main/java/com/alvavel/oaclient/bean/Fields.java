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
    private List<Opinion> opinions;
    private Opinion opinionVal;
    private String type;
    private String fieldtype;
    private String level;
    private String formula;
    private String isroundto5;
    private String digit;
    private boolean isNull;
    private boolean editable;
    private boolean hidden;
    private List<Options> options;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code2) {
        this.code = code2;
    }

    public String getMacroCode() {
        return this.macroCode;
    }

    public void setMacroCode(String macroCode2) {
        this.macroCode = macroCode2;
    }

    public String getMacroType() {
        return this.macroType;
    }

    public void setMacroType(String macroType2) {
        this.macroType = macroType2;
    }

    public String getMetaData() {
        return this.metaData;
    }

    public void setMetaData(String metaData2) {
        this.metaData = metaData2;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc2) {
        this.desc = desc2;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text2) {
        this.text = text2;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value2) {
        this.value = value2;
    }

    public List<Opinion> getOpinions() {
        return this.opinions;
    }

    public void setOpinions(List<Opinion> opinions2) {
        this.opinions = opinions2;
    }

    public Opinion getOpinionVal() {
        return this.opinionVal;
    }

    public void setOpinionVal(Opinion opinionVal2) {
        this.opinionVal = opinionVal2;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public String getFieldtype() {
        return this.fieldtype;
    }

    public void setFieldtype(String fieldtype2) {
        this.fieldtype = fieldtype2;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level2) {
        this.level = level2;
    }

    public String getFormula() {
        return this.formula;
    }

    public void setFormula(String formula2) {
        this.formula = formula2;
    }

    public String getIsroundto5() {
        return this.isroundto5;
    }

    public void setIsroundto5(String isroundto52) {
        this.isroundto5 = isroundto52;
    }

    public String getDigit() {
        return this.digit;
    }

    public void setDigit(String digit2) {
        this.digit = digit2;
    }

    public boolean isNull() {
        return this.isNull;
    }

    public void setNull(boolean isNull2) {
        this.isNull = isNull2;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable2) {
        this.editable = editable2;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden2) {
        this.hidden = hidden2;
    }

    public List<Options> getOptions() {
        return this.options;
    }

    public void setOptions(List<Options> options2) {
        this.options = options2;
    }
}
