/*
 * Builds one SideMenu row in code: an icon square and a white 18sp title, all sized from a 12dp
 * unit, with the row itself clickable.
 */
package com.peldavel.freechips.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A side menu entry: its icon and its title, clickable.
 */
public class SideMenuItem extends LinearLayout {

    public SideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, truncated. On a density 2.0 screen this is 24 px, which gives a 72 px
        // icon square, 24 px of row padding and a 24 px gap before the title.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Makes the whole row the click target, so a tap anywhere on it reaches this view's click
        // listener.
        setClickable(true);

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(padding * 3, padding * 3));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setPadding(padding, 0, 0, 0);
        addView(titleView);
    }
}
