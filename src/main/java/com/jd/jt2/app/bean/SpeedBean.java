package com.jd.jt2.app.bean;

/**
 * One playback speed of the speed list (assets/musicSpeed.json).
 */
public class SpeedBean {
    private double speed;

    public double getSpeed() {
        return speed;
    }
}
