/*
 * Plain holder for one festival record: every field is a String that stays null until its setter
 * runs, and nothing is parsed or checked here.
 */
package com.velbenia.hindipanchangcalendar.Model;

/**
 * One row of the festivals table.
 */
public class FestivalModel {

    /**
     * The fields are package-private; date, festivalDetail, languageType, status, modified and
     * created have setters but no getters, so outside this package only id, festivalDate, week and
     * festivalName can be read back.
     */
    String id, date, festivalDate, week, festivalName, festivalDetail, languageType, status, modified, created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFestivalDate() {
        return festivalDate;
    }

    public void setFestivalDate(String festivalDate) {
        this.festivalDate = festivalDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public void setFestivalDetail(String festivalDetail) {
        this.festivalDetail = festivalDetail;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
