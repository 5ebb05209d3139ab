/*
 * Builds a toolbar in code with no layout file: a FrameLayout holding a square back button at the
 * start, a centred single-line title and an action text at the end, all sized from a 56 dp bar
 * height and 16 dp padding. The title comes from android:title at inflation and afterwards from
 * setTitle. Clicks on the action text go to a listener field that can be replaced or cleared at
 * any time.
 */
package io.agora.avc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.agora.widget.BackImageView;

/**
 * The title bar of the app's full screens: a back arrow at the start (it goes back unless the
 * screen sets its own listener), the title in the middle (android:title) and an optional action
 * text at the end, shown only while it has text. Written in Java so that callers may use both
 * title / setTitle() forms.
 */
public class CustomActionBar extends FrameLayout {

    private final BackImageView backIconView;
    private final AppCompatTextView titleView;
    private final AppCompatTextView actionView;
    @Nullable
    private OnActionTxtClickListener actionTxtClickListener;

    public CustomActionBar(Context context) {
        this(context, null);
    }

    public CustomActionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar height is also the back button's side and the title's side margins; at density 2
        // it is 112 px.
        int height = dp(56);
        int padding = dp(16);

        backIconView = new BackImageView(context);
        backIconView.setPadding(padding, padding, padding, padding);
        addView(backIconView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new AppCompatTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins on both sides keep the title clear of the back button while staying
        // centred on the bar.
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);

        actionView = new AppCompatTextView(context);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(padding, 0, padding, 0);
        actionView.setVisibility(View.GONE);
        // The field is read at click time, so a listener set after construction works and a null
        // listener makes the click do nothing.
        actionView.setOnClickListener(v -> {
            if (actionTxtClickListener != null) {
                actionTxtClickListener.onActionTxtClicked();
            }
        });
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // One attribute is asked for, so index 0 is the title; without attrs or the attribute it
        // is null and the title stays empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        CharSequence title = array.getText(0);
        array.recycle();
        titleView.setText(title);
        // Keeps the bar at least as tall as the back button when the parent wraps its content.
        setMinimumHeight(height);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    public BackImageView getBackIconView() {
        return backIconView;
    }

    /**
     * A null or empty text hides the action.
     */
    public void setActionTxt(@Nullable CharSequence text) {
        actionView.setText(text);
        // GONE, not INVISIBLE, so a hidden action takes no room at the end of the bar.
        actionView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnActionTxtClickListener(@Nullable OnActionTxtClickListener listener) {
        actionTxtClickListener = listener;
    }

    /**
     * The cast truncates: 16 dp at density 1.33 is 21.28 px and becomes 21.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
