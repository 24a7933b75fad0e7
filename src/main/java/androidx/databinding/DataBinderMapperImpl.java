package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it registers the app's binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
