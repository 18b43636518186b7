/*
 * Before building the activity, the test rewrites a copy of the sample data and points the
 * firestore.data property at it, so the app reads that copy. Each document's createDate is moved
 * by one offset, which keeps the gaps between faces the same. The test then drains the main looper
 * and reads only the rows that are laid out on screen. Last, it draws the whole window into a
 * bitmap.
 */
package catalogue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Map;

import dev.galrolor.gts2_watchface.MainActivity;
import dev.galrolor.gts2_watchface.R;
import ui.binding.WatcfaceListItemBinding;

/**
 * The README's start: MainActivity under Robolectric on the sample data of stubs/firestore.json, its
 * dates moved so that the newest is now; prints the rows on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The data is expected as two levels: collection name, then document id, then fields. Each
        // document needs a numeric createDate, or these loops fail.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/firestore.json")).getAsJsonObject();
        long newest = 0;
        for (Map.Entry<String, JsonElement> collection : data.entrySet()) {
            for (Map.Entry<String, JsonElement> doc : collection.getValue().getAsJsonObject().entrySet()) {
                newest = Math.max(newest, doc.getValue().getAsJsonObject().get("createDate").getAsLong());
            }
        }
        // One offset for all dates keeps every age relative to the others. For example, if the
        // newest date is 1000 and now is 5000, the shift is 4000, so a document at 400 moves to
        // 4400 and stays 600 older than the newest.
        long shift = System.currentTimeMillis() - newest;
        for (Map.Entry<String, JsonElement> collection : data.entrySet()) {
            for (Map.Entry<String, JsonElement> doc : collection.getValue().getAsJsonObject().entrySet()) {
                JsonObject fields = doc.getValue().getAsJsonObject();
                fields.addProperty("createDate", fields.get("createDate").getAsLong() + shift);
            }
        }
        // FileWriter does not create folders, so target must already exist.
        try (FileWriter writer = new FileWriter("target/firestore-now.json")) {
            writer.write(data.toString());
        }
        System.setProperty("firestore.data", "target/firestore-now.json");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, so the list has its rows before they are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println("id    date   downloads  language      hours  size");
        // getChildCount counts only the rows laid out in the 640dp-high window, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            WatcfaceListItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // A child with no list-item binding gives null and is skipped.
            if (row != null) {
                // The field widths line up under the header printed above.
                System.out.printf("%-5s %-6s %9s  %-12s  %-5s  %s%n", row.imageView3.getTag(), row.date.getText(),
                        row.count.getText(), row.langFlag.getText(), row.hoursType.getText(), row.binSizeTextView.getText());
            }
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the size the decor view got from the configured qualifiers. A zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw produce real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
