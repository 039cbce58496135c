/*
 * Holds the server's coin guide answer: points, a nick, a contact address and the guide popup
 * config. Setters store the outer fields and the Contact parts, and setContact and every Contact
 * setter then call a shared singleton. GuideConfig is read-only through getters.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.HeaderStore;
import com.weldetix.hasvirtuous.QueueStore;
import com.weldetix.hasvirtuous.RecordStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The server's answer to the coin guide request; its guideConfig is the outside guide popup.
 * Fields start as 0 or null, and no setter validates its input.
 */
public class CoinGuide {

    /**
     * 0 until setPoints runs.
     */
    private int points;
    private String nick;
    private Contact contact;
    /**
     * There is no setter, so getGuideConfig returns null unless the field is filled from outside
     * the setters.
     */
    private GuideConfig guideConfig;

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public int getPoints() {
        return points;
    }

    public Contact getContact() {
        return contact;
    }

    public String getNick() {
        return nick;
    }

    public void setPoints(int points) {
        // Unlike setContact, setPoints and setNick only assign.
        this.points = points;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * The Contact is kept by reference, so later edits to that object show through getContact.
     * Null is accepted.
     */
    public void setContact(Contact contact) {
        this.contact = contact;
        // Runs after the assignment and takes a fixed argument, so the contact is stored even if
        // this call throws.
        RecordStore.getInstance().resolveLimit("atticsides");
    }

    /**
     * Every address part, including zip and phone, is a plain string with no format check. Each
     * setter stores the value before calling a shared singleton.
     */
    public static class Contact {
        private String street;
        private String city;
        private String zip;
        private String phone;

        public String getStreet() {
            return street;
        }

        public String getZip() {
            return zip;
        }

        public String getCity() {
            return city;
        }

        public String getPhone() {
            return phone;
        }

        public void setStreet(String street) {
            this.street = street;
            HeaderStore.getInstance().formatMessage("langfrontiers", "mistedowner");
        }

        public void setZip(String zip) {
            this.zip = zip;
            // Passes a new empty list on every call, and the zip itself is not passed on.
            QueueStore.getInstance().applyScale(new ArrayList<String>(), 9456858.0);
        }

        public void setCity(String city) {
            this.city = city;
            MetricsBuffer.getInstance().measureWeight(new HashMap());
        }

        public void setPhone(String phone) {
            this.phone = phone;
            RecordStore.getInstance().findTags("collectiblebind", new ArrayList<String>());
        }
    }

    /**
     * The outside guide popup: its two images and the link that the confirm image opens.
     */
    public static class GuideConfig {
        /**
         * Read-only popup fields with no setters, so each getter returns null until the fields are
         * filled from outside.
         */
        private String jumpUrl;
        private String guideImageUrl;
        private String confirmImageUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getGuideImageUrl() {
            return guideImageUrl;
        }

        public String getConfirmImageUrl() {
            return confirmImageUrl;
        }
    }
}
