package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler writes it into the
 * app; here it is kept by hand: it hands every layout to the app's own mapper, which collects the
 * mappers of the app's libraries. The app's mapper is named rather than referenced, and is loaded
 * on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.melmero.smartparcel.DataBinderMapperImpl");
    addMapper(new com.melmero.parcelrequest.DataBinderMapperImpl());
  }
}
