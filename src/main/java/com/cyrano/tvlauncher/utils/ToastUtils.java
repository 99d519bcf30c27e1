/*
 * Builds a short toast whose view is a white TextView on translucent black, with the icon resource
 * drawn at its left.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts with an icon before their text.
 */
public class ToastUtils {
    public static void show(Context context, int stringRes, int drawableRes) {
        TextView text = new TextView(context);
        text.setText(stringRes);
        text.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        text.setTextColor(Color.WHITE);
        // An alpha of 0xCC is 204 out of 255, so the black backing is about 80 percent opaque.
        text.setBackgroundColor(0xCC000000);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
