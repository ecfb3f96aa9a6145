/*
 * Uses reflection to check that every public field in R's nested classes holds a unique int id,
 * that each id's top byte is 0x7f, and that nested classes and type bytes pair one-to-one.
 */
package com.pritavo.books11346;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndTypedByNestedClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<String, Integer> typeBytes = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String owner = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f030005 gives 0x03.
                int typeByte = (id >> 16) & 0xff;
                String name = owner + "." + field.getName();
                assertEquals(name + " leaves the app package", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // computeIfAbsent keeps the first value seen, so every later field must match it
                // in both directions.
                assertEquals(name + " mixes type bytes", (int) typeBytes.computeIfAbsent(owner, o -> typeByte), typeByte);
                assertEquals(name + " shares its type byte", typeOwners.computeIfAbsent(typeByte, t -> owner), owner);
            }
        }
        // Exactly eight distinct type bytes must appear.
        assertEquals(8, typeOwners.size());
    }
}
