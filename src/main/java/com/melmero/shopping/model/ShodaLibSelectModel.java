/*
 * Gson-mapped reply holding a version string and one Data object. That object carries a download
 * URL and a flag named isForceDownloadShodaLib, each read from the JSON key of the same name.
 */
package com.melmero.shopping.model;

import com.google.gson.annotations.SerializedName;

public class ShodaLibSelectModel {
    @SerializedName("version")
    public String version;
    @SerializedName("data")
    public Data data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShodaLibSelectModel{" +
                "version='" + version + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so creating one outside Gson needs an enclosing
     * ShodaLibSelectModel instance.
     */
    public class Data {
        /**
         * Package-private with no setter-only path, so Gson fills it by reflection under the key
         * given here.
         */
        @SerializedName("shodaLibDownloadUrl")
        String shodaLibDownloadUrl;
        /**
         * A primitive boolean, so a reply without this key leaves it false rather than null.
         */
        @SerializedName("isForceDownloadShodaLib")
        boolean isForceDownloadShodaLib;

        public String getShodaLibDownloadUrl() {
            return shodaLibDownloadUrl;
        }

        public boolean isForceDownloadShodaLib() {
            return isForceDownloadShodaLib;
        }

        public void setForceDownloadShodaLib(boolean forceDownloadShodaLib) {
            isForceDownloadShodaLib = forceDownloadShodaLib;
        }

        public void setShodaLibDownloadUrl(String shodaLibDownloadUrl) {
            this.shodaLibDownloadUrl = shodaLibDownloadUrl;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "isForceDownloadShodaLib=" + isForceDownloadShodaLib +
                    ", shodaLibDownloadUrl='" + shodaLibDownloadUrl + '\'' +
                    '}';
        }

    }
}
