/*
 * Checks isShowActive against today's day of the month.
 */
package com.ixrenor.swim;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class IsShowActiveTest {
	@Test
	public void falseOnlyOnTheGivenDayOfTheMonth() {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		assertFalse(IsShowActive.isShowActive(today));
		// today % 28 + 1 always differs from today: day 28 gives 1, and day 31 gives 4.
		assertTrue(IsShowActive.isShowActive(today % 28 + 1));
		assertTrue(IsShowActive.isShowActive(IsShowActive.updateDay));
	}
}
