/*
 * Wraps a GestureDetector. The activity forwards each touch through onTouchEvent. The detector
 * calls onNavigationEvent with one of the four direction constants for a fling that is both long
 * and fast enough, and onRefresh on a double tap.
 */
package garbedor.linger.utls;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches an activity hands over into swipes (1 up, 2 down, 3 left, 4 right) and double
 * taps (refresh).
 */
public class SwipeDetector {
    public static final int SWIPE_UP = 1;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;
    /**
     * Both thresholds are raw values: pixels for distance and pixels per second for velocity, with
     * no density scaling.
     */
    private static final int MIN_DISTANCE = 120;
    private static final int MIN_VELOCITY = 200;

    private final GestureDetector gestureDetector;

    public interface OnSwipeListener {
        void onNavigationEvent(int direction);

        void onRefresh();
    }

    public SwipeDetector(Context context, final OnSwipeListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The down event can be null when the gesture began before this detector saw it;
                // such a fling is ignored.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The longer axis decides the direction.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // A fling 150 px to the right at 300 px/s passes both checks. One of 100 px,
                    // or of 150 px at only 150 px/s, is rejected and reported as unhandled.
                    if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) {
                        return false;
                    }
                    listener.onNavigationEvent(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                } else {
                    if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) {
                        return false;
                    }
                    // Screen y grows downward, so a negative dy is a swipe up.
                    listener.onNavigationEvent(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                listener.onRefresh();
                return true;
            }
        });
    }

    /**
     * Returns true when a fling or double tap was handled, so the caller can consume the event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
