// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding annotation
// processor generates in each app and no registry serves; databinding-runtime's DataBindingUtil
// creates it to find the binding class of a layout.
package androidx.databinding;

/**
 * The app's binder mapper: the app module's mapper, which brings in its libraries' mappers (their
 * dependencies, collected by MergedDataBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvizo.bistro.DataBinderMapperImpl());
    }
}
