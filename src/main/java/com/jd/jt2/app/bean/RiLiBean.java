/*
 * Holds a year, month and day in public fields plus a hasData flag. It formats the day for display
 * and checks a given year, month and day against its own.
 */
package com.jd.jt2.app.bean;

public class RiLiBean {
    public int year;
    public int month;
    public int day;
    public boolean hasData;
    public RiLiBean(){

    }

    public String getDayStr(){
        // A day of 0, which the no-argument constructor leaves in place, yields an empty string; a
        // day of 7 yields "7".
        if(day==0){
            return "";
        }else{
            return new StringBuilder().append(day).append("").toString();
        }
    }

    public RiLiBean(int year, int month, int day){
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean isToday(int year, int month, int day){
        // All three parts must match, so values that differ only in year return false.
        if (year == this.year && month == this.month && day == this.day){
            return true;
        }else{
            return false;
        }
    }
}
