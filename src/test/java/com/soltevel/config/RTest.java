/*
 * Checks by reflection the int ids in R's nested classes. Each id has 0x7f as its top byte. All
 * ids in one class share the byte in bits 16 to 23. Their low 16 bits rise in field-name order,
 * and no id repeats anywhere.
 */
package com.soltevel.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RTest {
  /**
   * Keeps only static int fields and sorts them by name, so callers walk them alphabetically.
   */
  private static Field[] idsByName(Class<?> type) {
    return Arrays.stream(type.getDeclaredFields())
        .filter(f -> Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
        .sorted(Comparator.comparing(Field::getName))
        .toArray(Field[]::new);
  }

  @Test
  void eachClassHasPackageAndOneTypeByteAndAscendsByName() throws Exception {
    Class<?>[] types = R.class.getDeclaredClasses();
    assertEquals(12, types.length);
    for (Class<?> type : types) {
      Field[] ids = idsByName(type);
      assertTrue(ids.length > 0, type.getSimpleName());
      // Takes the first field's second byte as the class's reference type byte; for example,
      // 0x7f030005 gives type byte 0x03 and entry 5.
      int typeByte = (ids[0].getInt(null) >>> 16) & 0xff;
      int previous = -1;
      for (Field field : ids) {
        int id = field.getInt(null);
        String where = type.getSimpleName() + "/" + field.getName();
        assertEquals(0x7f, id >>> 24, where);
        assertEquals(typeByte, (id >>> 16) & 0xff, where);
        // Starting from -1 lets the first entry be 0, and the strict comparison rejects equal
        // entries.
        assertTrue(previous < (id & 0xffff), where + " does not ascend in name order");
        previous = id & 0xffff;
      }
    }
  }

  @Test
  void noIdRepeatsAnywhere() throws Exception {
    Map<Integer, String> seen = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : idsByName(type)) {
        String where = type.getSimpleName() + "/" + field.getName();
        // put returns the name already stored for this id, or null if the id is new.
        String other = seen.put(field.getInt(null), where);
        assertEquals(null, other, where + " repeats the id of " + other);
      }
    }
    assertEquals(1458, seen.size());
  }
}
