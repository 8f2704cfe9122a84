package com.melmero.commons.resolver.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.commons.resolver.model.impl.TrackingDetailAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** The tracking JSON the resolver reads: the "str" form of the couriers' answers and the app's stored form. */
public class TrackingInfoDeserializersTest {

    private static String detail(String kind, String time, String recipient) {
        return "{\"strTransKind\":\"" + kind + "\",\"strTransTelNo\":\"\",\"strTransTelNo2\":\"\",\"strTransTime\":\"" + time
                + "\",\"strTransWhere\":\"서울\",\"strRecipient\":\"" + recipient + "\"}";
    }

    @Test
    public void strFormIsNewestFirstWithTheLastRecipientNamed() {
        Gson gson = new GsonBuilder().registerTypeAdapter(TrackingInfo.class, new TrackingInfoDeserializer()).create();
        TrackingInfo info = gson.fromJson("{\"strInvoice\":\"123456789012\",\"strSender\":\"몰\",\"details\":["
                + detail("집화", "2026-12-01 09:00", "") + "," + detail("배달완료", "2026-12-02 14:00", "경비 실") + ","
                + detail("확인", "2026-12-02 15:00", " ") + "]}", TrackingInfo.class);
        assertEquals("123456789012", info.getInvoiceNo());
        assertEquals("확인", info.getTrackingDetails().get(0).getKind());
        assertEquals("집화", info.getTrackingDetails().get(2).getKind());
        assertEquals("경비실", info.getRecipient());
    }

    @Test
    public void storedFormReadsBothTimeFormatsAndNullFields() {
        Gson gson = new GsonBuilder().registerTypeAdapter(TrackingInfoAndroidImpl.class, new TrackingInfoImplDeserializer()).create();
        TrackingInfo info = gson.fromJson("{\"setInvoiceNo\":\"1\",\"invoiceNo\":\"123456789012\",\"level\":6,\"complete\":true,"
                + "\"senderName\":null,\"productInfo\":null,\"trackingDetails\":[{\"time\":\"Dec 1, 2026 9:05 PM\",\"kind\":\"집화\"},"
                + "{\"time\":\"Dec 02, 2026 14:30:15\",\"kind\":\"배달완료\",\"where\":null}]}", TrackingInfoAndroidImpl.class);
        assertEquals("123456789012", info.getInvoiceNo());
        assertEquals(6, (int) info.getLevel());
        assertEquals("", info.getSenderName());
        assertNull(info.getProductInfo());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        assertEquals("2026-12-01 21:05:00", format.format(info.getTrackingDetails().get(0).getTime()));
        assertEquals("2026-12-02 14:30:15", format.format(info.getTrackingDetails().get(1).getTime()));
    }

    @Test
    public void storedDetailTimesAroundNoonAndMidnightReadBackAsWritten() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        TrackingInfoAndroidImpl written = new TrackingInfoAndroidImpl();
        List<TrackingDetail> details = new ArrayList<>();
        for (String time : new String[] {"2026-12-02 00:30:15", "2026-12-02 12:30:15", "2026-12-02 14:30:15"}) {
            TrackingDetail detail = new TrackingDetailAndroidImpl();
            detail.setTime(format.parse(time));
            details.add(detail);
        }
        written.setTrackingDetails(details);
        Gson gson = new GsonBuilder().registerTypeAdapter(TrackingInfoAndroidImpl.class, new TrackingInfoImplDeserializer()).create();
        // the app stores details with default Gson (AM/PM marker); a time with seconds and no marker is 24-hour
        List<TrackingDetail> read = gson.fromJson(new Gson().toJson(written), TrackingInfoAndroidImpl.class).getTrackingDetails();
        assertEquals("2026-12-02 00:30:15", format.format(read.get(0).getTime()));
        assertEquals("2026-12-02 12:30:15", format.format(read.get(1).getTime()));
        assertEquals("2026-12-02 14:30:15", format.format(read.get(2).getTime()));
        TrackingInfo noon = gson.fromJson("{\"trackingDetails\":[{\"time\":\"Dec 02, 2026 12:05:00\"}]}", TrackingInfoAndroidImpl.class);
        assertEquals("2026-12-02 12:05:00", format.format(noon.getTrackingDetails().get(0).getTime()));
    }
}
