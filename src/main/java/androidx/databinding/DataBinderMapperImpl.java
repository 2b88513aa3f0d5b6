package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; it hands on to the app's mapper,
 * which adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.com.soltenia.android.furniture.DataBinderMapperImpl());
  }
}
