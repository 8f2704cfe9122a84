package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler writes it into the
 * app; here it is kept by hand: it hands every layout to the app's own mapper, which collects the
 * mappers of the app's libraries, and to the libraries' mappers. addMapper(String) takes a package and
 * loads its DataBinderMapperImpl on the first lookup, so a mapper that is not built yet is passed over.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.melmero.smartparcel");
    addMapper("com.melmero.commonlibrary");
    addMapper("com.melmero.shopping");
    addMapper("com.melmero.smartparcel.db");
    addMapper(new com.melmero.parcelrequest.DataBinderMapperImpl());
  }
}
