/*
 * Pairs a view and a presenter for mission lists: the presenter fetches a list by type, user and
 * mission ID, or a filtered list by tab and page. The view receives each list or shows an error
 * dialog.
 */
package com.melmero.smartparcel.presentation.eclubmission;

import com.melmero.smartparcel.domain.model.EmoneyMissionDetail;

import java.util.ArrayList;

public interface EclubMissionContract {

    interface View {
        void setMissionView(String type, ArrayList<EmoneyMissionDetail> list);

        void setFilteredMissionView(TabState type, ArrayList<EmoneyMissionDetail> list);

        void showErrorDialog();
    }

    interface Presenter {
        void getMissionList(String type, String userId, String missionId);

        void getFilteredList(TabState tabState, int page);

        void dispose();
    }

    /**
     * Tab values shared by getFilteredList and setFilteredMissionView; reordering them changes
     * their ordinal values.
     */
    enum TabState {
        TAB_ALL, TAB_SUBS, TAB_MISSION, TAB_LAUNCH
    }
}
