/*
 * Callback receiving a swipe with the current menu, its parent menu and a direction.
 */
package app.swipe;

public interface OnSwipeMenuListener {

    void onSwipe(SwipeMenu nowSwipeMenu, SwipeMenu parentSwipeMenu, int direction);

}
