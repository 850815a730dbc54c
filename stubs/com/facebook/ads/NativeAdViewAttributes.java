// Stand-in for the ad SDK's native ad theme: keeps the colours it is given; shows no ads.
package com.facebook.ads;

public class NativeAdViewAttributes {

    private int backgroundColor, titleTextColor, buttonTextColor, buttonBorderColor, buttonColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        buttonBorderColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getButtonBorderColor() {
        return buttonBorderColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }
}
