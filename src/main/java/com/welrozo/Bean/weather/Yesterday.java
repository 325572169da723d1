/*
 * Holds the previous day's weather readings, all as text: temperature extremes, an air quality
 * index with its level and info, the conditions, the wind and a time. The hand-written accessors
 * take the place of the ones @lombok.Data would generate, while Lombok still supplies equals,
 * hashCode and toString.
 */
package com.welrozo.Bean.weather;

import com.welrozo.Bean.weather.Data;

/**
 * The name is fully qualified because the weather Data class imported above makes the bare name
 * Data refer to that class, not to the Lombok annotation.
 */
@lombok.Data
public class Yesterday {
    /**
     * Snake-case field names produce getters such as getMax_temperature, so the bean property
     * names keep the underscore.
     */
    private String max_temperature;
    private String aqiLevel;
    private String aqi;
    private String weather;
    private String wind_direction;
    private String time;
    private String aqiInfo;
    private String min_temperature;
    private String wind_power;

    public String getMax_temperature() {
        return max_temperature;
    }

    public void setMax_temperature(String max_temperature) {
        this.max_temperature = max_temperature;
    }

    public String getAqiLevel() {
        return aqiLevel;
    }

    public void setAqiLevel(String aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAqiInfo() {
        return aqiInfo;
    }

    public void setAqiInfo(String aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public String getMin_temperature() {
        return min_temperature;
    }

    public void setMin_temperature(String min_temperature) {
        this.min_temperature = min_temperature;
    }

    public String getWind_power() {
        return wind_power;
    }

    public void setWind_power(String wind_power) {
        this.wind_power = wind_power;
    }
}
