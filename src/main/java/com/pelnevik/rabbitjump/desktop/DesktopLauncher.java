/*
 * Opens a 320 by 480 window, the same size as the screens' text camera, and starts the game with
 * AdHandlerStub as its ad handler.
 */
package com.pelnevik.rabbitjump.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pelnevik.rabbitjump.RabbitJump;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Rabbit Jump");
        config.setWindowedMode(320, 480);
        new Lwjgl3Application(new RabbitJump(new AdHandlerStub()), config);
    }
}
