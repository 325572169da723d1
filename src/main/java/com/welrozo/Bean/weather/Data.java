/*
 * Groups one weather report by day: a yesterday entry plus seven slots, f1 to f7, each with its
 * own day type. @lombok.Data would generate accessors, but Lombok skips any method that already
 * exists, so the hand-written ones below are used.
 */
package com.welrozo.Bean.weather;

// fully qualified: the class name clashes with the Lombok annotation
@lombok.Data
public class Data {
    private Yesterday yesterday;
    private FirstDay f1;
    private SecondDay f2;
    private ThirdDay f3;
    private FourthDay f4;
    private FifthDay f5;
    private SixthDay f6;
    private Seventh f7;

    /**
     * Accessors store and return the day objects by reference, so a caller holding one shares it
     * with this instance.
     */
    public Yesterday getYesterday() {
        return yesterday;
    }

    public void setYesterday(Yesterday yesterday) {
        this.yesterday = yesterday;
    }

    public FirstDay getF1() {
        return f1;
    }

    public void setF1(FirstDay f1) {
        this.f1 = f1;
    }

    public SecondDay getF2() {
        return f2;
    }

    public void setF2(SecondDay f2) {
        this.f2 = f2;
    }

    public ThirdDay getF3() {
        return f3;
    }

    public void setF3(ThirdDay f3) {
        this.f3 = f3;
    }

    public FourthDay getF4() {
        return f4;
    }

    public void setF4(FourthDay f4) {
        this.f4 = f4;
    }

    public FifthDay getF5() {
        return f5;
    }

    public void setF5(FifthDay f5) {
        this.f5 = f5;
    }

    public SixthDay getF6() {
        return f6;
    }

    public void setF6(SixthDay f6) {
        this.f6 = f6;
    }

    public Seventh getF7() {
        return f7;
    }

    public void setF7(Seventh f7) {
        this.f7 = f7;
    }
}
