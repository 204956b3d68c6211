/*
 * Builds a full-screen FrameLayout holding a background image and one vertical menu column per
 * side. Once attachToActivity has run, it also holds the activity's former window content, on top
 * of both. openMenu and closeMenu animate that content's scale and Y rotation and switch which
 * column is visible. The overridden dispatchTouchEvent turns long horizontal swipes into those
 * same calls. openDirection is the shared state: -1 when closed, otherwise the side that is shown.
 * attachToActivity must run before any open, close or swipe, because those use content, which is
 * null until then.
 */
package com.peldavel.freechips.menu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Wraps an activity's window content: a menu lies behind it on each side (direction 0 left,
 * 1 right), and opening one moves the content aside, scaled and, in 3D, turned.
 */
public class SideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final ImageView background;
    /**
     * Indexed by the direction constants, so 0 is the left column and 1 the right; any other value
     * throws ArrayIndexOutOfBoundsException in addMenuItem and openMenu.
     */
    private final LinearLayout[] menus = new LinearLayout[2];
    private View content;
    private OnMenuListener menuListener;
    private boolean use3D;
    private float scaleValue = 0.75f;
    /**
     * -1 leaves both sides swipeable. Compared with a swipe's direction in dispatchTouchEvent, it
     * only blocks opening that side by swipe; closing and openMenu calls are unaffected.
     */
    private int disabledSwipeDirection = -1;
    private int openDirection = -1;
    /**
     * X of the last ACTION_DOWN, compared with the X of the following ACTION_UP.
     */
    private float downX;

    public SideMenu(Context context) {
        super(context);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so it is drawn beneath the menu columns and the content.
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int direction = DIRECTION_LEFT; direction <= DIRECTION_RIGHT; direction++) {
            menus[direction] = new LinearLayout(context);
            menus[direction].setOrientation(LinearLayout.VERTICAL);
            menus[direction].setGravity(Gravity.CENTER_VERTICAL);
            menus[direction].setVisibility(GONE);
            // The left column is pinned to the start edge and the right to the end; both stay GONE
            // until opened.
            addView(menus[direction], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    direction == DIRECTION_LEFT ? Gravity.START : Gravity.END));
        }
    }

    /**
     * Moves the activity's window content into this menu, which takes its place.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Index 0 is the decor's existing content root; this menu is re-added at that same index,
        // and the content, added after the columns, draws above them.
        content = decor.getChildAt(0);
        // The view must leave the decor before addView, which throws IllegalStateException for a
        // child that still has a parent.
        decor.removeViewAt(0);
        addView(content);
        decor.addView(this, 0);
    }

    public void setBackground(int resId) {
        background.setImageResource(resId);
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirection = direction;
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void addMenuItem(SideMenuItem item, int direction) {
        menus[direction].addView(item);
    }

    public void openMenu(int direction) {
        openDirection = direction;
        menus[direction].setVisibility(VISIBLE);
        // Only one column shows at a time; 1 - direction is the other side.
        menus[1 - direction].setVisibility(GONE);
        // A pivot beyond the far edge makes the scaled content slide away from the menu.
        content.setPivotX(direction == DIRECTION_LEFT ? getWidth() * 1.5f : getWidth() * -0.5f);
        content.setPivotY(getHeight() * 0.5f);
        // With width 480, opening left puts the pivot at x=720, so at scale 0.75 the left edge
        // moves to 180 and the right to 540, baring 180 px of the left column; 3D turns the
        // content -10 degrees for left, 10 for right, else 0.
        content.animate().scaleX(scaleValue).scaleY(scaleValue)
                .rotationY(use3D ? (direction == DIRECTION_LEFT ? -10 : 10) : 0);
        if (menuListener != null) {
            menuListener.onMenuOpened();
        }
    }

    public void closeMenu() {
        openDirection = -1;
        // Columns are hidden at once while the content is still animating back to full size.
        content.animate().scaleX(1f).scaleY(1f).rotationY(0);
        menus[DIRECTION_LEFT].setVisibility(GONE);
        menus[DIRECTION_RIGHT].setVisibility(GONE);
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }

    /**
     * A horizontal swipe over a quarter of the width: to the right opens the left menu, to the
     * left the right one, and the opposite swipe closes the open menu.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(ev.getX() - downX) > getWidth() / 4f) {
            // A finger moving right (X growing) means the left menu. Example at width 480: 300 to
            // 20 travels 280, over the 120 threshold, leftward, so DIRECTION_RIGHT.
            int direction = ev.getX() > downX ? DIRECTION_LEFT : DIRECTION_RIGHT;
            // While a menu is open, only a swipe opposite to the open side closes it; a swipe
            // toward it does nothing, and a swipe never switches directly from one side to the
            // other.
            if (openDirection >= 0) {
                if (direction != openDirection) {
                    closeMenu();
                }
            } else if (direction != disabledSwipeDirection) {
                openMenu(direction);
            }
            // The swipe is no tap: the views under it get a cancel instead of the up.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        // Every event, including the rewritten cancel, still goes on to the children.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnMenuListener {
        void onMenuOpened();

        void onMenuClosed();
    }
}
