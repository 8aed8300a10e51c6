package androidx.databinding;

/** Generated per app by the data binding compiler (DataBindingUtil instantiates it): merges the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalvazo.bbwy.DataBinderMapperImpl());
    }
}
