/*
 * Binds Watchface records to rows of a recycler list. It extends ListItemAdapter and supplies the
 * row layout and the progress-row layout. The base class calls onBindView for each visible row
 * with the row's data binding and model. Each call loads the preview image, toggles the animation,
 * editable and favorite markers, and writes the count, date, size, language and hour-format texts,
 * using chooseLanguage and getStringDate along the way.
 */
package app.watchface;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.watchface.adapter.ListItemAdapter;
import ui.recycler.holder.BindingViewHolder;
import ui.binding.WatcfaceListItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dev.galrolor.gts2_watchface.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class WatchfaceAdapter extends ListItemAdapter<Watchface> {
    /**
     * Only the first true flag in the fixed order Russian, English, Spanish, German, Italian,
     * French, Portuguese, Polish is shown. With english and french both true, the row shows
     * English. If no flag is true, the text is not touched, so a recycled row keeps its earlier
     * text. Every flag it reads must be non-null.
     */
    private void chooseLanguage(Watchface watchface, TextView languageTextView) {
        if (!watchface.getAll_language()) {
            if (watchface.getRussian()) {
                languageTextView.setText(R.string.russian);
            } else if (watchface.getEnglish()) {
                languageTextView.setText(R.string.english);
            } else if (watchface.getSpanish()) {
                languageTextView.setText(R.string.spanish);
            } else if (watchface.getDeutsch()) {
                languageTextView.setText(R.string.deutsch);
            } else if (watchface.getItalian()) {
                languageTextView.setText(R.string.italian);
            } else if (watchface.getFrench()) {
                languageTextView.setText(R.string.french);
            } else if (watchface.getPortuguese()) {
                languageTextView.setText(R.string.portuguese);
            } else if (watchface.getPolish()) {
                languageTextView.setText(R.string.polish);
            }
        } else {
            languageTextView.setText(R.string.multilingual);
        }
    }

    /**
     * Formats as two-digit day and month in the device's default time zone, so a time falling on 5
     * March gives "05.03". A null createDate fails when unboxed, and the catch turns that into an
     * empty string.
     */
    private String getStringDate(Long createDate) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd.MM");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(createDate);
            return df.format(calendar.getTime());
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.watcface_list_item;
    }

    @Override
    public int onProgressLayout() {
        return R.layout.my_custom_progress_item;
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, BindingViewHolder holder, int position, int dataType, Watchface model) {
        final WatcfaceListItemBinding binding = (WatcfaceListItemBinding) viewDataBinding;
        // setForceDarkAllowed exists only from API 29 on. It keeps the system's forced dark theme
        // from recoloring this view.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.imageView.setForceDarkAllowed(false);
        }
        // A missing or empty PNG link falls back to the GIF link, so a row shows one preview or
        // the other. Neither is kept in Glide's disk cache.
        if (model.getPngUrl() == null || model.getPngUrl().equals("")) {
            Glide.with(getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(model.getGifUrl())
                    .fitCenter()
                    .into(binding.imageView3);
        } else {
            Glide.with(getContext())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(model.getPngUrl())
                    .fitCenter()
                    .into(binding.imageView3);
        }
        // Both branches set visibility, so a recycled row never keeps a badge from an earlier
        // record. A null tag list hides both badges.
        if (model.getTagArray() != null && model.getTagArray().contains("ANIMATION")) {
            binding.animationImg.setVisibility(View.VISIBLE);
        } else {
            binding.animationImg.setVisibility(View.GONE);
        }
        if (model.getTagArray() != null && model.getTagArray().contains("EDITABLE")) {
            binding.editImg.setVisibility(View.VISIBLE);
        } else {
            binding.editImg.setVisibility(View.GONE);
        }
        binding.count.setText(String.valueOf(model.getCount()));
        // Puts the document ID and raw timestamp on the views, so code that holds only the view
        // can recover them.
        binding.imageView3.setTag(model.getId());
        binding.date.setText(getStringDate(model.getCreateDate()));
        binding.date.setTag(model.getCreateDate());
        // The null check runs first, so the unboxing in the zero check cannot fail. Clearing the
        // text otherwise stops a recycled row from showing an earlier size.
        if (model.getBinSize() != null && model.getBinSize() != 0) {
            binding.binSizeTextView.setText(model.getBinSize() + " " + getContext().getResources().getString(R.string.kb_label));
        } else {
            binding.binSizeTextView.setText("");
        }
        // Reads the saved list under the key FAVORITE_ID_LIST on each bind and tests it against
        // the record's document ID.
        final List<String> favoriteIdList = PreferenceManager.getInstance()
                .getObject("FAVORITE_ID_LIST", LinkedList.class);
        if (favoriteIdList.contains(model.getId())) {
            binding.faforiteImage.setVisibility(View.VISIBLE);
        } else {
            binding.faforiteImage.setVisibility(View.GONE);
        }
        chooseLanguage(model, binding.langFlag);
        // Both flags true gives "12/24". If both are false, the text is left unchanged. Both flags
        // must be non-null, since they are unboxed.
        if (model.getHour_12() && model.getHour_24()) binding.hoursType.setText("12/24");
        else if (model.getHour_12()) binding.hoursType.setText("12");
        else if (model.getHour_24()) binding.hoursType.setText("24");
    }

}
