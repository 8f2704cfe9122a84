/*
 * Pairs a user id and a campaign flag with an inner DataModel that holds the survey's texts and
 * links, all reachable through getters and setters. DataModel is a non-static inner class, so each
 * instance is tied to an enclosing SurveyInfo and must be created through one, as in survey.new
 * DataModel(...). toString nests DataModel's own string inside SurveyInfo's.
 */
package com.melmero.smartparcel.model;

public class SurveyInfo {
    private String userId;
    /**
     * This boolean is separate from DataModel's String campaign; setting one never updates the
     * other.
     */
    private boolean campaign;
    /**
     * May be null; nothing here checks it, and toString then prints data=null.
     */
    private DataModel data;

    public SurveyInfo(String userId, boolean campaign, DataModel data){
        this.userId = userId;
        this.campaign = campaign;
        this.data = data;
    }

    public boolean getCampaign(){
        return campaign;
    }

    public DataModel getData(){
        return data;
    }

    public String getUserId(){
        return userId;
    }

    public void setCampaign(boolean campaign){
        this.campaign = campaign;
    }

    public void setData(DataModel data){
        this.data = data;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    /**
     * Being an inner class, it holds a hidden reference to the SurveyInfo used to create it, which
     * need not be the SurveyInfo whose data field points to it, since setData accepts a DataModel
     * made by any outer instance.
     */
    public class DataModel{
        private String title;
        private String message;
        private String bannerText;
        private String landText;
        private String landTitle;
        private String landUrl;
        private String surveyUrl;
        private String campaign;

        /**
         * All eight values are stored as given, with no null or format checks on the texts or
         * URLs.
         */
        public DataModel(String title, String message, String bannerText, String landText, String landTitle, String landUrl, String surveyUrl, String campaign){
            this.title = title;
            this.message = message;
            this.bannerText = bannerText;
            this.landText = landText;
            this.landTitle = landTitle;
            this.landUrl = landUrl;
            this.surveyUrl = surveyUrl;
            this.campaign = campaign;
        }

        public String getBannerText(){
            return bannerText;
        }

        public String getCampaign(){
            return campaign;
        }

        public String getLandText(){
            return landText;
        }

        public String getLandTitle(){
            return landTitle;
        }

        public String getLandUrl(){
            return landUrl;
        }

        public String getMessage(){
            return message;
        }

        public String getSurveyUrl(){
            return surveyUrl;
        }

        public String getTitle(){
            return title;
        }

        public void setBannerText(String bannerText){
            this.bannerText = bannerText;
        }

        public void setCampaign(String campaign){
            this.campaign = campaign;
        }

        public void setLandText(String landText){
            this.landText = landText;
        }

        public void setLandTitle(String landTitle){
            this.landTitle = landTitle;
        }

        public void setLandUrl(String landUrl){
            this.landUrl = landUrl;
        }

        public void setMessage(String message){
            this.message = message;
        }

        public void setSurveyUrl(String surveyUrl){
            this.surveyUrl = surveyUrl;
        }

        public void setTitle(String title){
            this.title = title;
        }

        @Override
        public String toString() {
            return "DataModel{" +
                    "message='" + message + '\'' +
                    ", bannerText='" + bannerText + '\'' +
                    ", landText='" + landText + '\'' +
                    ", landTitle='" + landTitle + '\'' +
                    ", landUrl='" + landUrl + '\'' +
                    ", surveyUrl='" + surveyUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", campaign='" + campaign + '\'' +
                    '}';
        }
    }

    /**
     * campaign is a boolean but is printed inside quotes, e.g. campaign='true', and data is
     * printed through DataModel.toString, which lists title after surveyUrl rather than first.
     */
    @Override
    public String toString() {
        return "SurveyInfo{" +
                "userId='" + userId + '\'' +
                ", campaign='" + campaign + '\'' +
                ", data=" + data +
                '}';
    }
}
