package com.melmero.parcelrequest.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.data.entity.EnableDateEntity;
import com.melmero.parcelrequest.data.mapper.ReserveMapper;
import com.melmero.parcelrequest.domain.model.ReserveDataModel;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.domain.model.ReserveResponseModel;
import com.melmero.parcelrequest.domain.model.SearchAddressModel;
import com.melmero.parcelrequest.domain.model.VisitDateModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The reservation jobs' use cases against the stand-in reservation server (reserve.server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveUseCasesTest {

    @ClassRule
    public static final ReserveServer SERVER = new ReserveServer();

    private static ReserveRequestModel request(String sender) {
        ReserveRequestModel model = new ReserveRequestModel();
        model.setCourierCode("05");
        model.setSndName(sender);
        model.setSndTelNum("01012345678");
        model.setRcvName("Receiver");
        model.setRcvTelNum("01087654321");
        model.setProductName("Books");
        model.setBoxCount("1");
        return model;
    }

    @Test
    public void reservationIsSentListedCancelledDeletedAndRestored() {
        ReserveDataRepository repository = new ReserveDataRepository();
        RequestFavoriteDBAdapter favorites = new RequestFavoriteDBAdapter(RuntimeEnvironment.getApplication());
        ReserveRequestModel model = request("Sender");

        ArrayList<ReserveResponseModel> sent = new RequestReserveUseCase(repository)
                .invoke(model, 1, "user-1", "01012345678").blockingGet();
        assertEquals("Y", sent.get(0).getResult());
        String order = model.getOrdNum();
        assertTrue(order.startsWith("st5678"));
        assertTrue(new InsertReserveDataUseCase(favorites).invoke(model));

        ArrayList<ReserveDataModel> listed = new GetReserveListUseCase(repository, favorites).invoke("user-1").blockingGet();
        assertEquals(order, listed.get(0).getOrderNum());
        assertEquals("Sender", listed.get(0).getSendUserName());

        assertTrue(new CancelReserveUseCase(repository, favorites).invoke(order).blockingGet());
        assertEquals(Integer.valueOf(1), repository.getReserveList("user-1").blockingGet().get(0).getStatus());

        assertTrue(new ReserveDeleteUseCase(repository, favorites).removeData(order, "05").blockingGet());
        assertTrue(repository.getReserveList("user-1").blockingGet().isEmpty());
        ArrayList<ReserveDataModel> deleted = new GetDeletedReserveDataUseCase(repository, favorites).invoke("user-1").blockingGet();
        assertEquals(order, deleted.get(0).getOrderNum());

        assertTrue(new RestoreReserveUseCase(repository, favorites).invoke(deleted).blockingGet());
        assertEquals(order, repository.getReserveList("user-1").blockingGet().get(0).getOrderNum());
    }

    @Test
    public void deletionsPastFifteenDaysArePurgedAndRefusedRestoresStayDeleted() {
        ReserveDataRepository repository = new ReserveDataRepository();
        RequestFavoriteDBAdapter favorites = new RequestFavoriteDBAdapter(RuntimeEnvironment.getApplication());
        ReserveRequestModel model = request("Old");
        new RequestReserveUseCase(repository).invoke(model, 1, "user-3", "01012345678").blockingGet();
        String order = model.getOrdNum();
        assertTrue(new InsertReserveDataUseCase(favorites).invoke(model));
        assertFalse(new InsertReserveDataUseCase(favorites).invoke(model)); // stored once only

        // deleted on the phone alone: the server refuses to restore it, and it stays deleted here
        favorites.open();
        favorites.deleteReserveTemporarily(order, "2020/01/01 10:00:00");
        ArrayList<ReserveDataModel> deleted = new ArrayList<>();
        deleted.add(new com.google.gson.Gson().fromJson("{\"orderNum\":\"" + order + "\"}", ReserveDataModel.class));
        assertFalse(new RestoreReserveUseCase(repository, favorites).invoke(deleted).blockingGet());
        assertEquals(1, favorites.fetchWhereDeletedReserve().getCount());

        // deleted 20 days ago, stamped as removeData stamps it: purged on the server and here
        ReserveDeleteUseCase delete = new ReserveDeleteUseCase(repository, favorites);
        assertTrue(delete.removeData(order, "05").blockingGet());
        favorites.open();
        favorites.deleteReserveTemporarily(order, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 20 * 86_400_000L)));
        assertTrue(delete.deleteOldReserve().blockingGet());
        favorites.open();
        assertEquals(0, favorites.select(order).getCount());
        assertTrue(repository.getDeletedReserveList("user-3").blockingGet().isEmpty());
    }

    @Test
    public void reservationWithoutReceiverIsRefused() {
        ReserveRequestModel model = request("Sender");
        model.setRcvName(null);
        ArrayList<ReserveResponseModel> sent = new RequestReserveUseCase(new ReserveDataRepository())
                .invoke(model, 1, "user-2", "01012345678").blockingGet();
        assertEquals("N", sent.get(0).getResult());
        assertTrue(new ReserveDataRepository().getReserveList("user-2").blockingGet().isEmpty());
    }

    @Test
    public void pickupDatesAreSortedAndWeekendsClosed() {
        ArrayList<VisitDateModel> dates = new GetEnableVisitDateUseCase(new ReserveDataRepository())
                .invoke("05", "S", "1.0").blockingGet();
        assertEquals(14, dates.size());
        for (int i = 1; i < dates.size(); i++) {
            assertTrue(dates.get(i - 1).getVisitDateValue().compareTo(dates.get(i).getVisitDateValue()) < 0);
        }
        for (VisitDateModel date : dates) {
            boolean weekend = date.getVisitDateText().contains("(토)") || date.getVisitDateText().contains("(일)");
            assertEquals(date.getVisitDateText(), !weekend, date.getEnable());
        }
    }

    @Test
    public void dayWithoutDateIsLeftOutAndTheOthersListed() {
        ArrayList<EnableDateEntity> days = new ArrayList<>();
        days.add(new EnableDateEntity(null, null, true));
        days.add(new EnableDateEntity("2030-01-07", null, true));
        ArrayList<VisitDateModel> dates = ReserveMapper.INSTANCE.mapToSelectDateModel(days);
        assertEquals(1, dates.size());
        assertEquals("20300107", dates.get(0).getVisitDateValue());
    }

    @Test
    public void postalAddressSearchFindsTheQuery() {
        SearchAddressDataUseCase search = new SearchAddressDataUseCase(new ReserveDataRepository());
        SearchAddressModel found = search.invoke("역삼동", 1).blockingGet();
        assertEquals("06236", found.getData().get(0).getCode());
        assertFalse(search.invoke("없는동", 1).blockingGet().getHas());
    }
}
