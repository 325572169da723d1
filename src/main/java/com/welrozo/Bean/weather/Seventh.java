package com.welrozo.Bean.weather;

/**
 * Forecast for the seventh day (f7). The weather screen shows four days, so none of its readings is
 * read.
 */
@lombok.Data
public class Seventh {
}
