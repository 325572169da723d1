package com.welrozo.Bean.weather;

/**
 * Forecast for the third day (f3): the same readings as today's.
 */
public class ThirdDay extends FirstDay {
}
