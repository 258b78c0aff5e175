package com.pelnevik.rabbitjump.desktop;

import com.badlogic.gdx.Gdx;
import com.pelnevik.rabbitjump.AdHandler;

/** Stand-in for the ad service, which the desktop does not have: it only logs each request. */
public class AdHandlerStub implements AdHandler {
    @Override
    public void showAds() {
        Gdx.app.log("AdHandlerStub", "ad requested");
    }
}
