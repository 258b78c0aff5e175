/*
 * Game object with a fixed 0.3 by 0.25 box, a 100-point score constant and a mutable state field.
 */
package com.pelnevik.rabbitjump;

public class Spring extends GameObject {
    public static final int SPRING_SCORE = 100;
    public static float SPRING_WIDTH = 0.3f;
    public static float SPRING_HEIGHT = 0.25f;
    public int state = 0;

    public Spring (float x, float y){
        super (x,y,SPRING_WIDTH,SPRING_HEIGHT);
    }

}
