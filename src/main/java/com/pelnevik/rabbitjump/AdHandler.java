/*
 * GameScreen.gameOver() calls showAds() once on every third game over.
 */
package com.pelnevik.rabbitjump;

/** Shows an ad. Each platform's launcher hands its own one to RabbitJump. */
public interface AdHandler {
    void showAds();
}
