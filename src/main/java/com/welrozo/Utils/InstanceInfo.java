package com.welrozo.Utils;

/**
 * Holds the outcome of the last payment for the pay-result screen: whether it succeeded and the
 * kind of order paid (1 house, 3 mall).
 */
public class InstanceInfo {
    private static InstanceInfo instance;
    public boolean isPaySuccess;
    public int payType;

    public static synchronized InstanceInfo getInstance() {
        if (instance == null) {
            instance = new InstanceInfo();
        }
        return instance;
    }
}
