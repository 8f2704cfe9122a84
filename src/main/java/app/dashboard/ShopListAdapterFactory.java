/*
 * Creates the shop list adapter for each screen mode and defines the click callbacks that the
 * adapters call. The construct and support adapters set their mode flag before any binding. The
 * selected adapter keeps the logged-in look and passes the shop code that may show the reconnect
 * overlay.
 */
package app.dashboard;

import com.melmero.commons.shopping.model.ShopDiaryCompany;

import java.util.List;

public class ShopListAdapterFactory {
  public static BaseShopAdapter createConstructAdapter(List companies) {
    LoginShopListAdapter adapter = new LoginShopListAdapter(companies);
    adapter.setConstructMode(true);
    return adapter;
  }

  public static BaseShopAdapter createSupportAdapter(List companies) {
    LoginShopListAdapter adapter = new LoginShopListAdapter(companies);
    adapter.setSupportMode(true);
    return adapter;
  }

  /**
   * This is the only factory method that returns a different adapter class.
   */
  public static BaseShopAdapter createDefaultAdapter(List companies) {
    DefaultShopListAdapter adapter = new DefaultShopListAdapter(companies);
    return adapter;
  }

  public static BaseShopAdapter createSelectedAdapter(List companies, String selectedCode) {
    LoginShopListAdapter adapter = new LoginShopListAdapter(companies, selectedCode);
    return adapter;
  }

  /**
   * Both account callbacks receive the holder's account id, account name, connected flag and
   * auto-connect flag in that order, and the disconnect callback receives only the shop and its
   * position.
   */
  public interface OnShopClickListener {
    void onModifyClick(ShopDiaryCompany company, int position, String loginId, String password, boolean autoPopup, boolean autoCollect);
    void onDisconnectClick(ShopDiaryCompany company, int position);
    void onItemClick(ShopDiaryCompany company, int position, String loginId, String password, boolean autoPopup, boolean autoCollect);
  }
}
