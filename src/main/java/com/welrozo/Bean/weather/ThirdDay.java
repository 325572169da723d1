package com.welrozo.Bean.weather;

/**
 * Forecast for the third day (f3): the same readings as the second day's.
 */
public class ThirdDay extends SecondDay {
}
