package com.welrozo.Bean.weather;

/**
 * Forecast for the fourth day (f4): the same readings as the second day's.
 */
public class FourthDay extends SecondDay {
}
