/*
 * Plain holder for one rashi record: thirteen String fields, null until set, with no parsing, so
 * values such as aamdani and vyay stay the text they were given.
 */
package com.velbenia.hindipanchangcalendar.Model;

/**
 * One row of the rashis table: a rashi's forecast for one month.
 */
public class RashiModel {

    /**
     * Getters exist only for rashi, aamdani, vyay, aadar, anader and description; id, year, month,
     * languageType, status, created and modified can be set, but only code in this package can
     * read them back.
     */
    String id, year, month, rashi, aamdani, vyay, aadar, anader, description, languageType, status, created, modified;

    public void setId(String id) {
        this.id = id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRashi() {
        return rashi;
    }

    public void setRashi(String rashi) {
        this.rashi = rashi;
    }

    public String getAamdani() {
        return aamdani;
    }

    public void setAamdani(String aamdani) {
        this.aamdani = aamdani;
    }

    public String getVyay() {
        return vyay;
    }

    public void setVyay(String vyay) {
        this.vyay = vyay;
    }

    public String getAadar() {
        return aadar;
    }

    public void setAadar(String aadar) {
        this.aadar = aadar;
    }

    public String getAnader() {
        return anader;
    }

    public void setAnader(String anader) {
        this.anader = anader;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
