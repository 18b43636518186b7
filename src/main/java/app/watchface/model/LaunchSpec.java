/*
 * Mutable holder of a level defaulting to 5, a label and an intent array, both null until set.
 */
package app.watchface.model;

import android.content.Intent;

public final class LaunchSpec {

    public int level = 5;


    public String label;

    public Intent[] intents;

    public LaunchSpec() {
        label = null;
        intents = null;
    }

}
