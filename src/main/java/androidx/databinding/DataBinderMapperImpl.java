package androidx.databinding;

/** The mapper data binding's generator writes: DataBindingUtil creates it and asks it for each layout. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app module's generated mapper, so the bindings of its layouts can be found.
        addMapper(new com.example.purpleiptv.DataBinderMapperImpl());
    }
}
