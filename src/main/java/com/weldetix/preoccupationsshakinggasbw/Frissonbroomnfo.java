/*
 * Holds one role's server id, game id, name, level and role id as strings, all null until set;
 * Propergirllib.ksvovtRoleLevelReport takes it. Four setters also call another singleton after
 * storing their value, and toString prints every field.
 */
package com.weldetix.preoccupationsshakinggasbw;

import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.SessionCache;

import java.util.ArrayList;
import java.util.HashMap;

public class Frissonbroomnfo {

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
        // After storing, setGid calls SessionCache with a fresh empty map. setRole_level,
        // setRole_name and setSid make similar calls with fixed arguments, so these setters need
        // those singletons available.
        SessionCache.getInstance().getRatio(new HashMap<String, String>());
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
        RatioCalculator.getInstance().buildTag(6571686, new ArrayList<String>(), 5761104.0f);
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
        RatioCalculator.getInstance().computeLoad(374345.0);
    }

    public void setSid(String sid) {
        this.sid = sid;
        LimitStore.getInstance().getAliases("protocolguide");
    }

    @Override
    public String toString() {
        // Unset fields print as the text null, e.g. ksvovtgid='null' when gid was never set.
        return "ksvovtRoleInfo{" +
                "ksvovtgid='" + gid + '\'' +
                ", ksvovtsid='" + sid + '\'' +
                ", ksvovtrole_name='" + role_name + '\'' +
                ", ksvovtrole_level='" + role_level + '\'' +
                ", ksvovtrole_id='" + role_id + '\'' +
                '}';
    }
}
