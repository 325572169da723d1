package com.welrozo.model;

import lombok.Data;

/**
 * One slice of a pie chart: its name, value and colour.
 */
@Data
public class PieData {
    private String name;
    private int value;
    private int color;
}
