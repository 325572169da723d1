package com.welrozo.Bean.weather;

/**
 * Forecast for the fifth day (f5). The weather screen shows four days, so none of its readings is
 * read.
 */
@lombok.Data
public class FifthDay {
}
