package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper, which brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new uno.intersoft.parkplaza.DataBinderMapperImpl());
    }
}
