package com.welrozo.Bean.weather;

/**
 * Forecast for the fourth day (f4): the same readings as today's.
 */
public class FourthDay extends FirstDay {
}
