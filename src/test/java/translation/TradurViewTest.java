/*
 * Checks that TradurTextView shows its text, translates it when clicked and then displays the
 * result. tapped builds the view from an attribute set, clicks it and polls, sleeping and idling
 * the main looper, until the translation field fills.
 */
package translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import io.husaynhakeem.tradur.TradurTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TradurViewTest {

    /**
     * Waits at most 600 rounds of 50 ms, about 30 seconds, and idles the main looper after each
     * sleep so posted results are delivered; the view is returned even if nothing arrived, and the
     * assertions then fail.
     */
    private TradurTextView tapped(String text) throws InterruptedException {
        TradurTextView view = new TradurTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, text).build());
        assertEquals(text, ((TextView) view.getChildAt(0)).getText().toString());
        view.performClick();
        for (int i = 0; i < 600 && view.translation.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void translatesRussianAndEnglishTextsToTheDeviceLanguage() throws InterruptedException {
        String russian = "Мы сегодня вечером пойдём в театр смотреть новую пьесу.";
        TradurTextView view = tapped(russian);
        // Under Robolectric's default English locale, the Russian text comes back with a "[ru>en]
        // " prefix, the status child reads "Translated" and state becomes 2.
        assertEquals("[ru>en] " + russian, view.translationView.getText().toString());
        assertEquals("Translated", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals(2, view.state);
        String english = "We are going to the theatre tonight to see the new play.";
        // Text already in the target language is shown unchanged, with no prefix.
        assertEquals(english, tapped(english).translationView.getText().toString());
    }
}
