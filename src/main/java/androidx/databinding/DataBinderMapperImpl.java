package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`; the
 * databinding-runtime AAR does not ship this class, the app provides it. It merges the app's own
 * mapper, which in turn collects the databinding-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltazo.herren_dell1.eltazo.DataBinderMapperImpl());
  }
}
