/*
 * Holds a day split into year, month and day strings, display text (date, week, holiday name) and
 * a numeric count. Every field except reserveDay has a setter, so reserveDay is filled only when
 * the object is built from server data.
 */
package cn.lorrilia.aijia.model;

/**
 * One day of the reservation week strip. The server's day counts arrive in the same shape, keyed
 * by reserveDay ("yyyy-MM-dd").
 */
public class DateBean {
    private String year;
    private String month;
    private String day;
    private String date;
    private String week;
    private String reserveDay;
    /**
     * The only numeric field; it reads 0 when no count was set.
     */
    private int dayNum;
    private String holidayName;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getReserveDay() {
        return reserveDay;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }
}
