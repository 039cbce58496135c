/*
 * Payment order data handed to Propergirllib.ksvovtPay. At construction, user_id becomes "" when
 * AppManager holds no user data; otherwise it is the userId followed by "", so a null userId
 * becomes the text "null". game_id comes from ConfigStore, and the other order fields start as "".
 * Setters overwrite these values, and several also call other singletons. Because the class is
 * Serializable, deserializing does not rerun these initializers; every non-transient field, the
 * fixed ones included, comes from the stream.
 */
package com.weldetix.preoccupationsshakinggasbw;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.RecordBuffer;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.SessionSettings;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Stackoverbearingata implements Serializable {

    //游戏用户ID
    private String user_id = AppManager.getInstance().getUserData() == null ? "" : AppManager.getInstance().getUserData().getUserId() + "";
    //游戏id
    private String game_id = ConfigStore.getGameId();
    //角色id
    private String role_id = "";
    //角色名称
    private String role_name = "";

    private short padding = -16301;
    //角色等级
    private String role_level = "";
    //服务器 id
    private String server_id = "";

    private String reserved1 = "eqwuzkxjsompbtg";

    private String cpsid = "";

    private String reserved2 = "pfmyqivxrbknwg";

    //服务器名称
    private String server_name = "";

    private String reserved3 = "kwepzrdycjlun";
    //商品 id
    private String product_id = "";
    //透传扩展字段
    private String extension = "";

    //游戏名称
    private String game_name = "";

    /**
     * Each field is preceded by "ksvovt " with nothing after its value. For example, user_id "7"
     * and game_id "3" start the result as "ksvovt user_id=7ksvovt game_id=3", and role_level and
     * game_name are not included.
     */
    public String cosumerDataToString() {
        String sp = "ksvovt ";
        StringBuilder sb = new StringBuilder()
                .append(sp).append("user_id=").append(user_id)
                .append(sp).append("game_id=").append(game_id)
                .append(sp).append("role_id=").append(role_id)
                .append(sp).append("role_name=").append(role_name)
                .append(sp).append("server_id=").append(server_id)
                .append(sp).append("cpsid=").append(cpsid)
                .append(sp).append("server_name=").append(server_name)
                .append(sp).append("product_id=").append(product_id)
                .append(sp).append("extension=").append(extension);
        // Called on every render with a fresh empty list; the returned text does not depend on it.
        RecordStore.getInstance().findTags("endearinhabited", new ArrayList<String>());
        return sb.toString();
    }

    public String getCpsid() {
        return cpsid;
    }

    public String getExtension() {
        return extension;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getProduct_id() {
        return product_id;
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

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCpsid(String cpsid) {
        this.cpsid = cpsid;
        // setCpsid, setGame_id, setGame_name, setRole_id, setRole_level, setServer_id and
        // setServer_name each call another singleton with fixed arguments after storing.
        // setExtension, setProduct_id, setRole_name and setUser_id only store their value.
        TagProvider.getInstance().computeScore("wivcolonies", 8259870, new HashMap<String, String>(), 77095.0f);
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGame_id(String game_id) {
        // Replaces the ConfigStore game id set at construction.
        this.game_id = game_id;
        RecordBuffer.getInstance().computeSum(6255713, 6930026.0, new ArrayList<String>(), 2573712);
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
        RatioCalculator.getInstance().measureWindow("elfinsubornation", 9666543, 8213660L);
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
        MetricsHolder.getInstance().getScore();
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
        BlendState.getInstance().blendValues(7669512.0f, 8041496.0f, 3370272L, Integer.valueOf(4541932));
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
        SessionSettings.getInstance().buildSettings(2063819.0f, new HashMap<String, String>(), 3882154L, Integer.valueOf(6464515));
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
        LevelTracker.getInstance().formatLabel(new HashMap<String, String>(), new ArrayList<String>(), 9541676.0f);
    }

    public void setUser_id(String user_id) {
        // Replaces the value derived from AppManager at construction.
        this.user_id = user_id;
    }
}
