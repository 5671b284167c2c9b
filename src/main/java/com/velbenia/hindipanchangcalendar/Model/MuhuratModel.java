/*
 * Plain holder for one muhurat record: all eleven fields are Strings that stay null until set, and
 * nothing is parsed or validated here.
 */
package com.velbenia.hindipanchangcalendar.Model;

/**
 * One row of the muhurths table.
 */
public class MuhuratModel {

    /**
     * Only id, muhurthStar and the two detail fields have getters; year, month, muhurthType,
     * languageType, status, created and modified can be set, but only code in this package can
     * read them back.
     */
    String id, year, month, muhurthType, muhurthStar, muhurthDetailFirst, muhurthDetailSecond, languageType, status, created, modified;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMuhurthType(String muhurthType) {
        this.muhurthType = muhurthType;
    }

    public String getMuhurthStar() {
        return muhurthStar;
    }

    public void setMuhurthStar(String muhurthStar) {
        this.muhurthStar = muhurthStar;
    }

    public String getMuhurthDetailFirst() {
        return muhurthDetailFirst;
    }

    public void setMuhurthDetailFirst(String muhurthDetailFirst) {
        this.muhurthDetailFirst = muhurthDetailFirst;
    }

    public String getMuhurthDetailSecond() {
        return muhurthDetailSecond;
    }

    public void setMuhurthDetailSecond(String muhurthDetailSecond) {
        this.muhurthDetailSecond = muhurthDetailSecond;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
