package com.welrozo.Bean.weather;

/**
 * The weather response as a whole; only its data is read.
 */
@lombok.Data
public class Root {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
