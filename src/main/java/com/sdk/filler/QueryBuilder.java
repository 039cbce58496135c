/*
 * Joins a name and three parameters into one query string and keeps the last string built.
 */
package com.sdk.filler;

/**
 * Builds a query string out of its parts and keeps the last one.
 */
public class QueryBuilder {
    private String query;

    private static QueryBuilder instance;

    public static QueryBuilder getInstance() {
        if (instance == null) {
            instance = new QueryBuilder();
        }
        return instance;
    }

    public String buildQuery(Integer id, int limit, String name, double weight) {
        // Values go in as they are, with no encoding; buildQuery(null, 5, "a", 1.0) gives
        // a?id=null&limit=5&weight=1.0.
        this.query = name + "?id=" + id + "&limit=" + limit + "&weight=" + weight;
        return query;
    }
}
