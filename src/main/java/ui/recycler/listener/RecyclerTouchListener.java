/*
 * Turns touches on a RecyclerView into tap and long-press callbacks carrying the adapter position
 * of the row under the finger. onInterceptTouchEvent feeds events to a GestureDetector built in
 * the constructor and always returns false, so scrolling and the rows' own touch handling go on.
 * Taps are reported from the intercept path and long presses from the detector's onLongPress.
 */
package ui.recycler.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemTouchCallback clickListener;

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a row while a listener is set, because the
        // checks short-circuit before it is called.
        if (childView != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(rv.getChildViewHolder(childView) != null ? rv.getChildViewHolder(childView).getAbsoluteAdapterPosition() : -1);
        }
        return false;
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemTouchCallback clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the tap, which triggers onClick in
                // onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(recyclerView.getChildViewHolder(child) != null ? recyclerView.getChildViewHolder(child).getAbsoluteAdapterPosition() : -1);
                }
            }
        });
    }

    public interface ItemTouchCallback {
        void onClick(int position);
        void onLongClick(int position);
    }
}
