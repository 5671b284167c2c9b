package com.velbenia.hindipanchangcalendar.Model;

/**
 * One anandadi yoga entry.
 */
public class PanchangAnandiYogamM {

    /**
     * There is no setter or constructor argument, so only code in this package can assign title;
     * otherwise it reads null.
     */
    String title;

    public String getTitle() {
        return title;
    }
}
