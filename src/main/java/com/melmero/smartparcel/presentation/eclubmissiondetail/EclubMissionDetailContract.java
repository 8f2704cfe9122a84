/*
 * Declares the view and presenter for a mission detail screen. Both mission calls take a mission
 * id, a user id and an execute string. The view exposes link navigation, two button-state setters,
 * an error dialog and a loading animation.
 */
package com.melmero.smartparcel.presentation.eclubmissiondetail;

public interface EclubMissionDetailContract {
    interface View {
        void goMissionLink(String url);

        void setBtnComplete();

        void setBtnEnable();

        void showErrorDialog();

        void showLottieView();

        void hideLottieView();
    }

    interface Presenter {
        void getMissionLink(int missionId, String userId, String execute);
        void checkParticipation(int missionId, String userId, String execute);

        void dispose();
    }
}
