/*
 * Loads every subscriber class named in the generated index and registers one instance of each on
 * Bus. An index entry whose handler no longer matches its class makes the test fail.
 */
package com.pelnonix.schoolinfocore.event;

import com.pelnonix.schoolinfocore.service.Bus;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SiaEventBusIndexTest {
    @Test
    public void everyIndexedClassRegistersWithItsIndexedHandlers() throws Exception {
        // SUBSCRIBER_INDEX is private and static, so it is read by reflection with a null
        // receiver.
        Field field = SiaEventBusIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<Class<?>, ?> index = (Map<Class<?>, ?>) field.get(null);
        // Adding or removing an indexed subscriber class changes this count, and the expected
        // value must be updated to match.
        assertEquals(60, index.size());

        for (Class<?> subscriberClass : index.keySet()) {
            // Each indexed class therefore needs a no-argument constructor.
            Object subscriber = subscriberClass.getDeclaredConstructor().newInstance();
            // Throws when an entry's handler is not declared on its class as the index names it.
            Bus.register(subscriber);
            // Unregisters at once so that no instance stays on the shared static bus after this
            // test.
            Bus.unregister(subscriber);
        }
    }
}
