package stubs;

import com.VeltaVio.safecon.lib.entity.PartnerEntity;
import com.VeltaVio.safecon.lib.entity.PartnerSiteEntity;
import com.VeltaVio.safecon.lib.util.CryptUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mireza.MireZa;

/**
 * Stand-in for the carrier safe-connection app (com.VeltaVio.safecon), a device-side host that Robolectric can't
 * install: the service that its SAFE_CONNECTOR action binds keeps the shop accounts the app adds (fetchConfig), each
 * under a new spId, and gives them back by spId (fetchStatus); requests and answers are encrypted as the app's
 * CryptUtil does. Tests hand it to bindService. The other calls answer nothing.
 */
public class SafeConnectApp extends MireZa.Stub {
    private final Map<String, PartnerSiteEntity> accounts = new LinkedHashMap<>();

    private static List<PartnerSiteEntity> sites(String request) {
        List<PartnerSiteEntity> sites = new PartnerEntity().fromJson(CryptUtil.decrypt(request)).getSpIdList();
        return sites == null ? List.of() : sites;
    }

    private static String answer(List<PartnerSiteEntity> sites) {
        PartnerEntity answer = new PartnerEntity();
        answer.setSpIdList(sites);
        return CryptUtil.encrypt(answer.toJson());
    }

    @Override
    public String fetchConfig(String request, boolean first) {
        List<PartnerSiteEntity> added = new ArrayList<>();
        for (PartnerSiteEntity site : sites(request)) {
            site.setSpId("SP" + (accounts.size() + 1));
            accounts.put(site.getSpId(), site);
            PartnerSiteEntity kept = new PartnerSiteEntity();
            kept.setSpId(site.getSpId());
            kept.setSiteId(site.getSiteId());
            added.add(kept);
        }
        return answer(added);
    }

    @Override
    public String fetchStatus(String request) {
        List<PartnerSiteEntity> found = new ArrayList<>();
        for (PartnerSiteEntity site : sites(request)) {
            if (accounts.containsKey(site.getSpId())) found.add(accounts.get(site.getSpId()));
        }
        return answer(found);
    }

    @Override
    public String queryKey(String appId) {
        return null;
    }

    @Override
    public String resolveKey(String deviceId) {
        return null;
    }

    @Override
    public String encodeValue(String value) {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getInstallId() {
        return null;
    }

    @Override
    public String getPackageName() {
        return "com.VeltaVio.safecon";
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public String getServerTime() {
        return null;
    }
}
