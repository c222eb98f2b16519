package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alsano.six.DataBinderMapperImpl());
    }
}
