/*
 * Gson target for the getChips reply. Gson fills the private fields by reflection from JSON keys
 * of the same name, so the field names must match the wire keys, such as is_claim.
 */
package com.peldavel.freechips.model;

import java.util.List;

/**
 * The chips API's answer to getChips, mapped by Gson: {"data": [{"id", "title", "link",
 * "is_claim"}, ...]}.
 */
public class GetChipsModel {

    /**
     * Stays null when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String link;
        /**
         * 1 once this device has claimed the chip, else 0.
         */
        private int is_claim;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public int getIs_claim() {
            return is_claim;
        }

        /**
         * The only setter, so a claim can be marked on the loaded entry without loading the list
         * again.
         */
        public void setIs_claim(int is_claim) {
            this.is_claim = is_claim;
        }
    }
}
