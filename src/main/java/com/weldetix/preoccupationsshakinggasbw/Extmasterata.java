/*
 * Holds a game user id and a game id as strings. Both start as "" rather than null, so the getters
 * return null only after a setter stores null.
 */
package com.weldetix.preoccupationsshakinggasbw;

public class Extmasterata {
    //游戏用户ID
    private String user_id = "";
    //游戏id
    private String game_id = "";

    public String getGame_id() {
        return game_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
