/*
 * Builds a vertical, centred, clickable tile in code from XML attributes. tileIcon supplies the
 * icon, falling back to the launcher icon, and tileName supplies the label, which getTvName
 * returns as text.
 */
package com.ralrito.flbd.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrito.flbd.R;

/**
 * Home tile: the icon tileIcon over the label tileName.
 */
public class MyImageView extends LinearLayout {
    private final TextView tvName;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // The styled attributes are read once here and recycled before the child views are added.
        // Only this two-argument constructor exists, so the view can only be created with an
        // AttributeSet, as XML inflation does.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageResource(array.getResourceId(R.styleable.MyImageView_tileIcon, R.mipmap.ic_launcher));
        tvName = new TextView(context);
        tvName.setGravity(Gravity.CENTER);
        tvName.setText(array.getString(R.styleable.MyImageView_tileName));
        array.recycle();
        addView(ivIcon);
        addView(tvName);
    }

    public String getTvName() {
        return tvName.getText().toString();
    }
}
