/*
 * Exercises small UI helpers against a plain themed Activity: generated bindings, the
 * DialogWrapper and Dialog builders, the recycler touch listener and the two width animation
 * listeners. Each test builds its views directly, drives them by calling listener methods or
 * performing clicks, and reads the results back from view properties. Where a dialog dismisses
 * through a posted message, the main looper is idled before the check.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dev.galrolor.gts2_watchface.R;
import ui.animation.WidthAnimationListener;
import ui.animation.WidthAnimatorListener;
import ui.binding.ProggressViewBinding;
import ui.binding.ProgressItemBinding;
import ui.binding.WatcfaceListItemBinding;
import ui.dialog.Dialog;
import ui.dialog.DialogWrapper;
import ui.menu.MenuItem2;
import ui.recycler.listener.RecyclerTouchListener;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The app theme is applied so that layouts using its attributes inflate on a bare
        // Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void bindingsInflateThroughDataBindingUtil() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each binding field is checked against its id to show it is bound to the matching view,
        // and getBinding on the root returns the same binding object.
        WatcfaceListItemBinding row = DataBindingUtil.inflate(inflater, R.layout.watcface_list_item, null, false);
        assertEquals(R.id.imageView3, row.imageView3.getId());
        assertEquals(R.id.faforiteImage, row.faforiteImage.getId());
        assertEquals(R.id.animationImg, row.animationImg.getId());
        assertEquals(R.id.newLabel, row.newLabel.getId());
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));
        assertNotNull(DataBindingUtil.<ProgressItemBinding>inflate(inflater, R.layout.my_custom_progress_item, null, false));
        assertNotNull(DataBindingUtil.<ProggressViewBinding>inflate(inflater, R.layout.proggress_view, null, false));
    }

    @Test
    public void dialogWrapperWalksTheLayoutAndAddsFlaggedButtons() {
        // With flags 1 | 4, the shown dialog keeps the positive and neutral buttons visible and
        // hides the negative one.
        DialogWrapper wrapper = new DialogWrapper(activity, 1 | 4).inflateLayout(R.layout.watcface_list_item);
        // 13 direct children of the row, the root itself left out.
        assertEquals(13, wrapper.allChildViews.size());
        // The first collected view is the row's first child, imageView.
        assertEquals(R.id.imageView, wrapper.allChildViews.get(0).getId());
        wrapper.show();
        assertEquals(View.VISIBLE, wrapper.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, wrapper.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, wrapper.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The neutral button dismisses the dialog; the dismissal has completed once the looper is
        // idled.
        wrapper.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(wrapper.dialog.isShowing());

        LinearLayout outer = new LinearLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        TextView leaf = new TextView(activity);
        inner.addView(leaf);
        outer.addView(inner);
        outer.addView(new TextView(activity));
        // The walk is depth first in child order: inner comes before its child leaf, both come
        // before the second text view, and outer itself is left out, which gives 3.
        List<View> walk = wrapper.collectChildViews(outer);
        assertEquals(3, walk.size());
        assertSame(inner, walk.get(0));
        assertSame(leaf, walk.get(1));

        // Built from the application context rather than an Activity, the wrapper leaves
        // allChildViews null after inflating.
        DialogWrapper notActivity = new DialogWrapper(activity.getApplicationContext(), 0).inflateLayout(R.layout.proggress_view);
        assertNull(notActivity.allChildViews);
    }

    @Test
    public void dialogButtonsFireTheirListenersThroughClickDispatcher() {
        List<String> fired = new ArrayList<>();
        List<View> dismissed = new ArrayList<>();
        // The arguments give a title, text, three labelled buttons of which only Yes and No have
        // listeners, and a dismiss listener that receives a View.
        Dialog dialog = new Dialog(activity, 0, "Title", "Text", null, null,
                "Yes", d -> fired.add("positive"), "No", d -> fired.add("negative"), "Later", null,
                dismissed::add, null, null, null, null);
        dialog.show();
        // The button row is the root's last child, holding positive, negative and neutral in that
        // order.
        ViewGroup buttons = (ViewGroup) dialog.root.getChildAt(dialog.root.getChildCount() - 1);
        assertEquals(3, buttons.getChildCount());
        // Clicking negative, then positive, then the neutral button with no listener records
        // exactly the two named events, in click order.
        buttons.getChildAt(1).performClick();
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(2).performClick();
        assertEquals(List.of("negative", "positive"), fired);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // The dismiss listener receives the dialog's root view once the posted dismissal runs.
        assertEquals(List.of(dialog.root), dismissed);

        Dialog plain = new Dialog(activity, 0, "Loading", "Wait", null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        // With no buttons given, the root holds only two children.
        assertEquals(2, plain.root.getChildCount());
    }

    @Test
    public void recyclerTouchListenerTurnsATapIntoAPosition() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Every row is 100 px high, so in the 1000 px list the five rows start at 0, 100,
                // 200, 300 and 400 px.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(400, 1000));
        // Measured and laid out by hand so the rows have bounds before the touch events arrive.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 1000);
        List<Integer> clicks = new ArrayList<>();
        RecyclerTouchListener listener = new RecyclerTouchListener(activity, recyclerView,
                new RecyclerTouchListener.ItemTouchCallback() {
                    @Override
                    public void onClick(int position) {
                        clicks.add(position);
                    }

                    @Override
                    public void onLongClick(int position) {
                    }
                });
        // A down and an up at x 50, y 250, fifty milliseconds apart, form a tap; y 250 falls in
        // the row spanning 200 to 300, which is position 2. Neither event is intercepted, so the
        // list still receives the touches.
        long now = SystemClock.uptimeMillis();
        assertFalse(listener.onInterceptTouchEvent(recyclerView, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 250, 0)));
        assertFalse(listener.onInterceptTouchEvent(recyclerView, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 250, 0)));
        assertEquals(List.of(2), clicks);
    }

    @Test
    public void widthListenersFollowTheAnimatedFraction() {
        AppCompatTextView title = new AppCompatTextView(activity);
        title.setLayoutParams(new ViewGroup.LayoutParams(200, 50));
        LinearLayoutCompat bubble = new LinearLayoutCompat(activity);
        bubble.setTag(new MenuItem2(1, "Week", 0, true, 0xFF3F51B5, true));
        // Alpha is set below 1 to show that the listener restores it when the shrink finishes.
        title.setAlpha(0.5f);

        ValueAnimator shrink = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes ValueAnimator interpolate linearly, so the animated fraction
        // equals the fraction set.
        shrink.setInterpolator(null);
        WidthAnimatorListener shrinking = new WidthAnimatorListener(title.animate(), title, bubble, 0);
        // The width follows 200 × (1 − fraction): 0.5 gives 100 and 0.75 gives 50.
        shrink.setCurrentFraction(0.5f);
        shrinking.onAnimationUpdate(shrink);
        assertEquals(100, title.getLayoutParams().width);
        shrink.setCurrentFraction(0.75f);
        shrinking.onAnimationUpdate(shrink);
        assertEquals(50, title.getLayoutParams().width);
        // By fraction 0.75 the bubble has a background.
        assertNotNull(bubble.getBackground());
        shrink.setCurrentFraction(1f);
        shrinking.onAnimationUpdate(shrink);
        // At fraction 1 the title is GONE and its alpha is back at 1.
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(1f, title.getAlpha(), 0f);

        // Uses the default interpolator; the two fractions set here, 0 and 1, give the values 0
        // and 180 with any interpolator.
        ValueAnimator grow = ValueAnimator.ofInt(0, 180);
        WidthAnimationListener growing = new WidthAnimationListener(title, new Rect());
        grow.setCurrentFraction(0f);
        growing.onAnimationUpdate(grow);
        // At value 0 the title is INVISIBLE, so it still takes layout space.
        assertEquals(View.INVISIBLE, title.getVisibility());
        grow.setCurrentFraction(1f);
        growing.onAnimationUpdate(grow);
        // At the end the width equals the animated value, 180, and the title is visible again.
        assertEquals(180, title.getLayoutParams().width);
        assertTrue(title.getVisibility() == View.VISIBLE);
    }
}
