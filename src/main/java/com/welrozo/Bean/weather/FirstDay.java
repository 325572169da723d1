/*
 * Holds one day's forecast as nine strings, split into day and night readings; the second to
 * fourth days reuse them by extending this class. @lombok.Data generates only methods a class does
 * not already declare, so the hand-written accessors below are the ones in use, and Lombok adds
 * equals, hashCode and toString.
 */
package com.welrozo.Bean.weather;

/**
 * Today's forecast (f1); the coming days' classes carry the same readings. Readings are strings,
 * as in Yesterday.
 */
@lombok.Data
public class FirstDay {
    /**
     * Wind direction and power are kept only for the daytime, and the night readings have no such
     * fields.
     */
    private String day;
    private String day_weather;
    private String day_weather_pic;
    private String day_air_temperature;
    private String day_wind_direction;
    private String day_wind_power;
    private String night_weather;
    private String night_weather_pic;
    private String night_air_temperature;

    /**
     * The accessors keep the underscored field names, for example getDay_weather for day_weather.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public void setDay_weather(String day_weather) {
        this.day_weather = day_weather;
    }

    public String getDay_weather_pic() {
        return day_weather_pic;
    }

    public void setDay_weather_pic(String day_weather_pic) {
        this.day_weather_pic = day_weather_pic;
    }

    public String getDay_air_temperature() {
        return day_air_temperature;
    }

    public void setDay_air_temperature(String day_air_temperature) {
        this.day_air_temperature = day_air_temperature;
    }

    public String getDay_wind_direction() {
        return day_wind_direction;
    }

    public void setDay_wind_direction(String day_wind_direction) {
        this.day_wind_direction = day_wind_direction;
    }

    public String getDay_wind_power() {
        return day_wind_power;
    }

    public void setDay_wind_power(String day_wind_power) {
        this.day_wind_power = day_wind_power;
    }

    public String getNight_weather() {
        return night_weather;
    }

    public void setNight_weather(String night_weather) {
        this.night_weather = night_weather;
    }

    public String getNight_weather_pic() {
        return night_weather_pic;
    }

    public void setNight_weather_pic(String night_weather_pic) {
        this.night_weather_pic = night_weather_pic;
    }

    public String getNight_air_temperature() {
        return night_air_temperature;
    }

    public void setNight_air_temperature(String night_air_temperature) {
        this.night_air_temperature = night_air_temperature;
    }
}
