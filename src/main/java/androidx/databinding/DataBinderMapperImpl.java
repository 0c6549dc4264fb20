package androidx.databinding;

// The mapper DataBindingUtil instantiates (generated in a Gradle build, not part of databinding-runtime)
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvazo.gismapper.DataBinderMapperImpl());
    }
}
