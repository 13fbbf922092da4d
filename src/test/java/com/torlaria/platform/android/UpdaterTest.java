package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;

import com.beldelin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {

	/** As BeldelinProxy.reLogin calls it: no autoUpdate app id and no version URL in the code's environments. */
	@Test
	public void checkUpdateAfterReLoginNeedsNoUpdate() throws Exception {
		final Object[] result = new Object[2];
		BeldelinUpdater.getInstance().checkUpdate(TestSupport.launch(), (code, msg) -> { result[0] = code; result[1] = msg; });
		TestSupport.await(() -> result[1] != null);
		assertEquals(0, result[0]);
		assertEquals("Don't need update.", result[1]);
	}
}
