package com.velbenia.hindipanchangcalendar.Model;

/**
 * One "name=start-end" entry of a tithi, nakshtra, karan or yogam text.
 */
public class PanchangTithiM {

    String id, title, startTime, endTime;

    /**
     * All four values are fixed at construction, and the class has no setters. The id has no
     * getter.
     */
    public PanchangTithiM(String id, String title, String startTime, String endTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
