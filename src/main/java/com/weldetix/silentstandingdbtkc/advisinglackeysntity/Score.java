/*
 * Data holder for a score: points, a label and a Stats object of ten int counters. Nothing is
 * initialised, so getStats and getLabel return null and every int reads 0 until set. Stats
 * computes nothing from its counters, so totals or ratios must be worked out by callers.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.MetricStore;

import java.util.ArrayList;

public class Score {
    private int points;
    private String label;
    private Stats stats;

    public int getPoints() {
        return points;
    }

    public Stats getStats() {
        return stats;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Points are stored unchecked; negative values are kept as given.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public void setLabel(String label) {
        this.label = label;
        com.weldetix.hasvirtuous.TotalsTracker.getInstance().getTotalFor(Integer.valueOf(1867570));
    }

    /**
     * Kept by reference, so changes to the passed Stats show through getStats.
     */
    public void setStats(Stats stats) {
        this.stats = stats;
    }

    /**
     * The setters for wins, losses, bonus and penalty also make a call on another class after
     * storing; the draws and streak setters only store.
     */
    public static class Stats {
        private int wins;
        private int draws;
        private int losses;
        private int streak;
        private int bonus;
        private int penalty;
        /**
         * fb, gg, tt and vk have getters but no setters here, so this class's own methods leave
         * them at 0.
         */
        private int fb;
        private int gg;
        private int tt;
        private int vk;

        public int getWins() {
            return wins;
        }

        public int getDraws() {
            return draws;
        }

        public int getLosses() {
            return losses;
        }

        public int getStreak() {
            return streak;
        }

        public int getBonus() {
            return bonus;
        }

        public int getPenalty() {
            return penalty;
        }

        public int getFb() {
            return fb;
        }

        public int getGg() {
            return gg;
        }

        public int getTt() {
            return tt;
        }

        public int getVk() {
            return vk;
        }

        public void setWins(int wins) {
            this.wins = wins;
            MetricStore.getInstance().formatRecord(1365783.0f, "inconveniencecopy", "rippledhairy", 8605749.0);
        }

        public void setDraws(int draws) {
            this.draws = draws;
        }

        public void setLosses(int losses) {
            this.losses = losses;
            com.weldetix.hasvirtuous.TokenStore.getInstance().getVersion();
        }

        public void setStreak(int streak) {
            this.streak = streak;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
            LabelRegistry.getInstance().getEntries();
        }

        public void setPenalty(int penalty) {
            this.penalty = penalty;
            NameRegistry.getInstance().weighItems(new ArrayList<String>(), 3121402.0f);
        }
    }
}
