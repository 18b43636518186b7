/*
 * These Robolectric tests cover FeedbackActivity's send button. Text that is not blank is passed
 * out through a started intent, inside its EXTRA_INTENT extra. Blank text starts nothing and shows
 * the feedback_empty toast.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import dev.galrolor.gts2_watchface.FeedbackActivity;
import dev.galrolor.gts2_watchface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendHandsTheTextToASendIntent() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.feedbackText)).setText("More round faces");
        activity.findViewById(R.id.sendFeedback).performClick();
        // The send intent is carried inside the started intent's EXTRA_INTENT extra, not started
        // directly.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("More round faces", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyTextIsRefused() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.feedbackText)).setText("  ");
        activity.findViewById(R.id.sendFeedback).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
    }
}
