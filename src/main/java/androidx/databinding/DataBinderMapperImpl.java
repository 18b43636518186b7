package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; it hands on to the app's own mapper, as the
 * data-binding compiler would have generated it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's own mapper is the only one added, so every bound layout is looked up there.
        addMapper(new dev.galrolor.gts2_watchface.DataBinderMapperImpl());
    }
}
