/*
 * Round-trips a bean through JsonUtil. toJson writes boxed fields into a JSON string that org.json
 * reads back, and fromJson fills a fresh Bean from a literal.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mapping that the SDK's order and product data go through, both ways. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    /**
     * The fields are private and mostly have no setters. The test sets and reads them directly,
     * which nesting allows, and still expects fromJson to fill id, price, paid and tags.
     */
    public static class Bean {
        private Float rate;
        private Short level;
        private Character grade;
        private Long id;
        private Double price;
        private Boolean paid;
        private List<Object> tags;

        public Float getRate() {
            return rate;
        }

        public Short getLevel() {
            return level;
        }

        public Character getGrade() {
            return grade;
        }
    }

    /** Each boxed number, boolean and character keeps its value and type, and a list of strings reads in whole. */
    @Test
    public void boxedValuesAndPlainListsKeepTheirValues() throws Exception {
        Bean bean = new Bean();
        bean.rate = 0.5f;
        bean.level = 3;
        bean.grade = 'A';
        JSONObject written = new JSONObject(JsonUtil.toJson(bean));
        assertEquals(0.5, written.getDouble("rate"), 0.0);
        assertEquals(3, written.getInt("level"));
        assertEquals("A", written.getString("grade"));

        // 12345678901 is beyond int range, so id only matches if the number is read as a long.
        Bean read = (Bean) JsonUtil.fromJson("{\"id\":12345678901,\"price\":4.99,\"paid\":true,\"tags\":[\"new\",7]}", Bean.class);
        assertEquals(Long.valueOf(12345678901L), read.id);
        assertEquals(Double.valueOf(4.99), read.price);
        assertEquals(Boolean.TRUE, read.paid);
        // List equality compares element by element, so 7 must come back as an Integer, not a Long
        // or a Double.
        assertEquals(List.of("new", 7), read.tags);
    }
}
