package com.alneza.huitun.bean;

/**
 * Image captcha for password log-in: the image to show and the token sent back with the typed
 * code.
 */
public class CaptchaImageBean {

    private String imageCaptchaUrl = "";
    private String imageCaptchaToken = "";

    public String getImageCaptchaUrl() {
        return imageCaptchaUrl;
    }

    public void setImageCaptchaUrl(String imageCaptchaUrl) {
        this.imageCaptchaUrl = imageCaptchaUrl;
    }

    public String getImageCaptchaToken() {
        return imageCaptchaToken;
    }

    public void setImageCaptchaToken(String imageCaptchaToken) {
        this.imageCaptchaToken = imageCaptchaToken;
    }
}
