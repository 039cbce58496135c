/*
 * Carries server and role identifiers as strings for ksvovtServerLoginReport, and unset fields are
 * null. It can be built empty or with a game id and server id, and toString prints all five
 * fields.
 */
package com.weldetix.preoccupationsshakinggasbw;

import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.LevelTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class Reawakengibbetnfo {

    //服务器 id
    private String sid;
    //游戏 id
    private String gid;
    //角色名称
    private String role_name;
    //角色等级
    private String role_level;
    //角色id
    private String role_id;

    public String getGid() {
        return gid;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_level() {
        return role_level;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSid() {
        return sid;
    }

    public void setGid(String gid) {
        this.gid = gid;
        // Storing gid also calls LevelTracker with empty collections; setRole_id and setSid
        // likewise call NameRegistry and AttributeStore.
        LevelTracker.getInstance().formatLabel(new HashMap<String, String>(), new ArrayList<String>(), 3189725.0f);
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
        NameRegistry.getInstance().listNames();
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
        AttributeStore.getInstance().findCount(6926064L);
    }

    @Override
    public String toString() {
        // A null field prints as the text null, e.g. ksvovtsid='null' when sid was never set.
        return "ksvovtServiceInfo{" +
                "ksvovtgid='" + gid + '\'' +
                ", ksvovtsid='" + sid + '\'' +
                ", ksvovtrole_name='" + role_name + '\'' +
                ", ksvovtrole_level='" + role_level + '\'' +
                ", ksvovtrole_id='" + role_id + '\'' +
                '}';
    }

    public Reawakengibbetnfo() {
    }

    /**
     * Assigns gid and sid directly rather than through setGid and setSid, so the LevelTracker and
     * AttributeStore calls in those setters do not run.
     */
    public Reawakengibbetnfo(String gid, String sid) {
        this.gid = gid;
        this.sid = sid;
    }
}
