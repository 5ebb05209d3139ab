package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: hands every layout lookup on to the app's mapper
 * (which in turn brings in the data-binding library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's mapper is added; the base adapters mapper comes in through its
    // collectDependencies.
    addMapper(new io.agora.avc.DataBinderMapperImpl());
  }
}
