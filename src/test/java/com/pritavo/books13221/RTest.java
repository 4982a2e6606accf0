/*
 * Checks by reflection that each id field in R's nested classes has 0x7f as its top byte and is
 * unique, and that each nested class uses one upper-16-bit type that no other class shares.
 */
package com.pritavo.books13221;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInThePackageWithOneTypePerClassAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) only reads static int fields, so any other field makes the test
                // throw.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                kindTypes.add(id >>> 16);
            }
            // A class with no fields fails here too, since its set stays empty.
            assertEquals(kind.getSimpleName() + " types", 1, kindTypes.size());
            // With one element, addAll is true only if that type is new.
            assertTrue(kind.getSimpleName() + " shares a type", types.addAll(kindTypes));
        }
        assertEquals(8, types.size());
    }
}
