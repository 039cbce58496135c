/*
 * One shared instance builds names from indexes and records each distinct name until initFields
 * starts a new empty list.
 */
package com.sdk.filler;

import java.util.ArrayList;

/**
 * Names fields by their index and remembers the names resolved since initFields.
 */
public class FieldResolver {
    private ArrayList<String> fields = new ArrayList<>();

    private static FieldResolver instance;

    public static FieldResolver getInstance() {
        if (instance == null) {
            instance = new FieldResolver();
        }
        return instance;
    }

    public void initFields() {
        this.fields = new ArrayList<>();
    }

    public String resolveField(Integer index) {
        // String concatenation turns a null index into "fieldnull".
        String name = "field" + index;
        // Each name is recorded once, however often it is resolved.
        if (!fields.contains(name)) {
            fields.add(name);
        }
        return name;
    }
}
