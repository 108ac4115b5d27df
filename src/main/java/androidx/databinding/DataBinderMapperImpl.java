package androidx.databinding;

/**
 * The app's data binder mapper: the showcase module's layouts, and through it the base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.britenia.showcase.DataBinderMapperImpl());
  }
}
