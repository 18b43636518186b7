package com.fxn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import dev.galrolor.gts2_watchface.R;
import ui.animation.MenuAnimations;
import ui.animation.ViewAnimations;
import ui.animation.WidthAnimationListener;
import ui.animation.WidthAnimatorListener;
import ui.menu.MenuItem2;

/**
 * Stand-in for the bubble tab bar library: one bubble per item of the menu resource named by
 * bubbletab_menuResource (id, title, icon, iconTint, enabled, checked). The chosen bubble, at first
 * the checked item, shows its title on a tint of its colour; choosing another one tells the
 * listeners its item id.
 */
public class BubbleTabBar extends LinearLayoutCompat {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final long DURATION = 350;

    public interface OnBubbleClickListener {
        void onBubbleClick(int id);
    }

    private final List<OnBubbleClickListener> listeners = new ArrayList<>();
    private final List<LinearLayoutCompat> bubbles = new ArrayList<>();
    private int selected;

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BubbleTabBar);
        int menu = array.getResourceId(R.styleable.BubbleTabBar_bubbletab_menuResource, 0);
        array.recycle();
        if (menu != 0) {
            readMenu(menu);
        }
        for (int i = 0; i < bubbles.size(); i++) {
            boolean on = i == selected;
            LinearLayoutCompat bubble = bubbles.get(i);
            ((ImageView) bubble.getChildAt(0)).setColorFilter(on ? item(bubble).iconColor : Color.GRAY);
            bubble.getChildAt(1).setVisibility(on ? VISIBLE : GONE);
            MenuAnimations.updateItem(bubble, i, on ? 0.15f : 0f);
        }
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        listeners.add(listener);
    }

    private void readMenu(int menu) {
        try (XmlResourceParser parser = getResources().getXml(menu)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    int title = parser.getAttributeResourceValue(ANDROID, "title", 0);
                    MenuItem2 item = new MenuItem2(parser.getAttributeResourceValue(ANDROID, "id", 0),
                            title != 0 ? getResources().getText(title) : parser.getAttributeValue(ANDROID, "title"),
                            parser.getAttributeResourceValue(ANDROID, "icon", 0),
                            parser.getAttributeBooleanValue(ANDROID, "enabled", true),
                            parser.getAttributeIntValue(ANDROID, "iconTint", Color.DKGRAY),
                            parser.getAttributeBooleanValue(ANDROID, "checked", false));
                    if (item.checked) {
                        selected = bubbles.size();
                    }
                    addBubble(item);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("menu " + menu, e);
        }
    }

    private void addBubble(MenuItem2 item) {
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayoutCompat bubble = new LinearLayoutCompat(getContext());
        bubble.setTag(item);
        bubble.setGravity(Gravity.CENTER);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setEnabled(item.enabled);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.icon);
        bubble.addView(icon);
        AppCompatTextView title = new AppCompatTextView(getContext());
        title.setText(item.title);
        title.setTextColor(item.iconColor);
        title.setSingleLine();
        title.setPadding(padding / 2, 0, 0, 0);
        bubble.addView(title);
        int position = bubbles.size();
        bubble.setOnClickListener(v -> select(position));
        bubbles.add(bubble);
        addView(bubble, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static MenuItem2 item(View bubble) {
        return (MenuItem2) bubble.getTag();
    }

    private void select(int position) {
        if (position == selected) {
            return;
        }
        LinearLayoutCompat old = bubbles.get(selected);
        AppCompatTextView oldTitle = (AppCompatTextView) old.getChildAt(1);
        oldTitle.getLayoutParams().width = oldTitle.getWidth();
        ValueAnimator shrink = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        shrink.addUpdateListener(new WidthAnimatorListener(oldTitle.animate(), oldTitle, old, selected));
        shrink.start();
        ViewAnimations.INSTANCE.animateFilter((ImageView) old.getChildAt(0), item(old).iconColor, Color.GRAY, DURATION).start();

        LinearLayoutCompat bubble = bubbles.get(position);
        AppCompatTextView title = (AppCompatTextView) bubble.getChildAt(1);
        title.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        title.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ValueAnimator grow = ValueAnimator.ofInt(0, title.getMeasuredWidth()).setDuration(DURATION);
        grow.addUpdateListener(new WidthAnimationListener(title, new Rect()));
        grow.start();
        ViewAnimations.INSTANCE.animateFilter((ImageView) bubble.getChildAt(0), Color.GRAY, item(bubble).iconColor, DURATION).start();
        MenuAnimations.updateItem(bubble, position, 0.15f);
        selected = position;
        for (OnBubbleClickListener listener : listeners) {
            listener.onBubbleClick(item(bubble).itemId);
        }
    }
}
