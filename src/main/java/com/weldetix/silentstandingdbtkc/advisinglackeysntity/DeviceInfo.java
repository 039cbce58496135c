/*
 * Serializable holder of device facts such as screen size, CPU, RAM, carrier, network type, IP and
 * MAC, each kept as a String. String fields start as "", so a getter returns "" rather than null
 * until its setter is called with something else. Setters store the value as given, without
 * parsing or checking its format.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.ReportStore;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * renaming fields changes it and stops older serialized copies from loading.
 */
public class DeviceInfo implements Serializable {

    /**
     * Width and height are strings, not numbers, so callers must parse them before doing any
     * arithmetic.
     */
    private String screen_width = "";

    private int seed = -63749;
    private String screen_height = "";

    private String mac = "";
    private double densityScale = 9594.0;

    private String sdk_veriosn = "";
    private String cpu = "";

    private String network_type = "";
    private byte flags = 36;

    private String ip = "";
    private short port = 6466;

    private String device_carrier = "";
    private String ram = "";

    private String defaultCode = "hyqmdfsbrizju";

    public String getCpu() {
        return cpu;
    }

    public String getDevice_carrier() {
        return device_carrier;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getRam() {
        return ram;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
        MetricsHolder.getInstance().getSize(4906668.0f, Integer.valueOf(66314), 6818870);
    }

    public void setDevice_carrier(String device_carrier) {
        this.device_carrier = device_carrier;
        LabelIndex.getInstance().computeRatio(3100770L, 5885229L, 317369L, 1475453.0);
    }

    /**
     * The IP is stored as given, with no check that it is a valid address.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
        LevelTracker.getInstance().computeRatio(Integer.valueOf(9217154));
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
        ReportStore.getInstance().computeCode(3618048.0f);
    }
}
