/*
 * Holds one menu entry: fixed id, title, icon, enabled and checked state and icon colour, plus
 * mutable start and end coordinates, a subtitle and a text colour. Equality, hashing and the text
 * form use only the six constructor values.
 */
package ui.menu;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {
    public final int itemId;

    public final CharSequence title;

    public final int icon;

    public final boolean enabled;

    public final int iconColor;

    public final boolean checked;

    /**
     * The coordinates, subtitle and textColor can change after construction and do not affect
     * equals or hashCode.
     */
    public float startY;

    public float endY;

    public float startX;

    public float endX;

    public String subtitle;

    public int textColor;

    public MenuItem2(final int itemId, final CharSequence title, final int icon, final boolean enabled,
                     final int iconColor, final boolean checked) {
        // A null title throws here, so title is never null afterwards.
        Intrinsics.checkNotNullParameter(title, "title");
        this.itemId = itemId;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.iconColor = iconColor;
        this.checked = checked;
        // Every new item starts with an empty subtitle and gray text.
        subtitle = "";
        textColor = Color.GRAY;
    }



    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem2)) {
            return false;
        }
        final MenuItem2 item = (MenuItem2) o;
        // Two items that differ only in coordinates, subtitle or text colour are equal.
        return (itemId == item.itemId) && (Intrinsics.areEqual(title, item.title)) && (icon == item.icon) && (
                enabled == item.enabled) && (iconColor == item.iconColor) && (checked == item.checked);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals, each step multiplying by 31, so equal items get
        // equal hashes.
        return (((((((itemId * 31 + (title != null ? title.hashCode() : 0)) * 31 + icon) * 31 + (enabled ? 1 : 0)) * 31 + iconColor) * 31) +
                (checked ? 1 : 0)));
    }

    @Override
    public String toString() {
        // Prints under the label "MenuItem" and leaves out the mutable fields.
        return "MenuItem(id=" + itemId + ", title=" + title + ", icon=" + icon + ", enabled=" + enabled + ", " +
                "iconColor=" + iconColor + ", checked=" + checked + ')';
    }

}
