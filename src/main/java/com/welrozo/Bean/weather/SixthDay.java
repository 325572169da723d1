package com.welrozo.Bean.weather;

/**
 * Forecast for the sixth day (f6). The weather screen shows four days, so none of its readings is
 * read.
 */
@lombok.Data
public class SixthDay {
}
