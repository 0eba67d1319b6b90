package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates in its static init (the binding compiler would
 * write it). It holds the app's mapper, which brings the base-adapters library mapper through
 * collectDependencies, and asks for the commonlib and BRVAH mappers by name: they are used when
 * their classes exist, and skipped otherwise.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alneza.huitun.DataBinderMapperImpl());
        addMapper("com.zt.commonlib");
        addMapper("com.chad.library");
    }
}
