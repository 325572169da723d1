package com.welrozo.Bean.weather;

/**
 * Forecast for the second day (f2): the same readings as today's.
 */
public class SecondDay extends FirstDay {
}
