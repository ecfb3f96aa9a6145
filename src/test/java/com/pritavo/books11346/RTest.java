package com.pritavo.books11346;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " leaves the app package", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                int fieldType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = fieldType;
                    assertNull(name + " shares its type byte", typeOwners.put(fieldType, type.getSimpleName()));
                }
                assertEquals(name + " mixes type bytes", (int) typeByte, fieldType);
            }
        }
        assertEquals(8, typeOwners.size());
    }
}
