/*
 * Gson-mapped description of a set of libraries. It holds a version, a separate loginrule_version
 * and a list of Data entries, each giving a name, a URL, a sha1 string and a contents string. The
 * @SerializedName keys are fixed, so renaming a Java field does not change which JSON key fills
 * it. Getters and setters only pass values through, and nothing here checks the sha1 value or
 * fetches the URL.
 */
package com.melmero.shopping.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShodaLibModel {

    @SerializedName("version")
    public String version;
    @SerializedName("loginrule_version")
    public String loginrule_version;
    /**
     * Stays null when the JSON has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLoginrule_version() {
        return loginrule_version;
    }

    public void setLoginrule_version(String loginrule_version) {
        this.loginrule_version = loginrule_version;
    }

    @Override
    public String toString() {
        return "ShodaLibModel{" +
                "version='" + version + '\'' +
                ", loginrule_version='" + loginrule_version + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ShodaLibModel; creating
     * one in code needs an outer instance.
     */
    public class Data {
        @SerializedName("lib_name")
        public String lib_name;
        @SerializedName("lib_url")
        public String lib_url;
        /**
         * Kept as a plain string; no code here compares it against the contents or anything else.
         */
        @SerializedName("sha1")
        public String sha1;
        @SerializedName("contents")
        public String contents;

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getLib_name() {
            return lib_name;
        }

        public void setLib_name(String lib_name) {
            this.lib_name = lib_name;
        }

        public String getLib_url() {
            return lib_url;
        }

        public void setLib_url(String lib_url) {
            this.lib_url = lib_url;
        }

        public String getSha1() {
            return sha1;
        }

        public void setSha1(String sha1) {
            this.sha1 = sha1;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "lib_name='" + lib_name + '\'' +
                    ", lib_url='" + lib_url + '\'' +
                    ", sha1='" + sha1 + '\'' +
                    ", contents='" + contents + '\'' +
                    '}';
        }
    }
}
