/*
 * Holds the sound choice in a static field; load() reads it with true as the default when nothing
 * is saved, and save() writes and flushes it at once.
 */
package com.pelnevik.rabbitjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The sound choice, kept in the same preferences as the best score. */
public class Settings {
    public static boolean soundEnabled = true;

    public static void load() {
        soundEnabled = prefs().getBoolean("soundEnabled", true);
    }

    public static void save() {
        prefs().putBoolean("soundEnabled", soundEnabled).flush();
    }

    private static Preferences prefs() {
        return Gdx.app.getPreferences("scoreRabbitJump");
    }
}
