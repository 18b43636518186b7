package ui.animation;

import androidx.appcompat.widget.LinearLayoutCompat;

import ui.menu.MenuItem2;

/**
 * Tints a bubble of the tab bar with its menu item's colour at a given strength.
 */
public final class MenuAnimations {

    /**
     * No instances; the class only holds static helpers.
     */
    private MenuAnimations() {
    }

    /**
     * The bubble carries its MenuItem2 as its tag; strength is the alpha factor of the tint.
     */
    public static void updateItem(LinearLayoutCompat bubble, int position, float strength) {
        // Throws ClassCastException if the tag isn't a MenuItem2, and NullPointerException if
        // there is no tag.
        MenuItem2 item = (MenuItem2) bubble.getTag();
        ViewAnimations.INSTANCE.setTintBackground(bubble, item.iconColor, strength);
    }
}
