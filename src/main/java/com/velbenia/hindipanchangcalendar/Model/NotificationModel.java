/*
 * Plain holder for one reminder row: seven String fields, each with a getter and a setter, each
 * null until set.
 */
package com.velbenia.hindipanchangcalendar.Model;

/**
 * One stored reminder as the reminders screen lists it.
 */
public class NotificationModel {

    /**
     * date, time and dayDate are kept as whatever text the caller gives; this class neither checks
     * their format nor keeps them in step with each other.
     */
    String id, title, date, time, discription, heading, dayDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }
}
