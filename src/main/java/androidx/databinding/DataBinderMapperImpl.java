package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sylelix.mp.DataBinderMapperImpl());
  }
}
