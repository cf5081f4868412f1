package com.obvelia.medical.obvelia;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What every job test does around each test: the backend stand-in is up before it, and nothing
 * that the test started (a reply on its way, a tap's debounce) reaches the next one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @Before
    public void host() throws Exception {
        Host.start();
        // Butter Knife's click debouncer is static and turns itself on again from a posted runnable:
        // a test that ended on a bound click without idling the looper leaves it off for the next one.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void settle() {
        Host.settle();
    }
}
