package com.pelnevik.rabbitjump;

/**
 * Platform in world units. The moving type bounces between x 0.75 and 9.25, half a width inside a
 * 10-wide field.
 */
public class Platform extends DynamicGameObject {
    public static final int PLATFORM_TYPE_STATIC = 0;
    public static final int PLATFORM_TYPE_MOVING = 1;
    public static final int PLATFORM_TYPE_CHUPESHTI= 2;
    public static final int PLATFORM_STATE_NORMAL = 0;
    public static final int PLATFORM_STATE_PULVERIZING = 1;
    public static final float PLATFORM_WIDTH = 1.5f;
    public static final float PLATFORM_HEIGHT = 0.75f;
    public static final float PLATFORM_VELOCITY = 2;
    public static final float PLATFORM_PULVERIZE_TIME = 0.6f;

    int type;
    int state;
    float stateTime;

    //konstuktora ve vzima, ima type i poziciq
    public Platform (int type, float x, float y) {
        super (x, y, PLATFORM_WIDTH, PLATFORM_HEIGHT);
        this.type = type;
        //nachalnoto syst na plarforma e normal
        this.state = PLATFORM_STATE_NORMAL;
        this.stateTime = 0;

        //ako game tipa e moving , to velicity e horizontalnocto* platform velosity(2)
        if (type == PLATFORM_TYPE_MOVING)
            velocity.x = PLATFORM_VELOCITY;
    }

    //updatevame za delta pozicqta na platformata
    public void update(float deltaTime) {
        //ako e movig platform=na bounds trqbva da pravim slojni neshtvata , a in general+ na position dd x otgore
        if (type == PLATFORM_TYPE_MOVING) {
            // Only moving platforms change position. Other types just age stateTime below.
            position.add(velocity.x * deltaTime, 0);
            bounds.x = position.x - PLATFORM_WIDTH / 2;
            bounds.y = position.y - PLATFORM_HEIGHT / 2;

            // ako otide ot lqva e4ka, i i bounds ne trqbva e na 0+
            if (position.x < PLATFORM_WIDTH / 2) {
                // Reversing and clamping keep the platform inside the field. At 2 units/s, one
                // full crossing of 8.5 units takes 4.25 s.
                velocity.x = -velocity.x;
                position.x = PLATFORM_WIDTH / 2;
            }
            //osnovno za width - screenwidth 10 - half width
            if (position.x > World.WORLD_WIDTH - PLATFORM_WIDTH / 2) {
                velocity.x = -velocity.x;
                position.x = World.WORLD_WIDTH - PLATFORM_WIDTH / 2;
            }
        }
        // stateTime advances for every type and state.
        stateTime += deltaTime;
    }

    public void pulverize (){
        // stateTime restarts at 0 so it measures time since pulverizing began, and horizontal
        // motion stops.
        this.state = PLATFORM_STATE_PULVERIZING;
        stateTime = 0;
        velocity.x = 0;
    }
}
