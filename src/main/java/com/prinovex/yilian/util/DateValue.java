/*
 * Holds three ints set once at construction; with no getters, package code reads the fields
 * directly.
 */
package com.prinovex.yilian.util;

/**
 * A picked date: year, month (0-based, as DatePicker gives it) and day.
 */
public class DateValue {
    int year;
    int month;
    int day;

    public DateValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
