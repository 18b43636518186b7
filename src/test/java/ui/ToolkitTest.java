package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dev.galrolor.gts2_watchface.R;
import ui.binding.ProggressViewBinding;
import ui.binding.ProgressItemBinding;
import ui.binding.WatcfaceListItemBinding;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {

    @Test
    public void bindingsInflateThroughDataBindingUtil() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        WatcfaceListItemBinding row = DataBindingUtil.inflate(inflater, R.layout.watcface_list_item, null, false);
        assertEquals(R.id.imageView3, row.imageView3.getId());
        assertEquals(R.id.faforiteImage, row.faforiteImage.getId());
        assertEquals(R.id.binSizeTextView, row.binSizeTextView.getId());
        assertNotNull(DataBindingUtil.<ProgressItemBinding>inflate(inflater, R.layout.my_custom_progress_item, null, false));
        assertNotNull(DataBindingUtil.<ProggressViewBinding>inflate(inflater, R.layout.proggress_view, null, false));
    }
}
