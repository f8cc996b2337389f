package androidx.databinding;

/**
 * What the data binding compiler generates for the app: DataBindingUtil loads this class and asks
 * it for the binding of each layout; it hands the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.soldaro.muvilive.DataBinderMapperImpl());
    }
}
