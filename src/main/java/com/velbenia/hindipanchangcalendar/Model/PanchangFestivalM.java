package com.velbenia.hindipanchangcalendar.Model;

/**
 * One festival entry of a panchang day.
 */
public class PanchangFestivalM {
}
