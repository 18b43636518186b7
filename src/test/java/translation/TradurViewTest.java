package translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import io.husaynhakeem.tradur.TradurTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradurViewTest {

    private TradurTextView tapped(String text) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TradurTextView view = new TradurTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, text).build());
        assertEquals(text, ((android.widget.TextView) view.getChildAt(0)).getText().toString());
        view.performClick();
        for (int i = 0; i < 600 && view.translation.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void translatesRussianAndEnglishTexts() throws InterruptedException {
        TradurTextView russian = tapped("Мы сегодня вечером пойдём в театр смотреть новую пьесу.");
        assertEquals(2, russian.state);
        assertEquals("[ru>en] Мы сегодня вечером пойдём в театр смотреть новую пьесу.", russian.translationView.getText().toString());
        TradurTextView english = tapped("We are going to the theatre tonight to see the new play.");
        assertEquals("We are going to the theatre tonight to see the new play.", english.translation);
    }
}
